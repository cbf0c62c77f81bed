/*
 * Robolectric tests of QueryLiveData as a PagingSource over the search history table, and of
 * DatabaseSource's search history writes. The first test inserts a server and three entries in one
 * transaction, then pages newest first two rows at a time; the second goes only through
 * DatabaseSource, showing that repeating tags on a server replaces the older entry and that delete
 * removes one. The second test filters each page by its own server id, so only its rows are
 * compared.
 */
package app.dao

import androidx.paging.PagingSource
import androidx.room.RoomSQLiteQuery
import app.data.model.SearchHistory
import app.data.model.SearchHistoryServer
import app.data.model.Server
import app.data.model.ServerType
import com.melleno.eldeno.data.database.AppDatabase
import com.melleno.eldeno.data.database.AppDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import source.DatabaseSource

@RunWith(RobolectricTestRunner::class)
class QueryLiveDataTest {
    @Test
    fun searchHistoryPagesNewestFirstWithItsServer() = runBlocking {
        val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        withContext(Dispatchers.IO) {
            database.runInTransaction {
                // The returned row id is the server id the history rows point at.
                val id = database.serverDao().serverInsertAdapter.insertAndReturnId(
                    Server(0, ServerType.Danbooru, "History", "http://127.0.0.1:9400", null, null)).toInt()
                // Timestamps 1, 3, 2 differ from the insert order, so the expected dog, bird, cat
                // order can only come from ORDER BY created_at DESC.
                listOf("cat" to 1L, "dog" to 3L, "bird" to 2L).forEach { (tags, at) ->
                    database.holder().insertAdapter.insert(SearchHistory(0, id, tags, at))
                }
            }
        }
        val holder = database.holder()
        val source = QueryLiveData(holder, RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY created_at DESC", 0),
            holder.database as AppDatabase_Impl, arrayOf("server_view", "search_history"), 2)

        // A refresh with load size 2 returns dog and bird, and its nextKey drives the append.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        // The append returns the remaining row, cat, and no further key.
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page

        // Each row comes back as a SearchHistoryServer, the history entry together with its
        // server.
        val rows = (first.data + second.data).map { it as SearchHistoryServer }
        assertEquals(listOf("dog", "bird", "cat"), rows.map { it.searchHistory.tags })
        assertEquals("History", rows.first().server.title)
        assertEquals(null, second.nextKey)
    }

    @Test
    fun searchingTheSameTagsAgainMovesThemUpAndDeletingRemovesThem() = runBlocking {
        val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val source = DatabaseSource(database)
        source.insert(Server(0, ServerType.Telbemex, "Again", "http://127.0.0.1:9500", null, null))
        val serverId = source.servers().first().first { it.url == "http://127.0.0.1:9500" }.serverId
        source.insert(SearchHistory(0, serverId, "cat", 1L))
        source.insert(SearchHistory(0, serverId, "dog", 2L))
        // Same tags on the same server at a later time: the earlier cat entry is replaced, so the
        // page holds two rows with cat newest.
        source.insert(SearchHistory(0, serverId, "cat", 3L))
        val holder = database.holder()
        // A new QueryLiveData on each call reads the table as it is now; load size 10 covers every
        // row this test writes.
        fun page() = runBlocking {
            (QueryLiveData(holder, RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY created_at DESC", 0),
                database, arrayOf("server_view", "search_history"), 2)
                .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data
                .map { (it as SearchHistoryServer).searchHistory }.filter { it.serverId == serverId }
        }
        assertEquals(listOf("cat", "dog"), page().map { it.tags })

        // Deletes the newest entry, cat, through DatabaseSource.
        source.delete(page().first())
        assertEquals(listOf("dog"), page().map { it.tags })
    }
}
