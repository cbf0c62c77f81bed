package app.data.model;

import java.util.List;

/** A blacklisted tag with the servers it is linked to through server_blacklisted_tag_cross_ref. */
public final class BlacklistedTagWithTags {
    public final BlacklistedTag blacklistedTag;
    /**
     * Every server linked to this tag through the cross-ref table; empty when none is.
     */
    public final List<Server> servers;

    public BlacklistedTagWithTags(BlacklistedTag blacklistedTag, List<Server> servers) {
        this.blacklistedTag = blacklistedTag;
        this.servers = servers;
    }
}
