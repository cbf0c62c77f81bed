package collections;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers, under the name the code calls them by. */
public final class ListUtils {
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
