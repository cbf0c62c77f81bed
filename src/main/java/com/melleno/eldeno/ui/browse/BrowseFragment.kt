package com.melleno.eldeno.ui.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventCollector
import app.dispatch.FragmentLookup
import app.dispatch.ViewModelFactory
import app.eldeno.tasks.BrowseViewModel
import app.eldeno.tasks.PostGridAdapter
import click.PostClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.melleno.eldeno.R
import app.data.model.SavedSearch
import com.melleno.eldeno.data.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The browse screen: the posts of the search it was given ("server", "tags", "start"), or of the
 * selected server, in a grid. A tap opens the posts' slides there; the search item opens the
 * search screen for the server shown, and the save item keeps the search as a saved search.
 */
open class BrowseFragment : Fragment() {
    /** FragmentLookup kind of the graph entry that holds the view model, ViewModelFactory kind of its factory. */
    open val ownerKind = 19
    open val factoryKind = 11
    open val slides = R.id.postSlideFragment

    /**
     * These lambdas run at first use of viewModel, after construction, so a subclass's ownerKind
     * and factoryKind are already set by then.
     */
    val viewModel: BrowseViewModel by viewModels({ FragmentLookup(ownerKind, this)() as ViewModelStoreOwner }) {
        ViewModelFactory(factoryKind, this)() as ViewModelProvider.Factory
    }

    lateinit var adapter: PostGridAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.browse_fragment, container, false)
        adapter = PostGridAdapter(PostClickListener(this), null) { position ->
            findNavController().navigate(slides, bundleOf("position" to position) + (arguments ?: Bundle()))
        }
        root.requireViewById<RecyclerView>(R.id.posts).also {
            // Three columns per row.
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        val toolbar = root.requireViewById<MaterialToolbar>(R.id.toolbar)
        arguments?.getString("title")?.let { toolbar.title = it }
        toolbar.inflateMenu(R.menu.browse_top)
        toolbar.setOnMenuItemClickListener {
            val shown = viewModel.state.value
            // Saving needs a server on screen; any item other than browse_save opens the search
            // screen.
            if (it.itemId == R.id.browse_save) shown.server?.let { server -> saveSearch(server.serverId, shown.tags) }
            else findNavController().navigate(R.id.searchFragment, bundleOf("server" to shown.server, "tags" to shown.tags))
            true
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.posts.collect(EventCollector(12, adapter)) }
        }
    }

    /** Stores the search shown as a saved search, titled by its tags, through the saved-search DAO. */
    private fun saveSearch(serverId: Int, tags: String) {
        val database = AppDatabase.getInstance(requireContext())
        // This uses the fragment's scope, so the insert continues after the view is gone, and runs
        // on IO, off the main thread, where Room refuses blocking queries by default.
        lifecycleScope.launch(Dispatchers.IO) {
            // Tags also serve as the title and order is 0; date_added gets the epoch milliseconds
            // instead of the column default.
            database.savedSearchDao().insert(SavedSearch(0, tags, tags, serverId, 0, System.currentTimeMillis()))
        }
    }

    /**
     * Copies other, then puts this bundle's entries on top, so this wins on shared keys.
     */
    private operator fun Bundle.plus(other: Bundle) = Bundle(other).also { it.putAll(this) }
}

/** A saved search's posts in a grid, as the saved searches open it ("title", "server", "tags"). */
class SavedBrowseFragment : BrowseFragment() {
    override val ownerKind = 20
    override val factoryKind = 12
    override val slides = R.id.browseSavedPostSlideFragment
}
