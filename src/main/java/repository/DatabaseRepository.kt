/*
 * Asks servers for posts and comments over their web APIs, pages post searches, and clears a
 * server's search history in the local database. searchPosts builds a Pager whose PostPagingSource
 * calls posts once per page. posts builds the URL for the server's kind, adds credentials through
 * auth and maps each kind's post model to Post. Errors in posts reach the paging source, which
 * turns them into an error result, while comments catches them itself and answers null.
 */
package repository

import androidx.paging.Pager
import androidx.room.CoroutinesRoom
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.dao.DatabaseHolder
import app.data.model.DanbooruPost
import app.data.model.MivodexPost
import app.data.model.Post
import app.data.model.Rating
import app.data.model.ServerType
import app.data.model.ServerView
import app.data.model.CommentModel
import app.mivodex.comment.Comment
import app.tags.CommentApi
import app.tags.CommentConverter
import app.tags.PostApi
import app.tags.SummaryApi
import app.tags.SummaryConverter
import app.telbemex.comment.TelbemexComment
import app.tags.SearchRequest
import app.telbemex.comment.TelbemexPost
import converters.ConverterSupplier
import kotlinx.coroutines.flow.Flow
import responses.ListResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.URLEncoder

/** The repository of what the servers answer over the network. */
class DatabaseRepository(@JvmField val holder: DatabaseHolder) {
    private val api by lazy { ConverterSupplier(14)() as PostApi }
    private val telbemex by lazy { SummaryConverter.converter.value as SummaryApi }
    private val mivodex by lazy { CommentConverter.converter.value as CommentApi }

    /** Forgets the searches made on the server, when the holder has a database. */
    suspend fun deleteById(serverId: Int) {
        // No database means nothing is deleted and no error is raised.
        val database = holder.database ?: return
        // The true flag makes Room run the block within a transaction; serverId is bound to the
        // placeholder rather than written into the SQL.
        CoroutinesRoom.execute(database, true) {
            database.runInTransaction { database.openHelper.writableDatabase.execSQL("DELETE FROM search_history WHERE server_id = ?", arrayOf<Any>(serverId)) }
        }
    }

    /** The server's posts for the request's tags, page by page from its start page (1 when unset). */
    fun searchPosts(request: SearchRequest): Flow<PagingData<Post>> =
        Pager(PagingConfig(request.limit, initialLoadSize = request.limit, enablePlaceholders = false), request.start ?: 1) {
            // Each paging generation gets a new source over the same request, starting at
            // request.start, or at 1 when it is unset.
            PostPagingSource(this, request)
        }.flow

    /** One page of posts (pages count from 1), asked for in the form of the server's kind. */
    suspend fun posts(request: SearchRequest, page: Int): List<Post> {
        val server = request.server
        // Surrounding spaces and trailing slashes are removed so that paths join with one slash.
        val base = server.url.trim().trimEnd('/')
        // The tags are trimmed and encoded as one query value, with spaces becoming plus signs.
        val tags = URLEncoder.encode(request.tags.trim(), "UTF-8")
        @Suppress("UNCHECKED_CAST")
        return when (server.type) {
            ServerType.Telbemex -> (call { api.telbemexPosts("$base/post.json?tags=$tags&page=$page&limit=${request.limit}" + auth(server, "login", "password_hash")) } as ListResponse<TelbemexPost>?)
                ?.items.orEmpty().map { it.toPost(server) }
            ServerType.Danbooru -> (call { api.danbooruPosts("$base/posts.json?tags=$tags&page=$page&limit=${request.limit}" + auth(server, "login", "api_key")) } as ListResponse<DanbooruPost>?)
                ?.items.orEmpty().map { it.toPost(server) }
            // This query form counts pages from 0, so page 1 is sent as pid=0 and page 3 as pid=2.
            ServerType.Mivodex -> (call { api.mivodexPosts("$base/index.php?page=dapi&s=post&q=index&tags=$tags&pid=${page - 1}&limit=${request.limit}" + auth(server, "user_id", "api_key")) } as ListResponse<MivodexPost>?)
                ?.items.orEmpty().map { it.toPost(server) }
        }
    }

    /** The comments of a post, oldest first; null when the server does not answer. */
    suspend fun comments(server: ServerView, postId: Int): List<CommentModel>? {
        val base = server.url.trim().trimEnd('/')
        @Suppress("UNCHECKED_CAST")
        return try {
            when (server.type) {
                ServerType.Telbemex -> (call { telbemex.getComments("$base/comment.json?post_id=$postId") } as ListResponse<TelbemexComment>?)
                    ?.items.orEmpty().map { CommentModel(it.id, it.creator, it.createdAt?.toLocalDateTime(), it.body) }
                ServerType.Danbooru -> (call { telbemex.getComments("$base/comments.json?search[post_id]=$postId") } as ListResponse<TelbemexComment>?)
                    ?.items.orEmpty().map { CommentModel(it.id, it.creator, it.createdAt?.toLocalDateTime(), it.body) }
                ServerType.Mivodex -> (call { mivodex.getComments("$base/index.php?page=dapi&s=comment&q=index&post_id=$postId") } as ListResponse<Comment>?)
                    ?.items.orEmpty().map { CommentModel(it.id, it.creator, it.createdAt, it.body) }
            }
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }
    }

    /** The APIs declare the post model, which ResponseConverter reads, and answer the list of them. */
    private suspend inline fun call(block: () -> Any?): Any? = block()

    /** The credentials as query parameters under the kind's names, when both are set. */
    private fun auth(server: ServerView, user: String, key: String): String =
        if (server.username.isNullOrEmpty() || server.password.isNullOrEmpty()) ""
        else "&$user=${URLEncoder.encode(server.username, "UTF-8")}&$key=${URLEncoder.encode(server.password, "UTF-8")}"
}

/** Pages of a post search; a failed request ends the load with its error. */
class PostPagingSource(private val repository: DatabaseRepository, private val request: SearchRequest) : PagingSource<Int, Post>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        // A missing key means page 1.
        val page = params.key ?: 1
        return try {
            val posts = repository.posts(request, page)
            // Page 1 has no previous key, and a page shorter than the limit ends the list. With
            // limit 100, 37 posts give no next key. Exactly 100 posts ask for the next page, and
            // if that page comes back empty it ends the list.
            LoadResult.Page(posts, if (page > 1) page - 1 else null, if (posts.size < request.limit) null else page + 1)
        } catch (e: IOException) {
            // The error becomes a load result that the paging data carries, instead of an
            // exception thrown into the collector.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * No refresh key comes from the loaded state; whenever a load gets a null key, it starts at
     * page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Post>): Int? = null
}

/**
 * Only the first letter counts: "explicit" or "e" gives Explicit, and null, an empty string or any
 * other letter gives General.
 */
private fun rating(value: String?): Rating = when (value?.firstOrNull()) {
    's' -> Rating.Safe
    'q' -> Rating.Questionable
    'e' -> Rating.Explicit
    else -> Rating.General
}

private fun postUrl(server: ServerView, id: Int) = server.toServer().buildPostUrl(id)

// The favorite table needs a file url, md5, status and source: a post without one stores "".
private fun TelbemexPost.toPost(server: ServerView) = Post(
    height, width, score, null, fileUrl ?: "", parentId, sampleUrl, sampleWidth, sampleHeight, previewUrl, previewWidth,
    previewHeight, rating(rating), tags.orEmpty(), id, server.serverId, change, md5 ?: "", creatorId, hasChildren,
    createdAt?.toString(), status ?: "", source ?: "", false, false, postUrl(server, id), null
)

/**
 * Fields this model lacks are null, change is 0 and status is empty.
 */
private fun DanbooruPost.toPost(server: ServerView) = Post(
    imageHeight, imageWidth, score, null, fileUrl ?: "", parentId, largeFileUrl, null, null, previewFileUrl, null, null,
    rating(rating), tagString, id, server.serverId, 0, md5 ?: "", null, hasChildren, createdAt, "", source ?: "", false, false,
    postUrl(server, id), null
)

/**
 * The parent id arrives as text and becomes null when it is not a number; tags are trimmed.
 */
private fun MivodexPost.toPost(server: ServerView) = Post(
    height, width, score, null, fileUrl ?: "", parentId?.toIntOrNull(), sampleUrl, sampleWidth, sampleHeight, previewUrl,
    previewWidth, previewHeight, rating(rating), tags.trim(), id, server.serverId, change, md5 ?: "", creatorId, hasChildren,
    createdAt, status ?: "", source ?: "", hasNotes, hasComments, postUrl(server, id), null
)
