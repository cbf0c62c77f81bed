/*
 * Transforms each upstream value and emits the result to a wrapped collector, with the handling
 * chosen by a mode fixed at construction. Mode 0 expects PagingData of posts and sets each post's
 * saved flag as pages are mapped. Any other mode expects a status-and-list pair and turns every
 * saved search into its own cached paged post flow.
 */
package app.saved.coroutines

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.data.dao.PagingResultsFlow
import app.data.dao.SavedSearchResultsFlow
import app.data.model.Post
import app.data.model.SavedSearchServer
import app.tags.SearchRequest
import kotlinx.coroutines.flow.FlowCollector

internal class SavedSearchFlowMapper(
    private val collector: FlowCollector<Any?>,
    private val viewModel: SavedSearchViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Values are cast without checks, so a value whose shape does not match the mode throws
        // ClassCastException.
        when (mode) {
            0 -> {
                (value as PagingData<Post>).map { // marks posts that are already saved

                    resolveSearchCount(it, viewModel)

                }.let { res ->
                    collector.emit(res)
                }
            }

            else -> {
                (value as Pair<*, *>).let { (status, entries) ->
                    status as SearchOutcome
                    entries as List<SavedSearchServer>
                    Log.d("SavedViewModel", "collect savedSearches")

                    // cachedIn keeps loaded pages in viewModelScope, so collecting the same flow
                    // again reuses them instead of re-querying the server.
                    entries.map { entry -> // one paged result flow per saved search
                        PagingResultsFlow(
                            2,
                            viewModel.postRepository
                                .searchPosts(SearchRequest(entry.server, entry.search.tags, 10)),
                            viewModel,
                        ).let { results ->
                            SavedSearchResultsFlow(results, entry, status, 1)
                        }
                            .cachedIn(viewModel.viewModelScope)
                            .let { flow -> SavedSearchPost(entry, flow) }
                    }.let { res -> collector.emit(res) }
                }
            }
        }
    }
}
