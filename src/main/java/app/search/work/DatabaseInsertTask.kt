package app.search.work

import app.dao.ServerWriteCallable
import app.data.model.SearchHistory
import com.melleno.eldeno.data.database.AppDatabase_Impl

class DatabaseInsertTask(private val state: PostsViewModel, private val item: SearchHistory) {
    suspend fun run() {
        // The dao is fetched on each run, so it tracks the current database.
        val dao = state.searchHistoryRepository.database.searchHistoryDao()
        // The last argument selects which write the callable performs
        com.bumptech.glide.d_2.p(dao.database as AppDatabase_Impl, ServerWriteCallable(dao, item, 1))
    }
}
