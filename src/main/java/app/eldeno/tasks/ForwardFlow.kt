package app.eldeno.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Sends the action into this flow; suspends until delivered.
 */
internal suspend fun MutableSharedFlow<Any?>.forwardFlow(c: FilterAction) {
    emit(c)
}

/** The coroutine that DispatchLambda kind 5 launches: forwards the action into the flow. */
class ForwardFlow(private val flow: MutableSharedFlow<Any?>, private val action: FilterAction, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.forwardFlow(action)
}
