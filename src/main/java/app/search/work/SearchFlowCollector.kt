/*
 * Feeds the fragment's search history flow into the adapter, and collectLatest cancels an
 * unfinished submission when newer data arrives.
 */
package app.search.work

import com.melleno.eldeno.ui.search.SearchFragment
import kotlinx.coroutines.flow.collectLatest

class SearchFlowCollector(private val fragment: SearchFragment, private val repository: SearchHistoryAdapter) {
    suspend fun run() {
        fragment.viewModel.searchHistory.collectLatest(ItemSaveCollector(repository)::emit)
    }
}
