/*
 * Implements the saved-search DAO on an AppDatabase_Impl held in root, plus a helper that fills a
 * LongSparseArray keyed by server id with ServerView rows from server_view. savedSearches()
 * returns a Callable that reads every saved_search row in saved_search_order and gathers their
 * server ids. It then calls loadServers to fetch those servers in batches of at most 999 ids and
 * pairs each search with its server. insert and delete run their writes inside a transaction using
 * the statement objects created by the database constructor. The four Object fields hold different
 * things depending on which constructor built the instance.
 */
package app.dao;

import app.data.model.SavedSearch;
import app.data.model.SavedSearchServer;
import app.data.model.ServerType;
import app.data.model.ServerView;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransitionController implements SavedSearchDao {
	public Object target;
	public final Object root;
	public Object holder;
	public Object state;

	/**
	 * Expects a map whose keys are the wanted server ids and whose values are placeholders, and
	 * replaces each value with the matching ServerView. Ids with no row in server_view keep their
	 * existing value, and an empty map returns without any query.
	 */
	public void loadServers(LongSparseArray servers) {
		if (servers.size() == 0)
			return;
		// At most 999 ids are bound per query; larger sets are loaded in chunks.
		if (servers.size() > 999) {
			// For example, 2500 ids are loaded as chunks of 999, 999 and 502. Each chunk is loaded
			// by a recursive call, which takes the single-query path because it holds at most 999
			// keys. putAll then copies the loaded values back, and because tmp only holds keys
			// already in servers, it replaces values without changing the size or key order, so
			// index i stays valid.
			LongSparseArray tmp = new LongSparseArray(999);
			int limit = 999;
			int count = 0;
			for (int i = 0, size = servers.size(); i < size; ++i) {
				tmp.put(servers.keyAt(i), null);
				if (++count == limit) {
					loadServers(tmp);
					servers.putAll(tmp);
					tmp = new LongSparseArray(999);
					count = 0;
				}
			}
			if (count > 0) {
				loadServers(tmp);
				servers.putAll(tmp);
			}
			return;
		}

		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(
				"SELECT `server_id`,`type`,`title`,`url`,`username`,`password`,`blacklisted_tags`,`selected` FROM `server_view` WHERE `server_id` IN (");
		final int argCount = servers.size();
		// appendPlaceholders writes one ? per id, separated by commas; for example, 3 ids give IN
		// (?,?,?). The loop below binds the keys to them from index 1 in key order.
		StringUtil.appendPlaceholders(stringBuilder, argCount);
		stringBuilder.append(")");
		final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(stringBuilder.toString(), argCount);
		int argIndex = 1;
		for (int i = 0; i < servers.size(); ++i) {
			acquire.bindLong(argIndex, servers.keyAt(i));
			++argIndex;
		}
		final Cursor query = ((AppDatabase_Impl) root).query(acquire);
		try {
			// If the result has no server_id column, nothing is filled in and every key keeps its
			// placeholder.
			final int columnIndex = CursorUtil.getColumnIndex(query, "server_id");
			if (columnIndex == -1) {
				return;
			}
			while (query.moveToNext()) {
				final long key = query.getLong(columnIndex);
				// Rows whose id was not requested are skipped.
				if (servers.indexOfKey(key) < 0) {
					continue;
				}
				// The remaining columns are read by fixed position, matching the SELECT list: 0
				// server_id, 1 type, 2 title, 3 url, 4 username, 5 password, 6 blacklisted_tags, 7
				// selected.
				final int int1 = query.getInt(0);
				final ServerType type;
				final String tmpTag_1 = query.getString(1);
				// A NULL type gives a null ServerType. Any text other than the three enum names
				// throws IllegalArgumentException, which ends the load after the finally closes
				// the cursor.
				if (tmpTag_1 == null) {
					type = null;
				} else {
					switch (tmpTag_1) {
						case "Telbemex":
							type = ServerType.Telbemex;
							break;
						case "Danbooru":
							type = ServerType.Danbooru;
							break;
						case "Mivodex":
							type = ServerType.Mivodex;
							break;
						default:
							throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + tmpTag_1);
					}
				}
				final String title;
				if (query.isNull(2)) {
					title = null;
				} else {
					title = query.getString(2);
				}
				final String url;
				if (query.isNull(3)) {
					url = null;
				} else {
					url = query.getString(3);
				}
				final String username;
				if (query.isNull(4)) {
					username = null;
				} else {
					username = query.getString(4);
				}
				final String password;
				if (query.isNull(5)) {
					password = null;
				} else {
					password = query.getString(5);
				}
				final String blacklisted;
				if (query.isNull(6)) {
					blacklisted = null;
				} else {
					blacklisted = query.getString(6);
				}
				final boolean selected;
				if (query.getInt(7) != 0) {
					selected = true;
				} else {
					selected = false;
				}
				// put overwrites the placeholder stored for this id.
				servers.put(key, new ServerView(int1, type, title, url, username, password, blacklisted, selected));
			}
		} finally {
			query.close();
		}
	}

		public TransitionController(View view,View container,Object animationInfo,Object operation){this.root=view;this.target=container;this.holder=animationInfo;this.state=operation;}
		/**
		 * The DAO methods cast root to AppDatabase_Impl and target and state to their adapter
		 * types, so they depend on an instance built by this constructor.
		 */
		public TransitionController(AppDatabase_Impl database) { this.root=database; target = new DeleteOrUpdateAdapter(database, 2); holder = new DeleteOrUpdateAdapter(database, 3); state = new PostTagStatement(database, 1); }


	/** Saved-search DAO: stores the search last in the user's order; the same search stored again is ignored. */
	public void insert(SavedSearch search) {
		AppDatabase_Impl database = (AppDatabase_Impl) root;
		PostTagStatement statement = (PostTagStatement) state;
		// The statement gets three parameters: tags, title and server id, in that order. If
		// executeInsert throws, the transaction ends without success and statement.release still
		// returns the statement in the finally.
		SupportSQLiteStatement insert = statement.acquire();
		insert.bindString(1, search.tags);
		insert.bindString(2, search.title);
		insert.bindLong(3, search.serverId);
		database.beginTransaction();
		try {
			insert.executeInsert();
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			statement.release(insert);
		}
	}

	/** Saved-search DAO: deletes the saved search of that id (DeleteOrUpdateAdapter kind 2). */
	public void delete(SavedSearch search) {
		AppDatabase_Impl database = (AppDatabase_Impl) root;
		// Same transaction pattern as insert: if handle throws, endTransaction rolls the delete
		// back.
		database.beginTransaction();
		try {
			((DeleteOrUpdateAdapter) target).handle(search);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/** Saved-search DAO: the saved searches in the user's order, each with its server from server_view. */
	public Callable<List<SavedSearchServer>> savedSearches() {
		// Nothing touches the database until the returned Callable is called, and each call
		// acquires and releases its own query.
		return () -> {
			AppDatabase_Impl database = (AppDatabase_Impl) root;
			RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM saved_search ORDER BY saved_search_order", 0);
			ArrayList<SavedSearch> searches = new ArrayList<>();
			LongSparseArray servers = new LongSparseArray();
			Cursor cursor = database.query(query);
			try {
				while (cursor.moveToNext()) {
					// Column positions are looked up by name on every row; getColumnIndexOrThrow
					// throws IllegalArgumentException if a column is missing, and the cursor and
					// query are still freed in the finally.
					SavedSearch search = new SavedSearch(cursor.getInt(cursor.getColumnIndexOrThrow("saved_search_id")),
							cursor.getString(cursor.getColumnIndexOrThrow("tags")),
							cursor.getString(cursor.getColumnIndexOrThrow("saved_search_title")),
							cursor.getInt(cursor.getColumnIndexOrThrow("server_id")),
							cursor.getInt(cursor.getColumnIndexOrThrow("saved_search_order")),
							cursor.getLong(cursor.getColumnIndexOrThrow("date_added")));
					searches.add(search);
					// Keying by server id collapses duplicates: searches with server ids 1, 1 and
					// 2 leave two keys, each with a null value for loadServers to fill.
					servers.put(search.serverId, null);
				}
			} finally {
				cursor.close();
				// The cursor and query are freed before loadServers, which runs its own query.
				query.release();
			}
			loadServers(servers);
			ArrayList<SavedSearchServer> result = new ArrayList<>();
			for (SavedSearch search : searches) {
				ServerView server = (ServerView) servers.get(search.serverId, null);
				// A search whose server id found no row in server_view still maps to null and is
				// left out. The result can therefore be shorter than the saved-search list; for
				// example, three searches with one missing server give two pairs.
				if (server != null) result.add(new SavedSearchServer(search, server));
			}
			return result;
		};
	}
}
