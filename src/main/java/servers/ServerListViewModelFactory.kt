package servers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.servers.ServersViewModel
import favorites.SortViewModel
import source.DatabaseSource
import serverdialog.ServerDialogViewModel

/**
 * Builds the view models of the server screens: kind 0 the server picker, 1 the servers list; built
 * with a byte it builds the favorites' view model.
 */
class ServerListViewModelFactory(private val source: DatabaseSource, private val owner: Fragment, private val kind: Int) :
    ViewModelProvider.Factory {
    /**
     * The byte's value is never read; its type selects this constructor, which maps to kind -1.
     */
    constructor(source: DatabaseSource, owner: Fragment, favorites: Byte) : this(source, owner, -1)

    /**
     * The kind picks the view model, not modelClass, so the caller must ask for the class that the
     * kind builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        -1 -> SortViewModel(source)
        0 -> ServerDialogViewModel(source)
        else -> ServersViewModel(source)
    } as T
}
