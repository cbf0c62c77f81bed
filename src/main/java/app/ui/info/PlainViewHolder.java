/*
 * View holder that adds nothing to BaseViewHolder; CardItemType creates it for its rows.
 */
package app.ui.info;

import android.view.View;

import recycler.BaseViewHolder;

public final class PlainViewHolder extends BaseViewHolder {
   public PlainViewHolder(View view) {
      super(view);
   }
}
