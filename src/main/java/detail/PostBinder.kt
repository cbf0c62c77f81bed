/*
 * Collects the view model's tag states for the post details and rebuilds the chip group on each
 * new list. A tap sends a toggled copy of that tag's state back through update.
 */
package detail

import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.melleno.eldeno.ui.post_detail.PostDetailFragment
import databinding.PostDetailBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the post's tags as chips, a minus before each one left out; a tap takes it in or out. */
class PostBinder(private val binding: PostDetailBinding, completion: Continuation<*>?, private val fragment: PostDetailFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        viewModel.state.collect { states ->
            binding.progress.isVisible = false
            val chips = fragment.viewHelper.chips
            // All chips are removed before each rebuild, so a new list never leaves stale or
            // duplicate chips.
            chips.removeAllViews()
            for (state in states) {
                chips.addView(Chip(chips.context).apply {
                    text = if (state.closed) "-${state.tag.name}" else state.tag.name
                    // A mask of 1 keeps the tag and takes the closed flag from the argument. For
                    // an open tag "cat", this gives a closed "cat", shown as "-cat" after the next
                    // value.
                    setOnClickListener { viewModel.update(PostDetailState.copy(state, null, !state.closed, 1)) }
                })
            }
        }
    }
}
