package app.eldeno.tasks

import app.data.model.Post
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the entity as is; the source stamps the time it is saved.
 */
internal suspend fun BrowseViewModel.saveEntity(entity: Post) =
    source.save(entity)

/** The coroutine that a slide screen launches when a post is saved. */
class SaveEntity(private val viewModel: BrowseViewModel, private val post: Post, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveEntity(post)
}
