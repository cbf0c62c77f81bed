package app.data.dao

import androidx.paging.PagingData
import androidx.paging.filter
import app.data.model.Post
import app.data.model.Rating
import app.data.model.SavedSearchServer
import app.saved.coroutines.SavedSearchFlowMapper
import app.saved.coroutines.SavedSearchViewModel
import app.saved.coroutines.SearchOutcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The posts of a saved search, each marked saved or not (kind 2: SavedSearchFlowMapper mode 0). */
class PagingResultsFlow(private val kind: Int, private val posts: Flow<PagingData<Post>>, private val viewModel: SavedSearchViewModel) :
    Flow<Any?> {
    /**
     * Each collect builds a new SavedSearchFlowMapper in mode 0, so separate collectors never
     * share one mapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = posts.collect(SavedSearchFlowMapper(collector, viewModel, 0))
}

/** The posts of one saved search without the ratings that the status hides. */
class SavedSearchResultsFlow(
    private val results: Flow<Any?>,
    private val entry: SavedSearchServer,
    private val status: SearchOutcome,
    private val kind: Int,
) : Flow<PagingData<Post>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<PagingData<Post>>) = results.collect {
        // The cast holds only while results emits PagingData of Post. Posts whose rating the
        // status does not show are dropped page by page, so a page can come out shorter or empty.
        collector.emit((it as PagingData<Post>).filter { post -> status.shows(post.rating) })
    }
}
