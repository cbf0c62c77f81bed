package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/**
 * Room's search history DAO: the search_history table. Built with kind 16 it is the holder that
 * the network repositories are given, with no database.
 */
public final class DatabaseHolder {
    public final AppDatabase database;
    public final AppInsertionAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;

    public DatabaseHolder(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new AppInsertionAdapter(database, 3);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 4);
    }

    /**
     * kind is not read: a holder built this way has no database and no adapters.
     */
    public DatabaseHolder(int kind) {
        this.database = null;
        this.insertAdapter = null;
        this.deleteAdapter = null;
    }
}
