/*
 * Passes each view-model state value to CollectThirdFlow, cancelling unfinished handling once a
 * newer state arrives.
 */
package app.saved.coroutines

import com.melleno.eldeno.ui.saved.SavedFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectSecondFlow(fragment: SavedFragment) {
    fragment.viewModel.state
        .collectLatest(CollectThirdFlow(fragment))
}
