/*
 * Converts TelbemexComment to and from any kotlinx.serialization format through a six-element
 * descriptor built once in the static block. Decoding reads elements either in fixed order or by
 * index and sets one bit per element read. It hands that mask to the TelbemexComment constructor,
 * which fills defaults for the unset bits. Encoding skips values equal to those defaults unless
 * the format asks for defaults. Element indices 0 to 5 must keep the same meaning in the
 * descriptor, childSerializers, the decode paths and the encode calls.
 */
package app.telbemex.comment;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import serialization.ZonedDateTimeSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class TelbemexCommentSerializer implements GeneratedSerializer {

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // TelbemexComment has no type parameters, so the library's default implementation is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
    /**
     * Declared before the static block, so INSTANCE already exists when the block passes it to the
     * descriptor.
     */
    public static final TelbemexCommentSerializer INSTANCE = new TelbemexCommentSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer intSerializer = IntSerializer.INSTANCE;
        kotlinx.serialization.KSerializer stringSerializer = StringSerializer.INSTANCE;
        kotlinx.serialization.KSerializer timeSerializer = ZonedDateTimeSerializer.INSTANCE;
        // One serializer per element index: ints for 0, 1 and 4, strings for 2 and 3, and a
        // nullable ZonedDateTime serializer for 5 so createdAt may be null.
        return new kotlinx.serialization.KSerializer[] {
            intSerializer,
            intSerializer,
            stringSerializer,
            stringSerializer,
            IntSerializer.INSTANCE,
            kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timeSerializer),
        };
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        SerialDescriptor descriptor = TelbemexCommentSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        int id = 0;
        int postId = 0;
        int creatorId = 0;
        String body = null;
        String creator = null;
        ZonedDateTime createdAt = null;

        // Collects one bit per decoded element, using the same bit layout the constructor reads.
        int seen = 0;
        boolean running = true;

        // When the format supplies every element in declaration order, each is read directly by
        // index with no lookup loop.
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0);
            postId = composite.decodeIntElement(descriptor, 1);
            body = composite.decodeStringElement(descriptor, 2);
            creator = composite.decodeStringElement(descriptor, 3);
            creatorId = composite.decodeIntElement(descriptor, 4);
            createdAt = (ZonedDateTime) composite.decodeNullableSerializableElement(descriptor, 5, ZonedDateTimeSerializer.INSTANCE, null);
            // 0x3F is 63, which sets all six bits from 1 to 32, so the constructor keeps every
            // decoded value.
            seen = 0x3F;

        } else {
            while (running) {
                // Returns the index of the next element in whatever order the input holds it, or
                // -1 when no elements remain.
                int nt = composite.decodeElementIndex(descriptor);

                switch (nt) {
                    case -1: running = false; continue;
                    // If a key appears twice, the later value overwrites the earlier one and the
                    // same bit is simply set again.
                    case 0: id = composite.decodeIntElement(descriptor, 0); seen |= 1; continue;
                    case 1: postId = composite.decodeIntElement(descriptor, 1); seen |= 2; continue;
                    case 2: body = composite.decodeStringElement(descriptor, 2); seen |= 4; continue;
                    case 3: creator = composite.decodeStringElement(descriptor, 3); seen |= 8; continue;
                    case 4: creatorId = composite.decodeIntElement(descriptor, 4); seen |= 16; continue;
                    case 5: createdAt = (ZonedDateTime) composite.decodeNullableSerializableElement(descriptor, 5, ZonedDateTimeSerializer.INSTANCE, createdAt); seen |= 32; continue;
                    // Any index outside 0 to 5 throws UnknownFieldException carrying that index.
                    default: throw new kotlinx.serialization.UnknownFieldException(nt);
                }
            }
        }

        composite.endStructure(descriptor);

        // Example: input holding only id 7 and body "hi" gives seen 5, so postId and creatorId
        // become 0, creator becomes empty and createdAt stays null.
        return new TelbemexComment(seen, id, postId, body, creator, creatorId, createdAt);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        TelbemexComment self = (TelbemexComment) value;
        // The cast runs first, so a value of another type fails with ClassCastException; a null
        // value passes the cast and is rejected here.
        Intrinsics.checkNotNullParameter(self, "value");

        SerialDescriptor descriptor = TelbemexCommentSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Fields equal to their defaults are only written when the format asks for them
        boolean v = composite.shouldEncodeElementDefault(descriptor, 0);
        int id = self.id;
        // For example id 0 is omitted unless the format asks for defaults, while id 5 is written
        // in every case.
        if (v || (id != 0))
            composite.encodeIntElement(descriptor, 0, id);

        v = composite.shouldEncodeElementDefault(descriptor, 1);
        int postId = self.postId;
        if (v || (postId != 0))
            composite.encodeIntElement(descriptor, 1, postId);

        v = composite.shouldEncodeElementDefault(descriptor, 2);
        String body = self.body;
        // An empty string is the default for body and creator, matching what the constructor
        // assigns when their bits are unset.
        if (v || !Intrinsics.areEqual(body, ""))
            composite.encodeStringElement(descriptor, 2, body);

        v = composite.shouldEncodeElementDefault(descriptor, 3);
        String creator = self.creator;
        if (v || !Intrinsics.areEqual(creator, ""))
            composite.encodeStringElement(descriptor, 3, creator);

        v = composite.shouldEncodeElementDefault(descriptor, 4);
        int creatorId = self.creatorId;
        if (v || (creatorId != 0))
            composite.encodeIntElement(descriptor, 4, creatorId);

        v = composite.shouldEncodeElementDefault(descriptor, 5);
        ZonedDateTime createdAt = self.createdAt;
        // A null createdAt equals its default, so an explicit null is written only when the format
        // asks for defaults.
        if (v || (createdAt != null))
            composite.encodeNullableSerializableElement(descriptor, 5, ZonedDateTimeSerializer.INSTANCE, createdAt);

        composite.endStructure(descriptor);
    }

    static {
        // Each of the six elements is added with the optional flag true, so input may omit any key
        // and the constructor supplies that field's default.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.melleno.eldeno.data.model.response.telbemex.TelbemexComment", INSTANCE, 6);

        // snake_case keys are accepted as alternative names
        d.addElement("id", true);
        d.addElement("postId", true);
        // pushAnnotation attaches to the element added just before it, so each alternative-name
        // annotation must directly follow its addElement call.
        d.pushAnnotation(new JsonNamesImpl(new String[] { "post_id" }, 4));
        d.addElement("body", true);
        d.addElement("creator", true);
        d.addElement("creatorId", true);
        d.pushAnnotation(new JsonNamesImpl(new String[] { "creator_id" }, 4));
        d.addElement("createdAt", true);
        d.pushAnnotation(new JsonNamesImpl(new String[] { "created_at" }, 4));

        // Assigned only after every element and annotation has been added.
        descriptor = d;
    }
}
