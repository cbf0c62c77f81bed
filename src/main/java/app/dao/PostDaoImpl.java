/*
 * One class that plays one of three roles, depending on the constructor: a Room post DAO with its
 * adapters and tag statement, a search history row binding, or a shared flow paired with an
 * IndexedEvents list. Each constructor sets its own role's fields and nulls all the others. Code
 * holding an instance must therefore read only the fields of the role it was built for.
 */
package app.dao;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/**
 * Room's post DAO: the favorite and post_tag tables. Built from views it is the view binding of a
 * search history row (R.layout.search_history_item). Built from a shared flow it is a cached page
 * event flow: collector takes the indexed page events on, handler keeps them.
 */
public final class PostDaoImpl {
    /**
     * Set only by the database constructor; null in the two other roles.
     */
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final AppInsertionAdapter postTagInsertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final PostTagStatement tagStatement;
    /**
     * Set only by the view constructor, in the order of its parameters.
     */
    public final LinearLayoutCompat root;
    public final MaterialButton deleteButton;
    public final LinearLayoutCompat itemLayout;
    public final TextView queryText;
    public final TextView serverText;
    /**
     * Set only by the flow constructor. The flow is raw-typed, so its element type is unchecked.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow collector;
    public final IndexedEvents handler;

    public PostDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        this.postTagInsertAdapter = new AppInsertionAdapter(database, 2);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 1);
        this.tagStatement = new PostTagStatement(database, 0);
        this.root = null;
        this.deleteButton = null;
        this.itemLayout = null;
        this.queryText = null;
        this.serverText = null;
        this.collector = null;
        this.handler = null;
    }

    public PostDaoImpl(LinearLayoutCompat root, MaterialButton deleteButton, LinearLayoutCompat itemLayout,
            TextView queryText, TextView serverText) {
        this.database = null;
        this.insertAdapter = null;
        this.postTagInsertAdapter = null;
        this.deleteAdapter = null;
        this.tagStatement = null;
        this.root = root;
        this.deleteButton = deleteButton;
        this.itemLayout = itemLayout;
        this.queryText = queryText;
        this.serverText = serverText;
        this.collector = null;
        this.handler = null;
    }

    /**
     * Here the flow and the event list must come from the same cached page flow; nothing else is
     * set.
     */
    public PostDaoImpl(kotlinx.coroutines.flow.MutableSharedFlow collector, IndexedEvents handler) {
        this.database = null;
        this.insertAdapter = null;
        this.postTagInsertAdapter = null;
        this.deleteAdapter = null;
        this.tagStatement = null;
        this.root = null;
        this.deleteButton = null;
        this.itemLayout = null;
        this.queryText = null;
        this.serverText = null;
        this.collector = collector;
        this.handler = handler;
    }
}
