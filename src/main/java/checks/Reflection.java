package checks;

import kotlin.reflect.KClass;

/** kotlin's class references, under the name the code calls them by. */
public final class Reflection {
    public static KClass getKotlinClass(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
