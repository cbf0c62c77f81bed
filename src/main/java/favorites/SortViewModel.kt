package favorites

import app.eldeno.tasks.FilterAction
import app.favorite.collect.MappingCollector
import app.favorite.collect.QueryEvent
import app.filter.FilterMode
import app.sort.SortAction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.data.model.Post
import app.search.work.DataSourceCollectCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.saved.coroutines.DispatchLambda
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import source.DatabaseSource
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The favorites screen's view model: the saved posts of the selected server, searched by tags,
 * sorted by the date each was saved and, when the filter says so, without the posts already seen.
 */
class SortViewModel(@JvmField val source: DatabaseSource) : ViewModel() {
    /**
     * Carries SortAction, QueryEvent and FilterAction; anything else leaves the state unchanged.
     * With no replay, an emit reaches only collectors already subscribed, and sort subscribes at
     * construction.
     */
    @JvmField
    val actions = MutableSharedFlow<Any?>()

    /** Hands a sort action to the view model (DispatchLambda kind 7). */
    @JvmField
    val dispatch = DispatchLambda(7, this, actions)

    /**
     * A QueryEvent changes only the tags, while a FilterAction sets tags and filter together.
     * Eagerly starts the scan at once, so actions sent before the grid collects still count.
     */
    @JvmField
    val sort: StateFlow<SortState> = actions.scan(SortState()) { state, action ->
        when (action) {
            is SortAction -> state.copy(order = action)
            is QueryEvent -> state.copy(tags = action.query)
            is FilterAction -> state.copy(tags = action.query, filter = action.current)
            else -> state
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SortState())

    /** The saved posts by tags and order; a change of the filter alone keeps them and the seen marks they carry. */
    private val saved = sort.map { it.copy(filter = FilterMode.Disable) }.distinctUntilChanged().transformLatest<SortState, Any?> { state ->
        if (state.order == SortAction.Newest) DataSourceCollectCoroutine(this@SortViewModel, 9)(this, state)
        else Pager(PagingConfig(100)) { source.favorites(state.tags, true) }.flow.collect(MappingCollector(6, this, state))
    }.map {
        // transformLatest is typed to emit Any?; this cast only restores the paging type and
        // checks nothing about the elements.
        @Suppress("UNCHECKED_CAST")
        it as PagingData<Post>
    }.cachedIn(viewModelScope)

    /**
     * The grid's and the slides' posts: without those the slides marked seen when the filter is
     * Unseen; cached, so that each change ends the previous list.
     */
    @JvmField
    val posts: StateFlow<PagingData<Post>> = saved.combine(sort) { data, sort ->
        if (sort.filter == FilterMode.Unseen) data.filter { !it.seen } else data
    }.cachedIn(viewModelScope).stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    /** What the favorites grid shows. */
    @JvmField
    val state: Flow<PagingData<Post>> = posts
}

/** The favorites as shown: the tags searched for, the order and the filter. */
data class SortState(
    @JvmField val tags: String = "",
    @JvmField val order: SortAction = SortAction.Newest,
    @JvmField val filter: FilterMode = FilterMode.Disable,
)

/** The coroutine that the favorite slides launch when a post is saved. */
class SavePostCoroutine(private val viewModel: SortViewModel, private val post: Post, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * scope is not used: the save runs in whatever context launched this lambda.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.source.save(post)
}

/** The coroutine that the favorite slides launch when a post is unsaved: stamped, then taken out. */
class UnsavePostCoroutine(private val viewModel: SortViewModel, private val post: Post, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * now() uses the default zone, but toInstant drops it, so the stamp is plain epoch
     * milliseconds and the same in every zone.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.source.update(Post.withTimestamp(post, ZonedDateTime.now().toInstant().toEpochMilli()))
}
