package app.search.work

import kotlinx.coroutines.flow.MutableStateFlow

class StateEmitter(private val flow: MutableStateFlow<Any>, private val emitter: Tag) {
    suspend fun run() {
        // MutableStateFlow drops the emit if the tag equals the current value.
        flow.emit(emitter)
    }
}
