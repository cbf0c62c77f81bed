package g1;

import app.data.model.SavedSearch;
import app.data.model.SavedSearch2;

import java.util.List;
import java.util.concurrent.Callable;

/** The saved-search DAO: store a search, and read them all with their servers. */
public interface h {
    void insert(SavedSearch search);

    Callable<List<SavedSearch2>> savedSearches();
}
