/*
 * Searches the given server's tags for the query and emits the resulting list into the supplied
 * flow collector.
 */
package app.search.work

import app.data.model.Server
import app.tags.SearchTag
import kotlinx.coroutines.flow.FlowCollector

class QueryFlowCollector(private val state: PostsViewModel, private val source: Server, private val query: String, private val flow: FlowCollector<List<*>>) {
    suspend fun run() {
        val tList = state.tagRepository.searchTags(SearchTag(source, query))
        flow.emit(tList)
    }
}
