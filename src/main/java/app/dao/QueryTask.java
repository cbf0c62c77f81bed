/*
 * Runs a prepared Room query and turns the cursor rows into Tag objects built from the name, type
 * and server_id columns. The kind field picks the result shape: kinds 0, 1 and 2 map every row
 * into a list, while 3 and any other value map only the first row into one Tag or null. Each
 * branch opens a cursor from the DAO's database, reads the three column indexes and converts the
 * type text through TagDao_Impl.stringToItemType. Each branch also closes the cursor and releases
 * the query in a finally block.
 */
package app.dao;

import app.data.model.ItemType;
import app.data.model.Tag;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The result type is Object because call returns either a list of Tags or a single Tag, depending
 * on kind.
 */
public final class QueryTask implements Callable<Object> {
  // 0..2 return a list of tags, any other value a single tag or null
  public final int kind;
  /**
   * Supplies the database handle and the type-string converter used for every row.
   */
  public final TagDao_Impl dao;
  /**
   * The query's arguments are bound before it is passed in, and it is released at the end of call,
   * so one task instance serves a single call.
   */
  public final RoomSQLiteQuery query;

  public QueryTask(final TagDao_Impl dao, final RoomSQLiteQuery query, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    // Kinds 0 to 2 and kind 3 each have their own branch, and every other value, negative ones
    // included, falls to default.
    switch (this.kind) {
      default: {
        // The cast throws ClassCastException if the DAO holds a database of another class.
        final AppDatabase database = (AppDatabase_Impl) this.dao.db;
        final Cursor cursor = database.query(this.query);
        try {
          // The indexes are looked up inside try, so if a column is missing,
          // IllegalArgumentException is thrown and the finally block still closes the cursor and
          // releases the query.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
          Tag tag;
          // Only the first row is read and any further rows are ignored. A query that matches no
          // row returns null rather than throwing.
          if (cursor.moveToFirst()) {
            final String _tmpName;
            // A SQL NULL name is kept as a Java null.
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            }
            else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String itemDb = cursor.getString(_cursorIndexOfType);
            // The raw type text goes through the DAO's converter, so Tag receives an ItemType
            // rather than the stored string.
            final ItemType _tmpCategory = TagDao_Impl.stringToItemType(this.dao, itemDb);
            final int _tmpServerId = cursor.getInt(_cursorIndexOfServerId);
            tag = new Tag(_tmpName, _tmpCategory, _tmpServerId);
          }
          else {
            tag = null;
          }
          return tag;
        }
        finally {
          // This cleanup runs on every exit, whether a Tag, null or an exception leaves the block.
          cursor.close();
          this.query.release();
        }
      }
      // Maps a single row in the same way as default.
      case 3: {
        final AppDatabase database = (AppDatabase_Impl) this.dao.db;
        final Cursor cursor = database.query(this.query);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
          Tag tag;
          if (cursor.moveToFirst()) {
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            }
            else {
              _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String itemDb = cursor.getString(_cursorIndexOfType);
            final ItemType _tmpCategory = TagDao_Impl.stringToItemType(this.dao, itemDb);
            final int _tmpServerId = cursor.getInt(_cursorIndexOfServerId);
            tag = new Tag(_tmpName, _tmpCategory, _tmpServerId);
          }
          else {
            tag = null;
          }
          return tag;
        }
        finally {
          cursor.close();
          this.query.release();
        }
      }
      case 2: {
        final AppDatabase database = (AppDatabase_Impl) this.dao.db;
        final Cursor cursor = database.query(this.query);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
          // The list is presized to getCount. With zero rows the loop never runs and an empty
          // list, never null, is returned.
          final ArrayList<Tag> _result = new ArrayList<Tag>(cursor.getCount());
          // The cursor starts before the first row, so each row is visited once in cursor order;
          // for example, three rows give a list of three Tags in that order.
          while (cursor.moveToNext()) {
            final String _item;
            if (cursor.isNull(_cursorIndexOfName)) {
              _item = null;
            }
            else {
              _item = cursor.getString(_cursorIndexOfName);
            }
            final String _tmp = cursor.getString(_cursorIndexOfType);
            final ItemType _tmpCategory = TagDao_Impl.stringToItemType(this.dao, _tmp);
            final int _tmpServerId = cursor.getInt(_cursorIndexOfServerId);
            final Tag _item2 = new Tag(_item, _tmpCategory, _tmpServerId);
            _result.add(_item2);
          }
          return _result;
        }
        finally {
          cursor.close();
          this.query.release();
        }
      }
      // Maps rows in the same way as kind 2.
      case 1: {
        final AppDatabase database = (AppDatabase_Impl) this.dao.db;
        final Cursor cursor = database.query(this.query);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
          final ArrayList<Tag> _result = new ArrayList<Tag>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String _item;
            if (cursor.isNull(_cursorIndexOfName)) {
              _item = null;
            }
            else {
              _item = cursor.getString(_cursorIndexOfName);
            }
            final String _tmp = cursor.getString(_cursorIndexOfType);
            final ItemType _tmpCategory = TagDao_Impl.stringToItemType(this.dao, _tmp);
            final int _tmpServerId = cursor.getInt(_cursorIndexOfServerId);
            final Tag _item2 = new Tag(_item, _tmpCategory, _tmpServerId);
            _result.add(_item2);
          }
          return _result;
        }
        finally {
          cursor.close();
          this.query.release();
        }
      }
      // Maps rows in the same way as kinds 1 and 2.
      case 0: {
        final AppDatabase database = (AppDatabase_Impl) this.dao.db;
        final Cursor cursor = database.query(this.query);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(cursor, "server_id");
          final ArrayList<Tag> _result = new ArrayList<Tag>(cursor.getCount());
          while (cursor.moveToNext()) {
            final String _item;
            if (cursor.isNull(_cursorIndexOfName)) {
              _item = null;
            }
            else {
              _item = cursor.getString(_cursorIndexOfName);
            }
            final String _tmp = cursor.getString(_cursorIndexOfType);
            final ItemType _tmpCategory = TagDao_Impl.stringToItemType(this.dao, _tmp);
            final int _tmpServerId = cursor.getInt(_cursorIndexOfServerId);
            final Tag _item2 = new Tag(_item, _tmpCategory, _tmpServerId);
            _result.add(_item2);
          }
          return _result;
        }
        finally {
          cursor.close();
          this.query.release();
        }
      }
    }
  }
}
