/*
 * Inserts one SavedSearch row through the saved-search repository's DAO, suspending until the
 * insert returns.
 */
package app.saved.coroutines

import app.data.model.SavedSearch

suspend fun insertSavedQuery(viewModel: SavedSearchViewModel, savedSearch: SavedSearch) {
    viewModel.savedSearchRepository.database.savedSearchDao().insert(savedSearch)
}
