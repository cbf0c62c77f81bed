package app.ui.servers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The onStart step of the servers list: kind 2 emits one event so the list loads at once. */
class FlowStep(private val kind: Int, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits Unit whatever kind holds, so the collector gets one item before any upstream value.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(Unit)
}
