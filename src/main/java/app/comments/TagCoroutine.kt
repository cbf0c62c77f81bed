package app.comments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** The coroutine that DispatchLambda kind 6 launches: sends the comment request into the flow. */
class TagCoroutine(private val flow: MutableSharedFlow<Any?>, private val action: GetComment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * emit may suspend until subscribers take the request, depending on the flow's buffer.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.emit(action)
}
