package app.telbemex.comment;

/**
 * Hands out the serializer singleton used to encode and decode TelbemexTagSummary.
 */
public final class TelbemexTagSummaryCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return TelbemexTagSummarySerializer.INSTANCE;
    }
}
