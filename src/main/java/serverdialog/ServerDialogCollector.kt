/*
 * Collects the picker view model's servers flow, passing each emitted value to an EventCollector
 * built for the fragment; the call stays suspended for as long as that collection runs.
 */
package serverdialog

import app.dispatch.EventCollector
import com.melleno.eldeno.ui.server_dialog.ServerDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the stored servers into the picker's list (EventCollector kind 1). */
class ServerDialogCollector(private val fragment: ServerDialogFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        (fragment.viewModel.value as ServerDialogViewModel).servers.collect(EventCollector(1, fragment))
}
