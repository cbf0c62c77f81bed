package app.favorite.collect

import app.data.model.Post

private suspend inline fun SortViewModel.settingsActionCollectorB(collector: Post) {
    // Unlike variant A, this passes the post to actions with send.
    actions.send(collector)
}
