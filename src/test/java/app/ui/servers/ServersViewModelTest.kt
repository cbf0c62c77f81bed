/*
 * Robolectric tests of server storage as seen through ServersViewModel and DatabaseSource. The
 * first inserts two servers, selects each in turn through SelectServerBlock and reads the view
 * model's ui state to check that only the last one selected is marked; the second deletes a server
 * and checks that its search history rows go with it.
 */
package app.ui.servers

import app.data.model.SearchHistory
import app.data.model.Server
import app.data.model.ServerType
import app.data.model.ServerView
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import source.DatabaseSource

@RunWith(RobolectricTestRunner::class)
class ServersViewModelTest {
    @Test
    fun listsTheStoredServersAndSelectingOneClearsTheOthers() = runBlocking {
        val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val ids = withContext(Dispatchers.IO) {
            // Both inserts share one transaction, and their generated ids are returned for the
            // checks below.
            database.runInTransaction<List<Long>> {
                listOf("http://127.0.0.1:9001", "http://127.0.0.1:9002").map {
                    database.serverDao().serverInsertAdapter.insertAndReturnId(Server(0, ServerType.Danbooru, it, it, null, null))
                }
            }
        }
        val viewModel = ServersViewModel(DatabaseSource(database))

        // Each block finishes before the next starts, so the second selection replaces the first
        // in selected_server, which keeps a single row.
        SelectServerBlock(ids[0].toInt(), viewModel, null).invoke(this)
        SelectServerBlock(ids[1].toInt(), viewModel, null).invoke(this)
        // first takes the state's current list; the timeout stops a missing emission from hanging
        // the test.
        val servers = withTimeout(10_000) { viewModel.uiState.first() } as List<ServerView>

        // Only this test's servers are compared, sorted by id, so the first inserted must be
        // unselected and the second selected; over all servers, exactly one may be selected.
        val mine = servers.filter { it.serverId.toLong() in ids }
        assertEquals(listOf(false, true), mine.sortedBy { it.serverId }.map { it.selected })
        assertEquals(1, servers.count { it.selected })
    }

    @Test
    fun deletingAServerTakesItsSearchHistoryWithIt() = runBlocking {
        val database = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        val source = DatabaseSource(database)
        val server = Server(0, ServerType.Telbemex, "T", "http://127.0.0.1:9300", null, null)
        source.insert(server)
        // The generated id is only known after reading the server back by url, so the stored copy
        // is the one deleted.
        val stored = source.servers().first().first { it.url == server.url }.toServer()
        withContext(Dispatchers.IO) {
            database.searchHistoryDao().insertAdapter.insert(SearchHistory(0, stored.serverId, "cat", 1L))
        }

        source.delete(stored)

        assertEquals(null, source.servers().first().firstOrNull { it.url == server.url })
        val history = withContext(Dispatchers.IO) {
            // Counts the remaining history rows with plain SQL, apart from any DAO, to show they
            // went with the server.
            database.query("SELECT * FROM search_history WHERE server_id = ?", arrayOf(stored.serverId)).use { it.count }
        }
        assertEquals(0, history)
    }
}
