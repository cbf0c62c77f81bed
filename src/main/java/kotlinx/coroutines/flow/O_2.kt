@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/** A MutableSharedFlow under the name the code uses: a emits into it. */
class O_2(private val flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    suspend fun a(value: Any?) = flow.emit(value)
}
