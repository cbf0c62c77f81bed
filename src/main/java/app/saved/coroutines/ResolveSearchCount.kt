package app.saved.coroutines

import app.data.model.Post

/**
 * Mutates the given post in place and returns the same instance.
 */
internal suspend fun ResolveSearchCount(post: Post, viewModel: SavedViewModel): Post {
    post.apply {
        isSaved = viewModel.savedPosts
            .findId(post.id, post.source) != null
    }

    return post
}
