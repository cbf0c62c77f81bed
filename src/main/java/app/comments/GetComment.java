/*
 * Holds a request for the comments of one post on one server, which CommentFragment emits to its
 * view model. Two requests are equal when both ids match.
 */
package app.comments;

import text.StringFormat;

public final class GetComment {
    public final int serverId;
    public final int postId;

    public GetComment(int serverId, int postId) {
        this.serverId = serverId;
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetComment)) {
            return false;
        }
        GetComment getComment = (GetComment) obj;
        if (this.serverId != getComment.serverId) {
            return false;
        }
        return this.postId == getComment.postId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so serverId 2 and postId 5 hash to 2 * 31 + 5 =
        // 67.
        return Integer.hashCode(this.postId) + (Integer.hashCode(this.serverId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GetComment(serverId=");
        sb.append(this.serverId);
        sb.append(", postId=");
        return StringFormat.appendIntAndEnd(sb, this.postId, ')');
    }
}
