/*
 * Runs one of seven behaviours chosen by the integer kind given at construction, using the two
 * values captured in owner and flow. Most kinds take an action, check that the captured view model
 * and the action are not null, and launch a coroutine in that view model's viewModelScope that
 * gets the shared flow and the action. These kinds return Unit at once without waiting for the
 * coroutine. Kind 1 turns a color resource id into a ColorStateList, and kinds 3 and 4 test
 * whether a descriptor's element name at an index equals a string.
 */
package app.saved.coroutines;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.melleno.eldeno.ui.search.SearchFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.search.work.PostEvent;
import app.search.work.PostsViewModel;
import app.search.work.StateEmitter;
import app.comments.CommentViewModel;
import app.comments.GetComment;
import app.comments.TagCoroutine;
import app.eldeno.tasks.FilterAction;
import app.eldeno.tasks.BrowseViewModel;
import app.eldeno.tasks.ForwardFlow;
import app.sort.SortAction;
import app.sort.SortCoroutine;
import favorites.SortViewModel;

public final class DispatchLambda implements Function1 {
    /**
     * Picks the branch in invoke: values 0 to 6 have their own case, and any other value takes the
     * sort branch, so owner and flow must have the types that branch casts to.
     */
    public final int kind;
    /**
     * For the launching kinds this is the view model; for kind 1 it is the RecyclerView, and for
     * kinds 3 and 4 it is the SerialDescriptor.
     */
    public final Object owner;
    /**
     * For the launching kinds this is the MutableSharedFlow; for kind 1 it is the SearchFragment,
     * and for kinds 3 and 4 it is the String to match.
     */
    public final Object flow;

    public DispatchLambda(int k, Object t, Object p) {
        kind = k;
        owner = t;
        flow = p;
    }

    /** Hands the action on, as invoke does. */
    public final Object emit(Object p) {
        return invoke(p);
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        Object flow_ = flow;
        Object owner_ = owner;
        switch (kind) {
        case 0: {
            var event = (SearchEvent)p;
            var viewModel = (SearchViewModel)owner_;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            MutableSharedFlow stateFlow = (MutableSharedFlow)flow_;
            Intrinsics.checkNotNullParameter(event, "action");
            // The Job from launch is dropped, so the caller never waits for the coroutine; it runs
            // on the view model's scope and is cancelled when that view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCoroutine(stateFlow, event, null));
            return unit;
        }
        case 1: {
            // Casting to int unboxes an Integer, so a null argument throws NullPointerException
            // and any other type throws ClassCastException.
            int intValue = (int)p;
            var view = (RecyclerView)owner_;
            Intrinsics.checkNotNullParameter(view, "$this_bind");
            var fragment = (SearchFragment)flow_;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            final var resources = view.getResources();
            final Resources.Theme theme = fragment.requireActivity().getTheme();
            // The activity's theme resolves any theme attributes the color refers to;
            // requireActivity throws if the fragment is not attached, and an unknown id makes
            // getColor throw.
            ColorStateList list = ColorStateList.valueOf(ResourcesCompat.getColor(resources, intValue, theme));
            Intrinsics.checkNotNullExpressionValue(list, "valueOf(...)");
            return list;
        }
        case 2: {
            var event = (PostEvent)p;
            var viewModel = (PostsViewModel)owner_;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            MutableSharedFlow stateFlow = (MutableSharedFlow)flow_;
            Intrinsics.checkNotNullParameter(event, "it");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateEmitter(stateFlow, event, null));
            return unit;
        }
        case 3: {
            int intValue = (int)p;
            // areEqual treats two nulls as equal, while kind 4 calls equals on the name itself;
            // for a name "id" and a string "id", both return true.
            return Intrinsics.areEqual(((kotlinx.serialization.descriptors.SerialDescriptor)owner_).getElementName(intValue),
                (String)flow_);
        }
        case 4: {
            int intValue = (int)p;
            return ((kotlinx.serialization.descriptors.SerialDescriptor)owner_)
                .getElementName(intValue).equals((String)flow_);
        }
        case 5: {
            var action = (FilterAction)p;
            var viewModel = (BrowseViewModel)owner_;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            MutableSharedFlow stateFlow = (MutableSharedFlow)flow_;
            Intrinsics.checkNotNullParameter(action, "action");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ForwardFlow(stateFlow, action, null));
            return unit;
        }
        case 6: {
            var action = (GetComment)p;
            var viewModel = (CommentViewModel)owner_;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            MutableSharedFlow stateFlow = (MutableSharedFlow)flow_;
            Intrinsics.checkNotNullParameter(action, "action");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TagCoroutine(stateFlow, action, null));
            return unit;
        }
        // Kind 7, a negative kind, or any other value outside 0 to 6 lands here.
        default: {
            var action = (SortAction)p;
            var viewModel = (SortViewModel)owner_;
            Intrinsics.checkNotNullParameter(viewModel, "this$0");
            MutableSharedFlow stateFlow = (MutableSharedFlow)flow_;
            Intrinsics.checkNotNullParameter(action, "it");
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SortCoroutine(stateFlow, action, null));
            return unit;
        }
        }
    }
}
