package app.eldeno.tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.dao.PostCardBinding
import app.data.model.Post
import app.data.model.SavedSearchServer
import app.dispatch.DiffItemCallback
import app.dispatch.DispatchClickListener
import click.PostClickListener
import app.saved.coroutines.GridPostViewHolder
import app.settings.GridMode
import app.settings.ImageQuality
import com.bumptech.glide.Glide

/**
 * A grid of post cards, each showing the post's preview. A tap hands the card's position on, or,
 * in a saved search's strip, opens the saved search's slides at that post.
 */
@Suppress("UNCHECKED_CAST")
class PostGridAdapter(private val listener: PostClickListener, private val savedSearch: SavedSearchServer?, private val onTap: (Int) -> Unit) :
    PagingDataAdapter<Post, GridPostViewHolder>(DiffItemCallback(2) as DiffUtil.ItemCallback<Post>) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GridPostViewHolder(
        PostCardBinding.inflate(LayoutInflater.from(parent.context), parent), listener, GridMode.Crop, ImageQuality.Preview, false, false
    )

    override fun onBindViewHolder(holder: GridPostViewHolder, position: Int) {
        val post = getItem(position)
        // The listener is replaced on every bind, so a recycled holder never keeps its previous
        // item's tap; with a saved search the tap goes to that search's slides, not to onTap.
        if (savedSearch != null) holder.binding.root.setOnClickListener(DispatchClickListener(2, holder, savedSearch))
        else holder.binding.root.setOnClickListener { holder.bindingAdapterPosition.takeIf { it >= 0 }?.let(onTap) }
        // The post is null while its page is a placeholder. A post without a preview loads its
        // full file.
        Glide.with(holder.binding.image).load(post?.previewUrl ?: post?.fileUrl).into(holder.binding.image)
    }
}
