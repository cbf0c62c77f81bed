package app.telbemex.comment;

/**
 * Returns the shared serializer for TelbemexComment.
 */
public final class TelbemexCommentCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TelbemexCommentSerializer.INSTANCE;
    }
}
