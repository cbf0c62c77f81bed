package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/** Room's search history DAO: the search_history table. */
public final class DatabaseHolder {
    public final AppDatabase database;
    public final AppInsertionAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;

    public DatabaseHolder(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new AppInsertionAdapter(database, 3);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 4);
    }
}
