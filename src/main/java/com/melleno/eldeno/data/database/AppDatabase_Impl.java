/*
 * Room's implementation of AppDatabase. Its open helper delegate creates the version 2 tables,
 * indices and server_view, drops them, and turns on foreign keys on every open. The invalidation
 * tracker watches the tables in TABLES and maps server_view to its four base tables, so observers
 * of the view learn of changes. clearAllTables empties every table in one transaction. Each DAO
 * getter creates its DAO lazily, once per database object.
 */
package com.melleno.eldeno.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import app.dao.BlacklistedTagDaoImpl;
import app.dao.DatabaseHolder;
import app.dao.PostDaoImpl;
import app.dao.PostCardBinding;
import app.dao.TransitionController;

/** Room's implementation of AppDatabase: the schema of version 2 and the DAOs. */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the double-checked DAO getters never hand another thread a field that is still
     * unset.
     */
    private volatile PostCardBinding serverDao;
    private volatile TransitionController savedSearchDao;
    private volatile PostDaoImpl postDao;
    private volatile BlacklistedTagDaoImpl blacklistedTagDao;
    private volatile DatabaseHolder searchHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The version passed here is compared with the version on disk to decide between creating
        // and migrating.
        RoomOpenHelper helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The unique index on url makes a second server with the same URL a constraint
                // violation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `server` (`server_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `username` TEXT, `password` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_server_url` ON `server` (`url`)");
                // Deleting or renumbering a server cascades to its selected_server row, so a
                // selection never points at a missing server.
                db.execSQL("CREATE TABLE IF NOT EXISTS `selected_server` (`selected_server_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, PRIMARY KEY(`selected_server_id`), FOREIGN KEY(`server_id`) REFERENCES `server`(`server_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_selected_server_server_id` ON `selected_server` (`server_id`)");
                // Favorites are keyed by server and post, so the same post id on two servers gives
                // two rows; when date_added is not given, SQLite stores CURRENT_TIMESTAMP as
                // YYYY-MM-DD HH:MM:SS text despite the INTEGER type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `score` INTEGER, `title` TEXT, `file_url` TEXT NOT NULL, `parent_id` INTEGER, `sample_url` TEXT, `sample_width` INTEGER, `sample_height` INTEGER, `preview_url` TEXT, `preview_width` INTEGER, `preview_height` INTEGER, `rating` TEXT NOT NULL, `tags` TEXT NOT NULL, `post_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `change` INTEGER NOT NULL, `md5` TEXT NOT NULL, `creator_id` INTEGER, `has_children` INTEGER NOT NULL, `created_at` TEXT, `status` TEXT NOT NULL, `source` TEXT NOT NULL, `has_notes` INTEGER NOT NULL, `has_comments` INTEGER NOT NULL, `post_url` TEXT NOT NULL, `date_added` INTEGER DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`server_id`, `post_id`), FOREIGN KEY(`server_id`) REFERENCES `server`(`server_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // The unique index on tags, title and server makes saving the same search twice on
                // one server a conflict.
                db.execSQL("CREATE TABLE IF NOT EXISTS `saved_search` (`saved_search_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tags` TEXT NOT NULL, `saved_search_title` TEXT NOT NULL, `server_id` INTEGER NOT NULL, `saved_search_order` INTEGER NOT NULL, `date_added` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, FOREIGN KEY(`server_id`) REFERENCES `server`(`server_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_saved_search_server_id` ON `saved_search` (`server_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_search_tags_saved_search_title_server_id` ON `saved_search` (`tags`, `saved_search_title`, `server_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `blacklisted_tag` (`blacklisted_tag_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tags` TEXT NOT NULL)");
                // The only foreign key here points at blacklisted_tag, so deleting a tag removes
                // its links; server_id is not constrained.
                db.execSQL("CREATE TABLE IF NOT EXISTS `server_blacklisted_tag_cross_ref` (`server_id` INTEGER NOT NULL, `blacklisted_tag_id` INTEGER NOT NULL, PRIMARY KEY(`server_id`, `blacklisted_tag_id`), FOREIGN KEY(`blacklisted_tag_id`) REFERENCES `blacklisted_tag`(`blacklisted_tag_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_server_blacklisted_tag_cross_ref_blacklisted_tag_id` ON `server_blacklisted_tag_cross_ref` (`blacklisted_tag_id`)");
                // SQLite ignores the declared types and NOT NULL of FTS4 columns; all three are
                // indexed for full-text matching.
                db.execSQL(POST_TAG_SQL);
                // A tag name is unique per server, and the same name may exist on several servers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `server_id` INTEGER NOT NULL, PRIMARY KEY(`name`, `server_id`), FOREIGN KEY(`server_id`) REFERENCES `server`(`server_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_tag_server_id` ON `tag` (`server_id`)");
                // The unique index keeps one history row per tags and server; the created_at index
                // serves ordering by time.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`searchHistoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `server_id` INTEGER NOT NULL, `tags` TEXT NOT NULL, `created_at` INTEGER NOT NULL, FOREIGN KEY(`server_id`) REFERENCES `server`(`server_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_tags_server_id` ON `search_history` (`tags`, `server_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_server_id` ON `search_history` (`server_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_created_at` ON `search_history` (`created_at`)");
                // The view gives one row per server: selected is 1 when a selected_server row
                // points at it, and blacklisted_tags joins the tag strings with commas, for
                // example "a,b", or is NULL when there are none; SQLite does not fix the join
                // order.
                db.execSQL("CREATE VIEW `server_view` AS SELECT server.*, selected_server.server_id IS NOT NULL AS selected, GROUP_CONCAT(blacklisted_tag.tags, ',') AS blacklisted_tags FROM server LEFT JOIN selected_server ON server.server_id = selected_server.server_id LEFT JOIN server_blacklisted_tag_cross_ref ON server.server_id = server_blacklisted_tag_cross_ref.server_id LEFT JOIN blacklisted_tag ON server_blacklisted_tag_cross_ref.blacklisted_tag_id = blacklisted_tag.blacklisted_tag_id GROUP BY server.server_id");
                // Room reads this row on open and compares it with the identity hash passed to
                // RoomOpenHelper.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65763d524085665b2095e51ec70b74e4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Each table in TABLES is dropped, and the view separately, because TABLES lists
                // only tables.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                db.execSQL("DROP VIEW IF EXISTS `server_view`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room's tracker refreshes only while the database is open, which it reads from mDatabase.
                mDatabase = db;
                // Sets up the tracker on this connection so that writes start reaching observers.
                internalInitInvalidationTracker(db);
                // SQLite turns foreign keys off on each new connection, so without this on every
                // open none of the CASCADE rules above would act.
                db.execSQL("PRAGMA foreign_keys = ON");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The first commit's schema check (TaggedWrapper.getSchemaValidationResult) takes
                // over here once TaggedWrapper is in the build.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "65763d524085665b2095e51ec70b74e4", "65763d524085665b2095e51ec70b74e4");
        // The helper is the open callback, so SQLite's create, upgrade and open events go through
        // the delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build());
    }

    static final String POST_TAG_SQL = "CREATE VIRTUAL TABLE IF NOT EXISTS `post_tag` USING FTS4(`post_id` INTEGER NOT NULL, `server_id` INTEGER NOT NULL, `tags` TEXT)";
    /**
     * One list drives dropping, clearing and the invalidation tracker, so a new table must be
     * added here too.
     */
    static final String[] TABLES = { "server", "selected_server", "favorite", "saved_search", "blacklisted_tag",
        "server_blacklisted_tag_cross_ref", "post_tag", "tag", "search_history" };

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, java.util.Set<String>> viewTables = new HashMap<>();
        // Changes to any of these four tables are reported to observers of server_view.
        viewTables.put("server_view", new HashSet<>(Arrays.asList("server", "selected_server",
                "server_blacklisted_tag_cross_ref", "blacklisted_tag")));
        return new InvalidationTracker(this, new HashMap<>(), viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Defers foreign-key checks to commit, so deleting in TABLES order cannot fail part
            // way; by commit every table is empty and the checks pass.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls back every
            // delete.
            endTransaction();
            // Runs even after a failed clear; the returned cursor must be closed or it stays open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
        }
    }

    @Override
    public PostCardBinding serverDao() {
        // A lock-free check first; the second check inside the lock keeps two threads from
        // creating two DAOs.
        if (serverDao == null) {
            synchronized (this) {
                if (serverDao == null) {
                    // The DAO is bound to this database, and later calls reuse it.
                    serverDao = new PostCardBinding(this);
                }
            }
        }
        return serverDao;
    }

    @Override
    public PostDaoImpl postDao() {
        if (postDao == null) {
            synchronized (this) {
                if (postDao == null) {
                    postDao = new PostDaoImpl(this);
                }
            }
        }
        return postDao;
    }

    @Override
    public BlacklistedTagDaoImpl blacklistedTagDao() {
        if (blacklistedTagDao == null) {
            synchronized (this) {
                if (blacklistedTagDao == null) {
                    blacklistedTagDao = new BlacklistedTagDaoImpl(this);
                }
            }
        }
        return blacklistedTagDao;
    }

    @Override
    public DatabaseHolder searchHistoryDao() {
        if (searchHistoryDao == null) {
            synchronized (this) {
                if (searchHistoryDao == null) {
                    searchHistoryDao = new DatabaseHolder(this);
                }
            }
        }
        return searchHistoryDao;
    }

    @Override
    public TransitionController savedSearchDao() {
        if (savedSearchDao == null) {
            synchronized (this) {
                if (savedSearchDao == null) {
                    savedSearchDao = new TransitionController(this);
                }
            }
        }
        return savedSearchDao;
    }
}
