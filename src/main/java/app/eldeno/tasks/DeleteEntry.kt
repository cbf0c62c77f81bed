/*
 * Deletes the repository entry whose id matches the view's serverId.
 */
package app.eldeno.tasks

import app.data.model.ServerView

internal suspend fun BrowseViewModel.deleteEntry(sv: ServerView) =
    repository.deleteById(sv.serverId)
