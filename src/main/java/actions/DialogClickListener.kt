/*
 * Answers a click in the servers list's confirmation dialog by deleting that row's server through
 * the repository of the fragment's ServersViewModel.
 */
package actions

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.data.model.Server
import app.data.model.ServerView
import app.ui.servers.ServersViewModel
import com.melleno.eldeno.ui.servers.ServersFragment
import kotlinx.coroutines.launch

/** The delete confirmation of the servers list (kind 2): Yes deletes the server. */
class DialogClickListener(private val fragment: ServersFragment, private val item: ServerView, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel.value as ServersViewModel
        viewModel.viewModelScope.launch {
            // A Server is rebuilt from the row's six fields. The launch returns at once, and the
            // delete is cancelled if the view model is cleared before it ends.
            viewModel.repository.delete(Server(item.serverId, item.type, item.title, item.url, item.username, item.password))
        }
    }
}
