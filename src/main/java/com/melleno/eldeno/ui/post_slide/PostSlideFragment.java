/*
 * Backs a post slide with a BrowseViewModel reached through this fragment's own owner lookup.
 * collectPosts hands the view model's posts flow to a PostSlideCollector built with the given
 * flags. onPostSaved and onPostUnsaved start SaveEntity and StampAndSave on the view model's
 * scope. buildArgs builds the bundle for one post from the current BrowseState in history.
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
 * Post slide over search results, backed by a BrowseViewModel and tied to its own owner lookup.
 */
public final class PostSlideFragment extends DetailFragment {
    /**
     * Filled on first access; collectPosts, the save callbacks and buildArgs all read the same
     * instance.
     */
    public final Lazy viewModel;

    public PostSlideFragment() {
        Function0 viewModelStoreOwner = new ViewModelFactory(2, this);

        FragmentLookup ownerProducer = new FragmentLookup(2, this);

        // One synchronized lazy feeds both StateSupplier producers, so they see the same owner.
        Lazy converter = LazyKt.lazy(ownerProducer);

        StateSupplier memoizedConverter = new StateSupplier(converter, 4);
        StateSupplier extrasConverter = new StateSupplier(converter, 5);

        // The store and extras producers come before the factory producer in createViewModelLazy,
        // which is why the ViewModelFactory is passed last.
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

        // The collector keeps this fragment and both flags, and it handles every post that the
        // flow emits.
        PostSlideCollector collector = new PostSlideCollector(this, saved, hidden, 2);

        Object a = savedPosts.collect(collector, continuation);

        // When collect suspends, its marker is returned as is so the caller suspends; when collect
        // completes without suspending, this returns Unit.
        if (a == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return a;

        return Unit.INSTANCE;
    }

    @Override
    public final void onPostSaved(Post post) {
        BrowseViewModel state = (BrowseViewModel) viewModel.getValue();
        // Its only effect is a NullPointerException on a null view model, raised before any
        // coroutine is launched.
        state.getClass();

        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SaveEntity(state, post, null));
    }

    @Override
    public final void onPostUnsaved(Post post) {
        BrowseViewModel state = (BrowseViewModel) viewModel.getValue();
        state.getClass();

        // Launched in viewModelScope, so the update is tied to the view model's lifetime rather
        // than to this fragment's view.
        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new StampAndSave(state, post, null));
    }

    @Override
    public final Bundle buildArgs(Post post) {
        // Each history read takes its current value and casts it to BrowseState to get server or
        // tags.
        Pair[] pairs = {
                new Pair("post", post),
                new Pair("server", ((BrowseState)
                        ((BrowseViewModel) viewModel.getValue()).history.getValue()).server),
                new Pair("tags", ((BrowseState)
                        ((BrowseViewModel) viewModel.getValue()).history.getValue()).tags)
        };

        // bundleOf rejects value types a Bundle cannot store by throwing IllegalArgumentException.
        return BundleKt.bundleOf(pairs);
    }
}
