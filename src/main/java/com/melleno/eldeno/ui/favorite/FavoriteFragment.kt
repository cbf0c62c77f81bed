/*
 * Shows the selected server's favorites in a three-column grid, with a toolbar to sort them and to
 * switch an unseen-only filter. The view model is kept by the store owner that FragmentLookup kind
 * 23 returns, not by this fragment, so the sort and filter state outlive this screen's views. Sort
 * choices go through the view model's dispatch function, while the filter switch emits a
 * FilterAction on its actions flow. onCreateView builds the adapter before onViewCreated starts
 * favoriteCollector on it.
 */
package com.melleno.eldeno.ui.favorite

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
import app.dao.DatabaseHolder
import app.dispatch.FragmentLookup
import app.eldeno.tasks.PostGridAdapter
import app.eldeno.tasks.FilterAction
import app.favorite.collect.favoriteCollector
import app.filter.FilterMode
import click.PostClickListener
import app.sort.SortAction
import com.google.android.material.appbar.MaterialToolbar
import com.melleno.eldeno.R
import com.melleno.eldeno.data.database.AppDatabase
import favorites.SortViewModel
import kotlinx.coroutines.launch
import source.DatabaseSource
import servers.ServerListViewModelFactory

/**
 * The favorites of the selected server in a grid, newest or oldest first, all or only the unseen
 * ones. A tap opens their slides there, which mark each post shown as seen.
 */
class FavoriteFragment : Fragment() {
    /**
     * The factory lambda runs lazily on the first read of viewModel, which happens in
     * onCreateView, so requireContext is only called once the fragment is attached.
     */
    private val viewModel: SortViewModel by viewModels({ FragmentLookup(23, this)() as ViewModelStoreOwner }) {
        ServerListViewModelFactory(DatabaseSource(AppDatabase.getInstance(requireContext())), this, 0.toByte()) as ViewModelProvider.Factory
    }

    /**
     * Public accessor for the private delegated property; whichever call comes first builds the
     * view model.
     */
    fun requireViewModel() = viewModel

    private lateinit var adapter: PostGridAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.browse_fragment, container, false)
        // A tapped cell sends its adapter position under "position"; the fourth cell, for example,
        // sends 3.
        adapter = PostGridAdapter(PostClickListener(this), null) { position ->
            findNavController().navigate(R.id.favoritePostSlideFragment, bundleOf("position" to position))
        }
        root.requireViewById<RecyclerView>(R.id.posts).also {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
        val toolbar = root.requireViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.favorites)
        toolbar.inflateMenu(R.menu.favorite_top)
        // Sets the checkbox from the stored filter, so a recreated view matches the filter the
        // view model kept.
        toolbar.menu.findItem(R.id.favorite_unseen).isChecked = viewModel.sort.value.filter == FilterMode.Unseen
        toolbar.setOnMenuItemClickListener { item ->
            val state = viewModel.sort.value
            when (item.itemId) {
                R.id.favorite_newest -> viewModel.dispatch.invoke(SortAction.Newest)
                R.id.favorite_oldest -> viewModel.dispatch.invoke(SortAction.Oldest)
                R.id.favorite_unseen -> {
                    // Android does not toggle checkable menu items by itself, so the click flips
                    // the mark, and the new mark picks the mode.
                    item.isChecked = !item.isChecked
                    val mode = if (item.isChecked) FilterMode.Unseen else FilterMode.Disable
                    // emit suspends, so it runs in the view's lifecycle scope and is cancelled
                    // along with the view.
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.actions.emit(FilterAction(state.tags, mode, state.filter)) }
                }
            }
            // Every item is reported as handled, including ids not matched above.
            true
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs only while the view is at least STARTED; it is cancelled on stop
            // and started again on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { favoriteCollector(adapter) }
        }
    }
}
