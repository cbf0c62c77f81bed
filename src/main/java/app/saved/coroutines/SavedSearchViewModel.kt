package app.saved.coroutines

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.data.model.Post
import app.data.model.Rating
import app.data.model.SavedSearchServer
import com.melleno.eldeno.ui.saved.SavedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.SharingStarted
import repository.DatabaseRepository
import source.DatabaseSource
import kotlin.coroutines.Continuation

/**
 * The saved searches' view model (log tag "SavedViewModel"): each saved search with its newest
 * posts, the ratings they show, and the slide each saved search was last left at.
 */
class SavedSearchViewModel(
    @JvmField val savedSearchRepository: DatabaseSource,
    @JvmField val postRepository: DatabaseRepository,
    @JvmField val savedPosts: DatabaseSource,
) : ViewModel() {
    /** Which ratings the saved searches show; the saved-searches screen sets it from the settings. */
    @JvmField
    val state = MutableStateFlow(SearchOutcome(true, true))

    /** The slide last shown of each saved search, by its id. */
    @JvmField
    val positions = MutableStateFlow(SparseArray<Int>())

    /**
     * A change to either the rating state or the saved searches maps the whole list again, and
     * flatMapLatest cancels the mapping of the older pair. The result is shared from the start in
     * viewModelScope and replays the last list, so a screen that subscribes again gets it at once
     * without mapping it again.
     */
    @JvmField
    val savedSearches: Flow<List<SavedSearchPost>> = combine(state, savedSearchRepository.savedSearches(), ::Pair)
        .flatMapLatest { pair -> flow { SavedSearchFlowMapper(this, this@SavedSearchViewModel, 1).emit(pair) } }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        .let { shared -> @Suppress("UNCHECKED_CAST") (shared as Flow<List<SavedSearchPost>>) }

    /** The saved searches with their posts, as the slides of one of them pick from. */
    @JvmField
    val results: Flow<List<SavedSearchPost>> = savedSearches
}

/** Which ratings the saved searches show: safe posts always, the others as the settings say. */
data class SearchOutcome(@JvmField val showQuestionable: Boolean, @JvmField val showExplicit: Boolean) {
    /**
     * A null rating, like any rating other than these two, counts as shown.
     */
    fun shows(rating: Rating?) = when (rating) {
        Rating.Questionable -> showQuestionable
        Rating.Explicit -> showExplicit
        else -> true
    }
}

/** Shows the saved searches in the saved-searches screen's list. */
class ShowSearchResults(private val fragment: SavedFragment) : suspend (List<SavedSearchPost>) -> Unit {
    /**
     * ListAdapter diffs the new list against the one shown, off the main thread, and updates only
     * the rows that changed.
     */
    override suspend fun invoke(list: List<SavedSearchPost>) = fragment.adapter.submitList(list)
}

/** Shows, above the list, whether posts are hidden by their rating. */
class CollectThirdFlow(private val fragment: SavedFragment) : suspend (SearchOutcome) -> Unit {
    override suspend fun invoke(state: SearchOutcome) = fragment.showState(state)
}

/** One row of the saved-searches list: its posts, as the status lets them show, into its grid. */
class SavedSearchItemCollector(private val savedSearchPost: SavedSearchPost, private val state: SearchOutcome)

/** The coroutine that the saved-search slides launch when a post is saved. */
class SaveSearch(private val viewModel: SavedSearchViewModel, private val post: Post, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Runs saveSearch with the view model and post given at construction. The launching scope is
     * not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = saveSearch(viewModel, post)
}

/** The coroutine that the saved-search slides launch when a post is unsaved. */
class UpdateSearchTimestamp(private val viewModel: SavedSearchViewModel, private val post: Post, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Runs updateSearchTimestamp with the view model and post given at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateSearchTimestamp(viewModel, post)
}
