package app.telbemex.comment;

/**
 * Returns the shared TelbemexEntitySerializer instance.
 */
public final class TelbemexEntityCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TelbemexEntitySerializer.INSTANCE;
    }
}
