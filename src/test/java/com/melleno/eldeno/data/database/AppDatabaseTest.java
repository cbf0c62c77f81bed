/*
 * Robolectric tests of the Room database that write rows through the DAO insertion adapters inside
 * runInTransaction. They read the rows back through query callables over server_view and
 * blacklisted_tag. Each step goes to a single-thread executor and is awaited with get, so writes
 * finish before reads and any exception reaches the test. Rows are picked by url, so other rows in
 * the tables do not change the checks.
 */
package com.melleno.eldeno.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.room.RoomSQLiteQuery;
import org.robolectric.RuntimeEnvironment;
import app.dao.AppInsertionAdapter;
import app.dao.BlacklistedTagQueryTask;
import app.dao.PostCardBinding;
import app.dao.ServerQueryCallable;
import app.data.model.BlacklistedTag;
import app.data.model.BlacklistedTagWithTags;
import app.data.model.Server;
import app.data.model.ServerBlacklistedTagCrossRef;
import app.data.model.ServerType;
import app.data.model.ServerView;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
  @Test
  public void serverRoundTripsThroughTheAdaptersAndTheServerView() throws Exception {
    AppDatabase database = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    PostCardBinding dao = database.serverDao();
    ExecutorService io = Executors.newSingleThreadExecutor();
    io.submit(() -> database.runInTransaction(() -> dao.serverInsertAdapter.insert(
        new Server(0, ServerType.Mivodex, "Mivodex", "http://127.0.0.1:8080", "me", null)))).get();

    // acquire with 0 arguments gives a query with nothing to bind. The callable returns an untyped
    // list, so each row is cast below.
    List<?> servers = (List<?>) io.submit(
        new ServerQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM server_view", 0), 0)).get();

    ServerView view = (ServerView) servers.stream()
        .filter(it -> ((ServerView) it).url.equals("http://127.0.0.1:8080")).findFirst().get();
    assertEquals(ServerType.Mivodex, view.type);
    assertEquals("http://127.0.0.1:8080", view.url);
    assertEquals("me", view.username);
    // A server that has just been inserted is not the selected one.
    assertFalse(view.selected);
  }

  @Test
  public void blacklistedTagLinksToItsServerInTheViewAndTheRelation() throws Exception {
    AppDatabase database = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    ExecutorService io = Executors.newSingleThreadExecutor();
    io.submit(() -> database.runInTransaction(() -> {
      long serverId = database.serverDao().serverInsertAdapter.insertAndReturnId(
          new Server(0, ServerType.Danbooru, "D", "http://127.0.0.1:8081", null, null));
      long tagId = database.blacklistedTagDao().insertAdapter.insertAndReturnId(new BlacklistedTag(0, "gore"));
      // The cross ref joins the two generated ids, narrowed from long to int. This link is what
      // lets server_view and the relation find the tag.
      new AppInsertionAdapter(database, 1).insert(new ServerBlacklistedTagCrossRef((int) serverId, (int) tagId));
    })).get();

    List<?> views = (List<?>) io.submit(new ServerQueryCallable(database.serverDao(),
        RoomSQLiteQuery.acquire("SELECT * FROM server_view", 0), 0)).get();
    List<?> tags = (List<?>) io.submit(new BlacklistedTagQueryTask(database.blacklistedTagDao(),
        RoomSQLiteQuery.acquire("SELECT * FROM blacklisted_tag", 0), 0)).get();

    ServerView view = (ServerView) views.stream()
        .filter(it -> ((ServerView) it).url.equals("http://127.0.0.1:8081")).findFirst().get();
    // With a single linked tag, the view's blacklistedTags column holds just that tag's name.
    assertEquals("gore", view.blacklistedTags);
    BlacklistedTagWithTags tag = (BlacklistedTagWithTags) tags.get(0);
    assertEquals("gore", tag.blacklistedTag.tags);
    assertEquals("http://127.0.0.1:8081", tag.servers.get(0).url);
  }
}
