/*
 * Handles the tag field's editor action on the search screen: when the selected tags are
 * SimpleTags and the field holds non-blank text, the trimmed text goes to AddItemToListTask on the
 * fragment's lifecycle scope and the field is emptied.
 */
package work

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.search.work.AddItemToListTask
import app.search.work.SimpleTags
import com.melleno.eldeno.ui.search.SearchFragment
import kotlinx.coroutines.launch

/** The field's action ("Add"): the typed tag joins the chips and the field is cleared. */
class EditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        val text = view.text.toString().trim()
        // Returning false leaves the action to the system's default handling.
        if (fragment.viewModel.uiStateHolder.value.selectedTags !is SimpleTags || text.isEmpty()) return false
        fragment.lifecycleScope.launch { AddItemToListTask(fragment.viewModel, text).run() }
        // The field is cleared at once; the task uses the text captured before.
        view.text = null
        return true
    }
}
