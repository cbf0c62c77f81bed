package app.eldeno.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.O_2

/**
 * Sends the action into this flow; suspends until delivered.
 */
internal suspend fun O_2.forwardFlow(c: FilterAction) {
    a(c)
}

/** The coroutine that DispatchLambda kind 5 launches: forwards the action into the flow. */
class ForwardFlow(private val flow: O_2, private val action: FilterAction, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.forwardFlow(action)
}
