/*
 * Maps TelbemexPost to and from 45 optional elements, using the names table as the single list of
 * element indices. The static block builds the descriptor from that table and derives a snake_case
 * alias for each camelCase name. deserialize decodes into a value array and a 64-bit seen mask,
 * then hands both 32-bit halves and every value to the TelbemexPost constructor. serialize gathers
 * the fields into an array in the same order and writes each one through childSerializers. The
 * names table, childSerializers, both value arrays and the constructor argument list must all keep
 * the same order.
 */
package app.telbemex.comment;

import java.time.ZonedDateTime;
import java.util.List;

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

import serialization.ZonedDateTimeSerializer;

/**
 * Serializer for TelbemexPost: 45 optional elements in property order; seen0 holds bits 0-31 and
 * seen1 bits 32-44. Each camelCase name is also accepted in snake_case.
 */
public final class TelbemexPostSerializer implements GeneratedSerializer {
    public static final TelbemexPostSerializer INSTANCE = new TelbemexPostSerializer();
    /**
     * The position in this table is the element index, from id at 0 to lastCommentedAt at 44; an
     * added name must be mirrored in childSerializers, in deserialize's constructor call and in
     * serialize's array.
     */
    private static final String[] names = { "id", "tags", "createdAt", "updatedAt", "creatorId", "author", "change",
        "source", "score", "md5", "flagDetail", "fileSize", "fileUrl", "fileExt", "isShownInIndex", "previewUrl",
        "previewWidth", "previewHeight", "actualPreviewWidth", "actualPreviewHeight", "sampleUrl", "sampleWidth",
        "sampleHeight", "sampleFileSize", "jpegUrl", "jpegWidth", "jpegHeight", "jpegFileSize", "rating", "hasChildren",
        "parentId", "approverId", "status", "width", "height", "isHeld", "framesPendingString", "framesPending",
        "framesString", "frames", "isRatingLocked", "isNoteLocked", "isPending", "lastNotedAt", "lastCommentedAt" };
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor(
                "com.example.eldeno.data.model.response.telbemex.TelbemexPost", INSTANCE, names.length);
        for (String name : names) {
            d.addElement(name, true);
            // A capital gets an underscore put in front of it, then everything is lowercased:
            // "isShownInIndex" becomes "is_Shown_In_Index" and then "is_shown_in_index".
            String snake = name.replaceAll("([A-Z])", "_$1").toLowerCase();
            // Names with no capitals, such as "md5" or "tags", give back the same string and get
            // no alias; the annotation must follow its own addElement call.
            if (!snake.equals(name)) {
                d.pushAnnotation(new JsonNamesImpl(new String[] { snake }, 4));
            }
        }
        descriptor = d;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The shorthands i, s and b are the non-null serializers; ni, nb and time are their
        // nullable forms, reused for several elements.
        KSerializer i = IntSerializer.INSTANCE, s = StringSerializer.INSTANCE, b = BooleanSerializer.INSTANCE;
        KSerializer time = BuiltinSerializersKt.getNullable(ZonedDateTimeSerializer.INSTANCE);
        KSerializer ni = BuiltinSerializersKt.getNullable(i), nb = BuiltinSerializersKt.getNullable(b);
        // The array must have exactly 45 entries in names order, because both directions index it
        // with the element index; entries 37 and 39 come from TelbemexPost.$childSerializers, and
        // deserialize casts their values to List.
        return new KSerializer[] { i, s, time, time, ni, s, i, s, i, s,
            BuiltinSerializersKt.getNullable(TelbemexEntitySerializer.INSTANCE), i, s, BuiltinSerializersKt.getNullable(s), b, s,
            i, i, i, i, s, i, i, i, s, i, i, i, s, b, ni, ni, s, i, i, b, s, TelbemexPost.$childSerializers[37], s,
            TelbemexPost.$childSerializers[39], nb, nb, nb, time, time };
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        KSerializer[] children = childSerializers();
        Object[] v = new Object[names.length];
        // A long is needed because 45 flags do not fit in an int; bit idx is set when element idx
        // is decoded.
        long seen = 0;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        for (int idx = composite.decodeElementIndex(descriptor); idx != -1; idx = composite.decodeElementIndex(descriptor)) {
            // Checked before the array access, so an index of 45 or more throws
            // UnknownFieldException instead of ArrayIndexOutOfBoundsException.
            if (idx >= names.length) {
                throw new UnknownFieldException(idx);
            }
            // Passing v[idx] as the previous value lets a repeated key decode again over the
            // earlier result.
            v[idx] = composite.decodeSerializableElement(descriptor, idx, children[idx], v[idx]);
            // The 1L matters: an int shift uses only the low five bits of idx, so 1 << 33 would
            // set bit 1.
            seen |= 1L << idx;
        }
        composite.endStructure(descriptor);
        // Elements that never arrived stay null in v, and num and flag turn those into 0 and false
        // for primitive parameters. The two masks go along with them: with only id (0) and frames
        // (39) decoded, seen is 1 | 1L << 39, so the low int is 1 and the high int is 1 << 7,
        // which is 128.
        return new TelbemexPost((int) seen, (int) (seen >>> 32), num(v[0]), (String) v[1], (ZonedDateTime) v[2],
            (ZonedDateTime) v[3], (Integer) v[4], (String) v[5], num(v[6]), (String) v[7], num(v[8]), (String) v[9],
            (TelbemexFlagDetail) v[10], num(v[11]), (String) v[12], (String) v[13], flag(v[14]), (String) v[15], num(v[16]),
            num(v[17]), num(v[18]), num(v[19]), (String) v[20], num(v[21]), num(v[22]), num(v[23]), (String) v[24],
            num(v[25]), num(v[26]), num(v[27]), (String) v[28], flag(v[29]), (Integer) v[30], (Integer) v[31],
            (String) v[32], num(v[33]), num(v[34]), flag(v[35]), (String) v[36], (List) v[37], (String) v[38],
            (List) v[39], (Boolean) v[40], (Boolean) v[41], (Boolean) v[42], (ZonedDateTime) v[43], (ZonedDateTime) v[44]);
    }

    /**
     * Unboxes a decoded Integer, giving 0 when the element was absent; a non-Integer value fails
     * with ClassCastException.
     */
    private static int num(Object value) {
        return value == null ? 0 : (Integer) value;
    }

    /**
     * True only for a decoded Boolean.TRUE; both an absent element and false give false.
     */
    private static boolean flag(Object value) {
        return value != null && (Boolean) value;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        TelbemexPost p = (TelbemexPost) value;
        // Primitive fields are boxed here; each entry's position must match its index in names.
        Object[] v = { p.id, p.tags, p.createdAt, p.updatedAt, p.creatorId, p.author, p.change, p.source, p.score, p.md5,
            p.flagDetail, p.fileSize, p.fileUrl, p.fileExt, p.isShownInIndex, p.previewUrl, p.previewWidth, p.previewHeight,
            p.actualPreviewWidth, p.actualPreviewHeight, p.sampleUrl, p.sampleWidth, p.sampleHeight, p.sampleFileSize,
            p.jpegUrl, p.jpegWidth, p.jpegHeight, p.jpegFileSize, p.rating, p.hasChildren, p.parentId, p.approverId,
            p.status, p.width, p.height, p.isHeld, p.framesPendingString, p.framesPending, p.framesString, p.frames,
            p.isRatingLocked, p.isNoteLocked, p.isPending, p.lastNotedAt, p.lastCommentedAt };
        KSerializer[] children = childSerializers();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        for (int idx = 0; idx < v.length; idx++) {
            // Every element is written, with no default-skipping check, so unchanged and null
            // values are emitted too.
            composite.encodeSerializableElement(descriptor, idx, children[idx], v[idx]);
        }
        composite.endStructure(descriptor);
    }
}
