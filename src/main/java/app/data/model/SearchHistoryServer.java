/*
 * Pairs a SearchHistory with a ServerView as one value, with equality, hashing and text form built
 * from both parts.
 */
package app.data.model;

import java.util.Objects;

public final class SearchHistoryServer {
  public final SearchHistory searchHistory;
  public final ServerView server;

  public SearchHistoryServer(SearchHistory searchHistory, ServerView server) {
    this.searchHistory = searchHistory;
    this.server = server;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SearchHistoryServer)) {
      return false;
    }
    SearchHistoryServer it = (SearchHistoryServer) other;
    if (!Objects.equals(searchHistory, it.searchHistory)) {
      return false;
    }
    if (!Objects.equals(server, it.server)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the two hashes with the usual 31 multiplier, so the hash agrees with equals, which
    // compares the same two parts.
    int result = searchHistory.hashCode();
    result = result * 31 + server.hashCode();
    return result;
  }
  
  @Override
  public final String toString() {
    return "SearchHistoryServer(searchHistory=" + searchHistory + ", server=" + server + ")";
  }
}
