package app.search.work

import app.data.model.ItemType
import app.data.model.PrefixedTag
import app.tags.GetTag
import kotlinx.coroutines.flow.update

class AddItemToListTask(private val state: PostsViewModel, private val query: String) {
    suspend fun run() {
        val tags = state.uiState.value.tags
        // Only a tag list gets appended to; a TagQuery is replaced by the raw query text.
        if (tags !is TagList) {
            if (tags is TagQuery) {
                state.mutableUiState.update { it.copy(tags = TagQuery(query)) }
            }
            return
        }
        val items = tags.items.toMutableList()
        val server = state.serverView?.server()
        val request = GetTag(server, query)
        val tag = state.repository.fetchTag(request)
        // A failed or null lookup still adds the tag, typed Unknown.
        val type = tag?.type ?: ItemType.Unknown
        // Appends at the end, keeping earlier tags in order.
        items.add(items.size, PrefixedTag(name = query, type = type))
        state.mutableUiState.update { it.copy(tags = TagList(items)) }
    }
}
