/*
 * Holds one post as an immutable record of its server's fields, plus three mutable flags set while
 * it is shown: quality, seen and isSaved. withTimestamp builds a new post with a different
 * dateAdded and carries two of those flags over by hand, since the constructor takes none of them.
 * equals and hashCode both key on serverId and postId; equals also compares isSaved, seen and
 * dateAdded, so two copies of one post differ once any of those change.
 */
package app.data.model;

import app.settings.ImageQuality;

/**
 * A post of a server, as the app shows it; kept in the Room entity favorite, keyed by (server_id,
 * post_id). The quality shown, and whether it is seen or saved, are not stored with it.
 */
public final class Post implements java.io.Serializable {
    public final int height;
    public final int width;
    public final Integer score;
    public final String title;
    public final String fileUrl;
    public final Integer parentId;
    public final String sampleUrl;
    public final Integer sampleWidth;
    public final Integer sampleHeight;
    public final String previewUrl;
    public final Integer previewWidth;
    public final Integer previewHeight;
    public final Rating rating;
    public final String tags;
    /**
     * Together with serverId this forms the favorite key, and these two fields are all that
     * hashCode uses.
     */
    public final int postId;
    public final int serverId;
    public final int change;
    public final String md5;
    public final Integer creatorId;
    public final boolean hasChildren;
    public final String createdAt;
    public final String status;
    public final String source;
    public final boolean hasNotes;
    public final boolean hasComments;
    public final String postUrl;
    /**
     * Null unless given to the constructor or set through withTimestamp; equals compares it with
     * Objects.equals, so two nulls match.
     */
    public final Long dateAdded;
    public ImageQuality quality;
    public boolean seen;
    public boolean isSaved;

    public Post(int height, int width, Integer score, String title, String fileUrl, Integer parentId, String sampleUrl,
            Integer sampleWidth, Integer sampleHeight, String previewUrl, Integer previewWidth, Integer previewHeight,
            Rating rating, String tags, int postId, int serverId, int change, String md5, Integer creatorId,
            boolean hasChildren, String createdAt, String status, String source, boolean hasNotes, boolean hasComments,
            String postUrl, Long dateAdded) {
        this.height = height;
        this.width = width;
        this.score = score;
        this.title = title;
        this.fileUrl = fileUrl;
        this.parentId = parentId;
        this.sampleUrl = sampleUrl;
        this.sampleWidth = sampleWidth;
        this.sampleHeight = sampleHeight;
        this.previewUrl = previewUrl;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.rating = rating;
        this.tags = tags;
        this.postId = postId;
        this.serverId = serverId;
        this.change = change;
        this.md5 = md5;
        this.creatorId = creatorId;
        this.hasChildren = hasChildren;
        this.createdAt = createdAt;
        this.status = status;
        this.source = source;
        this.hasNotes = hasNotes;
        this.hasComments = hasComments;
        this.postUrl = postUrl;
        this.dateAdded = dateAdded;
    }

    /** A copy of the post with dateAdded set to the given epoch milliseconds. */
    public static Post withTimestamp(Post p, long dateAdded) {
        Post copy = new Post(p.height, p.width, p.score, p.title, p.fileUrl, p.parentId, p.sampleUrl, p.sampleWidth,
                p.sampleHeight, p.previewUrl, p.previewWidth, p.previewHeight, p.rating, p.tags, p.postId, p.serverId,
                p.change, p.md5, p.creatorId, p.hasChildren, p.createdAt, p.status, p.source, p.hasNotes, p.hasComments,
                p.postUrl, dateAdded);
        // The constructor sets neither flag, so they are copied here; quality is not copied and
        // stays null in the copy.
        copy.isSaved = p.isSaved;
        copy.seen = p.seen;
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Post)) return false;
        Post that = (Post) other;
        // quality is left out, so the same post shown at different qualities still compares equal.
        return postId == that.postId && serverId == that.serverId && isSaved == that.isSaved && seen == that.seen
                && java.util.Objects.equals(dateAdded, that.dateAdded);
    }

    @Override
    public int hashCode() {
        // Uses only the two ids, which equal posts always share, so it agrees with equals.
        // Distinct posts can collide: serverId 2 with postId 5 gives 67, and so does serverId 1
        // with postId 36.
        return 31 * serverId + postId;
    }
}
