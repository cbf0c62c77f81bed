/*
 * Suspending predicate that decides whether a Post passes, from the ordinal of its rating and two
 * flags captured at construction. invoke builds a fresh copy through create that carries the post,
 * then runs invokeSuspend, which returns a Boolean without suspending.
 */
package app.dispatch;

import app.data.model.Post;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FavoriteFlagLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean showSaved;
    public final boolean showHidden;
    /**
     * Set only by create. invokeSuspend casts it to Post and reads its rating, so running
     * invokeSuspend on an instance that create did not build throws.
     */
    public Object input;

    public FavoriteFlagLambda(boolean showSaved, boolean showHidden, Continuation d) {
        super(2, d);
        this.showSaved = showSaved;
        this.showHidden = showHidden;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FavoriteFlagLambda favoriteFlagLambda = new FavoriteFlagLambda(showSaved, showHidden, continuation);
        favoriteFlagLambda.input = obj;
        return favoriteFlagLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; invoke itself always passes Unit.
        ResultKt.throwOnFailure(obj);
        // The first two ratings always pass, the next two depend on the flags.
        switch (((Post) this.input).rating.ordinal()) {
            case 0:
            case 1: {
                return true;
            }
            case 2: {
                return Boolean.valueOf(this.showSaved);
            }
            case 3: {
                return Boolean.valueOf(this.showHidden);
            }
            default: {
                // A rating ordinal of 4 or more lands here and throws instead of returning a
                // value.
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteFlagLambda) create((Post) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
