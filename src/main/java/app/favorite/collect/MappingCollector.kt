package app.favorite.collect

import favorites.SortState

import androidx.paging.PagingData
import androidx.paging.map
import app.data.model.Post
import kotlinx.coroutines.flow.FlowCollector

/** Kind 6 hands on each page of favorites, every post marked saved. */
class MappingCollector(private val kind: Int, private val collector: FlowCollector<Any?>, private val state: SortState) :
    FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The posts are marked in place, not copied, so the same Post objects upstream are marked
        // saved too.
        collector.emit((value as PagingData<Post>).map { it.apply { isSaved = true } })
    }
}
