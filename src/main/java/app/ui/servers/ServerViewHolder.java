/*
 * Holds one server card and supplies its context menu. onCreateContextMenu adds Edit (id 1) and
 * Delete (id 2), each wired through MenuItemClickListener back to onContextItemSelected. That
 * method passes the holder's current adapter position to onEdit or onDelete.
 */
package app.ui.servers;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import bindings.ItemServerBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ServerViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

  public final ItemServerBinding binding;
  public final ServerCallbacks onEditListener;
  public final ServerCallbacks onDeleteListener;

  public ServerViewHolder(ItemServerBinding binding, ServerCallbacks onEdit, ServerCallbacks onDelete) {
    super(binding.root);
    Intrinsics.checkNotNullParameter(onEdit, "onEdit");
    Intrinsics.checkNotNullParameter(onDelete, "onDelete");
    View root = binding.root;
    this.binding = binding;
    onEditListener = onEdit;
    onDeleteListener = onDelete;
    // With this registration, the card root builds its context menu through this holder.
    root.setOnCreateContextMenuListener(this);
  }

  @Override
  public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    MenuItem editItem;
    if (menu != null) {
      // Ids 1 and 2 are the values onContextItemSelected dispatches on, so they must change
      // together.
      editItem = menu.add(0, 1, 1, "Edit");
    } else {
      editItem = null;
    }

    MenuItem deleteItem;
    if (menu != null) {
      deleteItem = menu.add(0, 2, 2, "Delete");
    } else {
      deleteItem = null;
    }

    if (editItem != null) {
      editItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 0));
    }

    if (deleteItem != null) {
      deleteItem.setOnMenuItemClickListener(new MenuItemClickListener(this, 1));
    }
  }

  public final boolean onContextItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    boolean handled = true;
    if (itemId != 1) {
      if (itemId != 2) {
        handled = false;
      } else {
        // The position is read at click time, so it reflects any moves since the row was bound.
        Integer position = this.getBindingAdapterPosition();
        ServerCallbacks callbacks = onDeleteListener;
        callbacks.invoke(position);
      }
    } else {
      Integer position = this.getBindingAdapterPosition();
      ServerCallbacks callbacks = onEditListener;
      callbacks.invoke(position);
    }

    // Any other item id returns false, leaving the click unhandled.
    return handled;
  }
}
