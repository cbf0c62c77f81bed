/*
 * Click handler for one tag, where type chooses the action. Type 0 passes every list entry through
 * a ToggleMinusOperator built from the tag's name. Any other type removes the tag from the list.
 * Both act only when the current selection is SimpleTags; a ManualTags selection leaves state
 * untouched. Each writes a new SimpleTags over an edited copy back with a compareAndSet loop that
 * keeps server and page.
 */
package app.search.work;

import android.util.Log;
import android.view.View;

import app.data.model.PrefixedTag;

import com.melleno.eldeno.ui.search.SearchFragment;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class TagActionListener implements View.OnClickListener {

    public final int type;
    public final SearchFragment fragment;
    public final PrefixedTag tag;

    public TagActionListener(SearchFragment searchFragment, PrefixedTag prefixedTag, int type) {
        this.type = type;
        this.fragment = searchFragment;
        this.tag = prefixedTag;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchFragment searchFragment = this.fragment;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                PrefixedTag prefixedTag = this.tag;
                PostsViewModel viewModel = searchFragment.getViewModel();
                viewModel.getClass();
                String name = prefixedTag.name;
                Intrinsics.checkNotNullParameter(name, "name");
                SelectedTags selectedTags = ((UiState) viewModel.uiStateHolder.getValue()).selectedTags;
                if (!(selectedTags instanceof SimpleTags)) {
                    // A ManualTags selection has no list to edit, so the click does nothing.
                    break;
                } else {
                    // The copy keeps the list inside the current state unchanged. Editing that
                    // list in place would make the new SimpleTags equal to the old one, and
                    // MutableStateFlow emits nothing for an equal value.
                    ArrayList tags = new ArrayList(((SimpleTags) selectedTags).tags);
                    // replaceAll maps each element in place, so the list keeps its size and order.
                    tags.replaceAll(new ToggleMinusOperator(name));
                    Log.d("SearchSimpleViewModel/toggleTag", String.valueOf(tags));
                    MutableStateFlow stateFlow;
                    Object current;
                    // The swap succeeds only if the state is still the one just read; otherwise it
                    // reads again. Only server and page are re-read on a retry, because the tag
                    // list was built once before the loop.
                    do {
                        stateFlow = viewModel.uiStateFlow;
                    } while (!stateFlow.compareAndSet(current = stateFlow.getValue(), UiState.copy((UiState) current, new SimpleTags(tags), null, 5)));
                    return;
                }
            default:
                SearchFragment searchFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                PrefixedTag prefixedTag2 = this.tag;
                Log.d("SearchSimpleViewModel", "onClose");
                PostsViewModel viewModel2 = searchFragment2.getViewModel();
                viewModel2.getClass();
                SelectedTags selectedTags2 = ((UiState) viewModel2.uiStateHolder.getValue()).selectedTags;
                if (!(selectedTags2 instanceof SimpleTags)) {
                    break;
                } else {
                    ArrayList tags2 = new ArrayList(((SimpleTags) selectedTags2).tags);
                    // Removes the first element equal to the tag. If none matches, the list is
                    // unchanged and an equal state is written back.
                    tags2.remove(prefixedTag2);
                    MutableStateFlow stateFlow2;
                    Object current2;
                    do {
                        stateFlow2 = viewModel2.uiStateFlow;
                    } while (!stateFlow2.compareAndSet(current2 = stateFlow2.getValue(), UiState.copy((UiState) current2, new SimpleTags(tags2), null, 5)));
                    return;
                }
        }
    }
}
