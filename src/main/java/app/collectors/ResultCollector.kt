package app.collectors

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import app.eldeno.tasks.BrowseState
import app.data.model.Post
import app.eldeno.tasks.BrowseViewModel
import app.eldeno.tasks.checkEntityFlag
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 5 hands each page of search results on without the posts that carry a tag the server
 * blacklists, each marked as saved or not.
 */
class ResultCollector(
    private val collector: FlowCollector<Any?>,
    private val state: BrowseState,
    private val viewModel: BrowseViewModel,
    private val kind: Int,
) : FlowCollector<PagingData<Post>> {
    override suspend fun emit(value: PagingData<Post>) {
        // Tags may be separated by spaces or commas, e.g. "a, b c" gives {a, b, c}; blank pieces
        // from doubled separators are dropped.
        val blacklisted = state.server?.blacklistedTags.orEmpty().split(' ', ',').filter { it.isNotBlank() }.toSet()
        // A post is kept only if none of its space-separated tags is blacklisted; with no server,
        // nothing is dropped.
        collector.emit(value.filter { post -> post.tags.orEmpty().split(' ').none { it in blacklisted } }
            .map { viewModel.checkEntityFlag(it) })
    }
}
