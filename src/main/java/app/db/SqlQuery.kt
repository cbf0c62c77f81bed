package app.db

import androidx.room.RoomSQLiteQuery

/** Room's query, under the name the code builds it by (argument count first). */
object SqlQuery {
    fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
