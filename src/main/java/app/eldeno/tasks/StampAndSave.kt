/*
 * Stamps a post with the current time and passes it to source.update, either directly or through a
 * launched coroutine.
 */
package app.eldeno.tasks

import app.data.model.Post
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The epoch-millisecond time is read each time this runs, so a StampAndSave gets it when invoked,
 * not when built.
 */
internal suspend fun BrowseViewModel.stampAndSave(entity: Post) =
    Post.withTimestamp(entity, ZonedDateTime.now().toInstant().toEpochMilli())
        .let { source.update(it) }

/** The coroutine that a slide screen launches when a post is unsaved. */
class StampAndSave(private val viewModel: BrowseViewModel, private val post: Post, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stampAndSave(post)
    }
}
