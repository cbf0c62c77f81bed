/*
 * Deletes the tag links of one post on one server by borrowing the DAO's shared statement, binding
 * the server id and then the post id, and running the delete in a transaction.
 */
package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PostTagDeleteCallable implements Callable {

public final PostDaoImpl dao;
public final int serverId, postId;
public PostTagDeleteCallable(PostDaoImpl dao, int serverId, int postId) {
	this.dao = dao;
	this.serverId = serverId;
	this.postId = postId;
}

@Override
public final Object call() {
	PostDaoImpl postdaoimpl = this.dao;
	androidx.room.SharedSQLiteStatement postTagStatement = (PostTagStatement) postdaoimpl.tagStatement;
	androidx.sqlite.db.SupportSQLiteStatement acquire = postTagStatement.acquire();
	// The binding order must match PostTagStatement's kind-0 query, where server_id is the first
	// placeholder and post_id the second.
	acquire.bindLong(1, this.serverId);
	acquire.bindLong(2, this.postId);
	AppDatabase database = (AppDatabase_Impl) postdaoimpl.database;
	database.beginTransaction();
	try {
		acquire.executeUpdateDelete();
		database.setTransactionSuccessful();
		return Unit.INSTANCE;
	} finally {
		database.endTransaction();
		// Releasing in finally hands the statement back even when the delete throws, so the next
		// acquire can reuse it.
		postTagStatement.release(acquire);
}}}
