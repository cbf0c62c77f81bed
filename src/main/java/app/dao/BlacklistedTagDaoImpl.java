package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/** Room's blacklisted tag DAO: the blacklisted_tag table and its links to servers. */
public final class BlacklistedTagDaoImpl {
    public final AppDatabase database;
    public final AppInsertionAdapter insertAdapter;
    public final AppInsertionAdapter batchInsertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;

    public BlacklistedTagDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new AppInsertionAdapter(database, 0);
        this.batchInsertAdapter = new AppInsertionAdapter(database, 0);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 0);
    }
}
