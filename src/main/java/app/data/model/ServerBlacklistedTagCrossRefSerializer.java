/*
 * Converts ServerBlacklistedTagCrossRef to and from any kotlinx.serialization format as a
 * structure of two ints. The single instance and its descriptor are built once in the static
 * block. deserialize records which elements it read in a bitmask and passes it to the model's
 * checking constructor, while serialize writes both elements in index order.
 */
package app.data.model;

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

import kotlin.jvm.internal.Intrinsics;

public final class ServerBlacklistedTagCrossRefSerializer implements GeneratedSerializer {

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public static final ServerBlacklistedTagCrossRefSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        ServerBlacklistedTagCrossRefSerializer serializer = new ServerBlacklistedTagCrossRefSerializer();
        instance = serializer;
        // The serial name and the element order fix the format: indexes 0 and 1 must match the
        // decode and encode calls below. Both elements are added as non-optional.
        PluginGeneratedSerialDescriptor generated =
                new PluginGeneratedSerialDescriptor("com.example.eldeno.data.model.ServerBlacklistedTagCrossRef", serializer, 2);
        generated.addElement("serverId", false);
        generated.addElement("blacklistedTagId", false);
        descriptor = generated;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements use IntSerializer, in descriptor index order.
        serializers[1] = serializers[0] = IntSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);

        int serverId = 0, blacklistedTagId = 0, i = 0;

        // Sequential decoding supplies every element in order, so the mask is set straight to 3.
        if (composite.decodeSequentially()) {
            serverId = composite.decodeIntElement(descriptor, 0);
            blacklistedTagId = composite.decodeIntElement(descriptor, 1);
            i = 3;
        } else {
            boolean reading = true;
            while (reading) {
                // A value of -1 ends the loop. Each known index sets its bit, and a repeated key
                // just overwrites the earlier value. An absent key leaves its bit clear and its
                // value 0, so the constructor rejects it; for example, input with only serverId
                // gives mask 1 and a missing-field exception.
                int b0 = composite.decodeElementIndex(descriptor);
                if (b0 == -1) {
                    reading = false;
                } else if (b0 == 0) {
                    serverId = composite.decodeIntElement(descriptor, 0);
                    i |= 1;
                } else if (b0 == 1) {
                    blacklistedTagId = composite.decodeIntElement(descriptor, 1);
                    i |= 2;
                } else {
                    // Any index other than 0, 1 or -1 is rejected.
                    throw new UnknownFieldException(b0);
                }
            }
        }

        // The structure is closed before construction, so the mask check runs only after all input
        // has been consumed.
        composite.endStructure(descriptor);
        return new ServerBlacklistedTagCrossRef(i, serverId, blacklistedTagId);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        ServerBlacklistedTagCrossRef serverBlacklistedTagCrossRef = (ServerBlacklistedTagCrossRef)obj;

        // The cast comes first, so an argument of the wrong type fails with ClassCastException
        // before this null check.
        Intrinsics.checkNotNullParameter(serverBlacklistedTagCrossRef, "value");

        CompositeEncoder composite = encoder.beginStructure(descriptor);

        composite.encodeIntElement(descriptor, 0, serverBlacklistedTagCrossRef.serverId);
        composite.encodeIntElement(descriptor, 1, serverBlacklistedTagCrossRef.blacklistedTagId);
        composite.endStructure(descriptor);
    }
}
