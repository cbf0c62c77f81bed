package app.flow.combine

import app.search.work.DataSourceCollectCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [flows] concurrently and, once every flow has emitted at least once,
 * hands the most recently emitted values of each flow to [mapper] together with [downstream].
 */
internal suspend inline fun CoroutineScope.combineFlows(
    flows: Array<Flow<Any?>>,
    mapper: DataSourceCollectCoroutine,
    downstream: FlowCollector<Any?>
) {
    val size = flows.size
    // With no flows there is nothing to combine, so the function returns without emitting
    // anything.
    if (size == 0) return
    val slots: Array<Any?> =
        arrayOfNulls<Any?>(size).apply { fill(unset) }
    var remaining = size

    // Every upstream flow sends its values with their index into this channel
    val message = Channel<IndexedValue<Any?>>(capacity = size)
    // Counts the collectors still running, so the channel closes only after the last one ends,
    // even when it fails.
    val working = AtomicInteger(size)

    for ((index, flow) in flows.withIndex()) {
        // Note: Don't provide explicit dispatcher here to use the context of user-code
        launch {
            try {
                flow.collect { value ->
                    message.send(IndexedValue(index, value))
                }
            } finally {
                // The last finished flow closes the channel
                if (working.decrementAndGet() == 0) message.close()
            }
        }
    }

    // Round in which each slot was last updated
    var selected = ByteArray(size)

    var next: Byte = 0
    while (true) {

        next = next.inc()

        // A closed channel means every flow has finished, which ends the combine.
        var item = message.receiveCatching().getOrNull() ?: return

        // Drains values that are already buffered without suspending, so a burst leads to one
        // mapper call.
        while (true) {

            val index = item.index
            val slotValue = slots[index]
            slots[index] = item.value
            // Only a slot's first value reduces remaining.
            if (slotValue === unset) remaining -= 1
            // A second value for the same slot ends the current round
            if (selected[index] == next) break
            selected[index] = next

            item = message.tryReceive().getOrNull() ?: break
        }

        // All slots have received a value
        if (remaining == 0) {
            // The same slots array is passed every time and is overwritten in later rounds.
            mapper(downstream, slots)
        }
    }

}
