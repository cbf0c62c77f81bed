/*
 * Suspending mapper that sets seen on a Post and returns that same instance, changing it in place
 * rather than copying it. PostSlideCollector kind 1 applies it after filtering.
 */
package app.dispatch;

import app.data.model.Post;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkSeenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    /**
     * The arity is passed through, but create always builds its copies with arity 2.
     */
    public MarkSeenLambda(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MarkSeenLambda markSeenLambda = new MarkSeenLambda(2, continuation);
        markSeenLambda.input = obj;
        return markSeenLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Post post = (Post) this.input;
        post.seen = true;
        return post;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkSeenLambda markSeenLambda = (MarkSeenLambda) create((Post) obj, (Continuation) obj2);
        return markSeenLambda.invokeSuspend(Unit.INSTANCE);
    }
}
