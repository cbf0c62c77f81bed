package app.dao;

import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/** Room's post DAO: the favorite and post_tag tables. */
public final class PostDaoImpl {
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final AppInsertionAdapter postTagInsertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final PostTagStatement tagStatement;

    public PostDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        this.postTagInsertAdapter = new AppInsertionAdapter(database, 2);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 1);
        this.tagStatement = new PostTagStatement(database, 0);
    }
}
