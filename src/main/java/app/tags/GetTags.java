/*
 * A value object for a request for a tags string on a server, with equality, hashing and text
 * built from the server and that string.
 */
package app.tags;

import app.data.model.Server;

import kotlin.jvm.internal.Intrinsics;

public final class GetTags extends ApiRequest {
    public final Server server;
    public final String tags;

    public GetTags(Server server, String tags) {
        // Rejects a null tags string here so that hashCode can dereference it; a null server is
        // allowed and is compared null-safely.
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.server = server;
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTags)) {
            return false;
        }
        GetTags that = (GetTags) other;
        Server server = that.server;
        if (!Intrinsics.areEqual(this.server, server)) {
            return false;
        }
        if (!Intrinsics.areEqual(tags, that.tags)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Server server = this.server;
        int i = (server == null ? 0 : server.hashCode()) * 31;
        // Example: with server hash 3, the result is 93 plus the tags string's hash, added with
        // int overflow wrapping.
        return tags.hashCode() + i;
    }

    @Override
    public final String toString() {
        return text.StringFormat.appendStringAndEnd(new StringBuilder("GetTags(server=").append(server).append(", tags="), tags, ')');
    }
}
