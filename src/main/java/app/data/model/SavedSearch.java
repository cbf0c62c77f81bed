package app.data.model;

/** Room entity saved_search: a search kept under a title, in the user's order. */
public final class SavedSearch {
    public final int savedSearchId;
    public final String tags;
    public final String title;
    public final int serverId;
    /**
     * The user's order among saved searches. It is kept apart from dateAdded, so reordering leaves
     * the time a search was added unchanged.
     */
    public final int order;
    public final long dateAdded;

    public SavedSearch(int savedSearchId, String tags, String title, int serverId, int order, long dateAdded) {
        this.savedSearchId = savedSearchId;
        this.tags = tags;
        this.title = title;
        this.serverId = serverId;
        this.order = order;
        this.dateAdded = dateAdded;
    }
}
