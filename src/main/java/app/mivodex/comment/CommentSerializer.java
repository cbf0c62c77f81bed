/*
 * Converts Comment to and from kotlinx.serialization formats as a structure of four elements: id,
 * body, creator and created_at. The static descriptor fixes the element names and indices, and
 * childSerializers, deserialize and serialize must all follow that same order. Decoding either
 * reads the elements in sequence or loops over whatever indices the decoder reports, building a
 * seen-mask that Comment's constructor checks. Encoding always writes all four elements in index
 * order.
 */
package app.mivodex.comment;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

import converters.LocalDateTimeSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class CommentSerializer implements GeneratedSerializer {

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
    public static final CommentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new CommentSerializer();
        // The order of addElement calls defines indices 0 to 3 used below. The class annotation
        // built from XmlSerialNameImpl(0) carries the XML name "comment".
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "com.sampledev.eldeno.data.model.response.mivodex.MivodexComment", INSTANCE, 4);
        desc.addElement("id", false);
        desc.addElement("body", false);
        desc.addElement("creator", false);
        desc.addElement("created_at", false);
        desc.pushClassAnnotation(new XmlSerialNameImpl(0));
        descriptor = desc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // created_at is wrapped as nullable, so a Comment with no creation time still encodes and
        // decodes. The array order must match the descriptor indices.
        final KSerializer createdAtSerializer = BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE);
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE,
                StringSerializer.INSTANCE, createdAtSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = CommentSerializer.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);

        String creator = null;
        LocalDateTime createdAt = null;
        // bit n of seenMask marks element n as read
        int seenMask;
        int id;
        String body;

        // Sequential decoders supply every element in order, so all four are read directly and the
        // mask is set to 15 without per-element tracking.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeIntElement(desc, 0);
            seenMask = 15;
            String decodedBody = beginStructure.decodeStringElement(desc, 1);
            creator = beginStructure.decodeStringElement(desc, 2);
            createdAt = (LocalDateTime) beginStructure.decodeNullableSerializableElement(desc, 3, LocalDateTimeSerializer.INSTANCE, null);
            body = decodedBody;
        } else {
            String decodedBody = null;
            id = 0;
            body = null;
            seenMask = 0;

            // Otherwise elements may arrive in any order, and decodeElementIndex returns -1 when
            // the structure ends, which stops the loop.
            int reading = 1;
            while (reading != 0) {
                int index = beginStructure.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    // An index outside 0..3 means the input holds an element the
                                    // descriptor does not define, so decoding fails here.
                                    throw new UnknownFieldException(index);
                                }

                                // The earlier createdAt is handed in as the previous value. Bit 3
                                // is set even when the decoded time is null, so an explicit null
                                // counts as present.
                                createdAt = (LocalDateTime) beginStructure.decodeNullableSerializableElement(
                                        desc, 3, LocalDateTimeSerializer.INSTANCE, createdAt);
                                seenMask |= 8;
                            } else {
                                creator = beginStructure.decodeStringElement(desc, 2);
                                seenMask |= 4;
                            }
                        } else {
                            decodedBody = beginStructure.decodeStringElement(desc, 1);
                            seenMask |= 2;
                        }
                    } else {
                        id = beginStructure.decodeIntElement(desc, 0);
                        seenMask |= 1;
                    }
                } else {
                    reading = 0;
                }
            }

            body = decodedBody;
        }

        // Closes the structure opened above before the Comment is built. A missing element is only
        // detected afterwards, by the constructor's mask check.
        beginStructure.endStructure(desc);
        return new Comment(seenMask, id, body, creator, createdAt);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Comment comment = (Comment) value;
        Intrinsics.checkNotNullParameter(comment, "value");
        SerialDescriptor desc = CommentSerializer.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        beginStructure.encodeIntElement(desc, 0, comment.id);
        beginStructure.encodeStringElement(desc, 1, comment.body);
        beginStructure.encodeStringElement(desc, 2, comment.creator);
        // Nullable encoding lets a null createdAt be written rather than rejected.
        beginStructure.encodeNullableSerializableElement(desc, 3,
                LocalDateTimeSerializer.INSTANCE, comment.createdAt);
        beginStructure.endStructure(desc);
    }
}
