/*
 * Performs one write of a SearchHistory value inside a database transaction, chosen by kind. Kind
 * 0 inserts it through the owner's insert adapter, and any other kind passes it to the owner's
 * delete adapter handle method. Both paths return Kotlin's Unit.INSTANCE.
 */
package app.dao;

import app.data.model.SearchHistory;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ServerWriteCallable implements Callable {
		public final int kind;
		public final DatabaseHolder owner;
		public final SearchHistory server;
		public ServerWriteCallable(final DatabaseHolder aRepository, SearchHistory aServer, int aKind) {
				kind = aKind;
				owner = aRepository;
				server = aServer;
		}
		@Override
		public final Object call() {
			switch(kind){
				case 0:
					{
					final DatabaseHolder repository = owner;
					final AppDatabase appDatabase = (AppDatabase_Impl) repository.database;
					// setTransactionSuccessful is reached only if the adapter call returns
					// normally. If the call throws, endTransaction in the finally ends the
					// transaction unmarked and the write is rolled back.
					appDatabase.beginTransaction();
					try {
						((AppInsertionAdapter) repository.insertAdapter).insert(server);
						appDatabase.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						appDatabase.endTransaction();
					}
				}
				default:
				{
					final var repository = owner;
					final AppDatabase appDatabase = (AppDatabase_Impl) repository.database;
					appDatabase.beginTransaction();
					try {
						((DeleteOrUpdateAdapter) repository.deleteAdapter).handle(server);
						appDatabase.setTransactionSuccessful();
						return Unit.INSTANCE;
					} finally {
						appDatabase.endTransaction();
					}
				}
			}

		}
}
