/*
 * Forwards a context menu click to its ServerViewHolder's onContextItemSelected and returns
 * whether it was handled. Both kind values take the same path, so the menu item's id alone decides
 * between edit and delete.
 */
package app.ui.servers;

import android.view.MenuItem;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

  public final int kind;
  public final ServerViewHolder holder;

  public MenuItemClickListener(ServerViewHolder holder, int k) {
    kind = k; this.holder = holder;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    switch (kind) {
      case 0: {
        ServerViewHolder target = holder;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        return target.onContextItemSelected(item);
      } default: {
        ServerViewHolder target = holder;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        return target.onContextItemSelected(item);
      }
    }
  }
}
