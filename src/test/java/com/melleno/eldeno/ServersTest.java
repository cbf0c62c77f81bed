/*
 * Covers the servers tab as a user works it: adding, editing, deleting and selecting servers, plus
 * the search screen's server dialog. Its helpers are shared with the other test classes. save
 * fills ServerEditFragment's form and returns the toast, withThreeServers adds one server of each
 * type to an empty database, and rows and texts flatten list rows into strings. Selection is read
 * either from a row view's checked state or from ServerView.selected in the dialog adapter's list.
 */
package com.melleno.eldeno;

import static com.melleno.eldeno.ScreensTest.settle;
import static com.melleno.eldeno.ScreensTest.top;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melleno.eldeno.ui.server_edit.ServerEditFragment;
import com.melleno.eldeno.ui.servers.ServersFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The servers tab as a user works it: add, edit, delete, select, and the search screen's server dialog. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
  @Before
  @After
  public void newDatabase() throws Exception {
    new ScreensTest().newDatabase();
  }

  /** Fills the edit screen and saves; gives the toast the save shows. */
  static String save(MainActivity activity, String title, String url, int type) {
    // Expects ServerEditFragment on top; type is a spinner position. The toast reads either
    // "Success" or "Failed: " followed by the error.
    ServerEditFragment edit = (ServerEditFragment) top(activity);
    edit.binding.titleText.setText(title);
    edit.binding.urlText.setText(url);
    edit.binding.typeSpinner.setSelection(type);
    ((MaterialToolbar) edit.binding.toolbar).getMenu().performIdentifierAction(R.id.save, 0);
    settle();
    // This is the latest toast shown anywhere in the test, so a save that showed no toast would
    // return an earlier one.
    return ShadowToast.getTextOfLatestToast();
  }

  /** Opens the servers tab and adds one server of each kind, all answered by the stub server. */
  static MainActivity withThreeServers() {
    String url = remote.Stub.INSTANCE.getUrl();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.server_select_fragment);
    settle();
    String[] urls = {url, url + "/", url.replace("127.0.0.1", "localhost")};
    String[] titles = {"Tel", "Dan", "Miv"};
    // The loop index doubles as the spinner type, so Tel is type 0, Dan type 1 and Miv type 2.
    for (int type = 0; type < 3; type++) {
      activity.findViewById(R.id.servers_add).performClick();
      settle();
      assertEquals("Success", save(activity, titles[type], urls[type], type));
    }
    return activity;
  }

  /** Each row's texts and whether it is checked, as "title url *". */
  static List<String> rows(RecyclerView list) {
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      StringBuilder text = new StringBuilder();
      texts(row, text);
      // Each row must implement Checkable; the checked row gets " *" after its title and URL.
      rows.add(text.toString().trim() + (((Checkable) row).isChecked() ? " *" : ""));
    }
    return rows;
  }

  static void texts(View view, StringBuilder text) {
    // A TextView's text is appended with a trailing space, then a ViewGroup's children are walked
    // depth first, so the texts come out in layout order.
    if (view instanceof TextView) text.append(((TextView) view).getText()).append(' ');
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text);
    }
  }

  /** Long-presses the row and picks the context menu item (0 edit, 1 delete). */
  static void contextItem(RecyclerView list, int row, int item) {
    list.getChildAt(row).performLongClick();
    settle();
    // The context menu is a platform AlertDialog with a list, unlike the AppCompat dialog used to
    // confirm a delete.
    ListView menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    // performItemClick is given the child view, its position and its id, as a real tap would pass
    // them.
    menu.performItemClick(menu.getChildAt(item), item, menu.getItemIdAtPosition(item));
    settle();
  }

  @Test
  public void addingServersListsThemAndARepeatedUrlFails() {
    MainActivity activity = withThreeServers();
    String url = remote.Stub.INSTANCE.getUrl();
    RecyclerView list = activity.findViewById(R.id.servers_list);
    assertEquals(List.of("Tel " + url, "Dan " + url + "/", "Miv " + url.replace("127.0.0.1", "localhost")), rows(list));

    activity.findViewById(R.id.servers_add).performClick();
    settle();
    // The url column is unique, so adding the first URL again fails. The toast carries the SQLite
    // error, and the edit screen stays open.
    assertEquals("Failed: UNIQUE constraint failed: server.url (code 2067 SQLITE_CONSTRAINT_UNIQUE)", save(activity, "Again", url, 0));
    assertEquals(ServerEditFragment.class, top(activity).getClass());
  }

  @Test
  public void editingDeletingAndSelectingKeepOneServerSelected() {
    MainActivity activity = withThreeServers();
    String url = remote.Stub.INSTANCE.getUrl();
    RecyclerView list = activity.findViewById(R.id.servers_list);
    contextItem(list, 0, 0);
    ServerEditFragment edit = (ServerEditFragment) top(activity);
    // The edit form opens with the stored values; type 0 shows in the spinner as Telbemex.
    assertEquals("Tel " + url + " Telbemex", edit.binding.titleText.getText() + " " + edit.binding.urlText.getText() + " " + edit.binding.typeSpinner.getSelectedItem());
    assertEquals("Success", save(activity, "Renamed", url, 0));

    list = activity.findViewById(R.id.servers_list);
    // Deletes row 1, Dan, once confirmed, which moves Miv up to row 1.
    contextItem(list, 1, 1);
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    list.getChildAt(0).performClick();
    settle();
    // Selecting row 0 and then row 1 leaves only the last one checked, so exactly one server stays
    // selected.
    list.getChildAt(1).performClick();
    settle();
    assertEquals(List.of("Renamed " + url, "Miv " + url.replace("127.0.0.1", "localhost") + " *"), rows(list));
  }

  @Test
  public void theServerDialogOfTheSearchScreenPicksOne() {
    MainActivity activity = withThreeServers();
    ((RecyclerView) activity.findViewById(R.id.servers_list)).getChildAt(0).performClick();
    settle();
    ((BottomNavigationView) activity.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.browse_graph);
    settle();
    ScreensTest.openSearch(activity);
    ((MaterialToolbar) activity.findViewById(R.id.search_toolbar)).getMenu().performIdentifierAction(R.id.search_top_server, 0);
    settle();
    Dialog dialog = ((DialogFragment) top(activity)).getDialog();
    RecyclerView servers = dialog.findViewById(R.id.servers);
    serverdialog.ServerDialogAdapter adapter = (serverdialog.ServerDialogAdapter) servers.getAdapter();
    // The server selected in the tab is the only one the dialog marks as selected.
    assertEquals(List.of(true, false, false), selected(adapter.getCurrentList()));
    servers.getChildAt(1).performClick();
    settle();
    assertEquals(List.of(false, true, false), selected(adapter.getCurrentList()));
    // The row views' marks agree with the adapter's list after the click.
    assertEquals(List.of(false, true), List.of(rows(servers).get(0).endsWith(" *"), rows(servers).get(1).endsWith(" *")));
  }

  static List<Boolean> selected(List<app.data.model.ServerView> servers) {
    List<Boolean> selected = new ArrayList<>();
    for (app.data.model.ServerView server : servers) selected.add(server.selected);
    return selected;
  }
}
