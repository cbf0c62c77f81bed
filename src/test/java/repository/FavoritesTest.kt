/*
 * For every server kind, registers and selects a server, fetches its "animal" posts from the stub
 * server and saves them. It then checks that favorites filter by tags and that updating a saved
 * post unsaves it.
 */
package repository

import androidx.paging.PagingSource
import app.dao.DatabaseHolder
import app.data.model.Server
import app.data.model.ServerType
import app.tags.SearchRequest
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.DatabaseRepository
import remote.Stub

import source.DatabaseSource

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @Test
    fun postsOfEachKindAreSavedFoundByTheirTagsAndUnsaved() = runBlocking {
        val source = DatabaseSource(AppDatabase.getInstance(RuntimeEnvironment.getApplication()))
        for (type in ServerType.values()) {
            // The kind name in the path keeps each stored url distinct. Fetching uses a copy
            // pointed at the bare stub url, because the stub matches only exact paths such as
            // /posts.json.
            val url = Stub.url + "/" + type.name
            source.insert(Server(0, type, type.name, url, null, null))
            val server = source.servers().first().first { it.url == url }
            source.select(server.serverId)
            val posts = DatabaseRepository(DatabaseHolder(16)).posts(SearchRequest(server.copyTo(Stub.url), "animal"), 1)
            posts.forEach { source.save(it) }

            val page = source.favorites("animal -dog", false).load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page
            // The saved posts are 1, 2, 4 and 7; "-dog" drops 2 and 7.
            assertEquals(type.name, listOf(1, 4), page.data.map { it.postId }.sorted())
            assertNotNull(type.name, source.checkFlag(4, server.serverId))

            source.update(page.data.first { it.postId == 4 })
            assertNull(type.name, source.checkFlag(4, server.serverId))
        }
    }

    private fun app.data.model.ServerView.copyTo(url: String) =
        app.data.model.ServerView(serverId, type, title, url, username, password, blacklistedTags, selected)
}
