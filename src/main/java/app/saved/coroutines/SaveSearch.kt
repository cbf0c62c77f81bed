/*
 * Hands the post to the view model's savedPosts store to save.
 */
package app.saved.coroutines

import app.data.model.Post

internal suspend fun saveSearch(viewModel: SavedSearchViewModel, post: Post) {
    viewModel.savedPosts.save(post)
}
