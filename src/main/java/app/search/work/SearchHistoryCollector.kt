/*
 * Passes each UI state to a fragment handler, cancelling stale handling once a newer state
 * arrives.
 */
package app.search.work

import com.melleno.eldeno.ui.search.SearchFragment
import kotlinx.coroutines.flow.collectLatest

class SearchHistoryCollector(private val fragment: SearchFragment) {
    suspend fun run() {
        fragment.viewModel.uiStateHolder.collectLatest(HistoryItemCollector(fragment)::emit)
    }
}
