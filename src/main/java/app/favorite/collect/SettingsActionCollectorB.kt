package app.favorite.collect

import app.data.model.Post
import favorites.SortViewModel

private suspend inline fun SortViewModel.settingsActionCollectorB(collector: Post) {
    // Like variant A, this passes the post to actions with emit.
    actions.emit(collector)
}
