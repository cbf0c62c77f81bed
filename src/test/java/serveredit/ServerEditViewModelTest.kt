/*
 * Robolectric tests of ServerEditViewModel saving through DatabaseSource: adding a server,
 * rejecting a second one with the same url, and editing an existing one in place. saved starts the
 * save and polls editState until it leaves Idle. stored reads the saved row back by url from the
 * first emission of the servers flow.
 */
package serveredit

import android.os.Looper
import app.data.model.Server
import app.data.model.ServerType
import app.data.model.ServerView
import app.serveredit.ServerEditFailure
import app.serveredit.ServerEditState
import app.serveredit.ServerEditStateKind
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import source.DatabaseSource

@RunWith(RobolectricTestRunner::class)
class ServerEditViewModelTest {
    private val source = DatabaseSource(AppDatabase.getInstance(RuntimeEnvironment.getApplication()))

    private fun saved(viewModel: ServerEditViewModel): ServerEditState {
        viewModel.save()
        // Up to 200 rounds, each idling the main looper and then sleeping 20 ms, give the save
        // about 4 s. If the state is still Idle after that, Idle is returned and the test's
        // assertion fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.editState.value != ServerEditStateKind.Idle) return viewModel.editState.value
            Thread.sleep(20)
        }
        return viewModel.editState.value
    }

    private fun stored(url: String): ServerView? = runBlocking { source.servers().first() }.firstOrNull { it.url == url }

    @Test
    fun addingAServerStoresItAndASecondWithTheSameUrlFails() {
        val first = ServerEditViewModel(null, source).apply { title = "Mine"; url = "http://127.0.0.1:9100"; type = ServerType.Mivodex }
        assertEquals(ServerEditStateKind.Success, saved(first))
        assertEquals(ServerType.Mivodex, stored("http://127.0.0.1:9100")!!.type)

        val second = ServerEditViewModel(null, source).apply { title = "Again"; url = "http://127.0.0.1:9100" }
        val failure = saved(second)
        // The stored url must be unique, so the failure carries the database's UNIQUE constraint
        // message.
        assertTrue(failure is ServerEditFailure && failure.message!!.contains("UNIQUE"))
    }

    @Test
    fun editingAServerReplacesItsFields() {
        assertEquals(ServerEditStateKind.Success, saved(ServerEditViewModel(null, source).apply { title = "Old"; url = "http://127.0.0.1:9200" }))
        val old = stored("http://127.0.0.1:9200")!!.toServer()

        val edit = ServerEditViewModel(old, source).apply { title = "New"; username = "me" }
        assertEquals(ServerEditStateKind.Success, saved(edit))
        val now = stored("http://127.0.0.1:9200")!!
        // Only the title and username were changed. The same serverId under the same url shows
        // that the row was updated, not added.
        assertEquals(listOf(old.serverId, "New", "me"), listOf(now.serverId, now.title, now.username))
    }
}
