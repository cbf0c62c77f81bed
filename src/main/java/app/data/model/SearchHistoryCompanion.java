/*
 * Hands out the shared SearchHistorySerializer instance for SearchHistory.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;

public final class SearchHistoryCompanion {
    public final KSerializer serializer() {
        return SearchHistorySerializer.INSTANCE;
    }
}
