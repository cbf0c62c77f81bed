package source

import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.PostInsertCallable
import app.dao.QueryLiveData
import app.dao.ServerQueryCallable
import app.data.model.Post
import app.data.model.SavedSearchServer
import app.dao.ServerWriteCallable
import app.data.model.SearchHistory
import app.data.model.SelectedServer
import app.data.model.Server
import app.data.model.ServerView
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/** The app's data over its Room database, as the view models use it. */
class DatabaseSource(@JvmField val database: AppDatabase) {
    /** Every stored server with its blacklisted tags and whether it is the selected one. */
    fun servers(): Flow<List<ServerView>> = CoroutinesRoom.createFlow(
        database, false, arrayOf("server_view"),
        ServerQueryCallable(database.serverDao(), RoomSQLiteQuery.acquire("SELECT * FROM server_view", 0), 4)
    ) as Flow<List<ServerView>>

    /** Runs the write in a transaction, whose end tells Room's observers (the flows here) of the change. */
    private suspend fun write(block: () -> Unit) = CoroutinesRoom.execute(database, true) { database.runInTransaction(block) }

    /** Makes the server the selected one; selected_server keeps a single row. */
    suspend fun select(serverId: Int) {
        val dao = database.serverDao()
        write { dao.insertAdapter.insert(SelectedServer(serverId)) }
    }

    /** Stores a new server; its url must not be stored yet (index_server_url). */
    suspend fun insert(server: Server) {
        val dao = database.serverDao()
        write { dao.serverInsertAdapter.insert(server) }
    }

    /** Replaces the stored fields of the server with the same id. */
    suspend fun update(server: Server) {
        write {
            // The type is stored as its enum name. If no row has the id, nothing changes.
            database.openHelper.writableDatabase.execSQL(
                "UPDATE `server` SET `type` = ?, `title` = ?, `url` = ?, `username` = ?, `password` = ? WHERE `server_id` = ?",
                arrayOf(server.type.name, server.title, server.url, server.username, server.password, server.serverId)
            )
        }
    }

    /** Deletes the server; its saved searches, favorites, tags and search history go with it. */
    suspend fun delete(server: Server) {
        val dao = database.serverDao()
        write { dao.deleteAdapter.handle(server) }
    }

    /** Records a search; the same tags on the same server replace the older entry. */
    suspend fun insert(history: SearchHistory) {
        CoroutinesRoom.execute(database, true, ServerWriteCallable(database.searchHistoryDao(), history, 0))
    }

    /**
     * The favorites of the selected server, newest or oldest first; each word of the text is a tag
     * they carry, or with a leading minus one they don't.
     */
    fun favorites(text: String, oldestFirst: Boolean): PagingSource<Int, Post> {
        // Splitting on single spaces leaves empty words where spaces repeat; those words and a
        // lone minus are dropped. For example, "a  -b" gives [a, -b].
        val words = text.split(' ').filter { it.isNotBlank() && it != "-" }
        // Padding the tags with spaces makes LIKE match whole tags only: "% cat %" matches " cat
        // dog " but not " cats ".
        val where = words.joinToString("") { if (it.startsWith("-")) " AND (' ' || f.tags || ' ') NOT LIKE ?" else " AND (' ' || f.tags || ' ') LIKE ?" }
        // WHERE 1 lets every condition begin with AND. With no words, every favorite of the
        // selected server matches. One argument is bound per word.
        val query = RoomSQLiteQuery.acquire(
            "SELECT f.* FROM favorite f JOIN selected_server s ON f.server_id = s.server_id WHERE 1$where" +
                " ORDER BY f.date_added " + (if (oldestFirst) "ASC" else "DESC"), words.size
        )
        // Placeholders are 1-based. "-dog" binds as "% dog %" under NOT LIKE.
        words.forEachIndexed { i, word -> query.bindString(i + 1, "% " + word.removePrefix("-") + " %") }
        @Suppress("UNCHECKED_CAST")
        return QueryLiveData(database.holder(), query, database, arrayOf("favorite", "selected_server"), 1) as PagingSource<Int, Post>
    }

    /** Keeps the post in the favorites (insert or ignore), stamped with the time it is saved, which the favorites sort by. */
    suspend fun save(post: Post) {
        // A post that already has dateAdded keeps it. Otherwise it is stamped with the current
        // time in epoch milliseconds.
        val stamped = post.dateAdded?.let { post } ?: Post.withTimestamp(post, ZonedDateTime.now().toInstant().toEpochMilli())
        CoroutinesRoom.execute(database, true, PostInsertCallable(database.postDao(), stamped, 0))
    }

    /** Takes the post out of the favorites, by its server and post ids (DeleteOrUpdateAdapter kind 1). */
    suspend fun update(post: Post) {
        CoroutinesRoom.execute(database, true, PostInsertCallable(database.postDao(), post, 1))
    }

    /** The id of the post when it is kept in the favorites, else null. */
    suspend fun checkFlag(postId: Int, serverId: Int): Int? = withContext(Dispatchers.IO) {
        // Runs on IO because the query blocks; use closes the cursor on every path.
        database.query("SELECT post_id FROM favorite WHERE server_id = ? AND post_id = ?", arrayOf<Any>(serverId, postId))
            .use { if (it.moveToFirst()) it.getInt(0) else null }
    }

    /**
     * Removes the entry from the search history.
     */
    suspend fun delete(history: SearchHistory) {
        CoroutinesRoom.execute(database, true, ServerWriteCallable(database.searchHistoryDao(), history, 1))
    }

    /** Names the saved search of these tags on the server. */
    suspend fun updateTitle(title: String, tags: String, serverId: Int) {
        write {
            // Renames every saved search with these tags on that server; if none match, nothing
            // changes.
            database.openHelper.writableDatabase.execSQL(
                "UPDATE saved_search SET saved_search_title = ? WHERE tags = ? AND server_id = ?", arrayOf(title, tags, serverId)
            )
        }
    }

    /** The saved searches in the user's order, each with its server. */
    fun savedSearches(): Flow<List<SavedSearchServer>> = CoroutinesRoom.createFlow(
        database, true, arrayOf("saved_search", "server_view"), database.savedSearchDao().savedSearches()
    )

    /** The stored server of that id, or null. */
    suspend fun server(serverId: Int): ServerView? = withContext(Dispatchers.IO) {
        // Here the callable yields a single ServerView, or null when no row has the id.
        CoroutinesRoom.execute(database, false, ServerQueryCallable(database.serverDao(),
            RoomSQLiteQuery.acquire("SELECT * FROM server_view WHERE server_id = ?", 1).apply { bindLong(1, serverId.toLong()) }, 1)) as ServerView?
    }
}
