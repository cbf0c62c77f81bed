package app.dao;

import app.data.model.ServerType;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/** Room's server DAO: the server and selected_server tables and the server_view view. */
public final class ServerDaoImpl {
    public final AppDatabase database;
    public final EntityInsertAdapter serverInsertAdapter;
    public final AppInsertionAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;

    public ServerDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.serverInsertAdapter = new EntityInsertAdapter(this, database, 1);
        this.insertAdapter = new AppInsertionAdapter(database, 4);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 5);
    }

    public static String convertToString(ServerDaoImpl dao, ServerType type) {
        return type.name();
    }

    public static ServerType convertServerType(ServerDaoImpl dao, String value) {
        return ServerType.valueOf(value);
    }
}
