package editor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.model.Post
import app.data.model.Server
import detail.PostDetailViewModel
import posts.PostRepository
import repository.DatabaseRepository
import source.DatabaseSource

/**
 * Builds the server edit screen's view model for the server it is given (null adds one); built
 * with a post and its search's tags it builds the post details' view model.
 */
class ServerEditViewModelFactory private constructor(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * The lambda defers construction until ViewModelProvider calls create. Nothing is built when
     * the store already holds an instance.
     */
    constructor(server: Server?, remote: DatabaseRepository, source: DatabaseSource, posts: PostRepository, owner: Fragment) :
        this({ serveredit.ServerEditViewModel(server, source) })

    constructor(post: Post, tags: String, source: DatabaseSource, posts: PostRepository, owner: Fragment) :
        this({ PostDetailViewModel(post, tags, source, posts) })

    /**
     * Because of erasure, asking for another class fails with ClassCastException where the result
     * is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
