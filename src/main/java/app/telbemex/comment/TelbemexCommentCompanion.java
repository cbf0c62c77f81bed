package app.telbemex.comment;

/**
 * Returns the shared serializer for TelbemexComment.
 */
public final class TelbemexCommentCompanion {
    public final x4.b_2 serializer() {
        return TelbemexCommentSerializer.INSTANCE;
    }
}
