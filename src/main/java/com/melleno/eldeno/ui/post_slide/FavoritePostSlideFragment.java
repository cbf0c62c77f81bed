package com.melleno.eldeno.ui.post_slide;

import app.dispatch.PostSlideCollector;
import app.dispatch.StateSupplier;
import app.dispatch.FragmentLookup;
import app.dispatch.ViewModelFactory;

import app.mute.DetailFragment;
import app.mute.MuteSyncAction;

import kotlin.Pair;

import app.data.model.Post;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.n_2;

import coroutines.SearchFlow;

import favorites.SavePostCoroutine;
import favorites.SortState;
import favorites.SortViewModel;
import favorites.UnsavePostCoroutine;

import intrinsics.CoroutineState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Post slide over favorites, backed by a SortViewModel.
 */
public final class FavoritePostSlideFragment extends DetailFragment {
    public final Lazy viewModel;

    public FavoritePostSlideFragment() {
        Function0 viewModelStoreOwner = new ViewModelFactory(1, this);

        FragmentLookup ownerProducer = new FragmentLookup(1, this);

        Lazy converter = LazyKt.lazy(ownerProducer);

        StateSupplier memoizedConverter = new StateSupplier(converter, 2);
        StateSupplier extrasConverter = new StateSupplier(converter, 3);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SortViewModel.class),
                memoizedConverter,
                extrasConverter,
                viewModelStoreOwner);
    }

    /**
     * Returns the suspended marker while collecting the posts flow, and Unit once the flow has
     * completed.
     */
    @Override
    public final Object collectPosts(boolean saved,
                                     boolean hidden,
                                     kotlin.coroutines.Continuation continuation) {
        var savedPosts = ((SortViewModel) viewModel.getValue()).posts;

        PostSlideCollector collector = new PostSlideCollector(this, saved, hidden, 1);

        Object a = savedPosts.f.x(collector, continuation);

        if (a == CoroutineState.COROUTINE_SUSPENDED) return a;

        return Unit.INSTANCE;
    }

    /**
     * The save runs in the view model's scope, not the fragment's, so leaving the screen does not
     * cancel it.
     */
    @Override
    public final void onPostSaved(Post post) {
        SortViewModel state = (SortViewModel) viewModel.getValue();
        state.getClass();

        SearchFlow.launch(n_2.g(state),
                null, 0,
                new SavePostCoroutine(state, post, null),
                3);
    }

    @Override
    public final void onPostUnsaved(Post post) {
        SortViewModel state = (SortViewModel) viewModel.getValue();
        state.getClass();

        SearchFlow.launch(n_2.g(state),
                null, 0,
                new UnsavePostCoroutine(state, post, null),
                3);
    }

    /**
     * Unlike the other slides this one passes no server; only the post and the current sort
     * state's tags are sent.
     */
    @Override
    public final Bundle buildArgs(Post post) {
        Pair[] pairs = {
                new Pair("post", post),
                new Pair("tags", ((SortState)
                        ((SortViewModel) viewModel.getValue()).sort.f.i()).tags)
        };

        return BundleKt.bundleOf(pairs);
    }
}
