/*
 * Connects a post slide to a SortViewModel. collectPosts streams that view model's posts into a
 * PostSlideCollector, and the save and unsave callbacks start SavePostCoroutine and
 * UnsavePostCoroutine on the view model's scope. buildArgs packs a post with the tags of the
 * current sort state. Unlike the browse slides, its bundle has no server key.
 */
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
import androidx.lifecycle.ViewModelKt;

import favorites.SavePostCoroutine;
import favorites.SortState;
import favorites.SortViewModel;
import favorites.UnsavePostCoroutine;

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
 * Every override works on the one SortViewModel held by the viewModel lazy.
 */
public final class FavoritePostSlideFragment extends DetailFragment {
    public final Lazy viewModel;

    public FavoritePostSlideFragment() {
        Function0 viewModelStoreOwner = new ViewModelFactory(1, this);

        FragmentLookup ownerProducer = new FragmentLookup(1, this);

        // A synchronized lazy shared by both StateSupplier producers, so the owner is resolved
        // only once.
        Lazy converter = LazyKt.lazy(ownerProducer);

        StateSupplier memoizedConverter = new StateSupplier(converter, 2);
        StateSupplier extrasConverter = new StateSupplier(converter, 3);

        // The ViewModelFactory goes into the factory-producer slot of createViewModelLazy, after
        // the store and extras producers.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SortViewModel.class),
                memoizedConverter,
                extrasConverter,
                viewModelStoreOwner);
    }

    @Override
    public final Object collectPosts(boolean saved,
                                     boolean hidden,
                                     kotlin.coroutines.Continuation continuation) {
        var savedPosts = ((SortViewModel) viewModel.getValue()).posts;

        // The collector receives this fragment and both flags unchanged, so the filtering applied
        // to each emission is decided there.
        PostSlideCollector collector = new PostSlideCollector(this, saved, hidden, 1);

        Object a = savedPosts.collect(collector, continuation);

        // The suspension marker is passed up so the caller suspends; any other result means
        // collection has ended, and Unit is returned.
        if (a == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return a;

        return Unit.INSTANCE;
    }

    @Override
    public final void onPostSaved(Post post) {
        SortViewModel state = (SortViewModel) viewModel.getValue();
        // The result is unused; the call only makes a null view model fail with
        // NullPointerException before the launch.
        state.getClass();

        // The coroutine runs in the view model's scope, so it keeps running until the view model
        // is cleared, whatever happens to the fragment.
        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SavePostCoroutine(state, post, null));
    }

    @Override
    public final void onPostUnsaved(Post post) {
        SortViewModel state = (SortViewModel) viewModel.getValue();
        state.getClass();

        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UnsavePostCoroutine(state, post, null));
    }

    @Override
    public final Bundle buildArgs(Post post) {
        // tags is read from the current value of sort cast to SortState; only the keys post and
        // tags are written.
        Pair[] pairs = {
                new Pair("post", post),
                new Pair("tags", ((SortState)
                        ((SortViewModel) viewModel.getValue()).sort.getValue()).tags)
        };

        // A value that a Bundle cannot store makes bundleOf throw IllegalArgumentException.
        return BundleKt.bundleOf(pairs);
    }
}
