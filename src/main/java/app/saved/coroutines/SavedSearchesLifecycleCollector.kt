/*
 * Builds a SavedSearchItemCollector for one saved search and its outcome each time the fragment's
 * view lifecycle reaches CREATED.
 */
package app.saved.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melleno.eldeno.ui.saved.SavedFragment

internal suspend fun savedSearchesLifecycleCollector(fragment: SavedFragment, savedSearchPost: SavedSearchPost, filterState: SearchOutcome) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        SavedSearchItemCollector(savedSearchPost, filterState)
    }
}
