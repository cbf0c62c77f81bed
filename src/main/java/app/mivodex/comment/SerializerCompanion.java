package app.mivodex.comment;

import kotlinx.serialization.KSerializer;

/**
 * Returns the TagType singleton as the serializer.
 */
public final class SerializerCompanion {
    public final KSerializer serializer() {
        return TagType.INSTANCE;
    }
}
