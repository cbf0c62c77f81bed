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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QueryLiveDataTest {
    @Test
    fun searchHistoryPagesNewestFirstWithItsServer() = runBlocking {
        val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        withContext(Dispatchers.IO) {
            database.runInTransaction {
                val id = database.serverDao().serverInsertAdapter.insertAndReturnId(
                    Server(0, ServerType.Danbooru, "History", "http://127.0.0.1:9400", null, null)).toInt()
                listOf("cat" to 1L, "dog" to 3L, "bird" to 2L).forEach { (tags, at) ->
                    database.holder().insertAdapter.insert(SearchHistory(0, id, tags, at))
                }
            }
        }
        val holder = database.holder()
        val source = QueryLiveData(holder, RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY created_at DESC", 0),
            holder.database as AppDatabase_Impl, arrayOf("server_view", "search_history"), 2)

        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page

        val rows = (first.data + second.data).map { it as SearchHistoryServer }
        assertEquals(listOf("dog", "bird", "cat"), rows.map { it.searchHistory.tags })
        assertEquals("History", rows.first().server.title)
        assertEquals(null, second.nextKey)
    }
}
