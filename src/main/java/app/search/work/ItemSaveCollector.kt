package app.search.work

import app.feed.Post

class ItemSaveCollector(private val repository: SearchHistoryAdapter) {
    suspend fun emit(value: Post) {
        // Each emitted post is handed to the repository as it arrives.
        repository.submit(value)
    }
}
