package app.dao;

import app.data.model.SavedSearch;
import app.data.model.SavedSearchServer;

import java.util.List;
import java.util.concurrent.Callable;

/** The saved-search DAO: store a search, and read them all with their servers. */
public interface SavedSearchDao {
    void insert(SavedSearch search);

    /**
     * Returns a Callable, so the query runs only when it is called, on the caller's thread.
     */
    Callable<List<SavedSearchServer>> savedSearches();
}
