package app.dispatch;

import app.data.model.Post;

import U3.w_2;

/**
 * Paging map step that sets seen on each post and returns that same object, not a copy.
 */
public final class MarkSeenLambda extends a4.h implements h4.p_2 {
    public Object input;

    public MarkSeenLambda(int n, Y3.d_2 continuation) {
        super(n, continuation);
    }

    @Override
    public final Y3.d_2 f(Y3.d_2 continuation, Object obj) {
        // Always uses arity 2, whatever the creating instance was given.
        MarkSeenLambda markSeenLambda = new MarkSeenLambda(2, continuation);
        markSeenLambda.input = obj;
        return markSeenLambda;
    }

    @Override
    public final Object m(Object obj) {
        com.bumptech.glide.c_2.s0(obj);
        Post post = (Post) this.input;
        // Changes the post itself, so anything else holding this Post also sees seen as true.
        post.seen = true;
        return post;
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        MarkSeenLambda markSeenLambda = (MarkSeenLambda) f((Y3.d_2) obj2, (Post) obj);
        return markSeenLambda.m(w_2.a);
    }
}
