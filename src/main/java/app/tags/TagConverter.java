/*
 * Holds a lazy value built by its ConverterSupplier on the first getValue and cached after that.
 */
package app.tags;

import converters.ConverterSupplier;

public final class TagConverter {
    public static final TagConverter INSTANCE = new TagConverter();
    public static final kotlin.Lazy converter;

    static {
        ConverterSupplier supplier = new ConverterSupplier(12);
        converter = kotlin.LazyKt.lazy(supplier);
    }
}
