/*
 * Converts ServerView to and from kotlinx.serialization formats by hand, over an eight-element
 * descriptor. childSerializers gives each element's serializer in descriptor order. deserialize
 * reads elements in whatever order the decoder yields them and records each one it saw in a bit
 * mask, which it hands with the values to the ServerView constructor. serialize writes elements 0
 * to 5 every time, and the two optional ones only when they differ from their defaults or the
 * format asks for defaults.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ServerView; elements 0 to 5 are required (the 0x3f mask in ServerView),
 * blacklistedTags and selected are optional.
 */
public final class ServerViewSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, so the descriptor built there can refer to it.
     */
    public static final ServerViewSerializer instance = new ServerViewSerializer();
    private static final SerialDescriptor descriptor;
    static {
        // The names and their index order must match the decode switch, the encode calls and
        // childSerializers; true marks an element as optional.
        PluginGeneratedSerialDescriptor serialDesc =
            new PluginGeneratedSerialDescriptor("com.example.eldeno.data.model.ServerView", instance, 8);
        serialDesc.addElement("serverId", false);
        serialDesc.addElement("type", false);
        serialDesc.addElement("title", false);
        serialDesc.addElement("url", false);
        serialDesc.addElement("username", false);
        serialDesc.addElement("password", false);
        serialDesc.addElement("blacklistedTags", true);
        serialDesc.addElement("selected", true);
        descriptor = serialDesc;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One nullable string serializer serves username, password and blacklistedTags; element 1
        // reuses ServerView's own child serializer, the same one deserialize and serialize use for
        // it.
        KSerializer nullableString = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new KSerializer[]{ IntSerializer.INSTANCE, ServerView.childSerializers[1], StringSerializer.INSTANCE,
            StringSerializer.INSTANCE, nullableString, nullableString, nullableString, BooleanSerializer.INSTANCE };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public ServerView deserialize(Decoder p) {
        CompositeDecoder input = p.beginStructure(descriptor);
        // An element the input lacks keeps its starting value here, and its bit stays clear in
        // bits.
        int sid = 0, bits = 0;
        ServerType type = null;
        String title = null, url = null, name = null, pass = null, blacklisted = null;
        boolean selected = false;
        // decodeElementIndex returns -1 once the structure is done; a format may give elements in
        // any order or leave some out.
        for (int idx = input.decodeElementIndex(descriptor); idx != -1; idx = input.decodeElementIndex(descriptor)) {
            switch (idx) {
              case 0: sid = input.decodeIntElement(descriptor, 0); break;
              case 1: type = (ServerType) input.decodeSerializableElement(descriptor, 1, ServerView.childSerializers[1], type); break;
              case 2: title = input.decodeStringElement(descriptor, 2); break;
              case 3: url = input.decodeStringElement(descriptor, 3); break;
              case 4: name = (String) input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, name); break;
              case 5: pass = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, pass); break;
              case 6: blacklisted = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, blacklisted); break;
              case 7: selected = input.decodeBooleanElement(descriptor, 7); break;
              // An index outside 0 to 7 is an element the descriptor does not declare, and
              // decoding fails with it.
              default: throw new UnknownFieldException(idx);
            }
            // Sets one bit per element read: input with only serverId, type, title and url gives
            // bits 0b1111, which is 15, and a repeated element sets the same bit again.
            bits |= 1 << idx;
        }
        input.endStructure(descriptor);
        return new ServerView(bits, sid, type, title, url, name, pass, blacklisted, selected);
    }

    @Override
    public void serialize(Encoder p, Object ob) {
        ServerView value = (ServerView) ob;
        CompositeEncoder output = p.beginStructure(descriptor);
        output.encodeIntElement(descriptor, 0, value.serverId);
        output.encodeSerializableElement(descriptor, 1, ServerView.childSerializers[1], value.type);
        output.encodeStringElement(descriptor, 2, value.title);
        output.encodeStringElement(descriptor, 3, value.url);
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, value.username);
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.password);
        // A null blacklistedTags is skipped unless the format encodes defaults, so the output
        // omits it and decoding leaves it null.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.blacklistedTags != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, value.blacklistedTags);
        }
        // Likewise selected is written only when true or when defaults are encoded; a false value
        // read back comes from the local's starting value.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.selected) {
            output.encodeBooleanElement(descriptor, 7, value.selected);
        }
        output.endStructure(descriptor);
    }
}
