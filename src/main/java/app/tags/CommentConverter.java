/*
 * Holds one lazily built value: the ConverterSupplier runs only on the first getValue, and
 * Kotlin's default lazy caches the result thread-safely.
 */
package app.tags;

import converters.ConverterSupplier;

public final class CommentConverter {
    public static final CommentConverter INSTANCE = new CommentConverter();
    public static final kotlin.Lazy converter;

    static {
        ConverterSupplier supplier = new ConverterSupplier(9);
        converter = kotlin.LazyKt.lazy(supplier);
    }
}
