/*
 * Holds references to the views of one detail row: three buttons, a divider, an icon and its text
 * views. The fields start null and are assigned and colored by other code after construction.
 */
package app.ui.info;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class DetailViewHolder extends BaseViewHolder {
   public Button primaryButton;
   public Button secondaryButton;
   public Button tertiaryButton;
   public View divider;
   public ImageView icon;
   public TextView titleText;
   public TextView subtitle;
   public View highlight;
   public TextView caption;

   public DetailViewHolder(View view) {
      super(view);
   }
}
