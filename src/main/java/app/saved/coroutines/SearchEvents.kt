package app.saved.coroutines

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** A search typed into a search view model. */
data class SearchEvent(@JvmField val text: String)

/** A view model that takes searches (DispatchLambda kind 0 hands them on). */
class SearchViewModel : ViewModel()

/** The coroutine that DispatchLambda kind 0 launches: hands the search to the flow. */
class SearchCoroutine(private val flow: MutableSharedFlow<Any?>, private val event: SearchEvent, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Runs emitSearchValue with the flow and event given at construction. The launching scope is
     * not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = emitSearchValue(flow, event)
}
