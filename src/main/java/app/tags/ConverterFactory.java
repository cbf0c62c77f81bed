/*
 * A Retrofit converter factory that sends every response body, whatever its type or annotations,
 * to a ResponseConverter. It also holds the two lazy format instances that ResponseConverter reads
 * to decode JSON or XML bodies.
 */
package app.tags;

import converters.ConverterSupplier;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class ConverterFactory extends Converter.Factory {
    public static final ConverterFactory INSTANCE = new ConverterFactory();
    /**
     * Read by ResponseConverter.convert when a body's subtype is json, and built only on that
     * first read.
     */
    public static final kotlin.Lazy jsonConverter;
    public static final kotlin.Lazy xmlConverter;

    static {
        ConverterSupplier jsonSupplier = new ConverterSupplier(10);
        jsonConverter = kotlin.LazyKt.lazy(jsonSupplier);
        ConverterSupplier xmlSupplier = new ConverterSupplier(11);
        xmlConverter = kotlin.LazyKt.lazy(xmlSupplier);
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Never returns null, and Retrofit uses the first non-null converter, so factories added
        // after this one are never asked for response bodies.
        return new ResponseConverter(0, type);
    }
}
