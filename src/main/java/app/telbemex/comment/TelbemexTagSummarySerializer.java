/*
 * Encodes and decodes TelbemexTagSummary as a two-element structure, version (int, index 0) and
 * data (String, index 1), both marked required in the descriptor. Serialization always writes both
 * elements. Deserialization records which ones arrived in a bitmask and hands it, with the values,
 * to the TelbemexTagSummary constructor.
 */
package app.telbemex.comment;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for TelbemexTagSummary with two required properties, version and data.
 */
public final class TelbemexTagSummarySerializer implements GeneratedSerializer {

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
    /**
     * Must stay above the static block, which passes INSTANCE as the descriptor's owner while
     * static fields initialize in textual order.
     */
    public static final TelbemexTagSummarySerializer INSTANCE = new TelbemexTagSummarySerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // The order must match the descriptor indices: IntSerializer for version, then
        // StringSerializer for data.
        return new kotlinx.serialization.KSerializer[]{
                (kotlinx.serialization.KSerializer)IntSerializer.INSTANCE,
                (kotlinx.serialization.KSerializer)StringSerializer.INSTANCE,
        };
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object tagSummary) {
        TelbemexTagSummary value = (TelbemexTagSummary) tagSummary;

        Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor);
        // There is no default check here; both elements are written every time, unlike in the tag
        // serializer.
        composite.encodeIntElement(descriptor, 0, value.version);
        composite.encodeStringElement(descriptor, 1, value.data);
        composite.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.eldeno.data.model.response.telbemex.TelbemexTagSummary", INSTANCE, 2);
        // The false flag marks each element as required. The order of these calls sets the indices
        // that serialize and deserialize use.
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("data", false);
        descriptor = serialDescriptor;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder dec) {
        kotlinx.serialization.encoding.CompositeDecoder decoder = dec.beginStructure(descriptor);
        int seen;
        String data;
        int version;
        // Sequential mode reads both elements in order and sets seen to 3, with both bits set.
        if (decoder.decodeSequentially()) {
            version = decoder.decodeIntElement(descriptor, 0);
            data = decoder.decodeStringElement(descriptor, 1);
            seen = 3;
        } else {
            seen = 0;
            // Outside sequential mode, data stays null and version stays 0 unless read. For
            // example, input holding only version yields seen=1, and data=null is passed to the
            // constructor.
            data = null;
            boolean reading = true;
            version = 0;
            while (reading) {
                int index = decoder.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0, 1 or the end marker -1 throws
                            // UnknownFieldException.
                            throw new kotlinx.serialization.UnknownFieldException(index);
                        }
                        data = decoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        version = decoder.decodeIntElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
        }
        decoder.endStructure(descriptor);
        return new TelbemexTagSummary(seen, version, data);
    }
}
