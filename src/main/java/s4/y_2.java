package s4;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch, under the name the view models call it by. */
public final class y_2 {
    public static Job n(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return coroutines.SearchFlow.launch(scope, context, start, block, defaults);
    }
}
