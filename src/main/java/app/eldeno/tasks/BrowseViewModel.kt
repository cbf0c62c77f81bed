/*
 * Builds the browse screen's search state and its paged posts. state stays fixed when the screen
 * was given a server; otherwise it follows the servers list, taking the first selected server, or
 * null when none is selected. posts is derived from state and restarts its load each time state
 * changes.
 */
package app.eldeno.tasks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.eldeno.tasks.BrowseState
import app.data.model.Post
import app.data.model.ServerView
import app.search.work.DataSourceCollectCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import repository.DatabaseRepository
import source.DatabaseSource

/**
 * The browse screen's view model (log tag "BrowseViewModel"): the search it shows, from the
 * screen's "server", "tags" and "start" arguments or else the selected server, and its paged posts.
 */
class BrowseViewModel(
    @JvmField val repository: DatabaseRepository,
    @JvmField val source: DatabaseSource,
    @JvmField val titleSource: DatabaseSource,
    @JvmField val secondarySource: DatabaseSource,
    servers: DatabaseSource,
    handle: SavedStateHandle,
) : ViewModel() {
    @JvmField
    val state: StateFlow<BrowseState> = run {
        // A missing tags argument becomes an empty string, while start stays null.
        val tags = handle.get<String>("tags") ?: ""
        val start = handle.get<Int>("start")
        val server = handle.get<ServerView>("server")
        (if (server != null) flowOf(BrowseState(server, tags, start))
        else servers.servers().map { list -> BrowseState(list.firstOrNull { it.selected }, tags, start) })
            .stateIn(viewModelScope, SharingStarted.Eagerly, BrowseState(server, tags, start))
    }

    /** The search last shown, which the slides hand on to the post details. */
    @JvmField
    val history: StateFlow<BrowseState> = state

    /**
     * States without a server are dropped, and transformLatest cancels a load still running when a
     * new state arrives. cachedIn keeps loaded pages for later collectors, and the empty
     * PagingData is the value until the first result.
     */
    @JvmField
    val posts: StateFlow<PagingData<Post>> = state.filter { it.server != null }
        .transformLatest<BrowseState, Any?> { DataSourceCollectCoroutine(this@BrowseViewModel, 8)(this, it) }
        .map {
            @Suppress("UNCHECKED_CAST")
            it as PagingData<Post>
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    init {
        // Runs in viewModelScope, so this coroutine is cancelled when the view model is cleared.
        viewModelScope.launch { launchOnIo() }
    }
}
