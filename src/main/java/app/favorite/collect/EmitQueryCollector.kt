/*
 * Emits the query, wrapped in a single QueryEvent, to this collector.
 */
package app.favorite.collect

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<QueryEvent>.emitQueryCollector(query: String) {
    emit(QueryEvent(query))
}
