package app.search.work

import app.data.model.Server
import kotlinx.coroutines.flow.FlowCollector

/** The suggestions for the typed text on the search's server; none when no server is chosen. */
class PostSearchBlock(private val viewModel: PostsViewModel, private val server: Server?, private val text: String) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // An empty list is emitted, not nothing, so the suggestions already shown are cleared.
        if (server == null) collector.emit(emptyList<Any>()) else QueryFlowCollector(viewModel, server, text, collector).run()
    }
}
