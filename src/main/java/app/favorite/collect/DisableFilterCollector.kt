/*
 * Emits one FilterAction for the query to this collector, with both current and previous modes set
 * to FilterMode.Disable.
 */
package app.favorite.collect

import app.eldeno.tasks.FilterAction
import app.filter.FilterMode
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<Action>.disableFilterCollector(query: String) {
    emit(
        FilterAction(
            query = query,
            current = FilterMode.Disable,
            previous = FilterMode.Disable
        )
    )
}
