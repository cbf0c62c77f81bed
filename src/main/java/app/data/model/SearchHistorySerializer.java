/*
 * Converts SearchHistory to and from any kotlinx serialization format as a structure of four
 * elements, indexed in field order. Decoding collects each element into a local and sets one bit
 * per element seen. It then leaves the check for required fields to the SearchHistory constructor
 * that takes the mask. Encoding writes the elements in index order and may leave out the id.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;

public final class SearchHistorySerializer implements GeneratedSerializer {

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
    public static final SearchHistorySerializer INSTANCE = new SearchHistorySerializer();
    private static final SerialDescriptor descriptor;
    static {
        // Element order here fixes the indexes used by childSerializers, deserialize and
        // serialize; only the id is flagged optional, matching the 0xe mask the constructor
        // checks.
        PluginGeneratedSerialDescriptor serialDesc = 
            new PluginGeneratedSerialDescriptor("com.example.eldeno.data.model.SearchHistory", INSTANCE, 4);
        serialDesc.addElement("searchHistoryId", true);
        serialDesc.addElement("serverId", false);
        serialDesc.addElement("tags", false);
        serialDesc.addElement("createdAt", false);
        descriptor = serialDesc;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
    
    @Override
    public KSerializer[] childSerializers() {
        // Entries must line up with the descriptor indexes: int id, int server id, string tags,
        // long creation time.
        return new KSerializer[]{ 
            IntSerializer.INSTANCE, 
            IntSerializer.INSTANCE, 
            StringSerializer.INSTANCE,
            LongSerializer.INSTANCE,
        };
    }
    
    @Override
    public SearchHistory deserialize(Decoder p) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = p.beginStructure(desc);

        int sid = 0, srid = 0, idx, bits;
        String tag = null;
        long created = 0;

        // When the format promises elements in declaration order, all four are read straight
        // through and every bit is marked as seen.
        if (input.decodeSequentially()) {
            sid = input.decodeIntElement(desc, 0);
            srid = input.decodeIntElement(desc, 1);
            tag = input.decodeStringElement(desc, 2);
            created = input.decodeLongElement(desc, 3);
            bits = 0xf;
        } else {
            boolean loop = true;
            bits = 0;
            while (loop) {
                // Elements may arrive in any order or be absent, and -1 means the structure is
                // finished; a repeated index simply overwrites the earlier value.
                idx = input.decodeElementIndex(desc);
                if (idx == -1) {
                    loop = false;
                    continue;
                }
                switch ((int) (idx)) {
                  case 0:
                    sid = input.decodeIntElement(desc, 0);
                    bits |= 0x1;
                    break;
                  case 1:
                    srid = input.decodeIntElement(desc, 1);
                    bits |= 0x2;
                    break;
                  case 2:
                    tag = input.decodeStringElement(desc, 2);
                    bits |= 0x4;
                    break;
                  case 3:
                    created = input.decodeLongElement(desc, 3);
                    bits |= 0x8;
                    break;
                  // An index beyond 3 is an element the descriptor does not declare.
                  default:
                    throw new UnknownFieldException((int) idx);
                }
            }
        }

        input.endStructure(desc);

        // Input lacking the id yields bits 0xe and an id of 0; input lacking tags yields at most
        // 0xb, which the constructor rejects.
        return new SearchHistory((int) bits, sid, srid, tag, created);
    }

    @Override
    public void serialize(Encoder p, Object ob) {
        SearchHistory value = (SearchHistory) ob;

        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = p.beginStructure(desc);

        // The id is optional and only written when it differs from its default
        if (output.shouldEncodeElementDefault(desc, 0) || value.searchHistoryId != 0) {
            output.encodeIntElement(desc, 0, value.searchHistoryId);
        }

        output.encodeIntElement(desc, 1, value.serverId);

        output.encodeStringElement(desc, 2, value.tags);

        output.encodeLongElement(desc, 3, value.createdAt);

        output.endStructure(desc);
    }
}
