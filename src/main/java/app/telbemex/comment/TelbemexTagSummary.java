package app.telbemex.comment;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** The tag summary of a Telbemex server: its version and the packed tag list. */
@Serializable
public final class TelbemexTagSummary {
    public static final TelbemexTagSummaryCompanion Companion = new TelbemexTagSummaryCompanion();

    public final int version;
    public final String data;

    // Used by the serializer; seen is the bit mask of the decoded fields
    public TelbemexTagSummary(int seen, int version, String data) {
        // Mask 3 covers bits 0 and 1, version and data; both are required, and a missing one
        // raises MissingFieldException through the descriptor.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TelbemexTagSummarySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.version = version;
        this.data = data;
    }
}
