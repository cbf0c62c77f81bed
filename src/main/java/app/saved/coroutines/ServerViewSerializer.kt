package app.saved.coroutines

import app.comments.CommentViewModel
import app.comments.GetComment
import app.data.model.CommentModel

/** Loads a request's comments: its server from the database, then the comments from that server. */
class ServerViewSerializer(private val viewModel: CommentViewModel) {
    /** The comments, or null when the server is gone or does not answer. */
    suspend fun serialize(request: GetComment?): List<CommentModel>? {
        // A null request or an unknown server id returns null before the comment repository is
        // asked.
        val server = viewModel.serverRepository.server(request?.serverId ?: return null) ?: return null
        return viewModel.commentRepository.comments(server, request.postId)
    }
}
