/*
 * Hands one search history entry to a ServerWriteCallable that CoroutinesRoom.execute runs with
 * inTransaction set, so the write happens inside a Room transaction.
 */
package app.search.work

import app.dao.ServerWriteCallable
import app.data.model.SearchHistory
import com.melleno.eldeno.data.database.AppDatabase_Impl

import androidx.room.CoroutinesRoom

class DatabaseInsertTask(private val state: PostsViewModel, private val item: SearchHistory) {
    suspend fun run() {
        val dao = state.searchHistoryRepository.database.searchHistoryDao()
        // The last argument selects which write the callable performs
        CoroutinesRoom.execute(dao.database as AppDatabase_Impl, true, ServerWriteCallable(dao, item, 1))
    }
}
