/*
 * Reads server rows with a caller-supplied Room query and turns each row into a ServerView. The
 * read is chosen by the kind value fixed at construction. call() takes the database from owner,
 * runs the query and looks up eight column indices by name. Kind 0 and any kind outside 1 to 3
 * collect every row into a list, while kinds 1, 2 and 3 return only the first row or null. The
 * type column goes through PostCardBinding.convertServerType, text columns keep SQL NULL as null,
 * and selected is true for any nonzero value. Whether the query is released after the read, and
 * whether that happens in call() or in finalize(), also depends on kind.
 */
package app.dao;

import app.data.model.ServerType;
import app.data.model.ServerView;

import android.database.Cursor;

import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class ServerQueryCallable implements Callable<Object> {
    /**
     * Supplies the database, whose database field is cast to AppDatabase_Impl in every branch, and
     * is also the first argument handed to convertServerType.
     */
    public final PostCardBinding owner;
    /**
     * Query built by the caller with its bindings already set; this class only runs it, and after
     * kinds 0, 2 and 3 finish it is released in call(), so the same query cannot be run again by
     * those kinds.
     */
    public final androidx.room.RoomSQLiteQuery query;
    /**
     * Selects the branch in call(): 0 returns a list, 1 to 3 return a single ServerView or null,
     * and any other value, such as 4 or -1, returns a list through the default branch. It also
     * decides what finalize() does.
     */
    public final int kind;

    /**
     * Stores its arguments unchanged; no database work happens until call().
     */
    public ServerQueryCallable(final PostCardBinding aDb, final androidx.room.RoomSQLiteQuery aQuery, int aKind) {
        owner = aDb;
        query = aQuery;
        kind = aKind;
    }

    @Override
    public Object call() {
        // The return type is Object so one class can serve both list and single-row reads; callers
        // cast the result to a list or to ServerView according to the kind they passed.
        switch(kind) {
            case 0: {
                // The cursor is opened before the try, so the finally below only covers work done
                // once a cursor exists.
                final Cursor cursor = ((AppDatabase_Impl) owner.database).query(query);
                try {
                    // Column positions are looked up by name once, before any row is read.
                    // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks
                    // any of these eight columns, so the query must select all of them. Because
                    // the lookup is inside the try, the cursor is still closed when it throws.
                    final int tmpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
                    final int tmpIndex_1 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int tmpIndex_2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int tmpIndex_3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int tmpIndex_4 = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int tmpIndex_5 = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    final int tmpIndex_6 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    final int tmpIndex_7 = CursorUtil.getColumnIndexOrThrow(cursor, "blacklisted_tags");
                    // getCount() only presizes the list; an empty result still returns an empty
                    // list, not null.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext visits every row
                    // once, in the order the query returns them.
                    while (cursor.moveToNext()) {
                        final int tmpTmpSource_id;
                        // server_id is read with getInt and without an isNull check, unlike the
                        // text columns below.
                        tmpTmpSource_id = cursor.getInt(tmpIndex);
                        final ServerType tmpSource_type;
                        final String tmpStatus;
                        // type is also read without an isNull check. The string, which may be
                        // null, goes to convertServerType, and whatever it returns or throws is
                        // what this row gets.
                        tmpStatus = cursor.getString(tmpIndex_1);
                        tmpSource_type = PostCardBinding.convertServerType(owner, tmpStatus);
                        final String tmpSource_title;
                        // Each text column is checked with isNull first so SQL NULL becomes Java
                        // null. title, url, username, password and blacklisted_tags all follow
                        // this pattern.
                        if (cursor.isNull(tmpIndex_2)) {
                            tmpSource_title = null;
                        } else {
                            tmpSource_title = cursor.getString(tmpIndex_2);
                        }
                        final String tmpSource_url;
                        if (cursor.isNull(tmpIndex_3)) {
                            tmpSource_url = null;
                        } else {
                            tmpSource_url = cursor.getString(tmpIndex_3);
                        }
                        final String tmpSource_username;
                        if (cursor.isNull(tmpIndex_4)) {
                            tmpSource_username = null;
                        } else {
                            tmpSource_username = cursor.getString(tmpIndex_4);
                        }
                        final String tmpSource_password;
                        if (cursor.isNull(tmpIndex_5)) {
                            tmpSource_password = null;
                        } else {
                            tmpSource_password = cursor.getString(tmpIndex_5);
                        }
                        final boolean tmpTmpSource_selected;
                        final int tmpTmpSource_selected_1;
                        tmpTmpSource_selected_1 = cursor.getInt(tmpIndex_6);
                        // selected is stored as an integer: 0 gives false, and any other value,
                        // such as 1 or 2, gives true.
                        tmpTmpSource_selected = tmpTmpSource_selected_1 != 0;
                        final String tmpSource_blacklistedTags;
                        if (cursor.isNull(tmpIndex_7)) {
                            tmpSource_blacklistedTags = null;
                        } else {
                            tmpSource_blacklistedTags = cursor.getString(tmpIndex_7);
                        }
                        // ServerView takes the blacklisted tags before the selected flag, the
                        // reverse of the order in which the columns were read. Keep the last two
                        // arguments in this order rather than matching the column list.
                        final ServerView tmpC = new ServerView(tmpTmpSource_id, tmpSource_type,
                                tmpSource_title, tmpSource_url, tmpSource_username, tmpSource_password,
                                tmpSource_blacklistedTags, tmpTmpSource_selected);
                        list.add(tmpC);
                    }
                    // Returning from inside the try still runs the finally, so the list is handed
                    // back only after the cursor is closed and the query released.
                    return list;
                } finally {
                    // The cursor is closed first, then release hands the RoomSQLiteQuery back to
                    // Room's shared pool, so the query object must not be used again once this
                    // returns.
                    cursor.close();
                    query.release();
                }

            }
            // Kind 1 reads at most one row. moveToFirst returns false on an empty result, and then
            // null is returned instead of a ServerView; any rows after the first are ignored.
            case 1: {
                final Cursor cursor = ((AppDatabase_Impl) owner.database).query(query);
                try {
                    final int tmpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
                    final int tmpIndex_1 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int tmpIndex_2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int tmpIndex_3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int tmpIndex_4 = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int tmpIndex_5 = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    final int tmpIndex_6 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    final int tmpIndex_7 = CursorUtil.getColumnIndexOrThrow(cursor, "blacklisted_tags");
                    final ServerView tmpResult;
                    if (cursor.moveToFirst()) {
                        final int tmpMid_id;
                        tmpMid_id = cursor.getInt(tmpIndex);
                        final ServerType tmpMid_type;
                        final String tmpStatus;
                        tmpStatus = cursor.getString(tmpIndex_1);
                        // Same conversion as in kind 0: the raw type string, possibly null, is
                        // turned into a ServerType by the owner's converter.
                        tmpMid_type = PostCardBinding.convertServerType(owner, tmpStatus);
                        final String tmpMid_title;
                        if (cursor.isNull(tmpIndex_2)) {
                            tmpMid_title = null;
                        } else {
                            tmpMid_title = cursor.getString(tmpIndex_2);
                        }
                        final String tmpMid_url;
                        if (cursor.isNull(tmpIndex_3)) {
                            tmpMid_url = null;
                        } else {
                            tmpMid_url = cursor.getString(tmpIndex_3);
                        }
                        final String tmpMid_username;
                        if (cursor.isNull(tmpIndex_4)) {
                            tmpMid_username = null;
                        } else {
                            tmpMid_username = cursor.getString(tmpIndex_4);
                        }
                        final String tmpMid_password;
                        if (cursor.isNull(tmpIndex_5)) {
                            tmpMid_password = null;
                        } else {
                            tmpMid_password = cursor.getString(tmpIndex_5);
                        }
                        final boolean tmpMid_selected;
                        final int tmpTmpMid_selected;
                        tmpTmpMid_selected = cursor.getInt(tmpIndex_6);
                        tmpMid_selected = tmpTmpMid_selected != 0;
                        final String tmpMid_blacklistedTags;
                        if (cursor.isNull(tmpIndex_7)) {
                            tmpMid_blacklistedTags = null;
                        } else {
                            tmpMid_blacklistedTags = cursor.getString(tmpIndex_7);
                        }
                        tmpResult = new ServerView(tmpMid_id, tmpMid_type, tmpMid_title, tmpMid_url, tmpMid_username, tmpMid_password, tmpMid_blacklistedTags, tmpMid_selected);
                    } else {
                        tmpResult = null;
                    }
                    return tmpResult;
                } finally {
                    // Only the cursor is closed here; for kind 1 the query is released in
                    // finalize() instead.
                    cursor.close();
                }
            }
            // Kind 2 returns the first row or null like kind 1, but its finally also releases the
            // query.
            case 2: {
                final Cursor cursor = ((AppDatabase_Impl) owner.database).query(query);
                try {
                    final int tmpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
                    final int tmpIndex_1 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int tmpIndex_2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int tmpIndex_3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int tmpIndex_4 = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int tmpIndex_5 = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    final int tmpIndex_6 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    final int tmpIndex_7 = CursorUtil.getColumnIndexOrThrow(cursor, "blacklisted_tags");
                    final ServerView tmpResult;
                    if (cursor.moveToFirst()) {
                        final int tmpUp_id;
                        tmpUp_id = cursor.getInt(tmpIndex);
                        final ServerType tmpUp_type;
                        final String tmpStatus_1;
                        tmpStatus_1 = cursor.getString(tmpIndex_1);
                        // The string read from the type column is handed to convertServerType
                        // without a null check, as in the other branches.
                        tmpUp_type = PostCardBinding.convertServerType(owner, tmpStatus_1);
                        final String tmpUp_title;
                        if (cursor.isNull(tmpIndex_2)) {
                            tmpUp_title = null;
                        } else {
                            tmpUp_title = cursor.getString(tmpIndex_2);
                        }
                        final String tmpUp_url;
                        if (cursor.isNull(tmpIndex_3)) {
                            tmpUp_url = null;
                        } else {
                            tmpUp_url = cursor.getString(tmpIndex_3);
                        }
                        final String tmpUp_username;
                        if (cursor.isNull(tmpIndex_4)) {
                            tmpUp_username = null;
                        } else {
                            tmpUp_username = cursor.getString(tmpIndex_4);
                        }
                        final String tmpUp_password;
                        if (cursor.isNull(tmpIndex_5)) {
                            tmpUp_password = null;
                        } else {
                            tmpUp_password = cursor.getString(tmpIndex_5);
                        }
                        final boolean tmpUp_selected;
                        final int tmpTmpUp_selected;
                        tmpTmpUp_selected = cursor.getInt(tmpIndex_6);
                        tmpUp_selected = tmpTmpUp_selected != 0;
                        final String tmpUp_blacklistedTags;
                        if (cursor.isNull(tmpIndex_7)) {
                            tmpUp_blacklistedTags = null;
                        } else {
                            tmpUp_blacklistedTags = cursor.getString(tmpIndex_7);
                        }
                        // With an empty result this line is skipped and null is returned.
                        tmpResult = new ServerView(tmpUp_id, tmpUp_type, tmpUp_title, tmpUp_url, tmpUp_username, tmpUp_password, tmpUp_blacklistedTags, tmpUp_selected);
                    } else {
                        tmpResult = null;
                    }
                    return tmpResult;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kind 3 behaves like kind 2: first row or null, then the cursor is closed and the
            // query released.
            case 3: {
                final Cursor cursor = ((AppDatabase_Impl) owner.database).query(query);
                try {
                    final int tmpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
                    final int tmpIndex_1 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int tmpIndex_2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int tmpIndex_3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int tmpIndex_4 = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int tmpIndex_5 = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    final int tmpIndex_6 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    final int tmpIndex_7 = CursorUtil.getColumnIndexOrThrow(cursor, "blacklisted_tags");
                    final ServerView tmpResult;
                    if (cursor.moveToFirst()) {
                        final int tmpP_id;
                        tmpP_id = cursor.getInt(tmpIndex);
                        final ServerType tmpP_type;
                        final String tmpStatus_2;
                        tmpStatus_2 = cursor.getString(tmpIndex_1);
                        tmpP_type = PostCardBinding.convertServerType(owner, tmpStatus_2);
                        final String tmpP_title;
                        if (cursor.isNull(tmpIndex_2)) {
                            tmpP_title = null;
                        } else {
                            tmpP_title = cursor.getString(tmpIndex_2);
                        }
                        final String tmpP_url;
                        if (cursor.isNull(tmpIndex_3)) {
                            tmpP_url = null;
                        } else {
                            tmpP_url = cursor.getString(tmpIndex_3);
                        }
                        final String tmpP_username;
                        if (cursor.isNull(tmpIndex_4)) {
                            tmpP_username = null;
                        } else {
                            tmpP_username = cursor.getString(tmpIndex_4);
                        }
                        final String tmpP_password;
                        if (cursor.isNull(tmpIndex_5)) {
                            tmpP_password = null;
                        } else {
                            tmpP_password = cursor.getString(tmpIndex_5);
                        }
                        final boolean tmpP_selected;
                        final int tmpTmpP_selected;
                        tmpTmpP_selected = cursor.getInt(tmpIndex_6);
                        tmpP_selected = tmpTmpP_selected != 0;
                        final String tmpP_blacklistedTags;
                        if (cursor.isNull(tmpIndex_7)) {
                            tmpP_blacklistedTags = null;
                        } else {
                            tmpP_blacklistedTags = cursor.getString(tmpIndex_7);
                        }
                        tmpResult = new ServerView(tmpP_id, tmpP_type, tmpP_title, tmpP_url, tmpP_username, tmpP_password, tmpP_blacklistedTags, tmpP_selected);
                    } else {
                        tmpResult = null;
                    }
                    return tmpResult;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Every kind other than 0 to 3 reaches this branch and builds a list the way kind 0
            // does. Here only the cursor is closed; for kind 4, finalize() releases the query.
            default: {
                final Cursor cursor = ((AppDatabase_Impl) owner.database).query(query);
                try {
                    final int tmpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
                    final int tmpIndex_1 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int tmpIndex_2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    final int tmpIndex_3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int tmpIndex_4 = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                    final int tmpIndex_5 = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    final int tmpIndex_6 = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
                    final int tmpIndex_7 = CursorUtil.getColumnIndexOrThrow(cursor, "blacklisted_tags");
                    // As in kind 0, an empty result returns an empty list.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final int tmpId;
                        tmpId = cursor.getInt(tmpIndex);
                        final ServerType tmpType;
                        final String tmpStatus_3;
                        tmpStatus_3 = cursor.getString(tmpIndex_1);
                        tmpType = PostCardBinding.convertServerType(owner, tmpStatus_3);
                        final String tmpTitle;
                        if (cursor.isNull(tmpIndex_2)) {
                            tmpTitle = null;
                        } else {
                            tmpTitle = cursor.getString(tmpIndex_2);
                        }
                        final String tmpUrl;
                        if (cursor.isNull(tmpIndex_3)) {
                            tmpUrl = null;
                        } else {
                            tmpUrl = cursor.getString(tmpIndex_3);
                        }
                        final String tmpUsername;
                        if (cursor.isNull(tmpIndex_4)) {
                            tmpUsername = null;
                        } else {
                            tmpUsername = cursor.getString(tmpIndex_4);
                        }
                        final String tmpPassword;
                        if (cursor.isNull(tmpIndex_5)) {
                            tmpPassword = null;
                        } else {
                            tmpPassword = cursor.getString(tmpIndex_5);
                        }
                        final boolean tmpSelected;
                        // The integer-to-boolean rule matches the other branches: any nonzero
                        // value counts as selected.
                        tmpSelected = cursor.getInt(tmpIndex_6) != 0;
                        final String tmpBlacklistedTags;
                        if (cursor.isNull(tmpIndex_7)) {
                            tmpBlacklistedTags = null;
                        } else {
                            tmpBlacklistedTags = cursor.getString(tmpIndex_7);
                        }
                        list.add(new ServerView(tmpId, tmpType, tmpTitle, tmpUrl, tmpUsername,
                                tmpPassword, tmpBlacklistedTags, tmpSelected));
                    }
                    // The finally runs before the list reaches the caller, so the cursor is
                    // already closed.
                    return list;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch(kind){
            case 4:
        query.release();
        break;
            case 1:
                query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
