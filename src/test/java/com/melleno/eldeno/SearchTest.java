/*
 * Exercises the search screen, opened from the browse tab of the server titled Tel, the first
 * added by withThreeServers. It covers tag suggestions and chips, free text with a start page, the
 * history list, and the number of collectors on the state flow. Helpers read the view model's
 * current UiState and the texts of list rows, built with ServersTest.texts, so tests can compare
 * the screen with the state behind it. Each step is followed by settle(), because suggestions,
 * history and results only arrive after the looper and background work have run.
 */
package com.melleno.eldeno;

import static com.melleno.eldeno.ScreensTest.settle;
import static com.melleno.eldeno.ScreensTest.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.search.work.UiState;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.melleno.eldeno.ui.search.SearchFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The search screen from the browse tab, against the stub server's Telbemex server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchTest {
  @Before
  @After
  public void newDatabase() throws Exception {
    new ScreensTest().newDatabase();
  }

  static MainActivity searchOnTel() {
    MainActivity activity = ServersTest.withThreeServers();
    BrowseTest.browse(activity, 0);
    ScreensTest.openSearch(activity);
    return activity;
  }

  static UiState state(MainActivity activity) {
    // Casts the top fragment to SearchFragment, so this works only while the search screen is on
    // top; it returns the state holder's current value.
    return (UiState) ((SearchFragment) top(activity)).getViewModel().uiStateHolder.getValue();
  }

  static List<String> texts(RecyclerView list) {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      StringBuilder text = new StringBuilder();
      ServersTest.texts(list.getChildAt(i), text);
      // Each row's TextView texts are joined with spaces and trimmed, giving strings such as "#
      // cat" for a suggestion or "bird Tel Delete" for a history row.
      rows.add(text.toString().trim());
    }
    return rows;
  }

  static List<Chip> chips(MainActivity activity) {
    ChipGroup group = activity.findViewById(R.id.selected_tags);
    List<Chip> chips = new ArrayList<>();
    // Collects the chip group's children in the order they are shown.
    for (int i = 0; i < group.getChildCount(); i++) chips.add((Chip) group.getChildAt(i));
    return chips;
  }

  /** Types the text and picks the first suggestion. */
  static List<String> suggest(MainActivity activity, String text) {
    ((EditText) activity.findViewById(R.id.search_text)).setText(text);
    settle();
    // Two settle rounds leave time for the suggestion list to fill after the text changes.
    settle();
    RecyclerView suggestions = activity.findViewById(R.id.tag_list);
    // The texts are read before the click, so they record what was offered for the typed text.
    List<String> shown = texts(suggestions);
    suggestions.getChildAt(0).performClick();
    settle();
    return shown;
  }

  static void search(MainActivity activity) {
    ((MaterialToolbar) activity.findViewById(R.id.search_toolbar)).getMenu().performIdentifierAction(R.id.search_top_advanced, 0);
    settle();
  }

  /**
   * Opens the start page dialog, types the text into its field and presses the given button,
   * BUTTON_POSITIVE to apply it or BUTTON_NEGATIVE to clear it.
   */
  static void page(MainActivity activity, String text, int button) {
    activity.findViewById(R.id.search_page).performClick();
    settle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(2131362295)).setText(text);
    ((AlertDialog) dialog).getButton(button).performClick();
    settle();
  }

  @Test
  public void suggestionsBecomeChipsThatToggleTheirMinusOrGo() {
    MainActivity activity = searchOnTel();
    assertEquals("Search Tel", ((EditText) activity.findViewById(R.id.search_text)).getHint().toString());
    // Typing "ca" offers two tags and the first, cat, is picked; "alice_a" offers only one.
    assertEquals(List.of("# cat", "# catgirl"), suggest(activity, "ca"));
    assertEquals(List.of("# alice_artist"), suggest(activity, "alice_a"));
    EditText text = activity.findViewById(R.id.search_text);
    text.setText("dog");
    // Enter turns the free text into a third chip, after the two picked suggestions.
    text.onEditorAction(android.view.KeyEvent.KEYCODE_ENTER);
    settle();
    List<Chip> chips = chips(activity);
    assertEquals("cat alice_artist dog", chips.get(0).getText() + " " + chips.get(1).getText() + " " + chips.get(2).getText());
    // The first two chips get different background colours, so the chips are not all drawn alike.
    assertNotEquals(chips.get(0).getChipBackgroundColor().getDefaultColor(), chips.get(1).getChipBackgroundColor().getDefaultColor());

    // Tapping the dog chip marks it excluded, shown as "-dog" in the state, and the first chip's
    // close icon then removes cat.
    chips.get(2).performClick();
    settle();
    chips(activity).get(0).performCloseIconClick();
    settle();
    assertEquals("Simple(tags=[alice_artist, -dog])", state(activity).selectedTags.toString());
  }

  @Test
  public void freeTextAndTheStartPageGoToTheResults() {
    MainActivity activity = searchOnTel();
    suggest(activity, "ca");
    // The advanced button turns the chips into one Manual query holding the chip text, cat, and
    // puts that text in the search field.
    activity.findViewById(R.id.search_advanced).performClick();
    settle();
    EditText text = activity.findViewById(R.id.search_text);
    assertEquals("Manual(tags=cat)", state(activity).selectedTags.toString());
    assertEquals("cat", text.getText().toString());

    page(activity, "2", DialogInterface.BUTTON_POSITIVE);
    // A number sets the page. The text "x" leaves the previous page, 2, in place, and the negative
    // button with empty text clears it to null.
    assertEquals(Integer.valueOf(2), state(activity).page);
    page(activity, "x", DialogInterface.BUTTON_POSITIVE);
    assertEquals(Integer.valueOf(2), state(activity).page);
    page(activity, "", DialogInterface.BUTTON_NEGATIVE);
    assertEquals(null, state(activity).page);

    text.setText("ca*");
    settle();
    search(activity);
    // The search opens the results with the typed text, wildcard included, passed under the "tags"
    // argument.
    assertEquals("ca*", top(activity).getArguments().getString("tags"));
    ScreensTest.openSearch(activity);
    // Opening search again brings back the Manual query and its text.
    assertEquals("Manual(tags=ca*)", state(activity).selectedTags.toString());
    assertEquals("ca*", ((EditText) activity.findViewById(R.id.search_text)).getText().toString());
  }

  @Test
  public void searchesAreKeptNewestFirstReusedAndDeleted() {
    MainActivity activity = searchOnTel();
    suggest(activity, "ca");
    search(activity);
    ScreensTest.openSearch(activity);
    // Removing cat before picking bird makes the second search a bird-only query.
    chips(activity).get(0).performCloseIconClick();
    suggest(activity, "bi");
    search(activity);
    ScreensTest.openSearch(activity);
    RecyclerView history = activity.findViewById(R.id.search_history);
    // History lists the newest search first; each row shows its tags, the server title and a
    // Delete label.
    assertEquals(List.of("bird Tel Delete", "cat Tel Delete"), texts(history));

    history.getChildAt(1).findViewById(R.id.history_item).performClick();
    // Clicking a history row does not load its query at once, so the loop settles until the state
    // shows it, for up to eight rounds.
    for (int i = 0; i < 8 && !state(activity).selectedTags.toString().equals("Simple(tags=[cat])"); i++) settle();
    assertEquals("Simple(tags=[cat])", state(activity).selectedTags.toString());
    // Deletes the bird entry at row 0, leaving only cat.
    history.getChildAt(0).findViewById(R.id.history_delete).performClick();
    settle();
    assertEquals(List.of("cat Tel Delete"), texts(history));
  }

  @Test
  public void comingBackFromSettingsLeavesOneSetOfCollectors() {
    MainActivity activity = searchOnTel();
    SearchFragment search = (SearchFragment) top(activity);
    // Counts the state flow's subscribers while the search screen is first shown.
    int collectors = search.getViewModel().uiStateFlow.getSubscriptionCount().getValue();
    ((MaterialToolbar) activity.findViewById(R.id.search_toolbar)).getMenu().performIdentifierAction(R.id.search_top_settings, 0);
    settle();
    activity.getOnBackPressedDispatcher().onBackPressed();
    settle();
    assertEquals(search, top(activity));
    // After a trip to settings and back the count must match, so the returning view has not added
    // a second set of collectors on top of the first.
    assertEquals(collectors, (int) search.getViewModel().uiStateFlow.getSubscriptionCount().getValue());
  }
}
