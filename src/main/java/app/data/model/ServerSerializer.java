/*
 * Converts Server to and from any kotlinx serialization format as six required elements in field
 * order. Decoding gathers each element into a local, sets one bit per element seen and passes the
 * mask to the Server constructor. That constructor throws unless all six bits are set. The type
 * uses the serializer stored in Server.childSerializers, and username and password travel as
 * nullable strings.
 */
package app.data.model;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.KSerializer;

public final class ServerSerializer implements GeneratedSerializer {

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
    public static final ServerSerializer INSTANCE = new ServerSerializer();
    private static final SerialDescriptor descriptor;
    static {
        // No element is flagged optional, which matches the 0x3f mask the constructor demands.
        PluginGeneratedSerialDescriptor serialDesc = 
            new PluginGeneratedSerialDescriptor("com.example.eldeno.data.model.Server", INSTANCE, 6);
        serialDesc.addElement("serverId", false);
        serialDesc.addElement("type", false);
        serialDesc.addElement("title", false);
        serialDesc.addElement("url", false);
        serialDesc.addElement("username", false);
        serialDesc.addElement("password", false);
        descriptor = serialDesc;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        // Positions follow the descriptor indexes; the last two are wrapped as nullable so a null
        // username or password can be encoded and decoded.
        return new KSerializer[]{ 
            IntSerializer.INSTANCE, 
            Server.childSerializers[1], 
            StringSerializer.INSTANCE, 
            StringSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }
    
    @Override
    public Server deserialize(Decoder p) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = p.beginStructure(desc);

        int sid = 0, idx, bits = 0;
        ServerType tid = null;
        String title = null, url = null;
        String name = null, pass = null;
        
        // In sequential mode every element is read once in order with no earlier value to merge
        // into, hence the null last arguments, and the mask is set to 0x3f directly.
        if (input.decodeSequentially()) {
            sid = input.decodeIntElement(desc, 0);
            tid = (ServerType) input.decodeSerializableElement(desc, 1, Server.childSerializers[1], null);
            title = input.decodeStringElement(desc, 2);
            url = input.decodeStringElement(desc, 3);
            name = (String) input.decodeNullableSerializableElement(desc, 4, 
                    StringSerializer.INSTANCE, null);
            pass = (String) input.decodeNullableSerializableElement(desc, 5, 
                    StringSerializer.INSTANCE, null);
            bits = 0x3f;
        } else {
            boolean loop = true;
            while (loop) {
                // -1 ends the loop, and the other indexes may come in any order.
                idx = input.decodeElementIndex(desc);
                switch ((int) (idx)) {
                  case -1:
                    loop = false;
                    break;
                  case 0:
                    sid = input.decodeIntElement(desc, 0);
                    bits |= 0x1;
                    break;
                  case 1:
                    // The value decoded so far is passed back as the previous value, so a repeated
                    // element is handed its earlier result.
                    tid = (ServerType) input.decodeSerializableElement(desc, 1, Server.childSerializers[1], tid);
                    bits |= 0x2;
                    break;
                  case 2:
                    title = input.decodeStringElement(desc, 2);
                    bits |= 0x4;
                    break;
                  case 3:
                    url = input.decodeStringElement(desc, 3);
                    bits |= 0x8;
                    break;
                  case 4:
                    // A null here is a real decoded value and still sets its bit, so a present but
                    // null username counts as seen.
                    name = (String) input.decodeNullableSerializableElement(desc, 4, 
                            StringSerializer.INSTANCE, name);
                    bits |= 0x10;
                    break;
                  case 5:
                    pass = (String) input.decodeNullableSerializableElement(desc, 5, 
                            StringSerializer.INSTANCE, pass);
                    bits |= 0x20;
                    break;
                  default:
                    // Any index past 5 is an element the descriptor does not declare.
                    throw new UnknownFieldException((int) idx);
                }
            }
        }

        input.endStructure(desc);

        // Input missing only the password gives bits 0x1f, which is 31, and the constructor throws
        // a missing-field exception.
        return new Server((int) bits, sid, tid, title, url, name, pass);
    }

    @Override
    public void serialize(Encoder p, Object ob) {
        Server value = (Server) ob;

        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = p.beginStructure(desc);

        // Every element is always written, including a null username or password, so decoding this
        // output again sets all six bits.
        output.encodeIntElement(desc, 0, value.serverId);

        output.encodeSerializableElement(desc, 1, Server.childSerializers[1], value.type);

        output.encodeStringElement(desc, 2, value.title);

        output.encodeStringElement(desc, 3, value.url);

        output.encodeNullableSerializableElement(desc, 4, 
                StringSerializer.INSTANCE, value.username);
                
        output.encodeNullableSerializableElement(desc, 5, 
                StringSerializer.INSTANCE, value.password);

        output.endStructure(desc);
    }
}
