/*
 * Collects the servers view model's uiState for as long as the scope lives, handing each value to
 * EventCollector kind 3 for the fragment. Reading fragment.viewModel.value builds the view model
 * on its first read, so the fragment must be attached by then.
 */
package com.melleno.eldeno.ui.servers

import app.dispatch.EventCollector
import app.ui.servers.ServersViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the stored servers into the servers list (EventCollector kind 3). */
class ServersCollector(private val fragment: ServersFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        (fragment.viewModel.value as ServersViewModel).uiState.collect(EventCollector(3, fragment))
}
