package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection extensions, under the names the code calls them by. */
public final class CollectionUtils {
    /** joinToString; mask bits say which arguments take their defaults (prefix, postfix, transform). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
