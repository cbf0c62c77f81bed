/*
 * Acts as a suspend predicate that decides from a post's rating whether the post may be shown. It
 * is built once with two flags, and each call clones it through create with the post stored in
 * item. invokeSuspend then reads that post's rating to pick the answer. It never suspends, so
 * invoke returns the Boolean directly.
 */
package app.dispatch;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.data.model.Post;

public final class PlaybackStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean showWhenBuffering;
    public final boolean showWhenEnded;
    /**
     * Only create sets this; invokeSuspend casts it to Post, so create must run before
     * invokeSuspend.
     */
    public Object item;

    public PlaybackStateCheck(boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.showWhenBuffering = z;
        this.showWhenEnded = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps both flags and takes the new continuation, so one instance can serve many
        // calls.
        PlaybackStateCheck playbackStateCheck = new PlaybackStateCheck(this.showWhenBuffering, this.showWhenEnded, continuation);
        playbackStateCheck.item = obj;
        return playbackStateCheck;
    }

    /**
     * Ratings 0 and 1 always pass, rating 2 follows showWhenBuffering, rating 3 follows
     * showWhenEnded, and any other ordinal throws.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine resumed with a failure, before any rating is read.
        ResultKt.throwOnFailure(obj);
        int ordinal = ((Post) this.item).rating.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                return Boolean.valueOf(this.showWhenBuffering);
            }
            if (ordinal != 3) {
                throw new NoWhenBranchMatchedException();
            }
            return Boolean.valueOf(this.showWhenEnded);
        }
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Post post = (Post) obj;
        // Passing Unit as the result stands for a normal resume. For example, with
        // showWhenBuffering false, a post whose rating has ordinal 2 yields false.
        return ((PlaybackStateCheck) create(post, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
