/*
 * Runs collectSecondFlow whenever the fragment's view lifecycle is at least CREATED, and cancels
 * it once the view is destroyed.
 */
package app.saved.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.melleno.eldeno.ui.saved.SavedFragment

internal suspend fun repeatOnCreatedSecond(fragment: SavedFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectSecondFlow(fragment)
    }
}
