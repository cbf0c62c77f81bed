package app.search.work

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class StateEmitter(private val flow: MutableSharedFlow<Any?>, private val emitter: PostEvent, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shared flow keeps no value, so every query typed reaches the suggestion search.
        flow.emit(emitter)
    }
}
