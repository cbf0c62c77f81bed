/*
 * Plain JUnit tests, with no Android runtime, of DatabaseRepository.posts and PostPagingSource
 * against the stub server for every server kind. They check tag filtering with minus tags and the
 * paging keys where the results end. They also check that a refused connection ends the load with
 * an Error result.
 */
package remote

import androidx.paging.PagingSource
import app.dao.DatabaseHolder
import app.data.model.Rating
import app.data.model.ServerType
import app.data.model.ServerView
import app.tags.SearchRequest
import repository.DatabaseRepository
import repository.PostPagingSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ServerSocket

class PostSearchTest {
    private fun server(type: ServerType, url: String = Stub.url) = ServerView(1, type, "T", url, null, null, null, true)

    @Test
    fun eachServerKindFindsThePostsOfTheTagsWithoutTheMinusOnes() = runBlocking {
        for (type in ServerType.values()) {
            val posts = DatabaseRepository(DatabaseHolder(16)).posts(SearchRequest(server(type), "cat -dog"), 1)
            // "cat" matches posts 1, 3 and 7. Post 7 also carries dog, so 3 and 1 remain, newest
            // first. Post 3's rating q maps to Questionable.
            assertEquals(type.name, listOf(3, 1), posts.map { it.postId })
            assertEquals(type.name, Rating.Questionable, posts[0].rating)
            assertTrue(type.name, posts[0].previewUrl.endsWith("/previews/3.png"))
        }
    }

    @Test
    fun pagesEndWhereTheResultsEnd() = runBlocking {
        for (type in ServerType.values()) {
            val source = PostPagingSource(DatabaseRepository(DatabaseHolder(16)), SearchRequest(server(type), "animal", limit = 2))
            val second = source.load(PagingSource.LoadParams.Append(2, 2, false)) as PagingSource.LoadResult.Page
            // "animal" matches 7, 4, 2 and 1, newest first. With two per page, key 2 gives 2 and 1
            // with keys 1 and 3 around it. Key 3 finds nothing and ends the paging with a null
            // next key.
            assertEquals(type.name, listOf(2, 1), second.data.map { it.postId })
            assertEquals(type.name, 1, second.prevKey)
            assertEquals(type.name, 3, second.nextKey)
            val third = source.load(PagingSource.LoadParams.Append(3, 2, false)) as PagingSource.LoadResult.Page
            assertEquals(type.name, emptyList<Int>(), third.data.map { it.postId })
            assertNull(type.name, third.nextKey)
        }
    }

    @Test
    fun aServerThatDoesNotAnswerEndsTheLoadWithItsError() = runBlocking {
        val closed = ServerSocket(0).use { it.localPort }
        val source = PostPagingSource(DatabaseRepository(DatabaseHolder(16)), SearchRequest(server(ServerType.Danbooru, "http://127.0.0.1:$closed"), ""))
        val result = source.load(PagingSource.LoadParams.Refresh(null, 20, false))
        assertTrue(result.toString(), result is PagingSource.LoadResult.Error)
    }
}
