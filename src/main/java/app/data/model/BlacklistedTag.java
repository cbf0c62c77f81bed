package app.data.model;

/** Room entity blacklisted_tag: tags hidden from a server's posts. */
public final class BlacklistedTag {
    /**
     * The key that server_blacklisted_tag_cross_ref rows link servers through.
     */
    public final int blacklistedTagId;
    public final String tags;

    public BlacklistedTag(int blacklistedTagId, String tags) {
        this.blacklistedTagId = blacklistedTagId;
        this.tags = tags;
    }
}
