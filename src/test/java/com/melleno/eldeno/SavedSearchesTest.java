/*
 * Follows one saved search from creation to deletion. A tag search on the first server is saved
 * from the results toolbar, and the Saved tab is checked for its row and post strip. The test then
 * opens the search's grid and its slides, reads the slide position kept by the view model, and
 * deletes the row through its confirm dialog. The tall window keeps the row and its strip laid
 * out, so their child views can be clicked.
 */
package com.melleno.eldeno;

import static com.melleno.eldeno.ScreensTest.settle;
import static com.melleno.eldeno.ScreensTest.top;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.saved.coroutines.SavedSearchViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melleno.eldeno.ui.browse.SavedBrowseFragment;
import com.melleno.eldeno.ui.post_slide.SavedPostSlideFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A search saved from the browse results shows in the Saved tab with its posts, opens, and is deleted there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SavedSearchesTest {
  @Before
  @After
  public void newDatabase() throws Exception {
    new ScreensTest().newDatabase();
  }

  @Test
  public void aSavedSearchListsItsPostsOpensItsGridAndSlidesKeepsThePositionAndIsDeleted() {
    MainActivity activity = ServersTest.withThreeServers();
    BrowseTest.browse(activity, 0);
    ScreensTest.openSearch(activity);
    SearchTest.suggest(activity, "ca");
    SearchTest.search(activity);
    ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.browse_save, 0);
    settle();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.browse_slide_fragment);
    settle();
    // Two settle rounds give the tab and the post strips of its rows time to load before any count
    // is read.
    settle();
    RecyclerView saved = activity.findViewById(R.id.saved_list);
    assertEquals(1, saved.getAdapter().getItemCount());
    assertEquals("cat", ((android.widget.TextView) saved.getChildAt(0).findViewById(R.id.saved_title)).getText().toString());
    // The strip is a RecyclerView nested inside the row, so its posts are counted through its own
    // adapter, not the outer list's.
    RecyclerView strip = saved.getChildAt(0).findViewById(R.id.saved_posts);
    assertEquals(2, strip.getAdapter().getItemCount());

    saved.getChildAt(0).findViewById(R.id.saved_title).performClick();
    settle();
    assertEquals(SavedBrowseFragment.class, top(activity).getClass());
    activity.getOnBackPressedDispatcher().onBackPressed();
    settle();
    settle();
    // The list is looked up again after coming back, because the views found before navigating may
    // belong to a view that has since been replaced.
    saved = activity.findViewById(R.id.saved_list);
    ((RecyclerView) saved.getChildAt(0).findViewById(R.id.saved_posts)).getChildAt(0).performClick();
    settle();
    assertEquals(SavedPostSlideFragment.class, top(activity).getClass());
    androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.pager);
    // The slides hold only the saved search's posts, the same two shown in its strip.
    assertEquals(2, pager.getAdapter().getItemCount());
    pager.setCurrentItem(1, false);
    settle();
    // The slide shown is kept per saved search, under its id (1).
    SavedSearchViewModel slides = (SavedSearchViewModel) ((SavedPostSlideFragment) top(activity)).viewModel.getValue();
    assertEquals(1, ((android.util.SparseArray<?>) slides.positions.getValue()).get(1));
    // Saves the post shown at position 1 before leaving, so the last assertion can check that
    // deleting the search keeps it.
    SlidesTest.toolbarItem(activity, R.id.slide_save);

    activity.getOnBackPressedDispatcher().onBackPressed();
    settle();
    saved = activity.findViewById(R.id.saved_list);
    // A long press on the title opens a confirm dialog; its positive button deletes the search.
    saved.getChildAt(0).findViewById(R.id.saved_title).performLongClick();
    settle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    // Uses the adapter of the list found before the deletion; its count dropping to 0 shows that
    // the list was updated in place.
    assertEquals(0, saved.getAdapter().getItemCount());
    // The post saved from the saved search's slides stays in the favorites.
    assertEquals(1, FavoritesScreenTest.favorites(activity).size());
  }
}
