package app.favorite.collect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.model.Post
import app.search.work.DataSourceCollectCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import repository.DatabaseSource

/**
 * The favorites screen's view model: the saved posts of the selected server, searched by tags,
 * sorted by the date each was saved and, when the filter says so, without the posts already seen.
 */
class SortViewModel(@JvmField val source: DatabaseSource) : ViewModel() {
    @JvmField
    val actions = MutableSharedFlow<Any>()

    @JvmField
    val sort: StateFlow<SortState> = actions.scan(SortState()) { state, action ->
        when (action) {
            is SortAction -> state.copy(order = action)
            is QueryEvent -> state.copy(tags = action.query)
            is FilterAction -> state.copy(tags = action.query, filter = action.current)
            else -> state
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SortState())

    @JvmField
    val posts: Flow<PagingData<Post>> = sort.transformLatest<SortState, Any?> { state ->
        if (state.order == SortAction.Newest) DataSourceCollectCoroutine(this@SortViewModel, 9)(this, state)
        else Pager(PagingConfig(100)) { source.favorites(state.tags, true) }.flow.collect(MappingCollector(6, this, state))
    }.map {
        @Suppress("UNCHECKED_CAST")
        it as PagingData<Post>
    }.cachedIn(viewModelScope)

    /** What the favorites grid shows. */
    @JvmField
    val state: Flow<PagingData<Post>> = posts
}
