/*
 * Immutable comment record holding an id, body text, creator and an optional creation time, built
 * by CommentSerializer during decoding. The serializer passes a bit mask of the elements it read,
 * and the constructor rejects any record that lacks one of the four. equals, hashCode and toString
 * each cover all four fields.
 */
package app.mivodex.comment;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

import nl.adaptivity.xmlutil.serialization.XmlSerialName;

import java.time.LocalDateTime;

import text.StringFormat;

@XmlSerialName("comment")
@Serializable
public final class Comment {
    public static final CommentCompanion Companion = new CommentCompanion();
    public final int id;
    public final String body;
    public final String creator;
    public final LocalDateTime createdAt;

    /**
     * bitMask0 uses bit 0 for id, 1 for body, 2 for creator and 3 for created_at. For example, 11
     * (creator missing) gives 11 & 15 = 11, which is not 15, so a missing-field exception naming
     * the absent element is raised.
     */
    public Comment(int bitMask0, int id, String body, String creator, LocalDateTime createdAt) {
        super();
        // all four elements are required
        if (15 != (bitMask0 & 15)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask0, 15, CommentSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.id = id;
            this.body = body;
            this.creator = creator;
            this.createdAt = createdAt;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Comment)) {
            return false;
        } else {
            Comment comment = (Comment) other;
            if (this.id != comment.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.body, comment.body)) {
                return false;
            } else if (!Intrinsics.areEqual(this.creator, comment.creator)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.createdAt, comment.createdAt);
            }
        }
    }

    @Override
    public int hashCode() {
        int idHash = Integer.hashCode(this.id);
        int result = StringFormat.hashCombine(StringFormat.hashCombine(idHash * 31, 31, this.body), 31, this.creator);
        LocalDateTime created = this.createdAt;
        // A null createdAt adds 0, which agrees with equals treating two null times as equal.
        result += created == null ? 0 : created.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MivodexComment(id=" + this.id + ", body=" + this.body + ", creator=" + this.creator + ", createdAt=" + this.createdAt + ")";
    }
}
