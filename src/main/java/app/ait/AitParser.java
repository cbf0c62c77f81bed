/*
 * Decodes ExoPlayer metadata buffers in one of two ways fixed by the constructor's kind. Kind 0
 * walks a bit-packed table section and yields one Ait per application that carries both a base
 * string and a path string. Any other kind reads the whole buffer as one EventMessage. After each
 * descriptor and each application the table walk jumps to the end given by its length field, so
 * unread bytes never shift later fields.
 */
package app.ait;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitParser extends SimpleMetadataDecoder {
    public final int kind;

    public AitParser(int kind) {
        this.kind = kind;
    }

    /**
     * Reads two null-terminated strings, then two longs passed to EventMessage as duration and id,
     * and copies every remaining byte up to the limit as the message data.
     */
    public static EventMessage readEventMessage(ParsableByteArray byteReader) {
        String schemeIdUri = byteReader.readNullTerminatedString();
        // getClass throws NullPointerException on a null string, so a buffer that runs out before
        // a string fails here.
        schemeIdUri.getClass();
        String value = byteReader.readNullTerminatedString();
        value.getClass();
        long j = byteReader.readLong();
        long j2 = byteReader.readLong();
        byte[] copyOfRange = Arrays.copyOfRange(byteReader.getData(), byteReader.getPosition(), byteReader.limit());
        return new EventMessage(schemeIdUri, value, j, j2, copyOfRange);
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        Metadata outputBuffer;
        // Kind 0 reads an application information table; any other kind reads a single event message.
        switch (this.kind) {
            case 0:
                // get moves the buffer past this byte, but the bit reader below starts at array
                // index zero, so it skips this byte again.
                if (byteBuffer.get() == 116) {
                    byte[] data = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableBitArray bitReader = new ParsableBitArray(data, limit);
                    bitReader.skipBits(12);
                    int bits = bitReader.readBits(12);
                    int position = bitReader.getBytePosition() + bits;
                    // The 12-bit length counts from the byte after it, and the last 4 bytes are
                    // excluded: a length of 30 read at byte 3 ends the application loop at byte
                    // 29.
                    int sectionEnd = position - 4;
                    // Skips fixed fields, then a length-prefixed block, then 16 more bits, leaving
                    // the reader at the first application.
                    bitReader.skipBits(44);
                    bitReader.skipBytes(bitReader.readBits(12));
                    bitReader.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    while (bitReader.getBytePosition() < sectionEnd) {
                        // Each application has 6 skipped bytes, the 8-bit control code, 4 skipped
                        // bits and a 12-bit descriptor length.
                        bitReader.skipBits(48);
                        int bits2 = bitReader.readBits(8);
                        bitReader.skipBits(4);
                        int bits3 = bitReader.readBits(12);
                        int position2 = bitReader.getBytePosition() + bits3;
                        String str = null;
                        String str2 = null;
                        while (bitReader.getBytePosition() < position2) {
                            int bits4 = bitReader.readBits(8);
                            int bits5 = bitReader.readBits(8);
                            int position3 = bitReader.getBytePosition() + bits5;
                            if (bits4 == 2) {
                                int bits6 = bitReader.readBits(16);
                                bitReader.skipBits(8);
                                if (bits6 == 3) {
                                    // Each entry is a length-prefixed ASCII string followed by a
                                    // counted list of skipped length-prefixed fields; the last
                                    // string read wins.
                                    while (bitReader.getBytePosition() < position3) {
                                        int bits7 = bitReader.readBits(8);
                                        Charset charset = StandardCharsets.US_ASCII;
                                        byte[] bArr = new byte[bits7];
                                        bitReader.readBytes(bArr, 0, bits7);
                                        String str3 = new String(bArr, charset);
                                        int bits8 = bitReader.readBits(8);
                                        for (int i = 0; i < bits8; i++) {
                                            bitReader.skipBytes(bitReader.readBits(8));
                                        }
                                        str = str3;
                                    }
                                }
                            } else if (bits4 == 21) {
                                Charset charset2 = StandardCharsets.US_ASCII;
                                byte[] bArr2 = new byte[bits5];
                                bitReader.readBytes(bArr2, 0, bits5);
                                str2 = new String(bArr2, charset2);
                            }
                            // setPosition takes bits, hence the factor of 8.
                            bitReader.setPosition(position3 * 8);
                        }
                        bitReader.setPosition(position2 * 8);
                        // An application lacking either string is dropped; the URL joins both
                        // strings with no separator.
                        if (str != null && str2 != null) {
                            String concat = str.concat(str2);
                            arrayList.add(new Ait(bits2, concat));
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        outputBuffer = new Metadata(arrayList);
                        return outputBuffer;
                    }
                }
                return null;
            default:
                byte[] array = byteBuffer.array();
                int limit2 = byteBuffer.limit();
                ParsableByteArray byteReader = new ParsableByteArray(array, limit2);
                EventMessage readEventMessage = readEventMessage(byteReader);
                Metadata.Entry[] metadataEntryArr = new Metadata.Entry[1];
                metadataEntryArr[0] = readEventMessage;
                outputBuffer = new Metadata(metadataEntryArr);
                return outputBuffer;
        }
    }
}
