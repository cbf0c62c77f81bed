/*
 * Describes one list item type, pairing a fixed item type id and layout id with a PlainViewHolder
 * that adds nothing to the base holder.
 */
package app.ui.info;

import android.view.View;

import recycler.BaseViewHolder;

import types.TagItem;

public final class CardItemType extends TagItem {
   @Override
   public final BaseViewHolder createViewHolder(View view) {
      return new PlainViewHolder(view);
   }

   @Override
   public final int getItemTypeId() {
      return 2131362182;
   }

   @Override
   public final int getLayoutId() {
      return 2131558472;
   }
}
