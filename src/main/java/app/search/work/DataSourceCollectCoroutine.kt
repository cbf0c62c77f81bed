/*
 * Supplies the bodies of flow transform steps: invoke receives the downstream collector and the
 * upstream value, and run picks a branch by caseId that either emits one mapped value or forwards
 * a whole inner flow into the collector. state holds whatever the branch needs (a view model, a
 * scope, a fetcher or a transform function) and is cast on entry, so caseId and state must be
 * paired as that branch expects. The file-level suppressions let the branches reach paging's
 * internal members such as PageFetcher and MulticastedPagingData.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.search.work

import android.util.Log
import app.blacklist.BlacklistViewModel
import app.collectors.ResultCollector
import app.dao.BlacklistedTagQueryTask
import app.eldeno.tasks.BrowseViewModel
import app.eldeno.tasks.BrowseState
import app.favorite.collect.MappingCollector
import app.favorite.collect.PagingSourceFactory
import app.tags.SearchRequest
import app.ui.servers.ServersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import androidx.paging.MulticastedPagingData
import androidx.paging.PageFetcher
import androidx.paging.PageFetcher.GenerationInfo
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import favorites.SortState
import favorites.SortViewModel
import paging.SourceFactoryCall
import serverdialog.ServerDialogViewModel

// Flow transform steps chosen by caseId; each call runs on a fresh copy holding the collector and the incoming value.
class DataSourceCollectCoroutine(
    private val state: Any?,
    private val caseId: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * These are set only on the copy made in invoke; the instance used as the lambda keeps them
     * null, and run asserts collector is non-null.
     */
    private var collector: FlowCollector<Any?>? = null
    private var value: Any? = null

    /**
     * Wraps a one-argument transform, so branch 5 emits exactly one transform(value) for each
     * upstream value.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 5)

    /**
     * Wraps a two-argument transform; branch 6 expects each incoming value to be an array holding
     * both arguments.
     */
    constructor(transform: suspend (Any?, Any?) -> Any?) : this(transform, 6)

    override suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // A fresh instance per call means collections running at the same time never overwrite
        // each other's collector and value.
        val coroutine = DataSourceCollectCoroutine(state, caseId)
        coroutine.collector = collector
        coroutine.value = value
        coroutine.run()
    }

    private suspend fun run() {
        val collector = collector!!
        when (caseId) {
            0 -> {
                val query = value as PostEvent
                val viewModel = state as PostsViewModel
                val server = viewModel.server?.toServer()
                val text = query.tag
                // Searches posts for the event's tag on the view model's current server, which may
                // be null.
                collector.emitAll(flow(PostSearchBlock(viewModel, server, text)))
            }

            // Branches 1 and 2 keep the collector suspended in emitAll for as long as the
            // repository's server flow runs.
            1 -> collector.emitAll((state as ServersViewModel).repository.servers())

            2 -> collector.emitAll((state as ServerDialogViewModel).repository.servers())

            3 -> {
                val stream = value as PagingData<Any>
                val scope = state as CoroutineScope
                // Re-emits the incoming page stream multicast in the given scope, so several
                // collectors share one upstream collection.
                collector.emit(MulticastedPagingData(scope, stream).asPagingData())
            }

            4 -> {
                val generation = value as GenerationInfo<Any, Any>
                val snapshot = generation.snapshot
                val fetcher = state as PageFetcher<Any, Any>
                // The hint receiver is built from the same generation snapshot whose page events are
                // emitted, so UI signals reach the matching fetch.
                val receiver = fetcher.PagerUiReceiver(fetcher.retryEvents)
                // The hint receiver is built from the same snapshot whose page events are emitted.
                collector.emit(PagingData(snapshot.pageEventFlow, receiver, fetcher.PagerHintReceiver(snapshot)))
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = state as suspend (Any?) -> Any?
                collector.emit(transform(value))
            }

            6 -> {
                val args = value as Array<*>
                @Suppress("UNCHECKED_CAST")
                val transform = state as suspend (Any?, Any?) -> Any?
                collector.emit(transform(args[0], args[1]))
            }

            7 -> {
                val dao = (state as BlacklistViewModel).repository.database.blacklistedTagDao()
                val query = RoomSQLiteQuery.acquire("SELECT * FROM blacklisted_tag", 0)
                val tables = arrayOf("server_blacklisted_tag_cross_ref", "server", "blacklisted_tag")
                val callable = BlacklistedTagQueryTask(dao, query, 0)
                // Room re-runs the query when any of the three listed tables changes, not only
                // blacklisted_tag; true runs each query in a transaction.
                collector.emitAll(CoroutinesRoom.createFlow(dao.database, true, tables, callable))
            }

            8 -> {
                val browseState = value as BrowseState
                // Throws if the browse state has no server yet.
                val server = browseState.server!!
                val viewModel = state as BrowseViewModel
                val tags = browseState.tags
                val start = browseState.start
                Log.d("BrowseViewModel", "searchPost(server=$server, tags=$tags, start=$start)")
                val request = SearchRequest(server, tags, start = start)
                val posts = viewModel.repository.searchPosts(request)
                // ResultCollector receives the downstream collector together with the state and
                // view model, and it does the emitting.
                posts.collect(ResultCollector(collector, browseState, viewModel, 5))
            }

            else -> {
                // Every caseId other than 0 to 8 lands here. A new PageFetcher with page size 100
                // is built for each SortState, so each state starts a fresh pager.
                val queryState = value as SortState
                val source = (state as SortViewModel).source
                val text = queryState.tags
                val config = PagingConfig(100)
                val factory = PagingSourceFactory(text, source)
                val fetcher = PageFetcher(SourceFactoryCall(factory), null, config)
                fetcher.flow.collect(MappingCollector(6, collector, queryState))
            }
        }
    }
}
