package app.saved.coroutines;

import kotlin.coroutines.Continuation;

/** A saved-search step that suspends; FlowContinuation resumes its a. */
public abstract class SearchFlow {
    /**
     * Takes the value to go on with and the continuation to resume afterwards.
     */
    public abstract Object a(Object value, Continuation continuation);
}
