/*
 * Supplies the browse screen's view model. The base factory seeds the SavedStateHandle with the
 * fragment's arguments, and create passes that handle to BrowseViewModel along with the repository
 * and the four database sources.
 */
package app.eldeno.tasks

import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.DatabaseRepository
import source.DatabaseSource

/** Builds the browse view model of a grid or slides screen, with the screen's arguments. */
class BrowseViewModelFactory(
    private val repository: DatabaseRepository,
    private val source: DatabaseSource,
    private val titleSource: DatabaseSource,
    private val secondarySource: DatabaseSource,
    private val servers: DatabaseSource,
    owner: Fragment,
) : AbstractSavedStateViewModelFactory(owner, owner.arguments) {
    /**
     * The cast is unchecked: create returns a BrowseViewModel whatever modelClass is asked for, so
     * a request for any other class fails with ClassCastException where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        BrowseViewModel(repository, source, titleSource, secondarySource, servers, handle) as T
}
