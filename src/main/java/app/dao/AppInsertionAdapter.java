/*
 * Supplies the insert SQL and parameter binding for five record types through one Room insertion
 * adapter, picked by the integer kind fixed at construction. Room takes the statement text from
 * createQuery and then calls bind once per object. A given instance must therefore only receive
 * objects of the class matching its kind: 0 blacklisted tags, 1 server and tag links, 2 post tags,
 * 3 search history, and any other value selected servers.
 */
package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;

import app.data.model.BlacklistedTag;
import entity.PostTag;
import app.data.model.SearchHistory;
import app.data.model.SelectedServer;
import app.data.model.ServerBlacklistedTagCrossRef;

public final class AppInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Chooses both the SQL text and the binding branch; every value outside 0 to 3 falls into the
     * selected-server case.
     */
    public final int kind;

    public AppInsertionAdapter(AppDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; a
                // non-zero id replaces the row that already has that id.
                return "INSERT OR REPLACE INTO `blacklisted_tag` (`blacklisted_tag_id`,`tags`) VALUES (nullif(?, 0),?)";
            case 1:
                // OR IGNORE leaves an existing link in place instead of failing on the duplicate
                // key.
                return "INSERT OR IGNORE INTO `server_blacklisted_tag_cross_ref` (`server_id`,`blacklisted_tag_id`) VALUES (?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `post_tag` (`post_id`,`server_id`,`tags`) VALUES (?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `search_history` (`searchHistoryId`,`server_id`,`tags`,`created_at`) VALUES (nullif(?, 0),?,?,?)";
            default:
                // Unlike cases 0 and 3, the id is bound as given, so an id of 0 is stored as 0
                // rather than generated.
                return "INSERT OR REPLACE INTO `selected_server` (`selected_server_id`,`server_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                BlacklistedTag tag = (BlacklistedTag) obj;
                statement.bindLong(1, tag.blacklistedTagId);
                String str = tag.tags;
                // A null tag string is bound as SQL NULL instead of a string.
                if (str == null) {
                    statement.bindNull(2);
                    return;
                }
                statement.bindString(2, str);
                return;
            case 1:
                ServerBlacklistedTagCrossRef crossRef = (ServerBlacklistedTagCrossRef) obj;
                statement.bindLong(1, crossRef.serverId);
                statement.bindLong(2, crossRef.blacklistedTagId);
                return;
            case 2:
                PostTag postTag = (PostTag) obj;
                statement.bindLong(1, postTag.postId);
                statement.bindLong(2, postTag.serverId);
                String str2 = postTag.tags;
                if (str2 == null) {
                    statement.bindNull(3);
                    return;
                }
                statement.bindString(3, str2);
                return;
            case 3:
                SearchHistory history = (SearchHistory) obj;
                statement.bindLong(1, history.searchHistoryId);
                statement.bindLong(2, history.serverId);
                String str3 = history.tags;
                // No early return here, because created_at at position 4 still has to be bound
                // after the tags.
                if (str3 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, str3);
                }
                statement.bindLong(4, history.createdAt);
                return;
            default:
                SelectedServer selected = (SelectedServer) obj;
                statement.bindLong(1, selected.selectedServerId);
                statement.bindLong(2, selected.serverId);
                return;
        }
    }
}
