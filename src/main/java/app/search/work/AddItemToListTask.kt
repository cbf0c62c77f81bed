/*
 * Adds the typed query to the tags selected in the view model's UI state, and publishes the new
 * state through update.
 */
package app.search.work

import app.data.model.TagType
import app.data.model.PrefixedTag
import app.tags.GetTag
import kotlinx.coroutines.flow.update

class AddItemToListTask(private val state: PostsViewModel, private val query: String) {
    suspend fun run() {
        val tags = (state.uiStateHolder.value as UiState).selectedTags
        if (tags !is SimpleTags) {
            // A manual selection is replaced by the query outright, with no lookup, and any other
            // kind of selection changes nothing.
            if (tags is ManualTags) {
                state.uiStateFlow.update { UiState.copy(it as UiState, ManualTags(query), null, 5) }
            }
            return
        }
        val items = tags.tags.toMutableList()
        val server = state.server?.toServer()
        val request = GetTag(server, query)
        val tag = state.tagRepository.fetchTag(request)
        // A null lookup result still adds the tag, with type Unknown.
        val type = tag?.type ?: TagType.Unknown
        items.add(items.size, PrefixedTag(query, null, type, null))
        state.uiStateFlow.update { UiState.copy(it as UiState, SimpleTags(items), null, 5) }
    }
}
