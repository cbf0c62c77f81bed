package repository

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.ServerQueryCallable
import app.dao.ServerWriteCallable
import app.data.model.SearchHistory
import app.data.model.SelectedServer
import app.data.model.Server
import app.data.model.ServerView
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/** The app's data over its Room database, as the view models use it. */
class DatabaseSource(@JvmField val database: AppDatabase) {
    /** Every stored server with its blacklisted tags and whether it is the selected one. */
    fun servers(): Flow<List<ServerView>> = CoroutinesRoom.createFlow(
        database, false, arrayOf("server_view"),
        ServerQueryCallable(database.serverDao(), RoomSQLiteQuery.acquire("SELECT * FROM server_view", 0), 4)
    ) as Flow<List<ServerView>>

    /** Makes the server the selected one; selected_server keeps a single row. */
    suspend fun select(serverId: Int) {
        val dao = database.serverDao()
        CoroutinesRoom.execute(database, true) { dao.insertAdapter.insert(SelectedServer(serverId)) }
    }

    /** Stores a new server; its url must not be stored yet (index_server_url). */
    suspend fun insert(server: Server) {
        val dao = database.serverDao()
        CoroutinesRoom.execute(database, true) { dao.serverInsertAdapter.insert(server) }
    }

    /** Replaces the stored fields of the server with the same id. */
    suspend fun update(server: Server) {
        CoroutinesRoom.execute(database, true) {
            database.openHelper.writableDatabase.execSQL(
                "UPDATE `server` SET `type` = ?, `title` = ?, `url` = ?, `username` = ?, `password` = ? WHERE `server_id` = ?",
                arrayOf(server.type.name, server.title, server.url, server.username, server.password, server.serverId)
            )
        }
    }

    /** Deletes the server; its saved searches, favorites, tags and search history go with it. */
    suspend fun delete(server: Server) {
        val dao = database.serverDao()
        CoroutinesRoom.execute(database, true) { dao.deleteAdapter.handle(server) }
    }

    /** Records a search; the same tags on the same server replace the older entry. */
    suspend fun insert(history: SearchHistory) {
        CoroutinesRoom.execute(database, true, ServerWriteCallable(database.searchHistoryDao(), history, 0))
    }

    /** The id of the post when it is kept in the favorites, else null. */
    suspend fun checkFlag(postId: Int, serverId: Int): Int? = withContext(Dispatchers.IO) {
        database.query("SELECT post_id FROM favorite WHERE server_id = ? AND post_id = ?", arrayOf<Any>(serverId, postId))
            .use { if (it.moveToFirst()) it.getInt(0) else null }
    }

    suspend fun delete(history: SearchHistory) {
        CoroutinesRoom.execute(database, true, ServerWriteCallable(database.searchHistoryDao(), history, 1))
    }
}
