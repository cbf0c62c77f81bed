package mappers

import app.ui.servers.ServersViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Kind 2 turns each servers-list event into the stored servers, as they change. */
class StateTransform(completion: Continuation<*>?, private val viewModel: ServersViewModel, private val kind: Int) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * The event's value is unused; emitAll keeps forwarding until the servers flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, event: Any?) =
        collector.emitAll(viewModel.repository.servers())
}
