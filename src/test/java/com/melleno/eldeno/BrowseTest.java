/*
 * Drives the browse tab through the real activity under Robolectric. browse selects a server row
 * in the servers tab, switches to the browse tab and waits for the post grid to fill. The tests
 * then check the grid for the servers added by ServersTest.withThreeServers, for an address with
 * nothing listening, and for a server with a blacklisted tag. Every test starts and ends with
 * ScreensTest's database reset, so servers and tags written by one test never reach the next.
 */
package com.melleno.eldeno;

import static com.melleno.eldeno.ScreensTest.settle;
import static com.melleno.eldeno.ScreensTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.dao.AppInsertionAdapter;
import app.data.model.BlacklistedTag;
import app.data.model.ServerBlacklistedTagCrossRef;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.ui.browse.BrowseFragment;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The browse tab shows the selected server's posts from the stub server, for each server kind. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
  /**
   * Runs both before and after each test, so the database singleton is closed and dropped on
   * either side of it.
   */
  @Before
  @After
  public void newDatabase() throws Exception {
    new ScreensTest().newDatabase();
  }

  /** Selects the server of that row in the servers tab and opens the browse tab. */
  static RecyclerView browse(MainActivity activity, int row) {
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav);
    bar.setSelectedItemId(R.id.server_select_fragment);
    settle();
    ((RecyclerView) activity.findViewById(R.id.servers_list)).getChildAt(row).performClick();
    settle();
    bar.setSelectedItemId(R.id.browse_graph);
    settle();
    // Fails here, before the grid is read, if the bottom bar did not land on the browse screen.
    assertEquals(BrowseFragment.class, top(activity).getClass());
    RecyclerView posts = activity.findViewById(R.id.posts);
    // Waits up to eight more settle rounds and stops early once the adapter holds any post. A grid
    // that stays empty is still returned after those rounds instead of failing here.
    for (int i = 0; i < 8 && posts.getAdapter().getItemCount() == 0; i++) settle();
    return posts;
  }

  @Test
  public void eachServerKindShowsItsPostsAndTheNextPage() {
    MainActivity activity = ServersTest.withThreeServers();
    for (int row = 0; row < 3; row++) {
      RecyclerView posts = browse(activity, row);
      // Scrolling to the last loaded item is what asks the grid for more posts, so the count of 30
      // is read only after that scroll has settled.
      posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
      settle();
      assertEquals("server " + row, 30, posts.getAdapter().getItemCount());
      posts.scrollToPosition(0);
      settle();
      // Scrolls back to the top first, so the first card is laid out; a set drawable shows that
      // the first post's image was loaded.
      assertNotNull("server " + row, ((ImageView) posts.getChildAt(0).findViewById(R.id.card_image)).getDrawable());
    }
  }

  @Test
  public void aServerThatDoesNotAnswerLeavesTheGridEmpty() throws Exception {
    MainActivity activity = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.server_select_fragment);
    settle();
    int closed;
    // Binding to port 0 takes a free port, and closing the socket at the end of the try block
    // leaves nothing listening there, so the saved server's address refuses connections.
    try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
      closed = socket.getLocalPort();
    }
    activity.findViewById(R.id.servers_add).performClick();
    settle();
    // Type 0 is the spinner position that withThreeServers also uses for its first server.
    assertEquals("Success", ServersTest.save(activity, "Gone", "http://127.0.0.1:" + closed, 0));
    RecyclerView posts = browse(activity, 0);
    // An empty grid is the expected result: the failed load neither adds posts nor makes browse
    // throw.
    assertEquals(0, posts.getAdapter().getItemCount());
  }

  @Test
  public void postsWithATagTheServerBlacklistsAreHidden() throws Exception {
    MainActivity activity = ServersTest.withThreeServers();
    AppDatabase database = AppDatabase.Companion.getInstance(activity);
    // The inserts run on a separate thread, and get() blocks the test until the transaction has
    // finished, rethrowing any failure wrapped in an ExecutionException.
    Executors.newSingleThreadExecutor().submit(() -> database.runInTransaction(() -> {
      long tagId = database.blacklistedTagDao().insertAdapter.insertAndReturnId(new BlacklistedTag(0, "sea"));
      // Links the new tag to server id 2. The test expects that server's grid, opened from row 1,
      // to show 8 posts once posts tagged "sea" are dropped.
      new AppInsertionAdapter(database, 1).insert(new ServerBlacklistedTagCrossRef(2, (int) tagId));
    })).get();
    RecyclerView posts = browse(activity, 1);
    assertEquals(8, posts.getAdapter().getItemCount());
  }
}
