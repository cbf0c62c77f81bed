package app.eldeno.tasks

internal suspend fun FilterViewModel.updateTitle(title: String, key: String?) {
    // Does nothing when no server is set in the current state.
    val sv = (state.f.i() as HistoryEntryResult).server ?: return
    // Without an explicit key, the first word of the current query is used
    val kkey = key ?: (state.f.i() as HistoryEntryResult).tags.split(" ").first()
    titleSource.updateTitle(title, kkey, sv.serverId)
}
