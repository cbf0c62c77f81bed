/*
 * Connects a post slide to a BrowseViewModel. collectPosts pipes the view model's posts flow into
 * a PostSlideCollector, and onPostSaved and onPostUnsaved launch SaveEntity and StampAndSave
 * coroutines on the view model's scope. buildArgs packs a post together with the server and tags
 * from the current history state. All four methods go through the same lazily created view model.
 */
package com.melleno.eldeno.ui.post_slide;

import app.dispatch.FragmentLookup;
import app.dispatch.PostSlideCollector;
import app.dispatch.StateSupplier;
import app.dispatch.ViewModelFactory;

import app.mute.DetailFragment;
import app.mute.MuteSyncAction;

import app.eldeno.tasks.BrowseViewModel;
import app.eldeno.tasks.BrowseState;
import app.eldeno.tasks.SaveEntity;
import app.eldeno.tasks.StampAndSave;

import kotlin.Pair;

import app.data.model.Post;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Post slide over saved browse results, backed by a BrowseViewModel.
 */
public final class BrowseSavedPostSlideFragment extends DetailFragment {
    /**
     * Created on first getValue; every override reads the view model through this lazy.
     */
    public final Lazy viewModel;

    public BrowseSavedPostSlideFragment() {
        Function0 viewModelStoreOwner = new ViewModelFactory(0, this);

        // Both StateSupplier producers share this lazy, so the owner lookup runs only once, under
        // the default synchronized lazy.
        FragmentLookup ownerProducer = new FragmentLookup(0, this);

        Lazy converter = LazyKt.lazy(ownerProducer);

        StateSupplier memoizedConverter = new StateSupplier(converter, 0);
        StateSupplier extrasConverter = new StateSupplier(converter, 1);

        // The ViewModelFactory instance goes into the factory-producer slot; the two StateSupplier
        // producers fill the store and extras slots.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BrowseViewModel.class),
                memoizedConverter,
                extrasConverter,
                viewModelStoreOwner);
    }

    @Override
    public final Object collectPosts(boolean saved,
                                     boolean hidden,
                                     kotlin.coroutines.Continuation continuation) {
        var savedPosts = ((BrowseViewModel) viewModel.getValue()).posts;

        // saved and hidden are passed straight through, and the collector keeps this fragment so
        // it can act on each emitted value.
        PostSlideCollector collector = new PostSlideCollector(this, saved, hidden, 0);

        Object a = savedPosts.collect(collector, continuation);

        // The COROUTINE_SUSPENDED marker is returned unchanged so the caller suspends as well;
        // otherwise collection has finished and Unit is returned.
        if (a == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return a;

        return Unit.INSTANCE;
    }

    @Override
    public final void onPostSaved(Post post) {
        BrowseViewModel state = (BrowseViewModel) viewModel.getValue();
        // getClass is called only so that a null view model throws NullPointerException here,
        // before any coroutine starts.
        state.getClass();

        // viewModelScope is cancelled only when the view model is cleared, so the save can finish
        // after this fragment's view is gone.
        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SaveEntity(state, post, null));
    }

    @Override
    public final void onPostUnsaved(Post post) {
        BrowseViewModel state = (BrowseViewModel) viewModel.getValue();
        state.getClass();

        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StampAndSave(state, post, null));
    }

    @Override
    public final Bundle buildArgs(Post post) {
        // server and tags are read from the current value of history, cast to BrowseState, and
        // stored under the keys post, server and tags.
        Pair[] pairs = {
                new Pair("post", post),
                new Pair("server", ((BrowseState)
                        ((BrowseViewModel) viewModel.getValue()).history.getValue()).server),
                new Pair("tags", ((BrowseState)
                        ((BrowseViewModel) viewModel.getValue()).history.getValue()).tags)
        };

        // bundleOf throws IllegalArgumentException for any value type a Bundle cannot hold.
        return BundleKt.bundleOf(pairs);
    }
}
