/*
 * Immutable tag identified by name, type and owning server id. Equality and hashing use all three,
 * so the same name and type on two servers gives two distinct tags.
 */
package app.data.model;

import kotlin.jvm.internal.Intrinsics;

public final class Tag {

    public final int serverId;
    public final String name;
    public final TagType type;

    public Tag(String name, TagType type, int serverId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.type = type;
        this.serverId = serverId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Tag)) return false;
        Tag tag = (Tag)obj;
        if (!Intrinsics.areEqual(name, tag.name)) return false;
        if (type != tag.type) return false;
        return serverId == tag.serverId;
    }

    @Override
    public int hashCode() {
        // Folds name, type and serverId in that order with multiplier 31, matching the fields that
        // equals compares.
        return (Integer.hashCode(serverId) + ((type.hashCode() + (name.hashCode() * 31)) * 31));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Tag(name=");
        sb.append(name);
        sb.append(", type=");
        sb.append(type);
        sb.append(", serverId=");
        return text.StringFormat.appendIntAndEnd(sb, serverId, ')');
    }
}
