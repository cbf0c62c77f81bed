package com.melleno.eldeno.ui.post_slide;

import app.dispatch.PostSlideCollector;
import app.dispatch.StateSupplier;
import app.dispatch.FragmentLookup;
import app.dispatch.ViewModelFactory;

import app.mute.DetailFragment;
import app.mute.MuteSyncAction;

import core.KeyValuePair;
import core.LazyConverter;
import core.Unit;

import app.dao.PostCardBinding;

import app.data.model.Post;

import android.os.Bundle;

import androidx.lifecycle.n_2;

import jvm.Reflection;

import coroutines.SearchFlow;

import util.CursorUtil;

import favorites.SavePostCoroutine;
import favorites.SortState;
import favorites.SortViewModel;
import favorites.UnsavePostCoroutine;

import intrinsics.CoroutineState;

/**
 * Post slide over favorites, backed by a SortViewModel.
 */
public final class FavoritePostSlideFragment extends DetailFragment {
    public final PostCardBinding viewModel;

    public FavoritePostSlideFragment() {
        ViewModelFactory viewModelStoreOwner = new ViewModelFactory(1, this);

        FragmentLookup ownerProducer = new FragmentLookup(1, this);

        LazyConverter converter = new LazyConverter(ownerProducer);

        StateSupplier memoizedConverter = new StateSupplier(converter, 2);
        StateSupplier extrasConverter = new StateSupplier(converter, 3);

        this.viewModel = CursorUtil.createViewModelLazy(this,
                Reflection.forClass(SortViewModel.class),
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
        KeyValuePair[] pairs = {
                new KeyValuePair("post", post),
                new KeyValuePair("tags", ((SortState)
                        ((SortViewModel) viewModel.getValue()).sort.f.i()).tags)
        };

        return com.bumptech.glide.d_2.e(pairs);
    }
}
