package work

import android.text.Editable
import android.text.TextWatcher
import app.search.work.ManualTags
import app.search.work.PostEvent
import com.melleno.eldeno.ui.search.SearchFragment

/**
 * Kind 0 is the search field: free text (advanced) becomes the query as typed; otherwise the typed
 * word is sent to the view model for tag suggestions.
 */
class SearchTextWatcher(private val kind: Int, private val fragment: SearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        val viewModel = fragment.viewModel
        // With ManualTags the raw text goes to addTag untrimmed. Any other selection sends the
        // trimmed text as a PostEvent.
        if (viewModel.uiStateHolder.value.selectedTags is ManualTags) viewModel.addTag(text)
        else viewModel.pagingState.invoke(PostEvent(text.trim()))
    }
}
