package detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.Post
import app.data.model.PrefixedTag
import app.data.model.TagType
import app.tags.GetTags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import posts.PostRepository
import source.DatabaseSource

/**
 * The post details' view model: the post, and its tags with their types as its server names
 * them, each one a chip that can be taken into a search or left out of it (minus).
 */
class PostDetailViewModel(
    @JvmField val post: Post,
    @JvmField val tags: String,
    private val source: DatabaseSource,
    private val repository: PostRepository,
) : ViewModel() {
    /**
     * Blank pieces are dropped: " a  b" gives a and b. Every tag starts as Unknown type and not
     * closed. A repeated name gives repeated states.
     */
    @JvmField
    val state = MutableStateFlow(post.tags.split(' ').filter { it.isNotBlank() }.map { PostDetailState(PrefixedTag(it, null, TagType.Unknown, null), false) })

    /** Looks the post's tags up on its server, for their types; the tags stay untyped when that fails. */
    fun load() = viewModelScope.launch {
        // With an unknown server id, the tags stay untyped.
        val server = source.server(post.serverId) ?: return@launch
        // associateBy keeps the last returned tag for a repeated name. A null result leaves the
        // state as it was.
        val typed = repository.getTags(GetTags(server.toServer(), post.tags))?.associateBy { it.name } ?: return@launch
        // state.value is read at assignment, so taps made during the lookup keep their closed
        // flag. Tags the server did not return stay unchanged.
        state.value = state.value.map { s -> typed[s.tag.name]?.let { PostDetailState(PrefixedTag.copy(s.tag, it.type, null, 8), s.closed) } ?: s }
    }

    /** Puts the changed state of one tag in place of the one of the same name. */
    fun update(changed: PostDetailState) {
        // Every state with that name is replaced, so duplicate tags change together.
        state.value = state.value.map { if (it.tag.name == changed.tag.name) changed else it }
    }
}

/** One tag of the post details; closed when it is taken with a minus. */
data class PostDetailState(@JvmField val tag: PrefixedTag, @JvmField val closed: Boolean) {
    companion object {
        /** Copies state; bit 1 of mask keeps its tag, bit 2 its closed flag. */
        @JvmStatic
        fun copy(state: PostDetailState, tag: PrefixedTag?, closed: Boolean, mask: Int) =
            PostDetailState(if (mask and 1 != 0) state.tag else tag!!, if (mask and 2 != 0) state.closed else closed)
    }
}
