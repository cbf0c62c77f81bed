package app.telbemex.comment;

/**
 * Hands out the serializer singleton used to encode and decode TelbemexPost.
 */
public final class TelbemexPostCompanion {
    public final x4.b_2 serializer() {
        return TelbemexPostSerializer.INSTANCE;
    }
}
