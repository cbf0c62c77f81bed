package app.search.work

import app.data.model.PrefixedTag
import com.melleno.eldeno.ui.search.SearchFragment

/** Shows each list of tag suggestions from the server under the search field. */
class SuggestionCollector(private val fragment: SearchFragment) {
    suspend fun emit(value: Any?) {
        // A null value shows no suggestions. Entries that are not a PrefixedTag are dropped.
        @Suppress("UNCHECKED_CAST")
        fragment.tagAdapter.submit((value as List<*>?).orEmpty().filterIsInstance<PrefixedTag>())
    }
}
