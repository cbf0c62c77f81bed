/*
 * Runs favoriteCollector only while the view lifecycle is at least STARTED, and starts it again
 * each time the view restarts.
 */
package app.favorite.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melleno.eldeno.ui.favorite.FavoriteFragment

import app.eldeno.tasks.PostGridAdapter

private suspend inline fun FavoriteFragment.favoriteLifecycleLauncher(logger: PostGridAdapter) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        favoriteCollector(logger)
    }
}
