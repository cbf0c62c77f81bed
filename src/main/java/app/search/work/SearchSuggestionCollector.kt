/*
 * Passes each suggestions value to a fragment handler, cancelling stale handling once newer
 * suggestions arrive.
 */
package app.search.work

import com.melleno.eldeno.ui.search.SearchFragment
import kotlinx.coroutines.flow.collectLatest

class SearchSuggestionCollector(private val fragment: SearchFragment) {
    suspend fun run() {
        fragment.viewModel.suggestions.collectLatest(SuggestionCollector(fragment)::emit)
    }
}
