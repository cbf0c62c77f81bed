package base;

/** kotlin's Lazy, under the name the code declares it by. */
public interface Lazy extends core.LazyValue {
}
