/*
 * Holds a lazily created value whose ConverterSupplier runs on the first getValue; after that, the
 * cached result is returned.
 */
package app.tags;

import converters.ConverterSupplier;

public final class SummaryConverter {
    public static final SummaryConverter INSTANCE = new SummaryConverter();
    public static final kotlin.Lazy converter;

    static {
        ConverterSupplier supplier = new ConverterSupplier(13);
        converter = kotlin.LazyKt.lazy(supplier);
    }
}
