package jvm;

import kotlin.reflect.KClass;

/** kotlin's class references, under the name the code calls them by. */
public final class Reflection {
    public static KClass forClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
