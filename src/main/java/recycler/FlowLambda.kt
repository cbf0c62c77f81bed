package recycler

import app.comments.CommentFlow
import app.comments.CommentViewModel
import kotlinx.coroutines.flow.Flow

/** The comments flow of a comment view model (kind 9, the one the code builds) over its requests. */
class FlowLambda(kind: Int, requests: Flow<Any?>, owner: Any?) : Flow<Any?> by CommentFlow(requests, owner as CommentViewModel)
