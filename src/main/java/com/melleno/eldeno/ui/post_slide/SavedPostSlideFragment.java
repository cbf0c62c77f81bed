/*
 * Backs a post slide with a SavedSearchViewModel, with one root position per fragment that comes
 * from a lazily computed number. savePosition records the current item in the view model's
 * SparseArray under that root position. collectPosts switches to a new inner flow for that
 * position whenever the view model's results change. The save and unsave callbacks launch
 * SaveSearch and UpdateSearchTimestamp on the view model's scope, while buildArgs copies server
 * and tags from this fragment's own arguments.
 */
package com.melleno.eldeno.ui.post_slide;

import app.dispatch.EventCollector;
import app.dispatch.FragmentLookup;
import app.dispatch.SavedSlideFactory;
import app.dispatch.StateSupplier;

import app.mute.DetailFragment;
import app.mute.MuteSyncAction;

import saved.ItemDao;
import app.saved.coroutines.SavedSearchViewModel;
import app.saved.coroutines.SaveSearch;
import app.saved.coroutines.UpdateSearchTimestamp;

import kotlin.Pair;

import app.data.model.Post;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

public final class SavedPostSlideFragment extends DetailFragment {
    /**
     * The view model is created on first access by createViewModelLazy, with a SavedSlideFactory
     * as its factory producer.
     */
    public final Lazy viewModel;

    /**
     * Holds a Number that is unboxed with intValue wherever it is used; it is computed once by
     * SavedSlideFactory and then cached.
     */
    public final Lazy position;

    public SavedPostSlideFragment() {
        // The same SavedSlideFactory class serves two roles: with 0 it is the factory producer,
        // and with 1 it produces the position lazy below.
        SavedSlideFactory viewModelStoreOwner = new SavedSlideFactory(this, 0);

        FragmentLookup ownerProducer = new FragmentLookup(3, this);

        Lazy converter = LazyKt.lazy(ownerProducer);

        // Both producers share one owner lazy, so the owner lookup runs only once.
        StateSupplier memoizedConverter = new StateSupplier(converter, 6);
        StateSupplier extrasConverter = new StateSupplier(converter, 7);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SavedSearchViewModel.class),
                memoizedConverter,
                extrasConverter,
                viewModelStoreOwner);

        SavedSlideFactory viewModelStoreOwner2 = new SavedSlideFactory(this, 1);

        this.position = LazyKt.lazy(viewModelStoreOwner2);
    }

    @Override
    public final void savePosition(int itemPosition) {
        SavedSearchViewModel state = (SavedSearchViewModel) viewModel.getValue();
        // The fragment's root position is the key, so each slide fragment keeps its own entry in
        // the shared array.
        int rootPosition = ((Number) position.getValue()).intValue();

        ((SparseArray) state.positions.getValue()).put(rootPosition, itemPosition);
    }

    @Override
    public final Object collectPosts(boolean saved,
                                     boolean hidden,
                                     kotlin.coroutines.Continuation continuation) {
        SavedSearchViewModel state = (SavedSearchViewModel) viewModel.getValue();
        int rootPosition = ((Number) position.getValue()).intValue();

        // flatMapLatest cancels the inner flow made for the previous results value when a new one
        // arrives, so only the latest results reach the collector.
        Object a = FlowKt.flatMapLatest(state.results,
                        new ItemDao(
                                rootPosition,
                                null))
                .collect(new EventCollector(0, this), continuation);

        // A suspended collect is reported by returning its marker; a completed one ends with Unit.
        if (a == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return a;

        return Unit.INSTANCE;
    }

    @Override
    public final void onPostSaved(Post post) {
        SavedSearchViewModel state = (SavedSearchViewModel) viewModel.getValue();
        // This only forces a NullPointerException if the view model is null; the returned class is
        // ignored.
        state.getClass();

        // SaveSearch runs in viewModelScope and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SaveSearch(state, post, null));
    }

    @Override
    public final void onPostUnsaved(Post post) {
        SavedSearchViewModel state = (SavedSearchViewModel) viewModel.getValue();
        state.getClass();

        // UpdateSearchTimestamp runs in the same view model scope as the save, so both follow the
        // view model's lifetime.
        BuildersKt.launch(ViewModelKt.getViewModelScope(state),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new UpdateSearchTimestamp(state, post, null));
    }

    /**
     * server and tags are copied from this fragment's own arguments rather than from the view
     * model, so they must be present in requireArguments().
     */
    @Override
    public final Bundle buildArgs(Post post) {
        // requireArguments throws IllegalStateException when no arguments were set; a missing key
        // makes Bundle.get return null, which is then stored under that key.
        Object server = requireArguments().get("server");
        Object tags   = requireArguments().get("tags");

        Pair[] pairs = {
                new Pair("post", post),
                new Pair("server", server),
                new Pair("tags", tags)
        };

        // Builds the bundle from the three pairs under the keys post, server and tags.
        return BundleKt.bundleOf(pairs);
    }
}
