/*
 * Supplies the SQL text and parameter binding for deletes, plus one update, on five tables, with
 * variant choosing the table. Room's deletion-or-update base class calls createQuery for the
 * statement and bind for each entity. The two switches must stay in step, because each placeholder
 * bound in bind belongs to the query with the same variant number.
 */
package app.dao;

import app.data.model.BlacklistedTag;
import app.data.model.Post;
import app.data.model.SavedSearch;
import app.data.model.SearchHistory;
import app.data.model.Server;
import com.melleno.eldeno.data.database.AppDatabase;

public final class DeleteOrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // Selects which table's delete or update statement this adapter serves.
    public final int variant;

    public DeleteOrUpdateAdapter(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.variant = i;
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // Deletes match on the primary key, and the favorite table matches on the pair of server
        // and post.
        switch (this.variant) {
            case 0:
                return "DELETE FROM `blacklisted_tag` WHERE `blacklisted_tag_id` = ?";
            case 1:
                return "DELETE FROM `favorite` WHERE `server_id` = ? AND `post_id` = ?";
            case 2:
                return "DELETE FROM `saved_search` WHERE `saved_search_id` = ?";
            case 3:
                // UPDATE OR ABORT stops this statement on a constraint conflict instead of
                // replacing the row; the key appears in the SET list and again in WHERE, giving
                // seven placeholders.
                return "UPDATE OR ABORT `saved_search` SET `saved_search_id` = ?,`tags` = ?,`saved_search_title` = ?,`server_id` = ?,`saved_search_order` = ?,`date_added` = ? WHERE `saved_search_id` = ?";
            case 4:
                return "DELETE FROM `search_history` WHERE `searchHistoryId` = ?";
            default:
                return "DELETE FROM `server` WHERE `server_id` = ?";
        }
    }

    @Override // EntityDeletionOrUpdateAdapter
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                statement.bindLong(1, ((BlacklistedTag) obj).blacklistedTagId);
                return;
            case 1:
                Post post = (Post) obj;
                // The order must match the WHERE clause, server first and then post; swapping them
                // would match the wrong favorite or none.
                statement.bindLong(1, post.serverId);
                statement.bindLong(2, post.postId);
                return;
            case 2:
                statement.bindLong(1, ((SavedSearch) obj).savedSearchId);
                return;
            case 3:
                SavedSearch savedSearch = (SavedSearch) obj;
                statement.bindLong(1, savedSearch.savedSearchId);
                String tags = savedSearch.tags;
                // The nullable text fields bind SQL NULL explicitly instead of passing a null
                // string.
                if (tags == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tags);
                }
                String title = savedSearch.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                statement.bindLong(4, savedSearch.serverId);
                statement.bindLong(5, savedSearch.order);
                statement.bindLong(6, savedSearch.dateAdded);
                // The seventh placeholder is the WHERE key, so the update targets the row with the
                // entity's current id.
                statement.bindLong(7, savedSearch.savedSearchId);
                return;
            case 4:
                statement.bindLong(1, ((SearchHistory) obj).searchHistoryId);
                return;
            default:
                statement.bindLong(1, ((Server) obj).serverId);
                return;
        }
    }
}
