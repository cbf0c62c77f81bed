package servers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.servers.ServersViewModel
import repository.DatabaseSource
import serverdialog.ServerDialogViewModel

/** Builds the view models of the server screens: kind 0 the server picker, 1 the servers list. */
class ServerListViewModel(private val source: DatabaseSource, private val owner: Fragment, private val kind: Int) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        0 -> ServerDialogViewModel(source)
        else -> ServersViewModel(source)
    } as T
}
