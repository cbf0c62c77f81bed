/*
 * Runs one post write inside a Room transaction: kind 0 inserts the post through the DAO's insert
 * adapter, and any other kind passes it to the DAO's delete-or-update adapter. It returns
 * Unit.INSTANCE so Kotlin callers get a unit result.
 */
package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import app.data.model.Post;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PostInsertCallable implements Callable {
	public final int kind;

// `Insert or Delete...`
public final PostDaoImpl dao;
public final Post post;
public PostInsertCallable(PostDaoImpl dao, Post post, int z) {
	this.dao = dao;
	this.post = post;
	this.kind = z;
}

@Override
public final Object call() {
	switch (kind) {
		default: {
			final PostDaoImpl ref = this.dao;
			final AppDatabase db = (AppDatabase_Impl) ref.database;
			// If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in
			// finally rolls the write back while the exception still reaches the caller.
			db.beginTransaction();
			try {
				((DeleteOrUpdateAdapter) ref.deleteAdapter).handle(this.post);
				db.setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				db.endTransaction();
			}}
		case 0: {
			final PostDaoImpl ref = this.dao;
			final AppDatabase db = (AppDatabase_Impl) ref.database;
			db.beginTransaction();
			try {
				((EntityInsertAdapter) ref.insertAdapter).insert(this.post);
				db.setTransactionSuccessful();
				return Unit.INSTANCE;
			} finally {
				db.endTransaction();
}}}}}
