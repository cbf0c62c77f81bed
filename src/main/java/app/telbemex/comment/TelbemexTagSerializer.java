/*
 * Encodes and decodes TelbemexTag as a structure of five optional elements, id, name, count, type
 * and ambiguous, at indices 0 to 4. The static block builds the descriptor that every method
 * passes to the encoder or decoder, and childSerializers lists the element serializers in the same
 * index order. Decoding collects a seen bitmask that the TelbemexTag constructor uses to fill
 * defaults. Encoding omits each element still at its default unless the format asks for defaults,
 * so the two sides round-trip.
 */
package app.telbemex.comment;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for TelbemexTag with five optional properties, all defaulting to zero, empty or
 * false.
 */
public final class TelbemexTagSerializer implements GeneratedSerializer {

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    /**
     * Static initializers run in textual order, so INSTANCE must be declared above the static
     * block. That block passes INSTANCE as the descriptor's owner, and moving the declaration
     * below it would pass null.
     */
    public static final TelbemexTagSerializer INSTANCE = new TelbemexTagSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // The slot order must match the descriptor indices: int, String, int, int, Boolean.
        kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[5];
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[0] = intSerializer;
        serializers[1] = StringSerializer.INSTANCE;
        serializers[2] = intSerializer;
        serializers[3] = intSerializer;
        serializers[4] = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        int seen;
        int id;
        String name;
        int count;
        int type;
        boolean ambiguous;

        // In sequential mode the format supplies all five elements in index order. Each is read
        // directly, and seen is set to 31, which has all five bits set.
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0);
            name = composite.decodeStringElement(descriptor, 1);
            count = composite.decodeIntElement(descriptor, 2);
            type = composite.decodeIntElement(descriptor, 3);
            ambiguous = composite.decodeBooleanElement(descriptor, 4);
            seen = 31;
        } else {
            // The locals start at the same defaults the constructor would use; a value only
            // matters where its seen bit gets set.
            name = null;
            boolean reading = true;
            id = 0;
            ambiguous = false;
            count = 0;
            type = 0;
            seen = 0;
            while (reading) {
                // Returns the next element's index, or -1 when the structure ends. Any index above
                // 4 throws UnknownFieldException. A repeated element overwrites the earlier value
                // and sets the same bit again.
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        throw new kotlinx.serialization.UnknownFieldException(index);
                                    } else {
                                        ambiguous = composite.decodeBooleanElement(descriptor, 4);
                                        seen |= 16;
                                    }
                                } else {
                                    type = composite.decodeIntElement(descriptor, 3);
                                    seen |= 8;
                                }
                            } else {
                                count = composite.decodeIntElement(descriptor, 2);
                                seen |= 4;
                            }
                        }
                        else
                        {
                            name = composite.decodeStringElement(descriptor, 1);
                            seen |= 2;
                        }
                    }
                    else {
                        id = composite.decodeIntElement(descriptor, 0);
                        seen |= 1;
                    }
                }
                else
                    reading = false;

            }
        }

        // Closes the structure only after every element has been consumed, and before the tag is
        // built.
        composite.endStructure(descriptor);
        return new TelbemexTag(seen, id, name, count, type, ambiguous);
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object tag) {
        TelbemexTag value = (TelbemexTag) tag;

        Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Each element is written only when shouldEncodeElementDefault allows it or the value
        // differs from its default. For example, a tag with id 5 and all other fields at default
        // writes just id, which decodes with seen=1 back to an equal tag.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0) {
            composite.encodeIntElement(descriptor, 0, value.id);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.name, "")) {
            composite.encodeStringElement(descriptor, 1, value.name);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.count != 0) {
            composite.encodeIntElement(descriptor, 2, value.count);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.type != 0) {
            composite.encodeIntElement(descriptor, 3, value.type);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.ambiguous) {
            composite.encodeBooleanElement(descriptor, 4, value.ambiguous);
        }
        composite.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.eldeno.data.model.response.telbemex.TelbemexTag", INSTANCE, 5);
        // The true flag marks each element optional, matching the defaults the constructor fills.
        // The order of the addElement calls fixes the indices 0 to 4 used in every method.
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("count", true);
        serialDescriptor.addElement("type", true);
        serialDescriptor.addElement("ambiguous", true);
        descriptor = serialDescriptor;
    }
}
