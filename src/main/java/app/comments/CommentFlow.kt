package app.comments

import app.saved.coroutines.ServerViewSerializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The comments of each request that comes, loaded from the request's server. */
class CommentFlow(private val requests: Flow<Any?>, private val viewModel: CommentViewModel) : Flow<Any?> {
    /**
     * Requests are handled one at a time: the next is not taken until the previous emit returns.
     * Anything that is not a GetComment makes the cast throw.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        requests.collect { collector.emit(ServerViewSerializer(viewModel).serialize(it as GetComment)) }
}
