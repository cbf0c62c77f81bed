package app.sort

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** The coroutine that DispatchLambda launches for a sort action: hands it to the favorites' actions. */
class SortCoroutine(private val flow: MutableSharedFlow<Any?>, private val action: SortAction, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the shared flow's buffer is full and its subscribers have not yet taken
     * earlier actions.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.emit(action)
}
