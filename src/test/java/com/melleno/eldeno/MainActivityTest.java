/*
 * Starts MainActivity under Robolectric and checks which fragment the navigation host shows, first
 * at launch and then after each bottom bar item is picked in turn. The main looper is drained with
 * idle() after each step, because the fragment transactions that navigation commits run only once
 * posted work is processed. shown gives the screen on display as the host's primary navigation
 * fragment.
 */
package com.melleno.eldeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melleno.eldeno.ui.browse.BrowseFragment;
import com.melleno.eldeno.ui.favorite.FavoriteFragment;
import com.melleno.eldeno.ui.saved.SavedFragment;
import com.melleno.eldeno.ui.servers.ServersFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startOpensTheBrowseScreen() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    // The current destination is a child of the browse graph, so the check is on its parent's id,
    // not the destination's own.
    assertEquals(R.id.browse_graph, host.getNavController().getCurrentDestination().getParent().getId());
    assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BrowseFragment);
  }

  @Test
  public void bottomBarOpensEachScreen() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav);
    // items and screens are parallel arrays: item i must show screens[i]. The last entry goes back
    // to browse after the other tabs, so the loop also checks returning to the start tab.
    int[] items = {R.id.favorite_graph, R.id.browse_slide_fragment, R.id.server_select_fragment, R.id.browse_graph};
    Class<?>[] screens = {FavoriteFragment.class, SavedFragment.class, ServersFragment.class, BrowseFragment.class};
    for (int i = 0; i < items.length; i++) {
      bar.setSelectedItemId(items[i]);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(screens[i], shown(activity).getClass());
    }
  }

  /**
   * The primary navigation fragment of the host's child manager is the screen the navigation
   * component currently shows.
   */
  static Fragment shown(MainActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
