/*
 * Runs one of six database operations, chosen by variant, for whichever DAO or holder is passed as
 * owner, with argument as its input. Writes begin a transaction, mark it successful only when
 * every step returns, and end it in a finally block, so an exception leaves nothing committed.
 * Variant 0 batch-inserts a list and returns one Long per element. Variant 2 reads search-history
 * rows into a list. The remaining variants insert a single Post, SelectedServer or Tag, or a list
 * of tags, and return Unit.
 */
package app.dao;

import app.data.model.Post;
import app.data.model.SearchHistory;
import app.data.model.SelectedServer;
import app.data.model.Tag;
import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class DatabaseTask implements Callable {
    // Selects which DAO operation this task runs.
    public final int variant;
    /**
     * Holds the entity, list or query for the chosen variant; its runtime type must match the cast
     * that variant applies.
     */
    public final Object argument;
    /**
     * The DAO or holder whose database and adapter fields the chosen variant reads.
     */
    public final Object owner;

    public DatabaseTask(int i, Object obj, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                BlacklistedTagDaoImpl blacklistedTagDao = (BlacklistedTagDaoImpl) this.owner;
                AppDatabase roomDatabase = (AppDatabase_Impl) blacklistedTagDao.database;
                roomDatabase.beginTransaction();
                Long[] ids;
                try {
                    AppInsertionAdapter appInsertionAdapter = (AppInsertionAdapter) blacklistedTagDao.batchInsertAdapter;
                    List list = (List) this.argument;
                    // One statement object is acquired for the whole list and handed back in the
                    // finally block, even if binding an element throws.
                    q0.g_2 acquire = appInsertionAdapter.a();
                    try {
                        // Sized from the list before iterating, so the list must not change during
                        // the loop.
                        ids = new Long[list.size()];
                        Iterator iterator = list.iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            appInsertionAdapter.d(acquire, iterator.next());
                            // Each element's result is stored at its list index, so ids line up
                            // with the input order; an empty list returns an empty array.
                            ids[i] = Long.valueOf(acquire.a());
                            i++;
                        }
                    } finally {
                        appInsertionAdapter.c(acquire);
                    }
                    // Reached only after every element is processed, so a failure part-way commits
                    // none of the batch.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return ids;
            }
            case 1: {
                PostDaoImpl postDaoImpl = (PostDaoImpl) this.owner;
                AppDatabase roomDatabase2 = (AppDatabase_Impl) postDaoImpl.database;
                roomDatabase2.beginTransaction();
                try {
                    ((EntityInsertAdapter) postDaoImpl.insertAdapter).f((Post) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppDatabase roomDatabase3 = (AppDatabase_Impl) ((DatabaseHolder) this.owner).database;
                RoomSQLiteQuery roomQuery = (RoomSQLiteQuery) this.argument;
                // This read runs without a transaction, since it is a single query.
                Cursor query = roomDatabase3.query(roomQuery);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "searchHistoryId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "server_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "tags");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    // Pre-sized to the row count, so an empty result gives an empty list rather
                    // than null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // A null tags column becomes a null string, while the id, server and
                        // timestamp columns are read with the cursor's numeric getters.
                        arrayList.add(new SearchHistory(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // The cursor is closed before Y is called on the query, and both happen on
                    // success and on failure.
                    roomQuery.Y();
                }
            }
            case 3: {
                PostCardBinding postCardBinding = (PostCardBinding) this.owner;
                AppDatabase roomDatabase4 = (AppDatabase_Impl) postCardBinding.database;
                roomDatabase4.beginTransaction();
                try {
                    ((AppInsertionAdapter) postCardBinding.insertAdapter).f((SelectedServer) this.argument);
                    roomDatabase4.setTransactionSuccessful();
                } finally {
                    roomDatabase4.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // The first field of the holder is cast to the database and the second to the tag
                // adapter; variants 4 and the default both rely on that layout.
                DispatchHolder dispatchHolder = (DispatchHolder) this.owner;
                AppDatabase roomDatabase5 = (AppDatabase_Impl) dispatchHolder.first;
                roomDatabase5.beginTransaction();
                try {
                    ((TagInsertionAdapter) dispatchHolder.second).f((Tag) this.argument);
                    roomDatabase5.setTransactionSuccessful();
                } finally {
                    roomDatabase5.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                DispatchHolder dispatchHolder2 = (DispatchHolder) this.owner;
                AppDatabase roomDatabase6 = (AppDatabase_Impl) dispatchHolder2.first;
                roomDatabase6.beginTransaction();
                try {
                    TagInsertionAdapter tagInsertionAdapter = (TagInsertionAdapter) dispatchHolder2.second;
                    List list2 = (List) this.argument;
                    q0.g_2 acquire2 = tagInsertionAdapter.a();
                    try {
                        Iterator iterator2 = list2.iterator();
                        while (iterator2.hasNext()) {
                            tagInsertionAdapter.d(acquire2, iterator2.next());
                            // Unlike variant 0, the value returned for each element is discarded,
                            // so this path returns Unit.
                            acquire2.a();
                        }
                    } finally {
                        tagInsertionAdapter.c(acquire2);
                    }
                    roomDatabase6.setTransactionSuccessful();
                } finally {
                    roomDatabase6.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
