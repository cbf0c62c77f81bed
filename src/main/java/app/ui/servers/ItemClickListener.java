/*
 * Serves as the click handler for two lists, chosen by kind: 0 for server rows built by
 * ServerAdapter and 1 for choice rows. Server clicks mark the clicked URL as selected, clear the
 * others and report the server id through onSelect. Choice clicks flip the checked flag at the
 * bound position and mirror it on the checkbox.
 */
package app.ui.servers;

import android.view.View;

import choices.ChoiceAdapter;
import choices.ChoiceViewHolder;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.Iterator;

import app.data.model.ServerView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

  public final RecyclerView.Adapter owner;
  /**
   * Adapter position captured when the listener was created at bind time.
   */
  public final int position;
  public final int kind;
  public final Object item;

  public ItemClickListener(ServerAdapter adapter, ServerView item, int pos) {
    this.kind = 0;
    owner = adapter; position = pos; this.item = item;
  }

  public ItemClickListener(ChoiceAdapter adapter, int pos, ChoiceViewHolder item) {
    this.kind = 1;
    owner = adapter; position = pos; this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        ServerAdapter adapter = (ServerAdapter)owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ServerView clicked = (ServerView)item;
        Iterator iterator = adapter.items.iterator();

        ServerView match;
        boolean same;
        // Finds the first item whose url equals the clicked one; match stays null when none does.
        do {
          if (!iterator.hasNext()) {
            match = null;
            break;
          }

          match = (ServerView)iterator.next();
          same = Intrinsics.areEqual(match.url, clicked.url);
        } while(!same);

        if (match != null) {
          match.selected = true;
        }

        Iterator others = adapter.items.iterator();

        ServerView other;
        // Clears every item whose url differs from the clicked one, so one server stays selected.
        while (others.hasNext()) {
          other = (ServerView)others.next();
          // Items that share the clicked url are left as they were, so only the first match is
          // forced to true.
          if (!Intrinsics.areEqual(other.url, clicked.url)) {
            other.selected = false;
          }
        }

        Integer id = clicked.serverId;
        ServerCallbacks callbacks = adapter.onSelect;
        // Passes the server id, not the row position, to onSelect.
        callbacks.invoke(id);
        // Only the clicked row is rebound; other rows show their cleared state when they are next
        // bound.
        adapter.notifyItemRangeChanged(position, 1, null);
        break;
      } default: {
        ChoiceAdapter adapter = (ChoiceAdapter)owner;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ChoiceViewHolder holder = (ChoiceViewHolder)item;
        ArrayList checked = adapter.checked;
        int index = position;
        // Flips the Boolean stored at this position; checked needs an entry for every bound
        // position.
        checked.set(index, !(Boolean)checked.get(index));
        ((MaterialCheckBox)holder.binding.checkBox).setChecked((Boolean)checked.get(index));
      }
    }
  }
}
