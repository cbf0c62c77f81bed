/*
 * Collects the view model's state into an EventCollector built from 13 and logger, suspending
 * while collecting.
 */
package app.favorite.collect

import app.dispatch.EventCollector
import app.eldeno.tasks.PostGridAdapter
import com.melleno.eldeno.ui.favorite.FavoriteFragment

internal suspend fun FavoriteFragment.favoriteCollector(logger: PostGridAdapter) {
    requireViewModel()
    .state
    .collect(EventCollector(13, logger))
}
