package com.melleno.eldeno.ui.post_slide;

import app.dispatch.EventCollector;
import app.dispatch.FragmentLookup;
import app.dispatch.SavedSlideFactory;
import app.dispatch.StateSupplier;

import app.mute.DetailFragment;
import app.mute.MuteSyncAction;

import saved.ItemDao;
import app.saved.coroutines.SavedSearchRepository;
import app.saved.coroutines.SaveSearch;
import app.saved.coroutines.UpdateSearchTimestamp;

import kotlin.Pair;

import app.data.model.Post;

import intrinsics.CoroutineState;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.n_2;

import kotlinx.coroutines.flow.P_2;

import coroutines.SearchFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Post slide for one saved search. Its results are picked out by the root position this fragment
 * was given.
 */
public final class SavedPostSlideFragment extends DetailFragment {
    public final Lazy viewModel;

    /**
     * The root position is resolved lazily, on first use, through the factory.
     */
    public final Lazy position;

    public SavedPostSlideFragment() {
        SavedSlideFactory viewModelStoreOwner = new SavedSlideFactory(this, 0);

        FragmentLookup ownerProducer = new FragmentLookup(3, this);

        Lazy converter = LazyKt.lazy(ownerProducer);

        StateSupplier memoizedConverter = new StateSupplier(converter, 6);
        StateSupplier extrasConverter = new StateSupplier(converter, 7);

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SavedSearchRepository.class),
                memoizedConverter,
                extrasConverter,
                viewModelStoreOwner);

        SavedSlideFactory viewModelStoreOwner2 = new SavedSlideFactory(this, 1);

        this.position = LazyKt.lazy(viewModelStoreOwner2);
    }

    /**
     * Remembers the item position for each root position. Calling it again for the same root
     * overwrites the earlier value.
     */
    @Override
    public final void savePosition(int itemPosition) {
        SavedSearchRepository state = (SavedSearchRepository) viewModel.getValue();
        int rootPosition = ((Number) position.getValue()).intValue();

        ((SparseArray) state.positions.i()).put(rootPosition, itemPosition);
    }

    @Override
    public final Object collectPosts(boolean saved,
                                     boolean hidden,
                                     kotlin.coroutines.Continuation continuation) {
        // The shared results flow is narrowed to this fragment's root position before it is
        // collected.
        SavedSearchRepository state = (SavedSearchRepository) viewModel.getValue();
        int rootPosition = ((Number) position.getValue()).intValue();

        Object a = P_2.q(state.results,
                        new ItemDao(
                                rootPosition,
                                null))
                .x(new EventCollector(0, this), continuation);

        // The suspended marker goes back to the caller unchanged; Unit means collection is over.
        if (a == CoroutineState.COROUTINE_SUSPENDED) return a;

        return Unit.INSTANCE;
    }

    @Override
    public final void onPostSaved(Post post) {
        SavedSearchRepository state = (SavedSearchRepository) viewModel.getValue();
        state.getClass();

        // The save runs in the view model's scope, so it is not cancelled together with the
        // fragment.
        SearchFlow.launch(n_2.g(state),
                null,
                0,
                new SaveSearch(state, post, null),
                3);
    }

    @Override
    public final void onPostUnsaved(Post post) {
        SavedSearchRepository state = (SavedSearchRepository) viewModel.getValue();
        state.getClass();

        SearchFlow.launch(n_2.g(state),
                null,
                0,
                new UpdateSearchTimestamp(state, post, null),
                3);
    }

    /**
     * server and tags are copied from this fragment's own arguments rather than from the view
     * model, so they must be present in P().
     */
    @Override
    public final Bundle buildArgs(Post post) {
        Object server = P().get("server");
        Object tags   = P().get("tags");

        Pair[] pairs = {
                new Pair("post", post),
                new Pair("server", server),
                new Pair("tags", tags)
        };

        return BundleKt.bundleOf(pairs);
    }
}
