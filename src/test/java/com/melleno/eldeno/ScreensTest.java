/*
 * Holds the helpers the other screen tests import, plus one walk through every screen. newDatabase
 * resets the database singleton by reflection. settle pumps the main looper while real time passes
 * for background work, and top reads the last fragment in the navigation host's child manager.
 * startWithStubServer and openSearch build the usual starting points, with saved servers pointed
 * at the URL from remote.Stub.
 */
package com.melleno.eldeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.comments.CommentFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melleno.eldeno.data.database.AppDatabase;
import com.melleno.eldeno.ui.browse.BrowseFragment;
import com.melleno.eldeno.ui.post_detail.PostDetailFragment;
import com.melleno.eldeno.ui.post_slide.PostSlideFragment;
import com.melleno.eldeno.ui.search.SearchFragment;
import com.melleno.eldeno.ui.server_dialog.ServerDialogFragment;
import com.melleno.eldeno.ui.server_edit.ServerEditFragment;
import com.melleno.eldeno.ui.settings.SettingsFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each screen opens from the start the way a user reaches it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  /** The database singleton outlives a test; each test starts with the app's own, new database and leaves none. */
  @Before
  @After
  public void newDatabase() throws Exception {
    // The field is static, so get and set take null for the object. It is cleared by reflection so
    // that the next getInstance builds a new database instead of reusing the cached one.
    java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
    instance.setAccessible(true);
    AppDatabase open = (AppDatabase) instance.get(null);
    // Closes the open database before the reference is dropped; a null value means nothing has
    // opened it yet.
    if (open != null) open.close();
    instance.set(null, null);
  }

  /** Lets the main looper and the background loads (database, stub server) settle. */
  static void settle() {
    // Six rounds each move the looper's clock on by 100 ms, then sleep 250 ms of real time. This
    // runs main-thread work posted with short delays and gives other threads time to post their
    // results back. Each call therefore takes at least 1.5 s.
    for (int i = 0; i < 6; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      try {
        Thread.sleep(250);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    // A final idle() runs whatever the last sleep let other threads post, without moving the clock
    // on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static FragmentManager screens(MainActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager();
  }

  /** The screen on top, a dialog included. */
  static Fragment top(MainActivity activity) {
    // Fragments come back in the order they were added, so the last one is the newest, a dialog
    // fragment included. An empty list makes get throw.
    java.util.List<Fragment> shown = screens(activity).getFragments();
    return shown.get(shown.size() - 1);
  }

  /** Adds a server of the stub through the servers tab, selects it and goes to the browse tab. */
  static MainActivity startWithStubServer() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav);
    bar.setSelectedItemId(R.id.server_select_fragment);
    settle();
    activity.findViewById(R.id.servers_add).performClick();
    settle();
    // The add button leaves ServerEditFragment on top, and its binding is written directly to fill
    // the form.
    ServerEditFragment edit = (ServerEditFragment) top(activity);
    edit.binding.titleText.setText("Stub");
    edit.binding.urlText.setText(remote.Stub.INSTANCE.getUrl());
    ((MaterialToolbar) edit.binding.toolbar).getMenu().performIdentifierAction(R.id.save, 0);
    settle();
    ((RecyclerView) activity.findViewById(R.id.servers_list)).getChildAt(0).performClick();
    settle();
    bar.setSelectedItemId(R.id.browse_graph);
    settle();
    return activity;
  }

  @Test
  public void eachScreenOpensFromTheStart() {
    MainActivity activity = startWithStubServer();
    assertEquals(BrowseFragment.class, top(activity).getClass());

    openSearch(activity);
    EditText text = activity.findViewById(R.id.search_text);
    text.setText("cat");
    // The key code is passed as the editor action id, so it reaches the field's action listener as
    // if the keyboard had submitted.
    text.onEditorAction(android.view.KeyEvent.KEYCODE_ENTER);
    settle();
    ((MaterialToolbar) activity.findViewById(R.id.search_toolbar)).getMenu().performIdentifierAction(R.id.search_top_advanced, 0);
    settle();
    RecyclerView posts = activity.findViewById(R.id.posts);
    // Results can take several rounds; the loop stops once any post has arrived, or after twenty
    // rounds otherwise.
    for (int i = 0; i < 20 && posts.getAdapter().getItemCount() == 0; i++) settle();
    assertEquals(3, posts.getAdapter().getItemCount());
    posts.getChildAt(0).performClick();
    settle();
    assertEquals(PostSlideFragment.class, top(activity).getClass());

    ((MaterialToolbar) activity.findViewById(R.id.slide_toolbar)).getMenu().performIdentifierAction(R.id.slide_details, 0);
    settle();
    PostDetailFragment details = (PostDetailFragment) top(activity);
    // The detail screen is a dialog fragment, so the check is that its dialog is showing, not that
    // a view sits in the host.
    assertTrue(details.getDialog().isShowing());
    ((MaterialToolbar) details.getDialog().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.post_comments, 0);
    settle();
    assertEquals(CommentFragment.class, top(activity).getClass());

    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.browse_graph);
    settle();
    openSearch(activity);
    MaterialToolbar searchBar = activity.findViewById(R.id.search_toolbar);
    searchBar.getMenu().performIdentifierAction(R.id.search_top_server, 0);
    settle();
    assertEquals(ServerDialogFragment.class, top(activity).getClass());
    ((DialogFragment) top(activity)).dismiss();
    settle();
    searchBar.getMenu().performIdentifierAction(R.id.search_top_settings, 0);
    settle();
    assertEquals(SettingsFragment.class, top(activity).getClass());
  }

  /**
   * Goes from the browse screen to search and asserts that the search screen is on top before
   * returning, so callers can find its views at once.
   */
  static void openSearch(MainActivity activity) {
    ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.browse_search, 0);
    settle();
    assertEquals(SearchFragment.class, top(activity).getClass());
  }
}
