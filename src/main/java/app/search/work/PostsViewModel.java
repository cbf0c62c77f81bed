package app.search.work;

import androidx.lifecycle.W_2;

import app.data.history.DatabaseSource;
import app.data.model.ServerView;
import app.data.tag.PostRepository;
import app.dispatch.ViewModelFactory;
import app.saved.coroutines.DispatchLambda;

import checks.Checks;

import collections.EmptyList;

import kotlinx.coroutines.flow.K_2;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.P_2;
import kotlinx.coroutines.flow.T;
import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.Z_2;
import kotlinx.coroutines.flow.c0_2;

import paging.PageConfig;
import paging.PageLoader;
import paging.SourceFactory;

/**
 * Holds the search screen state (server, selected tags, start page) plus history and suggestion
 * flows.
 */
public final class PostsViewModel extends W_2 {

    public final ServerView server;
    public final DatabaseSource searchHistoryRepository;
    public final PostRepository tagRepository;
    public final c0_2 uiStateFlow;
    public final K_2 uiStateHolder;
    public final kotlinx.coroutines.flow.J_2 searchHistory;
    public final kotlinx.coroutines.flow.J_2 suggestions;
    public final DispatchLambda pagingState;

    /**
     * Only the repositories are null-checked; server may be null, and UiState hashing allows that.
     */
    public PostsViewModel(ServerView server, PostRepository tagRepository, DatabaseSource searchHistoryRepository) {
        Checks.checkParameter(tagRepository, "tagRepository");
        Checks.checkParameter(searchHistoryRepository, "searchHistoryRepository");
        this.server = server;
        this.tagRepository = tagRepository;
        this.searchHistoryRepository = searchHistoryRepository;
        // Starts with an empty SimpleTags selection and no page.
        c0_2 stateFlow = P_2.c(new UiState(server, new SimpleTags(EmptyList.INSTANCE), null));
        this.uiStateFlow = stateFlow;
        this.uiStateHolder = new K_2(stateFlow);
        O_2 queryFlow = P_2.b(0, 7, null);
        PageConfig pageConfig = new PageConfig(5);
        ViewModelFactory historyFactory = new ViewModelFactory(10, searchHistoryRepository);
        PageLoader pageLoader = new PageLoader(new SourceFactory(historyFactory, null), null, pageConfig);
        concurrent.Scope scope = androidx.lifecycle.n_2.g(this);
        V_2 startPolicy = T.a;
        this.searchHistory = P_2.o(pageLoader.flow, scope, startPolicy);
        kotlinx.coroutines.flow.e_2 queries = P_2.j(new app.saved.coroutines.SourceFlow(queryFlow, 1));
        kotlinx.coroutines.flow.i_2 operator = new kotlinx.coroutines.flow.i_2(1);
        kotlinx.coroutines.flow.n_2 combined = new kotlinx.coroutines.flow.n_2(operator, queries, null);
        // Suggestions come from the query stream through DataSourceCollectCoroutine and are shared
        // in this model's scope.
        this.suggestions = P_2.o(P_2.q(new transform.FlowAdapter(4, combined), new DataSourceCollectCoroutine(null, this, 0)), androidx.lifecycle.n_2.g(this), new Z_2(0L, Long.MAX_VALUE));
        this.pagingState = new DispatchLambda(2, this, queryFlow);
    }

    /**
     * Replaces the selection with free text. Mask 5 takes the new tags and keeps the current page.
     */
    public final void addTag(String tag) {
        UiState current = (UiState) this.uiStateHolder.f.i();
        UiState updated = UiState.copy(current, new ManualTags(tag), null, 5);
        c0_2 stateFlow = this.uiStateFlow;
        stateFlow.getClass();
        stateFlow.l(null, updated);
    }

    /**
     * Launched on the background dispatcher's scope rather than this model's scope.
     */
    public final void search(String tags) {
        concurrent.Scopes.launch(concurrent.Scopes.scopeOf(concurrent.Dispatchers.BACKGROUND), null, 0, new SearchTagsCoroutine(this, null, tags), 3);
    }

    /**
     * Mask 3 keeps the selected tags and takes page; a null page clears it.
     */
    public final void setPage(Integer page) {
        c0_2 stateFlow = this.uiStateFlow;
        stateFlow.l(null, UiState.copy((UiState) stateFlow.i(), null, page, 3));
    }
}
