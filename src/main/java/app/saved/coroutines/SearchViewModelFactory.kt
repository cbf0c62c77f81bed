package app.saved.coroutines

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.model.ServerView
import app.search.work.PostsViewModel
import posts.PostRepository
import repository.DatabaseRepository
import source.DatabaseSource

/**
 * Builds two view models, by the constructor used: the search screen's (its server, the tags
 * repository and the search history) and the saved searches' (saved searches, the servers'
 * posts and the favorites).
 */
class SearchViewModelFactory private constructor(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    /**
     * owner is taken but not kept. Building waits until the provider asks, which happens once per
     * owner's store.
     */
    constructor(server: ServerView?, tags: PostRepository, history: DatabaseSource, owner: Fragment) :
        this({ PostsViewModel(server, tags, history) })

    constructor(savedSearches: DatabaseSource, posts: DatabaseRepository, favorites: DatabaseSource, owner: Fragment) :
        this({ SavedSearchViewModel(savedSearches, posts, favorites) })

    /**
     * modelClass is ignored. Asking for any other class fails only where the result is used, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
