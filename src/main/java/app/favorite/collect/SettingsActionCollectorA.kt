/*
 * Passes the given Post to the SortViewModel's actions by calling emit.
 */
package app.favorite.collect

import app.data.model.Post
import favorites.SortViewModel

private suspend inline fun SortViewModel.settingsActionCollectorA(collector: Post) {
    actions.emit(collector)
}
