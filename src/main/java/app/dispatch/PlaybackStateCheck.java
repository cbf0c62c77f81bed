package app.dispatch;

import M0.F_2;

import U3.w_2;

import app.data.model.Post;

/**
 * Coroutine predicate that checks one Post's media type against two flags.
 */
public final class PlaybackStateCheck extends a4.h implements h4.p_2 {
    public final boolean showWhenBuffering;
    public final boolean showWhenEnded;
    public Object item;

    public PlaybackStateCheck(boolean z, boolean z2, Y3.d_2 continuation) {
        super(2, continuation);
        this.showWhenBuffering = z;
        this.showWhenEnded = z2;
    }

    @Override
    public final Y3.d_2 f(Y3.d_2 continuation, Object obj) {
        PlaybackStateCheck playbackStateCheck = new PlaybackStateCheck(this.showWhenBuffering, this.showWhenEnded, continuation);
        playbackStateCheck.item = obj;
        return playbackStateCheck;
    }

    /**
     * Media types 0 and 1 always pass, type 2 follows showWhenBuffering, type 3 follows
     * showWhenEnded, and any other ordinal throws.
     */
    @Override
    public final Object m(Object obj) {
        Z3.a_2 coroutineSuspended = Z3.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.s0(obj);
        int ordinal = ((Post) this.item).mediaType.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal == 2) {
                return Boolean.valueOf(this.showWhenBuffering);
            }
            if (ordinal != 3) {
                throw new F_2();
            }
            return Boolean.valueOf(this.showWhenEnded);
        }
        return Boolean.TRUE;
    }

    /**
     * Makes a fresh instance bound to the post for each call, so concurrent calls never share the
     * item field.
     */
    @Override
    public final Object o(Object obj, Object obj2) {
        Post post = (Post) obj;
        return ((PlaybackStateCheck) f((Y3.d_2) obj2, post)).m(w_2.a);
    }
}
