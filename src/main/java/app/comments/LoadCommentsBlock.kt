package app.comments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows each comment list of the screen's view model as it comes. */
class LoadCommentsBlock(private val fragment: CommentFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Suspends for as long as comments keeps emitting; each list goes through a fresh
     * CommentsLoadContinuation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.value as CommentViewModel).comments.collect { CommentsLoadContinuation(fragment, null).invoke(it, null) }
    }
}
