package serveredit

import android.database.SQLException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.Server
import app.data.model.ServerType
import app.serveredit.ServerEditFailure
import app.serveredit.ServerEditState
import app.serveredit.ServerEditStateKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import source.DatabaseSource

/**
 * The server edit screen's state: the stored server being edited (null when adding one), the
 * fields as typed, and the result of the last save.
 */
class ServerEditViewModel(server: Server?, private val source: DatabaseSource) : ViewModel() {
    @JvmField
    val server = MutableStateFlow(server)

    @JvmField
    val editState = MutableStateFlow<ServerEditState>(ServerEditStateKind.Idle)

    /**
     * A new server starts with an empty title and url and no username or password.
     */
    @JvmField var title: String = server?.title ?: ""
    @JvmField var url: String = server?.url ?: ""
    @JvmField var username: String? = server?.username
    @JvmField var password: String? = server?.password
    @JvmField var type: ServerType = server?.type ?: ServerType.Telbemex

    /** Stores the typed server, as a new one or over the edited one; a url already stored fails. */
    fun save() {
        // Id 0 marks a new server. An empty username or password is stored as null.
        val edited = Server(server.value?.serverId ?: 0, type, title, url, username?.ifEmpty { null }, password?.ifEmpty { null })
        viewModelScope.launch {
            editState.value = try {
                // With id 0 the database assigns the id on insert; update matches rows on
                // serverId.
                if (edited.serverId == 0) source.insert(edited) else source.update(edited)
                // The edited server is replaced only after the write succeeds.
                server.value = edited
                ServerEditStateKind.Success
            } catch (e: SQLException) {
                ServerEditFailure(e.message)
            }
        }
    }
}
