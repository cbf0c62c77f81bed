package serverdialog

import androidx.lifecycle.ViewModel
import source.DatabaseSource

/** The server picker dialog's state: the stored servers, to pick the active one from. */
class ServerDialogViewModel(@JvmField val repository: DatabaseSource) : ViewModel() {
    /**
     * Created once per view model; the flow re-emits when the stored servers change.
     */
    @JvmField
    val servers = repository.servers()
}
