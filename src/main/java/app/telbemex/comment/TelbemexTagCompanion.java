package app.telbemex.comment;

/**
 * Hands out the serializer singleton used to encode and decode TelbemexTag.
 */
public final class TelbemexTagCompanion {
    public final x4.b_2 serializer() {
        return TelbemexTagSerializer.INSTANCE;
    }
}
