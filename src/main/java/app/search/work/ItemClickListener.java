/*
 * Sends a click on a search-history row to one of the holder's two callbacks, passing the item
 * captured when this listener was built. The adapter builds one listener of kind 0 for the row and
 * one of kind 1 for its delete button.
 */
package app.search.work;

import android.view.View;

import app.data.model.SearchHistoryServer;

public final class ItemClickListener implements View.OnClickListener {
   // 0 forwards the item to the click callback, anything else to the delete callback.
   public final int kind;
   public final SearchHistoryViewHolder holder;
   public final SearchHistoryServer item;

   public ItemClickListener(SearchHistoryViewHolder holder, SearchHistoryServer item, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
         case 0:
            SearchHistoryViewHolder clickHolder = this.holder;
            SearchHistoryServer clickItem = this.item;
            // The callback is read from the holder at click time, and whatever it returns is
            // discarded.
            clickHolder.onClick.invoke(clickItem);
            return;
         default:
            SearchHistoryViewHolder deleteHolder = this.holder;
            SearchHistoryServer deleteItem = this.item;
            deleteHolder.onDelete.invoke(deleteItem);
      }
   }
}
