/*
 * A value object for a request for a single tag on a server. Equality and hashing use both fields,
 * so two requests with the same server and tag count as one key.
 */
package app.tags;

import app.data.model.Server;

import kotlin.jvm.internal.Intrinsics;

public final class GetTag extends ApiRequest {
    public final Server server;
    public final String tag;

    public GetTag(Server server, String tag) {
        // Throws NullPointerException for a null tag, which lets hashCode call tag.hashCode()
        // without a check; server may still be null.
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.server = server;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTag)) {
            return false;
        }
        GetTag that = (GetTag) other;
        Server server = that.server;
        if (!Intrinsics.areEqual(this.server, server)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, that.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Server server = this.server;
        int i = (server == null ? 0 : server.hashCode()) * 31;
        // Example: a null server contributes 0*31, so the hash is just the tag string's hash.
        return tag.hashCode() + i;
    }

    @Override
    public final String toString() {
        return text.StringFormat.appendStringAndEnd(new StringBuilder("GetTag(server=").append(server).append(", tag="), tag, ')');
    }
}
