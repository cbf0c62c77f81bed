/*
 * Holds references to the views of one card row. The fields start null and are assigned by other
 * code; StyleNavLambda colors them and stores the card's ripple color in rippleColor.
 */
package app.ui.info;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import recycler.BaseViewHolder;

public final class CardViewHolder extends BaseViewHolder {
   public MaterialCardView card;
   public TextView title;
   public TextView subtitle;
   public View highlight;
   public TextView caption;
   public View divider;
   public View highlight2;
   public TextView detail;
   public TextView footer;
   public ColorStateList rippleColor;

   public CardViewHolder(View view) {
      super(view);
   }
}
