/*
 * Immutable tag value with a required name and type and an optional position and prefix, passed
 * between Android components through a Parcel. Equality and hashing compare all four fields, but
 * toString shows only the prefix symbol and the name. Both copy and the mask-taking constructor
 * read bit flags that decide whether each field takes a default, the source tag's value or the
 * given argument.
 */
package app.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixedTag implements Parcelable {

    public static final Parcelable.Creator<PrefixedTag> CREATOR =
            new parcel.ServerCreator(17);
    public final String name;
    public final Integer position;
    public final TagPrefix prefix;
    public final TagType type;

    public PrefixedTag(String name, Integer position, TagType type, TagPrefix prefix) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.position = position;
        this.type = type;
        this.prefix = prefix;
    }

    /** Copies {@code tag}; bits 4 and 8 of {@code mask} keep its type and prefix. */
    public static PrefixedTag copy(PrefixedTag tag, TagType type, TagPrefix prefix, int mask) {
        String name = tag.name;
        Integer position = tag.position;
        // Name and position always come from tag; bit 4 keeps tag's type and bit 8 keeps tag's
        // prefix. For example, mask 12 keeps both, so the result equals tag, while mask 0 takes
        // both values from the arguments.
        if ((mask & 4) != 0) {
            type = tag.type;
        }
        TagPrefix newPrefix = (mask & 8) != 0 ? tag.prefix : prefix;
        Intrinsics.checkNotNullParameter(name, "name");
        // With bit 4 clear, a null type argument fails here, before any object is built.
        Intrinsics.checkNotNullParameter(type, "type");
        return new PrefixedTag(name, position, type, newPrefix);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PrefixedTag)) return false;
        PrefixedTag prefixedTag = (PrefixedTag)obj;
        if (!Intrinsics.areEqual(name, prefixedTag.name)) return false;
        if (!Intrinsics.areEqual(position, prefixedTag.position)) return false;
        if (type != prefixedTag.type) return false;
        return prefix == prefixedTag.prefix;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order name, position, type, prefix with multiplier 31, and a
        // null position or prefix adds 0, so the hash matches equals.
        int iHashCode = name.hashCode() * 31;
        Integer num = position;
        int iHashCode2 =
                (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        int iHashCode3 =
                (type.hashCode() + iHashCode2) * 31;
        TagPrefix tagPrefix = prefix;
        return iHashCode3 + (tagPrefix != null ? tagPrefix.hashCode() : 0);
    }

    public String toString() {
        String str = name;
        // Without a prefix the result is just the name; otherwise the prefix symbol comes directly
        // before the name with no separator.
        if (prefix == null) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix.symbol);
        sb.append(str);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(name);
        Integer num = position;
        // Each nullable field is written as a 0 or 1 presence int, followed by the value only when
        // it is 1, so a reader must check the flag first. The type and prefix are written by enum
        // constant name, so renaming a constant stops older parcels from reading back.
        if (num == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(num);
        }
        dest.writeString(type.name());
        TagPrefix tagPrefix = prefix;
        if (tagPrefix == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(tagPrefix.name());
        }
    }

    /**
     * Bit 2 drops the position to null, bit 4 forces TagType.Unknown and bit 8 drops the prefix;
     * other bits are ignored. For example, mask 14 gives the name with a null position, the
     * Unknown type and no prefix.
     */
    public PrefixedTag(String name, Integer num, TagType type, TagPrefix tagPrefix, int mask) {
        this(name, (mask & 2) != 0 ? null : num,
             (mask & 4) != 0 ? TagType.Unknown : type,
             (mask & 8) != 0 ? null : tagPrefix);
    }
}
