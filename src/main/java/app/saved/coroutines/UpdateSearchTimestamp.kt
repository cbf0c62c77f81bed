/*
 * Builds a post stamped with the current time in epoch milliseconds and passes it to
 * savedPosts.update.
 */
package app.saved.coroutines

import app.data.model.Post
import java.time.ZonedDateTime

internal suspend fun updateSearchTimestamp(viewModel: SavedSearchViewModel, post: Post) {
    Post.withTimestamp(post, ZonedDateTime.now().toInstant().toEpochMilli())
        .let { savedSearch ->
            viewModel.savedPosts.update(savedSearch)
        }
}
