package app.saved.coroutines;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

/**
 * Function reference that pairs its first two arguments;
 * the third argument is the continuation and goes unused.
 */
public final class SearchStateCombiner implements Function3 {

    public static final SearchStateCombiner INSTANCE = new SearchStateCombiner();

    @Override
    public final Object invoke(Object p, Object list, Object continuation) {
        // Builds a pair of the first two arguments; the second must be a List or the cast throws.
        return new Pair(p, (List)list);
    }
}
