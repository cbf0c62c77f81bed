/*
 * A hand-written kotlinx GeneratedSerializer that maps TelbemexFlagDetail to and from five
 * nullable elements. The static block builds the descriptor once, and both directions reuse it.
 * deserialize starts from a default TelbemexFlagDetail and overwrites only the fields whose keys
 * arrive. serialize writes all five fields in index order. Element indices 0 to 4 tie together the
 * descriptor, childSerializers, the switch and the encode calls, and must stay aligned.
 */
package app.telbemex.comment;

import java.time.ZonedDateTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import serialization.ZonedDateTimeSerializer;

/** Serializer for TelbemexFlagDetail: five optional, nullable elements, snake_case names accepted too. */
public final class TelbemexEntitySerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the block passes it
     * to the descriptor constructor; moving it below the block would pass null.
     */
    public static final TelbemexEntitySerializer INSTANCE = new TelbemexEntitySerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
                "com.example.eldeno.data.model.response.telbemex.TelbemexFlagDetail", INSTANCE, 5);
        // The true flag marks the element optional, so a missing key raises no missing-field error
        // and the field keeps the value the TelbemexFlagDetail constructor gave it.
        d.addElement("postId", true);
        // pushAnnotation attaches to the element added just before it, so each alias must follow
        // its own addElement call; "reason" gets none because its snake form is the same word.
        d.pushAnnotation(new JsonNamesImpl(new String[] { "post_id" }, 4));
        d.addElement("reason", true);
        d.addElement("createdAt", true);
        d.pushAnnotation(new JsonNamesImpl(new String[] { "created_at" }, 4));
        d.addElement("userId", true);
        d.pushAnnotation(new JsonNamesImpl(new String[] { "user_id" }, 4));
        d.addElement("flaggedBy", true);
        d.pushAnnotation(new JsonNamesImpl(new String[] { "flagged_by" }, 4));
        descriptor = d;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entry i is the serializer for element i: postId Int?, reason String?, createdAt
        // ZonedDateTime?, userId Int?, flaggedBy String?.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ZonedDateTimeSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        TelbemexFlagDetail detail = new TelbemexFlagDetail();
        // Keys may arrive in any order; decodeElementIndex maps each one to its index and returns
        // -1 once the object is exhausted.
        for (int idx = composite.decodeElementIndex(descriptor); idx != -1; idx = composite.decodeElementIndex(descriptor)) {
            switch (idx) {
                // The current field value is passed as the previous value, so a repeated key
                // decodes again and the later value replaces the earlier.
                case 0: detail.postId = (Integer) composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, detail.postId); break;
                case 1: detail.reason = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, detail.reason); break;
                case 2: detail.createdAt = (ZonedDateTime) composite.decodeNullableSerializableElement(descriptor, 2, ZonedDateTimeSerializer.INSTANCE, detail.createdAt); break;
                case 3: detail.userId = (Integer) composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, detail.userId); break;
                case 4: detail.flaggedBy = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, detail.flaggedBy); break;
                // An index outside 0 to 4 has no field, so it fails rather than being dropped
                // silently.
                default: throw new UnknownFieldException(idx);
            }
        }
        // endStructure must follow the loop so the decoder consumes the closing of the object
        // before the caller reads on.
        composite.endStructure(descriptor);
        return detail;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        TelbemexFlagDetail detail = (TelbemexFlagDetail) value;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // No shouldEncodeElementDefault check is made, so every element is written, including
        // nulls and unchanged defaults.
        composite.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, detail.postId);
        composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, detail.reason);
        composite.encodeNullableSerializableElement(descriptor, 2, ZonedDateTimeSerializer.INSTANCE, detail.createdAt);
        composite.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, detail.userId);
        composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, detail.flaggedBy);
        composite.endStructure(descriptor);
    }
}
