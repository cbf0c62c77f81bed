package app.telbemex.comment;

/**
 * Hands out the serializer singleton used to encode and decode TelbemexTagSummary.
 */
public final class TelbemexTagSummaryCompanion {
    public final x4.b_2 serializer() {
        return TelbemexTagSummarySerializer.INSTANCE;
    }
}
