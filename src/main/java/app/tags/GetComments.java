/*
 * A value object for a request for one post's comments on a server, with equality, hashing and
 * text built from both fields.
 */
package app.tags;

import app.data.model.Server;

import kotlin.jvm.internal.Intrinsics;

public final class GetComments extends ApiRequest {
    public final Server server;
    public final int postId;

    /**
     * The server is not null-checked; equals and hashCode both accept a null one.
     */
    public GetComments(Server server, int postId) {
        this.server = server;
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetComments)) {
            return false;
        }
        GetComments that = (GetComments) other;
        Server server = that.server;
        if (!Intrinsics.areEqual(this.server, server)) {
            return false;
        }
        return postId == that.postId;
    }

    @Override
    public final int hashCode() {
        // A null server hashes as 0, as in the sibling request classes.
        int i = (server == null ? 0 : server.hashCode()) * 31;
        // Example: a server hash of 2 and postId 5 give 2*31+5 = 67, so equal requests land in the
        // same hash bucket.
        return Integer.hashCode(postId) + i;
    }

    @Override
    public final String toString() {
        return text.StringFormat.appendIntAndEnd(new StringBuilder("GetComments(server=").append(server).append(", postId="), postId, ')');
    }
}
