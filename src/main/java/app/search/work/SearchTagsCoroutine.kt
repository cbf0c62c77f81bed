/*
 * Rebuilds the search screen's tag suggestions from the typed query: each word is parsed into a
 * tag, the tags are looked up on the view model's server to learn their types, and the UI state is
 * replaced with the typed tags. Parsing runs once, before the update.
 */
package app.search.work

import app.data.model.PrefixedTag
import app.data.model.TagType
import kotlinx.coroutines.CoroutineScope
import app.tags.GetTags
import kotlinx.coroutines.flow.update

class SearchTagsCoroutine(
    private val viewModel: PostsViewModel,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Parse each space-separated word of the query into a tag, skipping empty words and words that don't parse.
        val validTokens = query.split(" ")
            .mapNotNull { if (it.isNotEmpty()) TagParser.parse(it) else null }
            .toMutableList()

        val viewModel = viewModel
        val pending = viewModel.uiStateFlow

        // update retries its block if the state changed meanwhile, so the server lookup may run
        // more than once.
        pending.update { state ->
            val suggestions = if (validTokens.isNotEmpty()) {
                // Look the tags up on the server to learn their types.
                val inputTags = validTokens.joinToString(" ") { it.name }
                val repository = viewModel.tagRepository
                val server = viewModel.server
                val request = GetTags(server?.toServer(), inputTags)
                val tagResults = repository.getTags(request)
                // A null result clears all suggestions, but a word missing from a non-null result
                // stays listed with type Unknown; if only the first of two names comes back, the
                // second is still shown.
                if (tagResults != null) {
                    // For duplicate names, associateBy keeps the last result.
                    val tagsMap = tagResults.associateBy { it.name }
                    validTokens.map {
                        val tag = tagsMap[it.name]
                        PrefixedTag.copy(it, tag?.type ?: TagType.Unknown, null, 8)
                    }
                } else {
                    emptyList()
                }
            } else {
                emptyList()
            }
            UiState.copy(state as UiState, SimpleTags(suggestions), null, 5)
        }
    }
}
