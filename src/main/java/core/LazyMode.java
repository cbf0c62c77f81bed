package core;

/** kotlin's lazy modes, under the name the post details read them by. */
public final class LazyMode {
    public static final kotlin.LazyThreadSafetyMode NONE = kotlin.LazyThreadSafetyMode.NONE;
}
