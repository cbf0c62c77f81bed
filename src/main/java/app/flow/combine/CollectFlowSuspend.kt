/*
 * Calls source with this scope as receiver and downstream as its argument, then returns.
 */
package app.flow.combine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun CoroutineScope.collectFlowSuspend(source: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit, downstream: FlowCollector<Any?>) {
    source(downstream)
}
