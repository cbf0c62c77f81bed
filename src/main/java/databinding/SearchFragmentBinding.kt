/*
 * Inflates the search layout and looks up each view by id in one step, returning a binding that
 * holds them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.Chip
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.melleno.eldeno.R

/** View binding of the search screen (R.layout.search_fragment). */
class SearchFragmentBinding(
    @JvmField val root: View,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val searchText: EditText,
    @JvmField val tagList: RecyclerView,
    @JvmField val chip1: Chip,
    @JvmField val chip2: Chip,
    @JvmField val results: RecyclerView,
    @JvmField val progress: LinearProgressIndicator,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchFragmentBinding {
            val root = inflater.inflate(R.layout.search_fragment, parent, attachToParent)
            // requireViewById throws when an id is missing, so a layout without any of these views
            // fails here. chip1 binds search_advanced, chip2 search_page, and results
            // search_history.
            return SearchFragmentBinding(
                root, root.requireViewById<MaterialToolbar>(R.id.search_toolbar), root.requireViewById<EditText>(R.id.search_text),
                root.requireViewById<RecyclerView>(R.id.tag_list), root.requireViewById<Chip>(R.id.search_advanced),
                root.requireViewById<Chip>(R.id.search_page), root.requireViewById<RecyclerView>(R.id.search_history),
                root.requireViewById<LinearProgressIndicator>(R.id.search_progress),
            )
        }
    }
}
