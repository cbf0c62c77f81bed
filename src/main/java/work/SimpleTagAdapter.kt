/*
 * A RecyclerView list adapter of tag suggestions: submit drops names already in the current
 * SimpleTags selection and hands the rest to ListAdapter's diffing, and each bound row shows its
 * name and reports a click through onPick. The selection is read through the tags lambda at each
 * submit, so the filter follows the latest state.
 */
package work

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import app.data.model.PrefixedTag
import app.dispatch.DiffItemCallback
import app.search.work.SelectedTags
import app.search.work.SimpleTags
import app.search.work.TagViewHolder
import com.melleno.eldeno.R

import databinding.TagLayoutBinding

/**
 * The tag suggestions: one "# name" row each, leaving out the tags already chosen; a click hands
 * the tag's name to [onPick].
 */
class SimpleTagAdapter(private val onPick: (String) -> Unit, private val tags: () -> SelectedTags) :
    ListAdapter<PrefixedTag, TagViewHolder>(DiffItemCallback(4) as androidx.recyclerview.widget.DiffUtil.ItemCallback<PrefixedTag>) {

    /** Shows these suggestions, less the tags already chosen. */
    fun submit(suggestions: List<PrefixedTag>) {
        // With a selection other than SimpleTags the chosen set is empty and every suggestion
        // shows; each chosen item is cast to PrefixedTag. Example: chosen {cat} and suggestions
        // cat, dog leave only dog.
        val chosen = (tags() as? SimpleTags)?.tags.orEmpty().map { (it as PrefixedTag).name }.toSet()
        submitList(suggestions.filter { it.name !in chosen })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tag_layout, parent, false)
        return TagViewHolder(TagLayoutBinding(2, view as LinearLayoutCompat, view.findViewById<TextView>(R.id.tag)))
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position)
        holder.binding.tag.text = "# " + tag.name
        // The listener is set again at each bind, so a recycled row reports the tag it now shows.
        holder.binding.root.setOnClickListener { onPick(tag.name) }
    }
}
