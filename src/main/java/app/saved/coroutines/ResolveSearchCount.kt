/*
 * Marks the post saved when savedPosts.checkFlag returns non-null for its ids, then returns the
 * same instance.
 */
package app.saved.coroutines

import app.data.model.Post

internal suspend fun resolveSearchCount(post: Post, viewModel: SavedSearchViewModel): Post {
    post.apply {
        isSaved = viewModel.savedPosts
            .checkFlag(post.postId, post.serverId) != null
    }

    return post
}
