/*
 * Carries the state of a suspended CommentFlow.collect call; on resumption it stores the result
 * and calls collect again with itself as the continuation.
 */
package app.comments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class CommentFlowContinuation extends ContinuationImpl {
    public Flow flow;
    public final CommentFlow repository;
    public Flow otherFlow;
    public GetComment request;
    public Object result;
    public int label;

    public CommentFlowContinuation(CommentFlow commentFlow, Continuation continuation) {
        super(continuation);
        this.repository = commentFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.collect(null, this);
    }
}
