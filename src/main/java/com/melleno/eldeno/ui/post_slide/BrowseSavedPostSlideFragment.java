package com.melleno.eldeno.ui.post_slide;

import app.dispatch.FragmentLookup;
import app.dispatch.PostSlideCollector;
import app.dispatch.StateSupplier;
import app.dispatch.ViewModelFactory;

import app.mute.DetailFragment;
import kotlin.coroutines.Continuation;

import app.eldeno.tasks.FilterViewModel;
import app.browse.BrowseState;
import app.eldeno.tasks.SaveEntity;
import app.eldeno.tasks.StampAndSave;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;


import app.data.model.Post;

import android.os.Bundle;

import androidx.lifecycle.n_2;

import kotlin.jvm.internal.Reflection;

import coroutines.SearchFlow;

import util.CursorUtil;


/**
 * Post slide over saved browse results, backed by a FilterViewModel.
 */
public final class BrowseSavedPostSlideFragment extends DetailFragment {
    public final Lazy viewModel;

    public BrowseSavedPostSlideFragment() {
        ViewModelFactory viewModelStoreOwner = new ViewModelFactory(0, this);

        FragmentLookup ownerProducer = new FragmentLookup(0, this);

        Lazy converter = LazyKt.lazy(ownerProducer);

        StateSupplier memoizedConverter = new StateSupplier(converter, 0);
        StateSupplier extrasConverter = new StateSupplier(converter, 1);

        this.viewModel = CursorUtil.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(FilterViewModel.class),
                memoizedConverter,
                extrasConverter,
                viewModelStoreOwner);
    }

    /**
     * Collects the posts flow into this fragment. It returns the suspended marker while collection
     * is still going on, and Unit once it has finished.
     */
    @Override
    public final Object collectPosts(boolean saved,
                                     boolean hidden,
                                     Continuation continuation) {
        var savedPosts = ((FilterViewModel) viewModel.getValue()).posts;

        PostSlideCollector collector = new PostSlideCollector(this, saved, hidden, 0);

        Object a = savedPosts.collect(collector, continuation);

        // The suspended marker has to be passed up unchanged so the caller's coroutine can resume
        // later.
        if (a == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return a;

        return Unit.INSTANCE;
    }

    /**
     * The save runs in the view model's scope, so it keeps going after this fragment goes away.
     */
    @Override
    public final void onPostSaved(Post post) {
        FilterViewModel state = (FilterViewModel) viewModel.getValue();
        state.getClass();

        SearchFlow.launch(n_2.g(state),
                null, 0,
                new SaveEntity(state, post, null),
                3);
    }

    @Override
    public final void onPostUnsaved(Post post) {
        FilterViewModel state = (FilterViewModel) viewModel.getValue();
        state.getClass();

        SearchFlow.launch(n_2.g(state),
                null, 0,
                new StampAndSave(state, post, null),
                3);
    }

    /**
     * Arguments for the next screen. server and tags come from the current history entry, so
     * history must hold a value at this point.
     */
    @Override
    public final Bundle buildArgs(Post post) {
        Pair[] pairs = {
                new Pair("post", post),
                new Pair("server", ((BrowseState)
                        ((FilterViewModel) viewModel.getValue()).history.getValue()).server),
                new Pair("tags", ((BrowseState)
                        ((FilterViewModel) viewModel.getValue()).history.getValue()).tags)
        };

        return com.bumptech.glide.d_2.e(pairs);
    }
}
