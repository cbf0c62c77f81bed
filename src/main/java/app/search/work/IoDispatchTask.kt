/*
 * Runs the search history insert on the IO dispatcher, and suspends the caller until the write
 * finishes.
 */
package app.search.work

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.model.SearchHistory

class IoDispatchTask(private val state: PostsViewModel, private val item: SearchHistory) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DatabaseInsertTask(state, item).run()
        }
    }
}
