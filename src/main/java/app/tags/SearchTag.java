/*
 * A value object for a tag search request on a server with a fixed result limit. Equality, hashing
 * and text cover the server, the tag and the limit.
 */
package app.tags;

import app.data.model.Server;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTag extends ApiRequest {
    public final Server server;
    public final String tag;
    public final int limit;

    /**
     * Neither argument is null-checked; equals compares server and tag null-safely.
     */
    public SearchTag(Server server, String tag) {
        this.server = server;
        this.tag = tag;
        // The limit is 10 for every instance, yet equals, hashCode and toString still include it.
        limit = 10;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchTag)) {
            return false;
        }
        SearchTag that = (SearchTag) other;
        Server server = that.server;
        if (!Intrinsics.areEqual(this.server, server)) {
            return false;
        }
        if (!Intrinsics.areEqual(tag, that.tag)) {
            return false;
        }
        return limit == that.limit;
    }

    @Override
    public final int hashCode() {
        Server server = this.server;
        int hash = text.StringFormat.hashCombine((server == null ? 0 : server.hashCode()) * 31, 31, tag);
        // The limit is added last, after the server hash, scaled by 31, has been combined with the
        // tag.
        return Integer.hashCode(limit) + hash;
    }

    @Override
    public final String toString() {
        return text.StringFormat.appendIntAndEnd(new StringBuilder("SearchTag(server=").append(server).append(", tag=").append(tag).append(", limit="),
                limit, ')');
    }
}
