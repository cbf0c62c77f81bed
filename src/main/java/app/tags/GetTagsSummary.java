/*
 * A value object for a server's tag-summary request, whose equality and hash rest on the server
 * alone.
 */
package app.tags;

import app.data.model.Server;

import kotlin.jvm.internal.Intrinsics;

public final class GetTagsSummary extends ApiRequest {
    public final Server server;

    public GetTagsSummary(Server server) {
        this.server = server;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GetTagsSummary)) {
            return false;
        }
        GetTagsSummary that = (GetTagsSummary) other;
        if (!Intrinsics.areEqual(server, that.server)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Server server = this.server;
        // A null server hashes to 0; otherwise this is exactly the server's own hash.
        return server == null ? 0 : server.hashCode();
    }

    @Override
    public final String toString() {
        // Java string concatenation prints a null server as "GetTagsSummary(server=null)".
        return "GetTagsSummary(server=" + server + ")";
    }
}
