package app.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.data.model.ServerType;

import com.google.android.material.card.MaterialCardView;
import com.melleno.eldeno.R;
import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.data.database.AppDatabase_Impl;

/**
 * One class with two roles, chosen by the constructor: Room's server DAO (the server and
 * selected_server tables and the server_view view), and the view binding of a post card in a grid.
 */
public final class PostCardBinding {
    public final AppDatabase database;
    public final EntityInsertAdapter serverInsertAdapter;
    public final AppInsertionAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;

    public final MaterialCardView root;
    public final ImageView image;

    /**
     * DAO role: the view fields stay null.
     */
    public PostCardBinding(AppDatabase_Impl database) {
        this.database = database;
        this.serverInsertAdapter = new EntityInsertAdapter(this, database, 1);
        this.insertAdapter = new AppInsertionAdapter(database, 4);
        this.deleteAdapter = new DeleteOrUpdateAdapter(database, 5);
        this.root = null;
        this.image = null;
    }

    /**
     * Binding role: the DAO fields stay null.
     */
    public PostCardBinding(MaterialCardView root, ImageView image) {
        this.database = null;
        this.serverInsertAdapter = null;
        this.insertAdapter = null;
        this.deleteAdapter = null;
        this.root = root;
        this.image = image;
    }

    /** The post card layout: a card holding the post's image. */
    public static PostCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the caller adds the view.
        View view = inflater.inflate(R.layout.post_card, parent, false);
        // The layout's root must be a MaterialCardView, or this cast fails.
        return new PostCardBinding((MaterialCardView) view, view.findViewById(R.id.card_image));
    }

    /**
     * Stores the constant's name; dao is not read, so null may be passed.
     */
    public static String convertToString(PostCardBinding dao, ServerType type) {
        return type.name();
    }

    /**
     * valueOf throws IllegalArgumentException for a stored name that matches no constant, and
     * NullPointerException for null.
     */
    public static ServerType convertServerType(PostCardBinding dao, String value) {
        return ServerType.valueOf(value);
    }
}
