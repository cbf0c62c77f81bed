/*
 * Pairs a saved search with the Flow of its posts. equals and hashCode both use the two fields, so
 * two instances match when both the searches and the flows compare equal. Neither field is checked
 * for null, yet both methods read both fields.
 */
package app.saved.coroutines;

import app.data.model.SavedSearchServer;

import kotlinx.coroutines.flow.Flow;

public final class SavedSearchPost {
    public final SavedSearchServer savedSearch;
    public final Flow posts;

    public SavedSearchPost(SavedSearchServer savedSearch, Flow posts) {
        this.savedSearch = savedSearch;
        this.posts = posts;
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof SavedSearchPost other)) return false;
        if (!savedSearch.equals(other.savedSearch))
            return false;
        if (!posts.equals(other.posts))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = savedSearch.hashCode();
        // With a search hash of 2 and a flow hash of 5, this gives 5 + 2 × 31 = 67.
        return posts.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "SavedSearchPost(savedSearch=" + savedSearch + ", posts=" + posts + ")";
    }
}
