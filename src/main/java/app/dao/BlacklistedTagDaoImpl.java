/*
 * Holds the blacklisted tag DAO's adapters and loads, in one query, the servers linked to a batch
 * of tag ids through the server_blacklisted_tag_cross_ref junction. populateRelations only fills
 * lists that the caller has already put into the LongSparseArray under each tag id; it creates
 * none itself.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import app.data.model.Server;

import com.melleno.eldeno.data.database.AppDatabase;

import java.util.ArrayList;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/** Room's blacklisted tag DAO: the blacklisted_tag table and its links to servers. */
public final class BlacklistedTagDaoImpl {
    public final AppDatabase database;
    public final AppInsertionAdapter insertAdapter;
    public final AppInsertionAdapter batchInsertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;

    public BlacklistedTagDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new AppInsertionAdapter(database, 0);
        this.batchInsertAdapter = new AppInsertionAdapter(database, 0);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 0);
    }

    /** Fills each blacklisted tag id's list with the servers linked to it. */
    public void populateRelations(LongSparseArray<ArrayList> relations) {
        // With no keys the method returns before any query is built.
        if (relations.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder("SELECT `server`.`server_id`,`server`.`type`,`server`.`title`,`server`.`url`,"
                + "`server`.`username`,`server`.`password`,_junction.`blacklisted_tag_id` FROM `server_blacklisted_tag_cross_ref` "
                + "AS _junction INNER JOIN `server` ON (_junction.`server_id` = `server`.`server_id`) "
                + "WHERE _junction.`blacklisted_tag_id` IN (");
        // There is one placeholder per key, bound at 1-based indices in ascending key order. For
        // keys 3 and 7 the query ends "IN (?,?)" with 3 and 7 bound.
        StringUtil.appendPlaceholders(sql, relations.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), relations.size());
        for (int i = 0; i < relations.size(); i++) {
            query.bindLong(i + 1, relations.keyAt(i));
        }
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            while (cursor.moveToNext()) {
                // Column 6 is the junction's blacklisted_tag_id. Rows whose id has no list in
                // relations are skipped.
                ArrayList servers = relations.get(cursor.getLong(6));
                if (servers != null) {
                    // valueOf turns the type text into a ServerType and throws
                    // IllegalArgumentException for a name that matches no constant.
                    servers.add(new Server(cursor.getInt(0), PostCardBinding.convertServerType(null, cursor.getString(1)),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
                }
            }
        } finally {
            // The cursor is closed and the pooled query released even if reading throws.
            cursor.close();
            query.release();
        }
    }
}
