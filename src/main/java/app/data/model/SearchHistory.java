/*
 * Holds one saved search: its id, the server it belongs to, a tag string and a creation time as a
 * long. Decoding goes through SearchHistorySerializer, which records the fields it saw in a bit
 * mask and calls the five-argument constructor, while other code uses the four-argument one.
 * Equality and hashing cover all four fields.
 */
package app.data.model;

import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.Objects;
import kotlinx.serialization.Serializable;

@Serializable
public final class SearchHistory {
  public static final SearchHistoryCompanion Companion = new SearchHistoryCompanion();

  public final int searchHistoryId;
  public final int serverId;
  public final String tags;
  public final long createdAt;

  // Used by the serializer; seen is the bit mask of the decoded fields
  public SearchHistory(int seen, int searchHistoryId, int serverId, String tags, long createdAt) {
    // Mask 0xe covers bits 1 to 3, so serverId, tags and createdAt must all have been decoded; for
    // seen 0x7 the check gives 6, and the helper throws a missing-field exception naming the
    // absent ones.
    if (14 != (seen & 0xe)) {
      PluginExceptionsKt.throwMissingFieldException(seen, 14, SearchHistorySerializer.INSTANCE.getDescriptor());
      throw null;
    }
    // Bit 0 is the id, the one optional field, so seen 0xe leaves it at 0.
    if ((seen & 1) == 0) {
      this.searchHistoryId = 0;
    } else {
      this.searchHistoryId = searchHistoryId;
    }
    this.serverId = serverId;
    this.tags = tags;
    this.createdAt = createdAt;
  }
  
  public SearchHistory(int searchHistoryId, int serverId, String tags, long createdAt) {
    this.searchHistoryId = searchHistoryId;
    this.serverId = serverId;
    this.tags = tags;
    this.createdAt = createdAt;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SearchHistory)) {
      return false;
    }
    SearchHistory it = (SearchHistory) other;
    if (searchHistoryId != it.searchHistoryId) {
      return false;
    }
    if (serverId != it.serverId) {
      return false;
    }
    if (!Objects.equals(tags, it.tags)) {
      return false;
    }
    if (createdAt != it.createdAt) {
      return false;
    }
    return true;
  }
  
  @Override
  public final int hashCode() {
    int result = searchHistoryId;
    result = result * 31 + serverId;
    result = result * 31 + tags.hashCode();
    result = result * 31 + Long.hashCode(createdAt);
    return result;
  }
  
  @Override
  public final String toString() {
    return "SearchHistory(searchHistoryId=" + searchHistoryId + ", serverId=" + serverId + ", tags=" + tags + ", createdAt=" + createdAt + ")";
  }
}
