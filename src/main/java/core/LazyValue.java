package core;

/** kotlin's Lazy, under the name the post details declare it by. */
public interface LazyValue extends kotlin.Lazy {
}
