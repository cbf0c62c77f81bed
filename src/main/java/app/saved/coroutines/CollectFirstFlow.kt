/*
 * Passes each saved-search value to ShowSearchResults, cancelling unfinished handling when a newer
 * value arrives.
 */
package app.saved.coroutines

import com.melleno.eldeno.ui.saved.SavedFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectFirstFlow(fragment: SavedFragment) {
    fragment.viewModel.savedSearches
        .collectLatest(ShowSearchResults(fragment))
}
