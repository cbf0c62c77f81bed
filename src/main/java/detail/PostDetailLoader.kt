package detail

import com.melleno.eldeno.ui.post_detail.PostDetailFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Looks the post's tags up on its server, for the types the chips show. */
class PostDetailLoader(private val fragment: PostDetailFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // join waits for the lookup job, so this returns only once load has ended or given up.
        fragment.getViewModel().load().join()
    }
}
