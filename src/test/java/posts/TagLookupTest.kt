/*
 * For every server kind, checks against the stub server that PostRepository suggests tags by
 * prefix, types a single tag and types several tags at once. It also checks that an unreachable
 * server yields no tag. Suggestions are sorted before comparing, so their order does not matter.
 */
package posts

import app.dao.DatabaseHolder
import app.data.model.Server
import app.data.model.ServerType
import app.data.model.TagType
import app.tags.GetTag
import app.tags.GetTags
import app.tags.SearchTag
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.Stub

@RunWith(RobolectricTestRunner::class)
class TagLookupTest {
    private fun repository() = PostRepository(DatabaseHolder(16), AppDatabase.getInstance(RuntimeEnvironment.getApplication()))

    @Test
    fun eachServerKindSuggestsLooksUpAndTypesTags() = runBlocking {
        for (type in ServerType.values()) {
            val server = Server(1, type, "T", Stub.url, null, null)
            assertEquals(type.name, listOf("cat", "catgirl"), repository().searchTags(SearchTag(server, "cat")).map { it.name }.sorted())
            assertEquals(type.name, TagType.Artist, repository().fetchTag(GetTag(server, "alice_artist"))?.type)
            // nosuchtag is absent from the expected map, so unknown names must be dropped rather
            // than given a type.
            assertEquals(type.name, mapOf("alice" to TagType.Character, "wonderland" to TagType.Copyright),
                repository().getTags(GetTags(server, "alice wonderland nosuchtag"))!!.associate { it.name to it.type })
        }
    }

    @Test
    fun aServerThatDoesNotAnswerGivesNoTag() = runBlocking {
        // The socket is closed as soon as its port is read, so nothing listens there. The lookup
        // must then end in null, not in an exception.
        val closed = java.net.ServerSocket(0).use { it.localPort }
        assertNull(repository().fetchTag(GetTag(Server(1, ServerType.Danbooru, "T", "http://127.0.0.1:$closed", null, null), "cat")))
    }
}
