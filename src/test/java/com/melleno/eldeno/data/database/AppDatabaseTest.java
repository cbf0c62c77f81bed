package com.melleno.eldeno.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.room.RoomSQLiteQuery;
import org.robolectric.RuntimeEnvironment;
import app.dao.ServerDaoImpl;
import app.dao.ServerQueryCallable;
import app.data.model.Server;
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
    ServerDaoImpl dao = database.serverDao();
    ExecutorService io = Executors.newSingleThreadExecutor();
    io.submit(() -> database.runInTransaction(() -> dao.serverInsertAdapter.insert(
        new Server(0, ServerType.Mivodex, "Mivodex", "http://127.0.0.1:8080", "me", null)))).get();

    List<?> servers = (List<?>) io.submit(
        new ServerQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * FROM server_view", 0), 0)).get();

    assertEquals(1, servers.size());
    ServerView view = (ServerView) servers.get(0);
    assertEquals(ServerType.Mivodex, view.type);
    assertEquals("http://127.0.0.1:8080", view.url);
    assertEquals("me", view.username);
    assertFalse(view.selected);
    database.close();
  }
}
