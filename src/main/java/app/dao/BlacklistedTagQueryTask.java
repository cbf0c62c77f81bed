/*
 * Runs a prepared Room query against the blacklisted-tag table on the calling thread and turns
 * cursor rows into model objects. Variant 0 reads every row inside a transaction and collects the
 * distinct ids into a LongSparseArray. It then lets the DAO fill each id's list through
 * populateRelations and pairs each tag with its list. Any other variant reads only the first row
 * into a single BlacklistedTag, or null. The single-row path releases its query at the end of
 * call, while variant 0 releases it only when the task is finalized.
 */
package app.dao;

import app.data.model.BlacklistedTag;
import app.data.model.BlacklistedTagWithTags;
import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class BlacklistedTagQueryTask implements Callable {
    // 0 loads all tags with their relations, anything else loads a single tag.
    public final int variant;
    public final BlacklistedTagDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public BlacklistedTagQueryTask(BlacklistedTagDaoImpl blacklistedTagDao, androidx.room.RoomSQLiteQuery roomQuery, int i) {
        this.variant = i;
        this.dao = blacklistedTagDao;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                BlacklistedTagDaoImpl blacklistedTagDao = this.dao;
                AppDatabase_Impl roomDatabase = (AppDatabase_Impl) blacklistedTagDao.database;
                // The main read and the relation reads done by populateRelations run in one
                // transaction, so both see the same table contents.
                roomDatabase.beginTransaction();
                ArrayList arrayList;
                try {
                    Cursor query = androidx.room.util.DBUtil.query(roomDatabase, this.query, true, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "blacklisted_tag_id");
                        int tagsIndex = CursorUtil.getColumnIndexOrThrow(query, "tags");
                        androidx.collection.LongSparseArray relations = new androidx.collection.LongSparseArray();
                        while (query.moveToNext()) {
                            long id = query.getLong(idIndex);
                            // Only the first time an id is seen creates a list, so duplicate ids
                            // share one list; ids 5, 5, 7 give two keys.
                            if (((ArrayList) relations.get(id, null)) == null) {
                                relations.put(id, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row; without it the second loop's moveToNext
                        // would return false at once and the result would be empty.
                        query.moveToPosition(-1);
                        // Must run after every id is collected and before rows are paired, because
                        // the pairing loop reads the lists this call fills.
                        blacklistedTagDao.populateRelations(relations);
                        arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            BlacklistedTag blacklistedTag;
                            // A row whose id and tags are both null still yields an entry, holding
                            // a null tag next to its list.
                            if (query.isNull(idIndex) && query.isNull(tagsIndex)) {
                                blacklistedTag = null;
                            } else {
                                blacklistedTag = new BlacklistedTag(query.getInt(idIndex), query.isNull(tagsIndex) ? null : query.getString(tagsIndex));
                            }
                            // The fallback to a new empty list means every BlacklistedTagWithTags
                            // gets a non-null list.
                            ArrayList related = (ArrayList) relations.get(query.getLong(idIndex), null);
                            if (related == null) {
                                related = new ArrayList();
                            }
                            arrayList.add(new BlacklistedTagWithTags(blacklistedTag, related));
                        }
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
                return arrayList;
            }
            default: {
                AppDatabase roomDatabase2 = (AppDatabase_Impl) this.dao.database;
                androidx.room.RoomSQLiteQuery roomQuery = this.query;
                Cursor query2 = roomDatabase2.query(roomQuery);
                try {
                    int idIndex2 = CursorUtil.getColumnIndexOrThrow(query2, "blacklisted_tag_id");
                    int tagsIndex2 = CursorUtil.getColumnIndexOrThrow(query2, "tags");
                    BlacklistedTag blacklistedTag2 = null;
                    // An empty result returns null, and rows after the first are ignored.
                    if (query2.moveToFirst()) {
                        blacklistedTag2 = new BlacklistedTag(query2.getInt(idIndex2), query2.isNull(tagsIndex2) ? null : query2.getString(tagsIndex2));
                    }
                    return blacklistedTag2;
                } finally {
                    query2.close();
                    roomQuery.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Variant 0's call never releases its query, so it is released here; the other path
        // already released it in call's finally block.
        switch (this.variant) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
