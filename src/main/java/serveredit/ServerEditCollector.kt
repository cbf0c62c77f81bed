package serveredit

import app.dispatch.EventCollector
import com.melleno.eldeno.ui.server_edit.ServerEditFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Collects the results of the edit screen's saves into the screen (EventCollector kind 2). */
class ServerEditCollector(private val fragment: ServerEditFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * A StateFlow's collect never returns, so this suspends until the scope is cancelled; the
     * current state arrives first.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.getViewModel().editState.collect(EventCollector(2, fragment))
}
