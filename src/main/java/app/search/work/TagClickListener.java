/*
 * Click handler for the search screen, where type chooses the action. Type 0 runs the search
 * button logic, type 1 goes back through the activity, and any other type opens the start-page
 * dialog. For type 0, a SimpleTags selection is joined into one string and stored as ManualTags
 * through addTag, while a ManualTags selection is sent to search. The search field then follows
 * the selection read before the change: it is cleared after a manual search and filled with the
 * joined text after a conversion.
 */
package app.search.work;

import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.booru.support.BooruUtil;

import kotlin.collections.CollectionsKt;

import com.google.android.material.chip.Chip;
import com.melleno.eldeno.R;
import com.melleno.eldeno.ui.search.SearchFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.SearchFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener implements View.OnClickListener {

    public final int type;
    public final SearchFragment fragment;

    public TagClickListener(SearchFragment searchFragment, int type) {
        this.type = type;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchFragment searchFragment = this.fragment;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                SelectedTags previousTags = ((UiState) searchFragment.getViewModel().uiStateHolder.getValue()).selectedTags;
                PostsViewModel viewModel = searchFragment.getViewModel();
                // wasSimple and currentTags come from the same state as previousTags unless
                // another thread changed it in between.
                boolean wasSimple = ((UiState) searchFragment.getViewModel().uiStateHolder.getValue()).selectedTags instanceof SimpleTags;
                SelectedTags currentTags = ((UiState) viewModel.uiStateHolder.getValue()).selectedTags;
                if (wasSimple && (currentTags instanceof SimpleTags)) {
                    // Joins with single spaces and no prefix or suffix; a limit of -1 means the
                    // "..." truncation never applies, so [cat, dog] becomes "cat dog".
                    String joined = CollectionsKt.joinToString(((SimpleTags) currentTags).tags, " ", "", "", -1, "...", null);
                    Log.d("SearchViewModel", "tags=".concat(joined));
                    // Switches the selection to ManualTags holding the joined text, keeping the
                    // page.
                    viewModel.addTag(joined);
                } else if (currentTags instanceof ManualTags) {
                    String manual = ((ManualTags) currentTags).tags;
                    // When containsTemplateMarkers returns true, an empty query is searched
                    // instead of the typed text.
                    if (BooruUtil.containsTemplateMarkers(manual)) {
                        viewModel.search("");
                    } else {
                        viewModel.search(manual);
                    }
                }
                // Checks the selection from before the click: after a manual search the field is
                // emptied, and after a conversion it shows the same joined string for editing.
                if (previousTags instanceof ManualTags) {
                    SearchFragmentBinding binding = searchFragment.binding;
                    // A null binding means the view is not available; Kotlin's
                    // UninitializedPropertyAccessException naming binding is thrown.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((EditText) binding.searchText).setText((CharSequence) null);
                    return;
                }
                if (previousTags instanceof SimpleTags) {
                    SearchFragmentBinding binding2 = searchFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(CollectionsKt.joinToString(((SimpleTags) previousTags).tags, " ", "", "", -1, "...", null));
                    ((EditText) binding2.searchText).setText(spannableStringBuilder);
                    return;
                }
                return;
            case 1:
                androidx.fragment.app.Fragment host = this.fragment;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                host.requireActivity().onBackPressed();
                return;
            default:
                SearchFragment searchFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                SearchFragmentBinding binding3 = searchFragment2.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The chip is checked when state holds a start page and unchecked when page is
                // null.
                boolean hasPage = ((UiState) searchFragment2.getViewModel().uiStateHolder.getValue()).page != null;
                ((Chip) binding3.chip2).setChecked(hasPage);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(searchFragment2.requireContext()).setTitle("Start at page");
                builder.setView(R.layout.search_page_layout);
                // Ok and Clear share one listener class, told apart by 0 and 1.
                builder.setPositiveButton("Ok", new LimitDialogClickListener(searchFragment2, 0));
                builder.setNegativeButton("Clear", new LimitDialogClickListener(searchFragment2, 1));
                builder.show();
                return;
        }
    }
}
