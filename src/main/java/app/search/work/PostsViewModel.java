/*
 * Holds the search screen's state and data streams. A MutableStateFlow of UiState starts with the
 * server, an empty SimpleTags list and no page, and is exposed read-only through uiStateHolder;
 * addTag and setPage replace parts of it. Search history comes from a Pager over the database
 * source and is cached in the view-model scope. Queries enter a shared flow that is also handed to
 * pagingState. They are deduplicated, debounced and turned into suggestions with transformLatest,
 * so a newer query cancels the work still running for an older one.
 */
package app.search.work;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import source.DatabaseSource;
import app.data.model.ServerView;
import posts.PostRepository;
import app.dispatch.ViewModelFactory;
import app.saved.coroutines.DispatchLambda;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PostsViewModel extends ViewModel {

    public final ServerView server;
    public final DatabaseSource searchHistoryRepository;
    public final PostRepository tagRepository;
    public final MutableStateFlow<UiState> uiStateFlow;
    public final StateFlow<UiState> uiStateHolder;
    public final Flow searchHistory;
    public final Flow suggestions;
    public final DispatchLambda pagingState;

    public PostsViewModel(ServerView server, PostRepository tagRepository, DatabaseSource searchHistoryRepository) {
        Intrinsics.checkNotNullParameter(tagRepository, "tagRepository");
        Intrinsics.checkNotNullParameter(searchHistoryRepository, "searchHistoryRepository");
        this.server = server;
        this.tagRepository = tagRepository;
        this.searchHistoryRepository = searchHistoryRepository;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new UiState(server, new SimpleTags(CollectionsKt.emptyList()), null));
        this.uiStateFlow = stateFlow;
        this.uiStateHolder = FlowKt.asStateFlow(stateFlow);
        // With no replay, no extra buffer and SUSPEND overflow, an emitter waits until every
        // current subscriber has taken the value, and a query emitted while nobody collects is
        // dropped.
        MutableSharedFlow queryFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        // Sets a page size of 5 for the history pager.
        PagingConfig pageConfig = new PagingConfig(5);
        ViewModelFactory historyFactory = new ViewModelFactory(10, searchHistoryRepository);
        Pager pageLoader = new Pager(pageConfig, null, historyFactory);
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Paged data is cached in the scope, so each new collector of the history gets it again.
        this.searchHistory = CachedPagingDataKt.cachedIn(pageLoader.getFlow(), scope);
        Flow queries = FlowKt.distinctUntilChanged(new app.saved.coroutines.SourceFlow(queryFlow, 1));
        // A query passes on only after 300 ms with no newer one, so typing "cat" quickly produces
        // one lookup instead of three.
        long operator = 300L;
        Flow combined = FlowKt.debounce(queries, operator);
        // WhileSubscribed(0, Long.MAX_VALUE) stops the upstream as soon as the last subscriber
        // leaves. With replay 0, a new subscriber sees only suggestions produced after it joins.
        this.suggestions = FlowKt.shareIn(FlowKt.transformLatest(combined, new DataSourceCollectCoroutine(this, 0)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), 0);
        this.pagingState = new DispatchLambda(2, this, queryFlow);
    }

    public final void addTag(String tag) {
        UiState current = (UiState) this.uiStateHolder.getValue();
        // Mask 5 leaves bit 2 clear and sets bit 4, so the given ManualTags replaces the selection
        // and the current page is kept.
        UiState updated = UiState.copy(current, new ManualTags(tag), null, 5);
        MutableStateFlow stateFlow = this.uiStateFlow;
        stateFlow.getClass();
        stateFlow.setValue(updated);
    }

    public final void search(String tags) {
        // The coroutine runs in a new scope on the IO dispatcher rather than in viewModelScope, so
        // clearing the view model does not cancel it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchTagsCoroutine(this, tags));
    }

    public final void setPage(Integer page) {
        MutableStateFlow stateFlow = this.uiStateFlow;
        // Mask 3 sets bit 2 but not bit 4, so the current selectedTags is kept and the given page
        // is taken; passing null clears the page.
        stateFlow.setValue(UiState.copy((UiState) stateFlow.getValue(), null, page, 3));
    }
}
