package core;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** kotlin's synchronized lazy, under the name the code builds it by. */
public final class LazyConverter implements U3.l_2 {
    private final kotlin.Lazy lazy;

    public LazyConverter(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
