/*
 * Carries the state of a suspended ServerViewSerializer.serialize call; on resumption it stores
 * the result and calls serialize again with itself.
 */
package app.comments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.saved.coroutines.ServerViewSerializer;

public final class CommentSourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ServerViewSerializer source;

    public CommentSourceContinuation(ServerViewSerializer serverViewSerializer, Continuation continuation) {
        super(continuation);
        this.source = serverViewSerializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null when serialize is entered again.
        return this.source.serialize(null, this);
    }
}
