package app.eldeno.tasks

internal suspend fun BrowseViewModel.updateTitle(title: String, key: String?) {
    // Does nothing when no server is set in the current state.
    val sv = (state.value as BrowseState).server ?: return
    // Without an explicit key, the first word of the current query is used
    val kkey = key ?: (state.value as BrowseState).tags.split(" ").first()
    titleSource.updateTitle(title, kkey, sv.serverId)
}
