/*
 * Pages through a Room query by wrapping its SQL as a subquery. Each load counts the whole result,
 * then reads one window with LIMIT and OFFSET bound after the query's own arguments. The observer
 * registered in init invalidates this source whenever one of the given tables changes, so the
 * paging library builds a fresh one. Kind 1 turns rows into Posts through post(). Any other kind
 * reads search history rows and joins each to its ServerView with one extra query through
 * servers().
 */
package app.dao

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.model.Post
import app.data.model.Rating
import app.data.model.SearchHistory
import app.data.model.SearchHistoryServer
import app.data.model.ServerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A paging source over a query, by limit and offset, that starts over when one of the tables
 * changes; kind 2 reads search history rows with the server view each belongs to, kind 1 posts of
 * the favorite table.
 */
class QueryLiveData(
    private val dao: DatabaseHolder,
    private val query: RoomSQLiteQuery,
    private val database: RoomDatabase,
    tables: Array<String>,
    private val kind: Int,
) : PagingSource<Int, Any>() {
    /**
     * Held in a field because the tracker keeps it only weakly. It lives as long as this source
     * does, and no longer.
     */
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addWeakObserver(observer)
    }

    /**
     * The reload starts half an initial load before the anchor, and never below 0. With anchor 50
     * and initialLoadSize 60, the refresh key is 20.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
        // The count is taken again on each load, so the page bounds follow inserts and deletes
        // made since the last one.
        val total = count()
        val rows = rows(offset, params.loadSize)
        LoadResult.Page(
            rows,
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (offset + rows.size >= total) null else offset + rows.size,
            itemsBefore = offset,
            itemsAfter = maxOf(0, total - offset - rows.size),
        )
    }

    private fun count(): Int {
        // Wrapping keeps the original WHERE and arguments. copyArgumentsFrom repeats the same
        // bindings at the same indices.
        val count = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${query.sql} )", query.argCount)
        count.copyArgumentsFrom(query)
        try {
            // An empty cursor counts as 0.
            return database.query(count).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        } finally {
            count.release()
        }
    }

    private fun rows(offset: Int, limit: Int): List<Any> {
        // The limit and offset take the two indices after the original arguments. With two
        // arguments, they are bound at 3 and 4.
        val page = RoomSQLiteQuery.acquire("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?", query.argCount + 2)
        page.copyArgumentsFrom(query)
        page.bindLong(query.argCount + 1, limit.toLong())
        page.bindLong(query.argCount + 2, offset.toLong())
        // The pooled query is released in finally on both paths, even if reading throws.
        if (kind == 1) return try {
            database.query(page).use { cursor -> buildList { while (cursor.moveToNext()) add(post(cursor)) } }
        } finally {
            page.release()
        }
        val history = try {
            database.query(page).use { cursor ->
                val id = cursor.getColumnIndexOrThrow("searchHistoryId")
                val server = cursor.getColumnIndexOrThrow("server_id")
                val tags = cursor.getColumnIndexOrThrow("tags")
                val created = cursor.getColumnIndexOrThrow("created_at")
                buildList {
                    while (cursor.moveToNext()) {
                        add(SearchHistory(cursor.getInt(id), cursor.getInt(server), cursor.getString(tags), cursor.getLong(created)))
                    }
                }
            }
        } finally {
            page.release()
        }
        // Distinct ids mean one server query per page, however many rows share a server.
        val servers = servers(history.map { it.serverId }.distinct())
        // A history row whose server id has no row in server_view is dropped from the page.
        return history.mapNotNull { entry -> servers[entry.serverId]?.let { SearchHistoryServer(entry, it) } }
    }

    private fun post(c: android.database.Cursor): Post {
        // These helpers return null for SQL NULL. The !! fields (height, width, post_id,
        // server_id, change) throw if null, and the has_ flags are true only for 1.
        fun int(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getInt(it) }
        fun str(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        return Post(
            int("height")!!, int("width")!!, int("score"), str("title"), str("file_url"), int("parent_id"), str("sample_url"),
            int("sample_width"), int("sample_height"), str("preview_url"), int("preview_width"), int("preview_height"),
            str("rating")?.let { Rating.valueOf(it) }, str("tags"), int("post_id")!!, int("server_id")!!, int("change")!!,
            str("md5"), int("creator_id"), int("has_children") == 1, str("created_at"), str("status"), str("source"),
            int("has_notes") == 1, int("has_comments") == 1, str("post_url"),
            c.getColumnIndexOrThrow("date_added").let { if (c.isNull(it)) null else c.getLong(it) },
        )
    }

    /** The server views of the given ids, through the server DAO's server_view query. */
    private fun servers(ids: List<Int>): Map<Int, ServerView> {
        // With no ids, no query runs.
        if (ids.isEmpty()) return emptyMap()
        val sql = "SELECT * FROM server_view WHERE server_id IN (" + ids.joinToString(",") { "?" } + ")"
        val query = RoomSQLiteQuery.acquire(sql, ids.size)
        ids.forEachIndexed { i, id -> query.bindLong(i + 1, id.toLong()) }
        val views = ServerQueryCallable((database as com.melleno.eldeno.data.database.AppDatabase).serverDao(), query, 0).call()
        // Rows that aren't ServerView are dropped; if two rows share an id, the last one wins.
        return (views as List<*>).filterIsInstance<ServerView>().associateBy { it.serverId }
    }
}
