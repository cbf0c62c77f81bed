package app.telbemex.comment;

/**
 * Hands out the serializer singleton used to encode and decode TelbemexPost.
 */
public final class TelbemexPostCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TelbemexPostSerializer.INSTANCE;
    }
}
