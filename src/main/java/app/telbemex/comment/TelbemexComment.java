/*
 * Holds one comment record as immutable fields, built by TelbemexCommentSerializer, which passes
 * the constructor a bitmask of the elements it decoded. Any field whose bit is unset takes a
 * default instead of its argument. Equality, hashing and the string form all cover the same six
 * fields, and createdAt is the only field whose default is null.
 */
package app.telbemex.comment;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class TelbemexComment {
    public static final TelbemexCommentCompanion Companion = new TelbemexCommentCompanion();

    public final int id;
    public final int postId;
    public final String body;
    public final String creator;
    public final int creatorId;
    public final ZonedDateTime createdAt;

    // Each bit of seenFlags marks a field that was present; missing fields take their defaults
    public TelbemexComment(int seenFlags,
                           int id,
                           int postId,
                           String body,
                           String creator,
                           int creatorId,
                           ZonedDateTime createdAt) {
        // Bit 1 is id, 2 postId, 4 body, 8 creator, 16 creatorId and 32 createdAt; for example
        // seenFlags 5 keeps id and body while postId and creatorId become 0, creator empty and
        // createdAt null.
        if ((seenFlags & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }

        if ((seenFlags & 2) == 0) {
            this.postId = 0;
        } else {
            this.postId = postId;
        }

        if ((seenFlags & 4) == 0) {
            this.body = "";
        } else {
            this.body = body;
        }

        if ((seenFlags & 8) == 0) {
            this.creator = "";
        } else {
            this.creator = creator;
        }

        if ((seenFlags & 16) == 0) {
            this.creatorId = 0;
        } else {
            this.creatorId = creatorId;
        }

        if ((seenFlags & 32) == 0) {
            this.createdAt = null;
        } else {
            this.createdAt = createdAt;
        }
    }

    /**
     * Two comments are equal only when all six fields match; Intrinsics.areEqual compares the
     * reference fields null-safely, so a null createdAt on both sides counts as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TelbemexComment)) return false;

        TelbemexComment v = (TelbemexComment) other;
        if (id != v.id) return false;
        if (postId != v.postId) return false;
        if (!Intrinsics.areEqual(body, v.body)) return false;
        if (!Intrinsics.areEqual(creator, v.creator)) return false;
        if (creatorId != v.creatorId) return false;
        if (!Intrinsics.areEqual(createdAt, v.createdAt)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so comments that are equal by
        // equals get equal hashes; a null createdAt contributes 0.
        int result = id;
        result = 31 * result + postId;
        result = 31 * result + body.hashCode();
        result = 31 * result + creator.hashCode();
        result = 31 * result + creatorId;
        result = 31 * result + (createdAt == null ? 0 : createdAt.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TelbemexComment(id=" + id + ", postId=" + postId + ", body=" + body + ", creator=" + creator + ", creatorId=" + creatorId + ", createdAt=" + createdAt + ")";
    }
}
