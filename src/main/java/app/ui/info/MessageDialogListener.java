/*
 * Shows one of an item's HTML text fields in a message dialog when a view is clicked. Kind 0 shows
 * notes, 1 shows warnings and any other kind the footer. Each handler reads its field from the
 * host's ItemInfo and does nothing if the field is null or empty. Otherwise it renders the field
 * with HtmlCompat, shows the dialog and makes links in the message tappable. Exceptions raised
 * while building or showing the dialog are caught and ignored.
 */
package app.ui.info;

import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import alert.MessageDialog;
import dialogs.DialogBuilder;
import model.ItemInfo;
import text.HtmlCompat;

public final class MessageDialogListener implements View.OnClickListener {
   public final int kind;
   public final Context context;
   public final InfoHost host;

   public MessageDialogListener(InfoHost host, Context context, int kind) {
      this.kind = kind;
      this.host = host;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         showNotes(this.host, this.context, view);
         break;
      case 1:
         showWarnings(this.host, this.context, view);
         break;
      default:
         showFooter(this.host, this.context, view);
      }

   }

   private static void showFooter(InfoHost host, Context context, View view) {
      ItemInfo info = host.info;
      if (!TextUtils.isEmpty(info.footer)) {
         try {
            DialogBuilder builder = new DialogBuilder(context);
            String footer = info.footer;
            Spanned spanned = HtmlCompat.fromHtml(footer == null ? "" : footer, 0);
            builder.params.message = spanned;
            MessageDialog dialog = builder.create();
            // The message view is looked up only after show, once the dialog is displayed. A null
            // result just leaves the links untappable.
            dialog.show();
            TextView messageView = (TextView)dialog.findViewById(android.R.id.message);
            if (messageView != null) {
               // LinkMovementMethod lets links in the rendered HTML respond to taps inside the
               // dialog.
               messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
         } catch (Exception e) {
         }
      }

   }

   private static void showWarnings(InfoHost host, Context context, View view) {
      ItemInfo info = host.info;
      // Same flow as showFooter, reading the warnings field.
      if (!TextUtils.isEmpty(info.warnings)) {
         try {
            DialogBuilder builder = new DialogBuilder(context);
            String warnings = info.warnings;
            Spanned spanned = HtmlCompat.fromHtml(warnings == null ? "" : warnings, 0);
            builder.params.message = spanned;
            MessageDialog dialog = builder.create();
            dialog.show();
            TextView messageView = (TextView)dialog.findViewById(android.R.id.message);
            if (messageView != null) {
               messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
         } catch (Exception e) {
         }
      }

   }

   private static void showNotes(InfoHost host, Context context, View view) {
      ItemInfo info = host.info;
      // Same flow again for the notes field; a null or empty value opens no dialog.
      if (!TextUtils.isEmpty(info.notes)) {
         try {
            DialogBuilder builder = new DialogBuilder(context);
            String notes = info.notes;
            Spanned spanned = HtmlCompat.fromHtml(notes == null ? "" : notes, 0);
            builder.params.message = spanned;
            MessageDialog dialog = builder.create();
            dialog.show();
            TextView messageView = (TextView)dialog.findViewById(android.R.id.message);
            if (messageView != null) {
               messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
         } catch (Exception e) {
         }
      }

   }
}
