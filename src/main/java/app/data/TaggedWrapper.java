/*
 * Wraps a single payload object behind an integer kind, so one final class can serve as data
 * reader, session handle, manifest parser, pool config, event sink and load callback. Each
 * constructor fixes the kind and either stores the given payload or builds one for it. Every
 * instance method casts the payload to the one type it works on, so a method only works on a
 * wrapper whose payload has that type. The static schema check stands apart: it reads the SQLite
 * catalog through SqlDb and compares it against fixed expected specs, table by table.
 */
package app.data;

import app.metadata.Holder;
import app.metadata.MultiMap;
import app.metadata.Metadata;
import app.metadata.DefaultMetadata;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.V_2;

import app.errors.Callback;
import app.errors.Chunk;
import app.errors.ByteInput;
import app.errors.LoadErrorAction;
import app.errors.Loading;
import app.errors.SessionHandle;

import app.codec.CodecBuffer;
import app.codec.SchemaResult;

import app.listeners.PoolConfig;

import app.parsing.ParseError;

import app.checks.Checks;
import app.input.DataSource;

import app.schema.ColumnSpec;
import app.schema.ForeignKeySpec;
import app.schema.IndexSpec;
import app.schema.KeySpec;
import app.schema.TableSpec;
import app.schema.ViewSpec;

import app.sql.SqlDb;

import app.ui.ManifestParser;
import app.ui.FilterFragment;
import app.ui.DetailFragment;

import app.events.EventSink;
import app.dash.Owner;
import app.dash.Resolver;

import app.text.TextViewHelper;

import app.threads.NamedThreadFactory;

import app.timeouts.TimeoutPolicy;

import app.defaults.Defaults;

import app.logging.Logger;

import app.manifest.ManifestResult;
import app.manifest.ManifestAdapter;

import app.image.ImageState;

import app.values.MapBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Instances are immutable once built, since both fields are final; whatever state exists lives
 * inside the payload object itself.
 */
public final class TaggedWrapper implements DataReader, SessionHandle, ManifestParser, PoolConfig, EventSink, Callback {
    /**
     * Tag chosen by the constructor; toString reads it for kinds 7 and 8, while the other methods
     * rely only on the runtime type of the payload.
     */
    public final int kind;
    /**
     * Held as Object and cast at each use, so a call whose cast does not match the stored
     * payload's type fails with ClassCastException.
     */
    public final Object payload;

    /**
     * General form that accepts any kind and payload pair; it is the only constructor that can
     * supply payloads such as the Owner, the InputStream, the Holder or the fragments that other
     * methods cast to.
     */
    public TaggedWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The Uri becomes the payload under kind 9; the context is not stored.
     */
    public TaggedWrapper(Context context, Uri uri) {
        this.kind = 9;
        this.payload = uri;
    }

    // The payload created depends on kind; unlisted kinds get an XML parser factory.
    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Only kinds 5, 10, 11, 17, 25 and 26 get a dedicated payload; every other value,
        // including ones with a meaning elsewhere such as 7 or 9, falls through to the parser
        // factory.
        switch (kind) {
            case 5:
                this.payload = MultiMap.create();
                return;
            case 10:
                // The counter starts at -2 rather than zero.
                this.payload = new AtomicLong(-2L);
                return;
            case 11:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                Checks.checkNotNull(timeUnit, "timeUnit");
                // The policy is built with minutes as its unit together with the shared defaults
                // instance.
                this.payload = new TimeoutPolicy(Defaults.INSTANCE, timeUnit);
                return;
            case 17:
                this.payload = new LinkedHashSet();
                return;
            case 25:
                this.payload = new CopyOnWriteArrayList();
                return;
            case 26:
                // The capacity of 4 is fixed here; onItemSelected writes into this buffer.
                this.payload = new CodecBuffer(4);
                return;
            default:
                try {
                    // The factory created here is what parseManifest casts the payload to, so
                    // manifest parsing needs a wrapper built through this default branch.
                    this.payload = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e10) {
                    // The checked parser exception is rethrown unchecked, so a failure surfaces at
                    // construction time rather than at parse time.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e10);
                }
        }
    }

    public TaggedWrapper(MapBuilder builder) {
        this.kind = 28;
        // The builder's values are copied into a new HashMap before being wrapped, so later
        // changes to the builder do not show through, and the wrapper itself rejects writes.
        this.payload = Collections.unmodifiableMap(new HashMap(builder.values));
    }

    public TaggedWrapper(TextView textView) {
        this.kind = 14;
        this.payload = new TextViewHelper(textView);
    }

    public TaggedWrapper(EditText editText) {
        this.kind = 13;
        this.payload = new DataSource(editText);
    }

    public TaggedWrapper(NamedThreadFactory namedThreadFactory) {
        this.kind = 16;
        // Core size 0 with a SynchronousQueue means no task waits in a queue: each submission goes
        // to an idle thread or to a new thread made by the given factory, and idle threads exit
        // after 60 seconds.
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), namedThreadFactory);
    }

    // Compares every expected table, the post_tag key set and server_view with what the database holds.
    public static SchemaResult getSchemaValidationResult(SqlDb sqlDb) {
        // Each table follows the same pattern: build the expected columns, foreign keys and
        // indices, read the live table with TableSpec.read, and return a failure naming expected
        // and found specs at the first mismatch.
        HashMap map = new HashMap(6);
        map.put("server_id", new ColumnSpec(1, 1, "server_id", "INTEGER", null, true));
        map.put("type", new ColumnSpec(0, 1, "type", "TEXT", null, true));
        map.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, true));
        map.put("url", new ColumnSpec(0, 1, "url", "TEXT", null, true));
        map.put("username", new ColumnSpec(0, 1, "username", "TEXT", null, false));
        map.put("password", new ColumnSpec(0, 1, "password", "TEXT", null, false));
        // The server table has no foreign keys, hence the empty first set; its unique url index
        // makes up the second set.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(new IndexSpec("index_server_url", true, Arrays.asList("url"), Arrays.asList("ASC")));
        TableSpec tableSpec = new TableSpec("server", map, hashSet, hashSet2);
        // The live table is read from the database on every call, so the result reflects the
        // schema as it is at the moment of the call.
        TableSpec tableSpecRead2 = TableSpec.read(sqlDb, "server");
        if (!tableSpec.equals(tableSpecRead2)) {
            return new SchemaResult(1, "server(com.example.eldeno.data.model.Server).\n Expected:\n" + tableSpec + "\n Found:\n" + tableSpecRead2, false);
        }
        HashMap map2 = new HashMap(2);
        map2.put("selected_server_id", new ColumnSpec(1, 1, "selected_server_id", "INTEGER", null, true));
        map2.put("server_id", new ColumnSpec(0, 1, "server_id", "INTEGER", null, true));
        HashSet hashSet3 = new HashSet(1);
        // Rows here point at server.server_id, with CASCADE given for both actions.
        hashSet3.add(new ForeignKeySpec("server", "CASCADE", "CASCADE", Arrays.asList("server_id"), Arrays.asList("server_id")));
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new IndexSpec("index_selected_server_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
        TableSpec tableSpec2 = new TableSpec("selected_server", map2, hashSet3, hashSet4);
        TableSpec tableSpecRead3 = TableSpec.read(sqlDb, "selected_server");
        if (!tableSpec2.equals(tableSpecRead3)) {
            return new SchemaResult(1, "selected_server(com.example.eldeno.data.model.SelectedServer).\n Expected:\n" + tableSpec2 + "\n Found:\n" + tableSpecRead3, false);
        }
        // The favorite table declares its foreign key but an empty index set, so any index present
        // on the live table would make the comparison fail.
        HashMap map3 = new HashMap(27);
        map3.put("height", new ColumnSpec(0, 1, "height", "INTEGER", null, true));
        map3.put("width", new ColumnSpec(0, 1, "width", "INTEGER", null, true));
        map3.put("score", new ColumnSpec(0, 1, "score", "INTEGER", null, false));
        map3.put("title", new ColumnSpec(0, 1, "title", "TEXT", null, false));
        map3.put("file_url", new ColumnSpec(0, 1, "file_url", "TEXT", null, true));
        map3.put("parent_id", new ColumnSpec(0, 1, "parent_id", "INTEGER", null, false));
        map3.put("sample_url", new ColumnSpec(0, 1, "sample_url", "TEXT", null, false));
        map3.put("sample_width", new ColumnSpec(0, 1, "sample_width", "INTEGER", null, false));
        map3.put("sample_height", new ColumnSpec(0, 1, "sample_height", "INTEGER", null, false));
        map3.put("preview_url", new ColumnSpec(0, 1, "preview_url", "TEXT", null, false));
        map3.put("preview_width", new ColumnSpec(0, 1, "preview_width", "INTEGER", null, false));
        map3.put("preview_height", new ColumnSpec(0, 1, "preview_height", "INTEGER", null, false));
        map3.put("rating", new ColumnSpec(0, 1, "rating", "TEXT", null, true));
        map3.put("tags", new ColumnSpec(0, 1, "tags", "TEXT", null, true));
        map3.put("post_id", new ColumnSpec(2, 1, "post_id", "INTEGER", null, true));
        map3.put("server_id", new ColumnSpec(1, 1, "server_id", "INTEGER", null, true));
        map3.put("change", new ColumnSpec(0, 1, "change", "INTEGER", null, true));
        map3.put("md5", new ColumnSpec(0, 1, "md5", "TEXT", null, true));
        map3.put("creator_id", new ColumnSpec(0, 1, "creator_id", "INTEGER", null, false));
        map3.put("has_children", new ColumnSpec(0, 1, "has_children", "INTEGER", null, true));
        map3.put("created_at", new ColumnSpec(0, 1, "created_at", "TEXT", null, false));
        map3.put("status", new ColumnSpec(0, 1, "status", "TEXT", null, true));
        map3.put("source", new ColumnSpec(0, 1, "source", "TEXT", null, true));
        map3.put("has_notes", new ColumnSpec(0, 1, "has_notes", "INTEGER", null, true));
        map3.put("has_comments", new ColumnSpec(0, 1, "has_comments", "INTEGER", null, true));
        map3.put("post_url", new ColumnSpec(0, 1, "post_url", "TEXT", null, true));
        // Here date_added has a CURRENT_TIMESTAMP default and the not-null flag false, whereas in
        // saved_search the same column is flagged true; the two specs must each match their own
        // table.
        map3.put("date_added", new ColumnSpec(0, 1, "date_added", "INTEGER", "CURRENT_TIMESTAMP", false));
        HashSet hashSet5 = new HashSet(1);
        hashSet5.add(new ForeignKeySpec("server", "CASCADE", "CASCADE", Arrays.asList("server_id"), Arrays.asList("server_id")));
        TableSpec tableSpec3 = new TableSpec("favorite", map3, hashSet5, new HashSet(0));
        TableSpec tableSpecRead4 = TableSpec.read(sqlDb, "favorite");
        if (!tableSpec3.equals(tableSpecRead4)) {
            return new SchemaResult(1, "favorite(com.example.eldeno.data.model.Post).\n Expected:\n" + tableSpec3 + "\n Found:\n" + tableSpecRead4, false);
        }
        HashMap map4 = new HashMap(6);
        map4.put("saved_search_id", new ColumnSpec(1, 1, "saved_search_id", "INTEGER", null, true));
        map4.put("tags", new ColumnSpec(0, 1, "tags", "TEXT", null, true));
        map4.put("saved_search_title", new ColumnSpec(0, 1, "saved_search_title", "TEXT", null, true));
        map4.put("server_id", new ColumnSpec(0, 1, "server_id", "INTEGER", null, true));
        map4.put("saved_search_order", new ColumnSpec(0, 1, "saved_search_order", "INTEGER", null, true));
        map4.put("date_added", new ColumnSpec(0, 1, "date_added", "INTEGER", "CURRENT_TIMESTAMP", true));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new ForeignKeySpec("server", "CASCADE", "CASCADE", Arrays.asList("server_id"), Arrays.asList("server_id")));
        HashSet hashSet7 = new HashSet(2);
        hashSet7.add(new IndexSpec("index_saved_search_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
        // This unique index spans tags, title and server id together, so the same tag string may
        // repeat across servers or titles.
        hashSet7.add(new IndexSpec("index_saved_search_tags_saved_search_title_server_id", true, Arrays.asList("tags", "saved_search_title", "server_id"), Arrays.asList("ASC", "ASC", "ASC")));
        TableSpec tableSpec4 = new TableSpec("saved_search", map4, hashSet6, hashSet7);
        TableSpec tableSpecRead5 = TableSpec.read(sqlDb, "saved_search");
        if (!tableSpec4.equals(tableSpecRead5)) {
            return new SchemaResult(1, "saved_search(com.example.eldeno.data.model.SavedSearch).\n Expected:\n" + tableSpec4 + "\n Found:\n" + tableSpecRead5, false);
        }
        HashMap map5 = new HashMap(2);
        map5.put("blacklisted_tag_id", new ColumnSpec(1, 1, "blacklisted_tag_id", "INTEGER", null, true));
        map5.put("tags", new ColumnSpec(0, 1, "tags", "TEXT", null, true));
        HashSet hashSet8 = new HashSet(0);
        HashSet hashSet9 = new HashSet(0);
        // blacklisted_tag has two columns and neither foreign keys nor indices in its expected
        // spec.
        TableSpec tableSpec5 = new TableSpec("blacklisted_tag", map5, hashSet8, hashSet9);
        TableSpec tableSpecRead6 = TableSpec.read(sqlDb, "blacklisted_tag");
        if (!tableSpec5.equals(tableSpecRead6)) {
            return new SchemaResult(1, "blacklisted_tag(com.example.eldeno.data.model.BlacklistedTag).\n Expected:\n" + tableSpec5 + "\n Found:\n" + tableSpecRead6, false);
        }
        HashMap map6 = new HashMap(2);
        map6.put("server_id", new ColumnSpec(1, 1, "server_id", "INTEGER", null, true));
        map6.put("blacklisted_tag_id", new ColumnSpec(2, 1, "blacklisted_tag_id", "INTEGER", null, true));
        HashSet hashSet10 = new HashSet(1);
        // The cross-reference table points only at blacklisted_tag; its server_id column has no
        // foreign key in this spec.
        hashSet10.add(new ForeignKeySpec("blacklisted_tag", "CASCADE", "CASCADE", Arrays.asList("blacklisted_tag_id"), Arrays.asList("blacklisted_tag_id")));
        HashSet hashSet11 = new HashSet(1);
        hashSet11.add(new IndexSpec("index_server_blacklisted_tag_cross_ref_blacklisted_tag_id", false, Arrays.asList("blacklisted_tag_id"), Arrays.asList("ASC")));
        TableSpec tableSpec6 = new TableSpec("server_blacklisted_tag_cross_ref", map6, hashSet10, hashSet11);
        TableSpec tableSpecRead7 = TableSpec.read(sqlDb, "server_blacklisted_tag_cross_ref");
        if (!tableSpec6.equals(tableSpecRead7)) {
            return new SchemaResult(1, "server_blacklisted_tag_cross_ref(com.example.eldeno.data.model.ServerBlacklistedTagCrossRef).\n Expected:\n" + tableSpec6 + "\n Found:\n" + tableSpecRead7, false);
        }
        // post_tag is checked differently from the other tables: only its column names and the key
        // parsed from its CREATE statement are compared, not full column specs.
        HashSet hashSet12 = new HashSet(3);
        hashSet12.add("post_id");
        hashSet12.add("server_id");
        hashSet12.add("tags");
        KeySpec keySpec = new KeySpec(hashSet12);
        Cursor cursorQuery = sqlDb.query("PRAGMA table_info(`post_tag`)");
        HashSet hashSet13 = new HashSet();
        try {
            if (cursorQuery.getColumnCount() > 0) {
                int columnIndex = cursorQuery.getColumnIndex("name");
                while (cursorQuery.moveToNext()) {
                    hashSet13.add(cursorQuery.getString(columnIndex));
                }
            }
        } finally {
            // Each cursor is closed in a finally block so it is released even when reading from it
            // throws.
            cursorQuery.close();
        }
        // The stored CREATE statement is fetched from sqlite_master so that KeySpec.parse can pull
        // the key definition out of the SQL text.
        Cursor cursorQuery2 = sqlDb.query("SELECT * FROM sqlite_master WHERE `name` = 'post_tag'");
        String string = "";
        try {
            // If post_tag has no row in sqlite_master, the SQL string stays empty and that empty
            // text is what gets parsed.
            if (cursorQuery2.moveToFirst()) {
                string = cursorQuery2.getString(cursorQuery2.getColumnIndexOrThrow("sql"));
            }
        } finally {
            cursorQuery2.close();
        }
        HashSet hashSetParse = KeySpec.parse(string);
        KeySpec keySpec2 = new KeySpec(hashSet13, hashSetParse);
        // The expected spec carries only the three column names, while the found spec pairs the
        // live names with the parsed key set.
        if (!keySpec.equals(keySpec2)) {
            return new SchemaResult(1, "post_tag(com.example.eldeno.data.model.PostTag).\n Expected:\n" + keySpec + "\n Found:\n" + keySpec2, false);
        }
        HashMap map7 = new HashMap(3);
        map7.put("name", new ColumnSpec(1, 1, "name", "TEXT", null, true));
        map7.put("type", new ColumnSpec(0, 1, "type", "TEXT", null, true));
        map7.put("server_id", new ColumnSpec(2, 1, "server_id", "INTEGER", null, true));
        HashSet hashSet14 = new HashSet(1);
        hashSet14.add(new ForeignKeySpec("server", "CASCADE", "CASCADE", Arrays.asList("server_id"), Arrays.asList("server_id")));
        HashSet hashSet15 = new HashSet(1);
        hashSet15.add(new IndexSpec("index_tag_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
        TableSpec tableSpecRead = new TableSpec("tag", map7, hashSet14, hashSet15);
        TableSpec tableSpecRead8 = TableSpec.read(sqlDb, "tag");
        if (!tableSpecRead.equals(tableSpecRead8)) {
            return new SchemaResult(1, "tag(com.example.eldeno.data.model.Tag).\n Expected:\n" + tableSpecRead + "\n Found:\n" + tableSpecRead8, false);
        }
        HashMap map8 = new HashMap(4);
        map8.put("searchHistoryId", new ColumnSpec(1, 1, "searchHistoryId", "INTEGER", null, true));
        map8.put("server_id", new ColumnSpec(0, 1, "server_id", "INTEGER", null, true));
        map8.put("tags", new ColumnSpec(0, 1, "tags", "TEXT", null, true));
        map8.put("created_at", new ColumnSpec(0, 1, "created_at", "INTEGER", null, true));
        HashSet hashSet16 = new HashSet(1);
        hashSet16.add(new ForeignKeySpec("server", "CASCADE", "CASCADE", Arrays.asList("server_id"), Arrays.asList("server_id")));
        HashSet hashSet17 = new HashSet(3);
        hashSet17.add(new IndexSpec("index_search_history_tags_server_id", true, Arrays.asList("tags", "server_id"), Arrays.asList("ASC", "ASC")));
        hashSet17.add(new IndexSpec("index_search_history_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
        hashSet17.add(new IndexSpec("index_search_history_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        TableSpec tableSpec7 = new TableSpec("search_history", map8, hashSet16, hashSet17);
        TableSpec tableSpecRead9 = TableSpec.read(sqlDb, "search_history");
        if (!tableSpec7.equals(tableSpecRead9)) {
            return new SchemaResult(1, "search_history(com.example.eldeno.data.model.SearchHistory).\n Expected:\n" + tableSpec7 + "\n Found:\n" + tableSpecRead9, false);
        }
        // The expected view SQL is held as a single literal: it selects every server column, a
        // selected flag from the LEFT JOIN on selected_server, and the blacklisted tags joined
        // with commas per server.
        ViewSpec viewSpec = new ViewSpec("server_view", "CREATE VIEW `server_view` AS SELECT server.*, selected_server.server_id IS NOT NULL AS selected, GROUP_CONCAT(blacklisted_tag.tags, ',') AS blacklisted_tags FROM server LEFT JOIN selected_server ON server.server_id = selected_server.server_id LEFT JOIN server_blacklisted_tag_cross_ref ON server.server_id = server_blacklisted_tag_cross_ref.server_id LEFT JOIN blacklisted_tag ON server_blacklisted_tag_cross_ref.blacklisted_tag_id = blacklisted_tag.blacklisted_tag_id GROUP BY server.server_id");
        Cursor cursorQuery3 = sqlDb.query("SELECT name, sql FROM sqlite_master WHERE type = 'view' AND name = 'server_view'");
        ViewSpec viewSpec2;
        try {
            // Columns are read by position because the query selects exactly name then sql.
            if (cursorQuery3.moveToFirst()) {
                viewSpec2 = new ViewSpec(cursorQuery3.getString(0), cursorQuery3.getString(1));
            } else {
                // When the view does not exist, a found spec with null SQL is built so the
                // comparison and the failure message still have a found value.
                viewSpec2 = new ViewSpec("server_view", null);
            }
        } finally {
            cursorQuery3.close();
        }
        if (!viewSpec.equals(viewSpec2)) {
            return new SchemaResult(1, "server_view(com.example.eldeno.data.model.ServerView).\n Expected:\n" + viewSpec + "\n Found:\n" + viewSpec2, false);
        }
        // The success result is reached only after every table, the post_tag keys and the view
        // have matched.
        return new SchemaResult(1, null, true);
    }

    @Override // Callback
    public final void onLoadCompleted(Chunk chunk, long j5, long j9) {
        boolean z_;
        // The payload must be an Owner, which only the general constructor can supply.
        Owner owner = (Owner) this.payload;
        // The flag is read while holding the shared logger lock, and only that single read happens
        // under it.
        synchronized (Logger.LOCK) {
            z_ = Logger.resolved;
        }
        // When the flag is false the load counts as a failure: a warning is logged with an
        // IOException wrapping ConcurrentModificationException, and the resolver is marked
        // finished without calling onResolved.
        if (!z_) {
            IOException iOException = new IOException(new ConcurrentModificationException());
            Resolver resolver = owner.resolver;
            resolver.getClass();
            Logger.warn("DashMediaSource", "Failed to resolve time offset.", iOException);
            resolver.setFinished(true);
            return;
        }
        // onResolved is reached only when the flag read under the lock was true.
        owner.onResolved();
    }

    @Override // Callback
    public final void onLoadCanceled(Chunk chunk, long j5, long j9, boolean z_) {
    }

    @Override // Callback
    public final LoadErrorAction onLoadError(Chunk chunk, IOException iOException, int i_) {
        // Any load error is handled the same way as the unresolved case in onLoadCompleted: log,
        // then mark the resolver finished.
        Resolver resolver = ((Owner) this.payload).resolver;
        resolver.getClass();
        Logger.warn("DashMediaSource", "Failed to resolve time offset.", iOException);
        resolver.setFinished(true);
        // Returning DONT_RETRY tells the loader to give up after this error instead of retrying.
        return Loading.DONT_RETRY;
    }

    /**
     * Only selections are recorded: when the flag is true the index is added to the CodecBuffer,
     * and a deselection adds nothing.
     */
    public final void onItemSelected(int i_, boolean z_) {
        CodecBuffer codecBuffer = (CodecBuffer) this.payload;
        if (z_) {
            codecBuffer.add(i_);
        } else {
            codecBuffer.getClass();
        }
    }

    @Override // DataReader
    public final int readFully(int i_, byte[] bArr) throws IOException {
        InputStream inputStream = (InputStream) this.payload;
        int iRead2 = 0;
        int length = 0;
        while (true) {
            if (iRead2 >= i_) {
                break;
            }
            length = inputStream.read(bArr, iRead2, i_ - iRead2);
            if (length == -1) {
                break;
            }
            iRead2 += length;
        }
        // End of stream raises an exception only when nothing at all was read; a limit of 0 or
        // less skips the loop, leaves length at 0 and returns 0.
        if (iRead2 == 0 && length == -1) {
            throw new EndOfStreamException();
        }
        return iRead2;
    }

    public final Metadata createMetadata() {
        Map entries = ((Holder) this.payload).entries();
        DefaultMetadata defaultMetadata = new DefaultMetadata();
        Metadata metadata = new Metadata();
        if (!entries.isEmpty()) {
            throw new IllegalArgumentException();
        }
        metadata.map = entries;
        metadata.factory = defaultMetadata;
        return metadata;
    }

    @Override // DataReader
    public final short readByte() throws IOException {
        int iRead = ((InputStream) this.payload).read();
        if (iRead == -1) {
            throw new EndOfStreamException();
        }
        return (short) iRead;
    }

    @Override // DataReader
    public final int readUnsignedShort() throws IOException {
        // Big-endian: the first byte is the high byte, so bytes 0x12 then 0x34 give 0x1234;
        // running out before either byte is read throws.
        return readByte() << 8 | readByte();
    }

    @Override // DataReader
    public final long skipBytes(long j5) throws IOException {
        // A negative request skips nothing and returns 0 without touching the stream.
        if (j5 < 0) {
            return 0L;
        }
        long j9 = j5;
        while (j9 > 0) {
            InputStream inputStream = (InputStream) this.payload;
            // skip may return 0 without being at end of stream, so a single byte is then read to
            // make progress or to detect the end.
            long jSkip = inputStream.skip(j9);
            if (jSkip > 0) {
                j9 -= jSkip;
            } else {
                if (inputStream.read() == -1) {
                    break;
                }
                j9--;
            }
        }
        // Returns how many bytes were actually passed over; asking for 5 when skip yields 3 and
        // the following read returns -1 gives 3.
        return j5 - j9;
    }

    @Override // SessionHandle
    public final void finishSession() {
        ((V_2) this.payload).a();
    }

    public final void commitNow() {
        ((androidx.fragment.app.u_2) this.payload).j.N();
    }

    @Override // ManifestParser
    public final Object parseManifest(Uri uri, ByteInput byteInput) throws IOException {
        try {
            // A fresh parser is taken from the factory on every call, so parsers are never shared
            // between calls.
            XmlPullParser xmlPullParserNewPullParser = ((XmlPullParserFactory) this.payload).newPullParser();
            // A null encoding lets the pull parser detect the encoding from the input itself.
            xmlPullParserNewPullParser.setInput(byteInput, null);
            return (ManifestResult) new ManifestAdapter(uri.toString()).parse(xmlPullParserNewPullParser);
        } catch (XmlPullParserException e10) {
            // Malformed XML is reported as a ParseError with no message, wrapping the parser
            // exception.
            throw ParseError.malformed(null, e10);
        }
    }

    public final void scaleImage(float f10, float f11, float f12) {
        ImageState imageState = (ImageState) this.payload;
        // Zooming in stops once the current scale has reached maxScale, while a factor below 1 is
        // always applied, so the user can still zoom back out.
        if (imageState.getScale() >= imageState.maxScale && f10 >= 1.0f) {
            return;
        }
        imageState.getClass();
        // The same factor is used on both axes and the scale pivots around the given point, then
        // applyMatrix pushes the updated matrix out.
        imageState.matrix.postScale(f10, f10, f11, f12);
        imageState.applyMatrix();
    }

    @Override
    public final String toString() {
        // Only kinds 7 and 8 add the fragment to the text, and both cast the payload, so those
        // kinds must be built with the matching fragment through the general constructor.
        switch (this.kind) {
            case 7:
                return super.toString() + "{fragment=" + ((FilterFragment) this.payload) + "}";
            case 8:
                return super.toString() + "{fragment=" + ((DetailFragment) this.payload) + "}";
            default:
                return super.toString();
        }
    }
}
