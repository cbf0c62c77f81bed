package app.dao

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.model.SearchHistory
import app.data.model.SearchHistoryServer
import app.data.model.ServerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A paging source over a query, by limit and offset, that starts over when one of the tables
 * changes; kind 2 reads search history rows with the server view each belongs to.
 */
class QueryLiveData(
    private val dao: DatabaseHolder,
    private val query: RoomSQLiteQuery,
    private val database: RoomDatabase,
    tables: Array<String>,
    private val kind: Int,
) : PagingSource<Int, Any>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addWeakObserver(observer)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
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
        val count = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${query.sql} )", query.argCount)
        count.copyArgumentsFrom(query)
        try {
            return database.query(count).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        } finally {
            count.release()
        }
    }

    private fun rows(offset: Int, limit: Int): List<Any> {
        val page = RoomSQLiteQuery.acquire("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?", query.argCount + 2)
        page.copyArgumentsFrom(query)
        page.bindLong(query.argCount + 1, limit.toLong())
        page.bindLong(query.argCount + 2, offset.toLong())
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
        val servers = servers(history.map { it.serverId }.distinct())
        return history.mapNotNull { entry -> servers[entry.serverId]?.let { SearchHistoryServer(entry, it) } }
    }

    /** The server views of the given ids, through the first commit's server query. */
    private fun servers(ids: List<Int>): Map<Int, ServerView> {
        if (ids.isEmpty()) return emptyMap()
        val sql = "SELECT * FROM server_view WHERE server_id IN (" + ids.joinToString(",") { "?" } + ")"
        val query = RoomSQLiteQuery.acquire(sql, ids.size)
        ids.forEachIndexed { i, id -> query.bindLong(i + 1, id.toLong()) }
        val views = ServerQueryCallable((database as com.melleno.eldeno.data.database.AppDatabase).serverDao(), query, 0).call()
        return (views as List<*>).filterIsInstance<ServerView>().associateBy { it.serverId }
    }
}
