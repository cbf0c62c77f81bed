package app.telbemex.comment;

/**
 * Hands out the serializer singleton used to encode and decode TelbemexTag.
 */
public final class TelbemexTagCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TelbemexTagSerializer.INSTANCE;
    }
}
