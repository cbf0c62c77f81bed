package app.saved.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow over another one; kind 3 (the servers list events) passes every value on. */
class SourceFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    /**
     * Collects the source directly, so values, their order and errors pass through unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(collector)
}
