package util;

import core.LazyValue;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** kotlin's lazy(mode, initializer), under the name the post details call it by. */
public final class LazyFactory {
    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return delegates.Lazies.lazy(mode, initializer);
    }
}
