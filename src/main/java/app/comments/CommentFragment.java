/*
 * Shows the comments of one post. onCreateView inflates the layout and stores its binding.
 * onViewCreated reads the server and post ids from the arguments and sends a GetComment request to
 * the view model. It then attaches an adapter with a one-column grid and launches the block that
 * renders loaded comments. onViewCreated reads the binding set in onCreateView, so that method has
 * to run first; otherwise an uninitialized-property exception is thrown.
 */
package app.comments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.dispatch.FragmentLookup;
import app.dispatch.ViewModelFactory;

import app.search.work.ViewModelLookup;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

import com.melleno.eldeno.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import databinding.FragmentCommentBinding;

public final class CommentFragment extends Fragment {
    public CommentAdapter adapter;
    public FragmentCommentBinding binding;

    /**
     * Created on first getValue; once created, the same CommentViewModel instance is returned each
     * time.
     */
    public final Lazy viewModel;

    public CommentFragment() {
        Function0 viewModelFactory = new ViewModelFactory(14, this);
        FragmentLookup fragmentLookup = new FragmentLookup(21, this);
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must be read from one thread.
        // Both lookups below share it.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentLookup(22, fragmentLookup));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CommentViewModel.class), new ViewModelLookup(7, lazy), new ViewModelLookup(8, lazy), viewModelFactory);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // requireArguments throws when the fragment has no arguments; an absent key reads as 0.
        int serverId = requireArguments().getInt("server_id");
        int postId = requireArguments().getInt("post_id");
        ((CommentViewModel) this.viewModel.getValue()).actions.emit(new GetComment(serverId, postId));
        this.adapter = new CommentAdapter(CommentAdapter.DIFF_CALLBACK);
        FragmentCommentBinding fragmentCommentBinding = this.binding;
        if (fragmentCommentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A span count of 1 gives a single vertical column.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items to fill gaps between
        // spans.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        fragmentCommentBinding.list.setLayoutManager(staggeredGridLayoutManager);
        FragmentCommentBinding fragmentCommentBinding2 = this.binding;
        if (fragmentCommentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CommentAdapter commentAdapter = this.adapter;
        if (commentAdapter != null) {
            fragmentCommentBinding2.list.setAdapter(commentAdapter);
            // Collection is bound to this fragment's view lifecycle scope and stops when the view
            // is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCommentsBlock(this, null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View inflate = layoutInflater.inflate(R.layout.fragment_comment, viewGroup, false);
        // missingId follows each lookup, so the exception names the first view that is absent.
        int missingId = R.id.circular_progress_indicator;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(inflate, R.id.circular_progress_indicator);
        if (circularProgressIndicator != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.empty_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.empty_text_view);
                if (textView != null) {
                    // The layout root must be a LinearLayoutCompat, or this cast throws.
                    this.binding = new FragmentCommentBinding((LinearLayoutCompat) inflate, circularProgressIndicator, recyclerView, textView);
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
