/*
 * Inserts or deletes one BlacklistedTag inside a transaction, chosen by variant. The insert path
 * returns the long from executeInsert boxed as a Long, and the delete path returns Unit. In both
 * paths the transaction is marked successful only after the write returns and is ended in a
 * finally block.
 */
package app.dao;

import app.data.model.BlacklistedTag;
import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EntityWriteTask implements Callable {
    // 0 inserts the entity, anything else deletes it.
    public final int variant;
    public final BlacklistedTagDaoImpl dao;
    public final BlacklistedTag entity;

    public EntityWriteTask(BlacklistedTagDaoImpl blacklistedTagDao, BlacklistedTag blacklistedTag, int i) {
        this.variant = i;
        this.dao = blacklistedTagDao;
        this.entity = blacklistedTag;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0: {
                BlacklistedTagDaoImpl blacklistedTagDao = this.dao;
                AppDatabase roomDatabase = (AppDatabase_Impl) blacklistedTagDao.database;
                roomDatabase.beginTransaction();
                try {
                    AppInsertionAdapter appInsertionAdapter = (AppInsertionAdapter) blacklistedTagDao.insertAdapter;
                    BlacklistedTag blacklistedTag = this.entity;
                    // The statement is taken from the adapter and handed back in the finally
                    // block, so it is returned even when bind or the insert throws.
                    androidx.sqlite.db.SupportSQLiteStatement acquire = appInsertionAdapter.acquire();
                    long executeInsert;
                    try {
                        appInsertionAdapter.bind(acquire, blacklistedTag);
                        executeInsert = acquire.executeInsert();
                    } finally {
                        appInsertionAdapter.release(acquire);
                    }
                    roomDatabase.setTransactionSuccessful();
                    // Returning inside the try still runs endTransaction, and by then the
                    // transaction has been marked successful, so the insert is committed.
                    return Long.valueOf(executeInsert);
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                BlacklistedTagDaoImpl blacklistedTagDao2 = this.dao;
                AppDatabase roomDatabase2 = (AppDatabase_Impl) blacklistedTagDao2.database;
                roomDatabase2.beginTransaction();
                // The delete goes through the DAO's delete adapter, which binds the entity's
                // blacklistedTagId to the key placeholder.
                try {
                    ((DeleteOrUpdateAdapter) blacklistedTagDao2.deleteAdapter).handle(this.entity);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
