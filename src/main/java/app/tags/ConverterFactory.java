package app.tags;

import converters.ConverterSupplier;

import app.dao.PostDaoImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Factory for body converters; every requested type gets a ResponseConverter.
 */
public final class ConverterFactory extends calls.BodyConverterFactory {
    public static final ConverterFactory INSTANCE = new ConverterFactory();
    public static final lazy.LazyConverter jsonConverter;
    public static final lazy.LazyConverter xmlConverter;

    static {
        // JSON and XML formats are built lazily on first use, from suppliers 10 and 11.
        ConverterSupplier jsonSupplier = new ConverterSupplier(10);
        jsonConverter = new lazy.LazyConverter(jsonSupplier);
        ConverterSupplier xmlSupplier = new ConverterSupplier(11);
        xmlConverter = new lazy.LazyConverter(xmlSupplier);
    }

    @Override
    public final calls.BodyConverter responseBodyConverter(Type type, Annotation[] annotations, PostDaoImpl retrofit) {
        // All three arguments must be non-null even though only type is used.
        intrinsics.Checks.checkNotNullParameter(type, "type");
        intrinsics.Checks.checkNotNullParameter(annotations, "annotations");
        intrinsics.Checks.checkNotNullParameter(retrofit, "retrofit");
        // Kind 0 is always passed, so converters made here use the default adapter mode.
        return new ResponseConverter(0, type);
    }
}
