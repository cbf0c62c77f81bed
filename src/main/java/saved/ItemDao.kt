package saved

import app.saved.coroutines.SavedSearchPost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The posts of the saved search at this position of the saved searches list (none past its end). */
class ItemDao(private val position: Int, completion: Continuation<*>?) : suspend (Any?) -> Flow<Any?> {
    override suspend fun invoke(list: Any?): Flow<Any?> =
        ((list as List<*>).getOrNull(position) as SavedSearchPost?)?.posts ?: emptyFlow()
}
