package app.sort

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.O_2

/** The coroutine that DispatchLambda launches for a sort action: hands it to the favorites' actions. */
class SortCoroutine(private val flow: O_2, private val action: SortAction, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.a(action)
}
