/*
 * Saves posts from the browse slides of the first server added by ServersTest.withThreeServers,
 * then checks the favorites tab's sorting, unseen filter, slides and unsaving. The static helpers
 * switch tabs or run toolbar menu items, then read the post ids straight from the grid adapter's
 * snapshot, so assertions see the adapter's items in order, not only the laid-out views. The tall
 * window qualifier leaves room for several laid-out rows, which the clicks on getChildAt need.
 */
package com.melleno.eldeno;

import static com.melleno.eldeno.ScreensTest.settle;
import static com.melleno.eldeno.ScreensTest.top;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melleno.eldeno.ui.post_slide.FavoritePostSlideFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The favorites tab with posts saved from the browse slides of the stub server's Telbemex server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FavoritesScreenTest {
  @Before
  @After
  public void newDatabase() throws Exception {
    new ScreensTest().newDatabase();
  }

  static List<Integer> favorites(MainActivity activity) {
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.favorite_graph);
    settle();
    // Settles twice, so both the tab switch and the grid's load have time before the ids are read.
    settle();
    return ids(activity);
  }

  static List<Integer> ids(MainActivity activity) {
    RecyclerView posts = activity.findViewById(R.id.posts);
    app.eldeno.tasks.PostGridAdapter adapter = (app.eldeno.tasks.PostGridAdapter) posts.getAdapter();
    List<Integer> ids = new ArrayList<>();
    // Each snapshot item is cast to Post and only its postId is kept; the list follows the
    // adapter's order, so a sort change shows as a different order.
    for (Object post : adapter.snapshot().getItems()) ids.add(((app.data.model.Post) post).postId);
    return ids;
  }

  static List<Integer> menu(MainActivity activity, int id) {
    ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    settle();
    return ids(activity);
  }

  @Test
  public void savedPostsSortFilterUnseenOpenAsSlidesAndLeaveWhenUnsaved() {
    MainActivity activity = ServersTest.withThreeServers();
    BrowseTest.browse(activity, 0).getChildAt(0).performClick();
    settle();
    SlidesTest.toolbarItem(activity, R.id.slide_save);
    ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
    settle();
    SlidesTest.toolbarItem(activity, R.id.slide_save);
    assertEquals(List.of(28, 30), favorites(activity));
    // The oldest item reverses the two saved ids, and the newest item restores the order seen when
    // the tab first opened.
    assertEquals(List.of(30, 28), menu(activity, R.id.favorite_oldest));
    assertEquals(List.of(28, 30), menu(activity, R.id.favorite_newest));
    ((RecyclerView) activity.findViewById(R.id.posts)).getChildAt(1).performClick();
    settle();
    assertEquals(FavoritePostSlideFragment.class, top(activity).getClass());
    // Clicking row 1 (post 30 under the newest order) opens the favorite slides at that same
    // position.
    assertEquals(1, ((ViewPager2) activity.findViewById(R.id.pager)).getCurrentItem());
    activity.getOnBackPressedDispatcher().onBackPressed();
    settle();
    // The slides mark seen every post they load, so the unseen filter leaves none.
    assertEquals(List.of(), menu(activity, R.id.favorite_unseen));
    // Running the unseen item a second time brings both posts back, so the item toggles the filter
    // off.
    assertEquals(List.of(28, 30), menu(activity, R.id.favorite_unseen));
    ((RecyclerView) activity.findViewById(R.id.posts)).getChildAt(1).performClick();
    settle();
    // Row 1 is post 30 again, and saving a post that is already saved removes it, so only 28 is
    // left.
    SlidesTest.toolbarItem(activity, R.id.slide_save);
    assertEquals(List.of(28), favorites(activity));
  }
}
