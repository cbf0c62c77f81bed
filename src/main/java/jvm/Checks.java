package jvm;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks, under the name the post details call them by. */
public final class Checks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
