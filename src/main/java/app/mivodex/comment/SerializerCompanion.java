/*
 * Companion-style accessor exposing a tag-type serializer through serializer(), mirroring
 * CommentCompanion.
 */
package app.mivodex.comment;

import kotlinx.serialization.KSerializer;

/**
 * Returns the TagTypeSerializer singleton.
 */
public final class SerializerCompanion {
    public final KSerializer serializer() {
        return TagTypeSerializer.INSTANCE;
    }
}
