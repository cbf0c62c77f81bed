package app.saved.coroutines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DiffItemCallback
import app.dispatch.DispatchClickListener
import app.eldeno.tasks.PostGridAdapter
import click.PostClickListener
import com.melleno.eldeno.R
import com.melleno.eldeno.ui.saved.SavedFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The saved-searches list: a row each, its title over a strip of its newest posts. A tap on the
 * title opens the saved search as a grid, a long press on it offers to delete it, a tap on a post
 * opens its slides there.
 */
@Suppress("UNCHECKED_CAST")
class SavedSearchAdapter(private val fragment: SavedFragment, @JvmField val clickListener: PostClickListener) :
    ListAdapter<SavedSearchPost, SavedSearchAdapter.Row>(DiffItemCallback(1) as DiffUtil.ItemCallback<SavedSearchPost>) {

    /**
     * job is the collection feeding posts into this row's strip, kept so that a rebind can cancel
     * it.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.saved_title)
        val posts: RecyclerView = view.requireViewById(R.id.saved_posts)
        var job: Job? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.saved_search_item, parent, false)).apply {
            // Set once per holder; only the adapter changes on each bind.
            posts.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        holder.title.text = item.savedSearch.search.title
        holder.title.setOnClickListener(DispatchClickListener(1, this, item))
        // true consumes the long press, so no click follows it.
        holder.title.setOnLongClickListener { fragment.delete(item.savedSearch.search); true }
        // A new grid per bind. Its onTap does nothing because, with a saved search, taps open that
        // search's slides.
        val grid = PostGridAdapter(clickListener, item.savedSearch) {}
        holder.posts.adapter = grid
        // Cancelled before the new collection starts; otherwise the old search's pages keep being
        // collected into a grid no longer shown.
        holder.job?.cancel()
        // Tied to the fragment's view lifecycle, so every row's collection stops with the view.
        // collectLatest drops a submit still running when newer data arrives.
        holder.job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            (item.posts as kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<app.data.model.Post>>).collectLatest { grid.submitData(it) }
        }
    }
}
