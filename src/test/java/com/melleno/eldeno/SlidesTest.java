/*
 * Robolectric UI tests that take MainActivity from a server's browse grid into the slide pager,
 * then into a post's details dialog and its comments, and check what each screen shows. After each
 * action the code calls ScreensTest.settle, so the next lookup sees the screen that the action
 * opened. ScreensTest.top gives the screen in front. The static helpers build on each other:
 * slides reaches the pager through browse and an advanced search, and detailsAndComments goes from
 * the pager to the details and on to the comments.
 */
package com.melleno.eldeno;

import static com.melleno.eldeno.ScreensTest.settle;
import static com.melleno.eldeno.ScreensTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.comments.CommentFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.melleno.eldeno.ui.post_detail.PostDetailFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Post slides, details and comments, opened from a browse grid against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SlidesTest {
  @Before
  @After
  public void newDatabase() throws Exception {
    new ScreensTest().newDatabase();
  }

  /** The slide shown, as the pager's inner list holds it. */
  static View slide(MainActivity activity) {
    ViewPager2 pager = activity.findViewById(R.id.pager);
    // ViewPager2 keeps its pages in a RecyclerView that is its first child. The layout manager
    // gives the view of the current item, or null if that page is not laid out.
    RecyclerView inner = (RecyclerView) pager.getChildAt(0);
    return inner.getLayoutManager().findViewByPosition(pager.getCurrentItem());
  }

  static void toolbarItem(MainActivity activity, int id) {
    ((MaterialToolbar) activity.findViewById(R.id.slide_toolbar)).getMenu().performIdentifierAction(id, 0);
    settle();
  }

  static String saveTitle(MainActivity activity) {
    return ((MaterialToolbar) activity.findViewById(R.id.slide_toolbar)).getMenu().findItem(R.id.slide_save).getTitle().toString();
  }

  /** Searches the tags on the server of that row and opens the slides at that grid position. */
  static void slides(MainActivity activity, int row, String tags, int position) {
    BrowseTest.browse(activity, row);
    ScreensTest.openSearch(activity);
    activity.findViewById(R.id.search_advanced).performClick();
    settle();
    ((EditText) activity.findViewById(R.id.search_text)).setText(tags);
    settle();
    SearchTest.search(activity);
    RecyclerView posts = activity.findViewById(R.id.posts);
    // Results arrive asynchronously, so the grid gets up to eight rounds of settling while it is
    // still empty. If it never fills, getChildAt below returns null and the click throws.
    for (int i = 0; i < 8 && posts.getAdapter().getItemCount() == 0; i++) settle();
    // getChildAt counts laid-out children, so this matches the grid position only while the first
    // child shown is item 0.
    posts.getChildAt(position).performClick();
    settle();
  }

  @Test
  public void slidesSwipeLoadImagesPlayVideosAndSavePosts() {
    MainActivity activity = ServersTest.withThreeServers();
    BrowseTest.browse(activity, 0).getChildAt(1).performClick();
    settle();
    ViewPager2 pager = activity.findViewById(R.id.pager);
    assertEquals(1, pager.getCurrentItem());
    assertEquals(27, pager.getAdapter().getItemCount());
    assertNotNull(((ImageView) slide(activity).findViewById(R.id.image)).getDrawable());
    assertEquals(View.GONE, slide(activity).findViewById(R.id.state).getVisibility());

    toolbarItem(activity, R.id.slide_save);
    assertEquals("Unsave", saveTitle(activity));
    toolbarItem(activity, R.id.slide_save);
    assertEquals("Save", saveTitle(activity));

    // Jumps straight to slide 22 without smooth scrolling. The checks below expect a player view
    // there.
    pager.setCurrentItem(22, false);
    settle();
    View mute = slide(activity).findViewById(R.id.mute);
    assertNotNull(slide(activity).findViewById(R.id.player));
    boolean before = mute.isSelected();
    // The mute button gets a real touch rather than performClick, so the event passes through the
    // pager and slide views. The top screen must stay the same object, so the tap may flip mute
    // but must not open or close a screen.
    Object slides = top(activity);
    touch(activity, mute);
    assertEquals(!before, mute.isSelected());
    assertSame(slides, top(activity));
  }

  /** A finger down and up at the view's centre, dispatched through the activity. */
  static void touch(MainActivity activity, View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    // The up event shares the down event's start time and comes 50 ms later, so the pair reads as
    // one short tap, not a long press.
    activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    settle();
  }

  @Test
  public void theRatingSettingsShowTheirPostsInTheSlides() {
    MainActivity activity = ServersTest.withThreeServers();
    BrowseTest.browse(activity, 0);
    ScreensTest.openSearch(activity);
    ((MaterialToolbar) activity.findViewById(R.id.search_toolbar)).getMenu().performIdentifierAction(R.id.search_top_settings, 0);
    settle();
    app.settings.SettingsFragment settings = (app.settings.SettingsFragment) top(activity).getChildFragmentManager().findFragmentById(R.id.settingsFragmentContainer);
    ((ListPreference) settings.findPreference("rating_questionable")).setValue("Show");
    BrowseTest.browse(activity, 0).getChildAt(0).performClick();
    settle();
    // In the swipe test the same row gives 27 slides with default settings, so showing
    // questionable posts adds two.
    assertEquals(29, ((ViewPager2) activity.findViewById(R.id.pager)).getAdapter().getItemCount());
  }

  /** Opens the details of the slide shown, then its comments; gives the details' texts and the comments'. */
  static List<String> detailsAndComments(MainActivity activity) {
    toolbarItem(activity, R.id.slide_details);
    PostDetailFragment details = (PostDetailFragment) top(activity);
    List<String> texts = new ArrayList<>();
    texts.add(details.getBinding().date.getText() + " " + details.getBinding().score.getText());
    StringBuilder chips = new StringBuilder();
    ServersTest.texts(details.viewHelper.chips, chips);
    texts.add(chips.toString().trim());
    ((MaterialToolbar) details.getDialog().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.post_comments, 0);
    settle();
    settle();
    CommentFragment comments = (CommentFragment) top(activity);
    RecyclerView list = comments.requireView().findViewById(R.id.recycler_view);
    // An empty list adds one marker: "empty" when the empty-state text is visible, "none shown"
    // when it is not. This tells a shown empty state from a blank list.
    if (list.getAdapter().getItemCount() == 0) {
      texts.add(comments.requireView().findViewById(R.id.empty_text_view).getVisibility() == View.VISIBLE ? "empty" : "none shown");
    }
    for (String row : SearchTest.texts(list)) texts.add(row);
    return texts;
  }

  @Test
  public void detailsAndCommentsForAJsonAndTheXmlKind() {
    MainActivity activity = ServersTest.withThreeServers();
    // Worked example: "cat -night" keeps the stub's posts 1 and 7, newest first as 7, 1. Position
    // 1 is therefore post 1, dated 2024-05-01 with score 10 and two comments.
    slides(activity, 0, "cat -night", 1);
    assertEquals(List.of("2024-05-01T10:00Z 10", "cat animal highres",
        "mira 2024-05-01T12:00 Lovely cat", "tom 2024-05-01T13:00 Agreed"), detailsAndComments(activity));

    // Position 0 here is post 7, which has no comments, so the third entry is the empty marker.
    // The subList calls skip the date-and-score entry and the chips entry.
    slides(activity, 2, "cat -night", 0);
    assertEquals(List.of("empty"), detailsAndComments(activity).subList(2, 3));
    slides(activity, 2, "cat -night", 1);
    assertEquals(List.of("mira 2024-05-01T12:00 Lovely cat", "tom 2024-05-01T13:00 Agreed"), detailsAndComments(activity).subList(2, 4));
  }
}
