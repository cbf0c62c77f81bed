/*
 * Shows one post in a dialog, in either a plain or a bottom-sheet form. The framework calls
 * onCreateDialog first, which sets isBottomSheet. onCreateView then inflates and checks the
 * layout, builds the binding, fills the post fields from the view model and starts a PostBinder
 * coroutine. onViewCreated then rebuilds the toolbar, launches PostDetailLoader and, in
 * bottom-sheet mode, passes the view to the dialog's sheet content. The binding field is shared by
 * all of these steps and is read through getBinding, so onCreateView must assign it before
 * anything reads it.
 */
package com.melleno.eldeno.ui.post_detail;

import app.dispatch.ActionClickListener;
import app.dispatch.FragmentLookup;
import dispatch.MenuItemClickListener;
import app.dispatch.ViewModelFactory;

import app.search.work.ViewModelLookup;

import databinding.PostDetailBinding;

import app.data.model.Post;

import insets.InsetsHandler;

import detail.PostBinder;
import detail.PostDetailLoader;
import detail.PostDetailViewModel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.melleno.eldeno.R;

import dialog.DetailDialog;
import dialog.SheetContent;

import tags.TagType;

import builder.AlertDialogBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PostDetailFragment extends DialogFragment {
    /**
     * Null until onCreateView assigns it; read it through getBinding, which throws instead of
     * returning null.
     */
    public PostDetailBinding binding;

    /**
     * Decides which layout path runs: when false, onCreateView installs a window-insets listener;
     * when true, onViewCreated configures the dialog's sheet content.
     */
    public boolean isBottomSheet;

    /**
     * Set from TagType.bind on the layout root each time onCreateView runs; this class only
     * assigns it.
     */
    public TagType viewHelper;

    /**
     * Resolved on the first getViewModel call, not at construction, so the fragment can be built
     * before it is attached.
     */
    public final Lazy viewModel;

    public PostDetailFragment() {
        super();

        // Passed as the last argument to createViewModelLazy, which is the factory-producer slot
        // of that call.
        Function0 viewModelStoreOwner = new ViewModelFactory(16,
                this);

        FragmentLookup ownerProducer = new FragmentLookup(24,
                this);

        // Wrapping the lookup in a lazy computes the owner at most once, and both ViewModelLookup
        // producers share it; NONE uses no locking, so this lazy must only be read from one
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FragmentLookup(25,
                        ownerProducer));

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PostDetailViewModel.class),
                new ViewModelLookup(9,
                        owner),
                new ViewModelLookup(10,
                        owner),
                viewModelStoreOwner);
    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Clearing first matters because inflateMenu appends items, so a toolbar that already held
        // a menu would otherwise show duplicate entries.
        MaterialToolbar toolbar = (MaterialToolbar) getBinding().toolbar;
        toolbar.getMenu().clear();
        toolbar = (MaterialToolbar) getBinding().toolbar;
        toolbar.inflateMenu(2131689476);
        toolbar = (MaterialToolbar) getBinding().toolbar;
        toolbar.setNavigationIcon(2131230938);
        PostDetailBinding binding2 = getBinding();
        // Both toolbar listeners hold this fragment, so their handlers can reach its binding and
        // view model.
        ActionClickListener onClickListener = new ActionClickListener(11,
                this);
        MaterialToolbar toolbar2 = (MaterialToolbar) binding2.toolbar;
        toolbar2.setNavigationOnClickListener(onClickListener);
        PostDetailBinding binding3 = getBinding();
        MenuItemClickListener onMenuItemClickListener = new MenuItemClickListener(28,
                this);
        MaterialToolbar toolbar3 = (MaterialToolbar) binding3.toolbar;
        toolbar3.setOnMenuItemClickListener(onMenuItemClickListener);
        // This coroutine runs on the fragment's lifecycle scope and is cancelled only when the
        // fragment is destroyed, not when its view is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PostDetailLoader(this, null));

        // isBottomSheet is set in onCreateDialog, and the framework calls that before the view is
        // created, so this check sees the current configuration.
        if (isBottomSheet) {
            // Hand the created view over to the dialog's content holder
            DetailDialog bottomSheetDialog = (DetailDialog) getDialog();
            // getDialog returns null when the fragment is not shown as a dialog, and then the
            // sheet setup is skipped.
            if (bottomSheetDialog != null) {
                SheetContent bottomSheetBehavior = bottomSheetDialog.sheetContent;
                // These three values are set again on every view creation, so a recreated view
                // starts from the same sheet state as the first one.
                bottomSheetBehavior.view = view;
                bottomSheetBehavior.offset = 0;
                bottomSheetBehavior.hideable = false;
            }
        }
    }

    /**
     * Builds the dialog and records whether to use the bottom-sheet layout. onViewCreated and
     * onCreateView depend on that flag.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Boolean resources can vary by configuration qualifiers, and this is read again each time
        // a dialog is built, so the mode follows the current configuration.
        isBottomSheet = getResources().getBoolean(2131034115);
        return new AlertDialogBuilder(requireContext()).create();
    }

    /**
     * Throws if the binding is read before onCreateView has assigned it, for example from a callback
     * that fires before the view exists.
     */
    public final PostDetailBinding getBinding() {
        // The field is copied into a local so the null check and the return use the same
        // reference.
        PostDetailBinding binding = this.binding;
        if (binding == null) {
            // throwUninitializedPropertyAccessException always throws; the throw null below cannot
            // be reached and only ends the branch for Java's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * The first call creates the view model or fetches the existing one from its store;
     * onCreateView calls this, so the owner lookups must work by then.
     */
    public final PostDetailViewModel getViewModel() {
        return (PostDetailViewModel) viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false, so container only supplies layout parameters; the dialog attaches
        // the returned root itself.
        View view = inflater.inflate(2131558541,
                container, false);
        // i always holds the id being looked up; if a lookup returns null, the nested ifs fall
        // through to the throw at the end with i still naming that view. For example, a missing
        // title leaves i at R.id.title, and the message ends with that id's resource name.
        int i = R.id.progress_bar;
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (circularProgressIndicator != null) {
            i = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
            if (appBarLayout != null) {
                i = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (materialToolbar != null) {
                    i = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (textView != null) {
                        i = R.id.date;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.date);
                        if (textView2 != null) {
                            i = R.id.score;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.score);
                            if (textView3 != null) {
                                i = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                if (scrollView != null) {
                                    i = R.id.body;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.body);
                                    if (textView4 != null) {
                                        i = R.id.constraint_layout_dialog;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_layout_dialog);
                                        if (textView5 != null) {
                                            // The root is cast to LinearLayoutCompat, so a layout
                                            // with any other root type fails here with
                                            // ClassCastException.
                                            binding = new PostDetailBinding((LinearLayoutCompat) view,
                                                    circularProgressIndicator,
                                                    materialToolbar,
                                                    textView,
                                                    textView2,
                                                    textView3,
                                                    textView4);
                                            this.viewHelper = TagType.bind((LinearLayoutCompat)
                                                    getBinding().root);
                                            PostDetailBinding binding = getBinding();
                                            // The post comes from the view model, so the fields
                                            // shown here come from the same object the coroutines
                                            // below read.
                                            Post post = getViewModel().post;
                                            TextView bodyText = (TextView) binding.body;
                                            bodyText.setText(post.source);
                                            TextView dateText = (TextView) binding.date;
                                            dateText.setText(post.createdAt.toString());
                                            TextView scoreText = (TextView) binding.score;
                                            Integer score = post.score;
                                            // A null score is shown as "0"; a score of 12 is shown
                                            // as "12".
                                            scoreText.setText(String.valueOf(score != null ? score.intValue() : 0));
                                            TextView titleText = (TextView) binding.title;
                                            titleText.setText(post.title);
                                            // The insets listener is only installed in plain
                                            // dialog mode; bottom-sheet mode leaves the root's
                                            // inset handling unchanged.
                                            boolean isDialog = !isBottomSheet;
                                            if (isDialog) {
                                                PostDetailBinding binding2 = getBinding();
                                                InsetsHandler windowInsetListener = new InsetsHandler(29);
                                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) binding2.root;
                                                ViewCompat.setOnApplyWindowInsetsListener(linearLayoutCompat, windowInsetListener);
                                            }
                                            // This is scoped to the view lifecycle owner rather than to this fragment,
                                            // so the binder's lifetime follows that owner's
                                            // lifecycle.
                                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                    new PostBinder(binding, null, this));
                                            // Returns the same root that the binding wraps, so the
                                            // view handed to onViewCreated is binding.root.
                                            return (LinearLayoutCompat) getBinding().root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package, type and entry name, so the message identifies
        // the exact missing view.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
