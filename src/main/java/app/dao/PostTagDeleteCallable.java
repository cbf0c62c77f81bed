package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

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
	// The shared statement is acquired and must be handed back through c() in the finally block,
	// even when execution fails.
	l0.z_2 postTagStatement = (PostTagStatement) postdaoimpl.tagStatement;
	q0.g_2 acquire = postTagStatement.a();
	// Bind order must match the DELETE text: server id first, then post id.
	acquire.v(1, this.serverId);
	acquire.v(2, this.postId);
	AppDatabase database = (AppDatabase_Impl) postdaoimpl.database;
	database.b();
	try {
		acquire.b();
		database.p();
		return U3.w_2.a;
	} finally {
		// The transaction is ended before the statement is released.
		database.j();
		postTagStatement.c(acquire);
}}}
