/*
 * Resumes a suspended call: invokeSuspend stores the result, sets label's top bit with
 * Integer.MIN_VALUE and calls the stored function again with a null first argument and this
 * continuation.
 */
package app.search.work;

public final class SearchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final kotlin.jvm.functions.Function2 function;
    public int label;
    public Object result;

    public SearchContinuation(kotlin.jvm.functions.Function2 function, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.invoke(null, this);
    }
}
