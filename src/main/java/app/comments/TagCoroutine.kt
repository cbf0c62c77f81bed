package app.comments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.O_2

/** The coroutine that DispatchLambda kind 6 launches: sends the comment request into the flow. */
class TagCoroutine(private val flow: O_2, private val action: GetComment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.a(action)
}
