package entity;

/** Room FTS entity post_tag: the tags of a stored post, for full-text search. */
public final class PostTag {
    public final int postId;
    public final int serverId;
    public final String tags;

    /**
     * Build with postId and serverId together; each alone can repeat across servers, and tags
     * holds the searchable text.
     */
    public PostTag(int postId, int serverId, String tags) {
        this.postId = postId;
        this.serverId = serverId;
        this.tags = tags;
    }
}
