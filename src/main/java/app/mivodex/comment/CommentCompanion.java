/*
 * Gives callers Comment's serializer through serializer(), which always returns the shared
 * CommentSerializer instance.
 */
package app.mivodex.comment;

import kotlinx.serialization.KSerializer;

public final class CommentCompanion {
    public final KSerializer serializer() {
        return CommentSerializer.INSTANCE;
    }
}
