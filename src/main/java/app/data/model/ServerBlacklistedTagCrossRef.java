/*
 * Serializable link between a server id and a blacklisted tag id. Equality, hashing and toString
 * all use both ints, and the serializer builds instances through the constructor that checks the
 * seen mask.
 */
package app.data.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ServerBlacklistedTagCrossRef {

    public static final ServerBlacklistedTagCrossRefCompanion Companion =
            new ServerBlacklistedTagCrossRefCompanion();

    public final int serverId;

    public final int blacklistedTagId;

    /** Used by the serializer; {@code seen} marks which fields were read. */
    public ServerBlacklistedTagCrossRef(int seen, int serverId, int blacklistedTagId) {
        // Bit 1 marks serverId and bit 2 marks blacklistedTagId; both are required, so seen must
        // contain 3. For example, seen 1, where only serverId was read, ends in a missing-field
        // exception.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ServerBlacklistedTagCrossRefSerializer.instance.getDescriptor());
            throw null;
        }
        this.serverId = serverId;
        this.blacklistedTagId = blacklistedTagId;
    }

    public ServerBlacklistedTagCrossRef(int serverId, int blacklistedTagId) {
        this.serverId = serverId;
        this.blacklistedTagId = blacklistedTagId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ServerBlacklistedTagCrossRef)) return false;
        ServerBlacklistedTagCrossRef serverBlacklistedTagCrossRef = (ServerBlacklistedTagCrossRef)obj;
        if (serverId != serverBlacklistedTagCrossRef.serverId) return false;
        return blacklistedTagId == serverBlacklistedTagCrossRef.blacklistedTagId;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix, so swapped ids such as (1, 2) and (2, 1) hash
        // differently.
        return (Integer.hashCode(serverId) * 31) + Integer.hashCode(blacklistedTagId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ServerBlacklistedTagCrossRef(serverId=");
        sb.append(serverId);
        sb.append(", blacklistedTagId=");
        return text.StringFormat.appendIntAndEnd(sb, blacklistedTagId, ')');
    }
}
