package coroutine;

import kotlin.coroutines.Continuation;

/** kotlin's continuation base of a suspend function's state, under the name the code extends. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    protected ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
