package databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.ChipGroup
import com.melleno.eldeno.R

/** View binding of the search screen's content: the chips of the selected tags. */
class SearchContentBinding(@JvmField val root: View, @JvmField val chips: ChipGroup) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * requireViewById never returns null. It throws IllegalArgumentException when root lacks
         * R.id.selected_tags.
         */
        @JvmStatic
        fun bind(root: View) = SearchContentBinding(root, root.requireViewById<ChipGroup>(R.id.selected_tags))
    }
}
