/*
 * Resumes the suspending call on SearchFlow: invokeSuspend stores the result, sets the top bit of
 * label, and calls owner.a again, passing itself.
 */
package app.saved.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final SearchFlow owner;

    public FlowContinuation(SearchFlow t, Continuation d) {
        super(d);
        owner = t;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        result = p;
        label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
