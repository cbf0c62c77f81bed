/*
 * Supplies the SQL for a Room shared statement, picked by kind: 0 deletes every post_tag row for
 * one server and post, and any other value adds a saved search.
 */
package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;

public final class PostTagStatement extends androidx.room.SharedSQLiteStatement {
	// 0 deletes a post's tags, otherwise a saved search is inserted
	public final int kind;

public PostTagStatement(AppDatabase x, int z) {
	super(x);
	this.kind = z;
}
@Override
public final String createQuery() {
	switch (kind) {
		default:
			// The new order is one past the current maximum, so with orders 1, 2 and 5 the new row
			// gets 6, and an empty table gives 1 through IFNULL.
			return "INSERT OR IGNORE INTO saved_search(tags, saved_search_title, "
			  + "server_id, saved_search_order)"
			  + "  VALUES(?, ?, ?,(SELECT IFNULL(MAX(saved_search_order), 0) + "
			  + "1 FROM saved_search LIMIT 1))";
		case 0:
			return "DELETE FROM post_tag WHERE server_id = ? AND post_id = ?";
}}}
