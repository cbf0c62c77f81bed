package app.telbemex.comment;

/**
 * Returns the shared TelbemexEntitySerializer instance.
 */
public final class TelbemexEntityCompanion {
    public final x4.b_2 serializer() {
        return TelbemexEntitySerializer.INSTANCE;
    }
}
