/*
 * Sets the post's saved flag from a source lookup and returns that same post.
 */
package app.eldeno.tasks

import app.data.model.Post

internal suspend fun BrowseViewModel.checkEntityFlag(entity: Post): Post {
    val checked = source.checkFlag(entity.postId, entity.serverId)
    entity.isSaved = (checked != null)
    return entity
}
