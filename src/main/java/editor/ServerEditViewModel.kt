package editor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.model.Server
import posts.PostRepository
import remote.DatabaseRepository
import repository.DatabaseSource

/** Builds the server edit screen's view model for the server it is given (null adds one). */
class ServerEditViewModel(
    private val server: Server?,
    private val remote: DatabaseRepository,
    private val source: DatabaseSource,
    private val posts: PostRepository,
    private val owner: Fragment,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = serveredit.ServerEditViewModel(server, source) as T
}
