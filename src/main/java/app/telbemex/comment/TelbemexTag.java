/*
 * Models a tag of five properties with value semantics. The constructor takes a bitmask seen in
 * which bits 1, 2, 4, 8 and 16 mark id, name, count, type and ambiguous as present, and it stores
 * 0, "" or false for each absent one. TelbemexTagSerializer builds that mask while decoding.
 */
package app.telbemex.comment;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class TelbemexTag {

    public static final TelbemexTagCompanion Companion = new TelbemexTagCompanion();

    public final int id;
    public final String name;

    public final int count;

    public final int type;

    public final boolean ambiguous;

    /**
     * For example, seen=3 keeps id and name, while count, type and ambiguous become 0, 0 and false
     * whatever arguments arrive.
     */
    public TelbemexTag(int seen, int id, String name, int count, int type, boolean ambiguous) {
        if ((seen & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.count = 0;
        } else {
            this.count = count;
        }
        if ((seen & 8) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen & 16) == 0) {
            this.ambiguous = false;
        } else {
            this.ambiguous = ambiguous;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TelbemexTag)) {
            return false;
        }
        TelbemexTag tag = (TelbemexTag) other;
        if (this.id != tag.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, tag.name)) {
            return false;
        }
        if (this.count != tag.count) {
            return false;
        }
        if (this.type != tag.type) {
            return false;
        }
        return this.ambiguous == tag.ambiguous;
    }

    @Override
    public int hashCode() {
        // Folds id, name, count and type through the text.StringFormat helpers with multiplier 31.
        // It then adds Boolean.hashCode(ambiguous), 1231 or 1237, without a final multiply.
        int result = text.StringFormat.hashCombine(Integer.hashCode(id) * 31, 31, name);
        result = text.StringFormat.hashCombineInt(count, result, 31);
        result = text.StringFormat.hashCombineInt(type, result, 31);
        return Boolean.hashCode(ambiguous) + result;
    }

    @Override
    public String toString() {
        return "TelbemexTag(id=" + id + ", name=" + name + ", count=" + count + ", type=" + type + ", ambiguous="
                + ambiguous + ")";
    }
}
