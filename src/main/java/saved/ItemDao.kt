package saved

import app.saved.coroutines.SavedSearchPost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The posts of the saved search with this id (the "saved_search_id" the slides were opened with),
 * none when it is gone.
 */
class ItemDao(private val savedSearchId: Int, completion: Continuation<*>?) : suspend (Any?) -> Flow<Any?> {
    /**
     * The cast throws if the list holds anything other than SavedSearchPost. An unknown id gives
     * an empty flow, which completes at once.
     */
    override suspend fun invoke(list: Any?): Flow<Any?> =
        (list as List<*>).map { it as SavedSearchPost }.firstOrNull { it.savedSearch.search.savedSearchId == savedSearchId }?.posts
            ?: emptyFlow()
}
