/*
 * Decodes Retrofit response bodies into ListResponse wrappers and adapts calls into CallResult
 * objects. convert picks the Json or XML instance from ConverterFactory by the body's media
 * subtype, builds a serializer for the stored type nested inside ListResponse, decodes the whole
 * body text and returns a new ListResponse holding the decoded items. adapt wraps a call in a
 * CallResult and starts it at once, with a callback mode chosen by kind.
 */
package app.tags;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import nl.adaptivity.xmlutil.serialization.XML;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public final class ResponseConverter implements Converter, CallAdapter {
    /**
     * Chooses the branch in responseType and adapt; ConverterFactory always passes 0.
     */
    public final int kind;
    public final Type type;

    public ResponseConverter(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    // Picks the JSON or XML format by the body's subtype and unwraps the decoded list.
    @Override
    public Object convert(Object responseBody) {
        try {
            ResponseBody body = (ResponseBody) responseBody;
            MediaType mediaType = body.contentType();
            String contentType;
            if (mediaType != null) {
                // Only the subtype is compared: text/xml and application/xml both give xml, while
                // application/vnd.api+json gives vnd.api+json and is rejected.
                contentType = mediaType.subtype();
            } else {
                // With no Content-Type, this placeholder matches neither format, so the body is
                // rejected below with an IOException that names it.
                contentType = "<empty type>";
            }
            StringFormat value;
            if (contentType.equals("json")) {
                value = (Json) ConverterFactory.jsonConverter.getValue();
            } else {
                if (!contentType.equals("xml")) {
                    throw new IOException(text.StringFormat.formatMessage("Got a ", contentType, " body when we only support [*/xml, */json]."));
                }
                value = (XML) ConverterFactory.xmlConverter.getValue();
            }
            // The stored type is the item type; wrapping its serializer in ListResponse's means
            // the body must hold the list wrapper, not a bare item.
            KSerializer kType = SerializersKt.serializer(value.getSerializersModule(), type);
            KSerializer serializer = responses.ListResponse.Companion.serializer(kType);
            // body.string() reads the entire body into memory before decoding.
            responses.ListResponse response = (responses.ListResponse) value.decodeFromString(serializer, body.string());
            responses.ListResponse empty = null;
            List list;
            if (response != null) {
                list = response.items;
            } else {
                list = null;
            }
            // Returns null when the decode gives null or its items list is null; otherwise the
            // items are put in a new ListResponse.
            return list != null ? new responses.ListResponse<>(list) : empty;
        } catch (Throwable e) {
            // Passes IOException and every other throwable on unchanged, so the checked exception
            // escapes convert, which does not declare it.
            throw rethrow(e);
        }
    }

    @Override
    public Type responseType() {
        switch (kind) {
            case 1:
                return type;
            default:
                return type;
        }
    }

    // Wraps the call and enqueues a callback whose mode depends on the kind.
    @Override
    public Object adapt(Call source) {
        switch (kind) {
            case 1:
                {
                    calls.CallResult result = new calls.CallResult(source);
                    // enqueue starts the request right away, so the call is already running when
                    // the CallResult is returned.
                    source.enqueue(new calls.CallResultCallback(result, 0));
                    return result;
                }
            default:
                {
                    calls.CallResult result = new calls.CallResult(source);
                    source.enqueue(new calls.CallResultCallback(result, 1));
                    return result;
                }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
