/*
 * Opens a link when its view is clicked, using one of three strategies chosen by the kind passed
 * at construction. Kind 0 opens the link's url directly. Kind 1 falls back to a secondary url when
 * the main one is null or empty. Any other kind hands the owner's label and link to
 * LinkOwner.launchLink.
 */
package app.ui.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import links.FallbackLink;
import links.LinkInfo;

public final class LinkClickListener implements View.OnClickListener {
   public final int kind;
   public final Context context;
   public final LinkOwner owner;

   public LinkClickListener(LinkOwner owner, Context context, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         openUrl(this.owner, this.context, view);
         break;
      case 1:
         openUrlOrFallback(this.owner, this.context, view);
         break;
      default:
         openWithOwner(this.owner, this.context, view);
      }

   }

   private static void openUrl(LinkOwner owner, Context context, View view) {
      String url = owner.link.url;
      // A null url is replaced by an empty string so Uri.parse always gets a value. Any exception
      // from starting the activity is caught and dropped.
      String target = url == null ? "" : url;
      try {
         context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
      } catch (Exception e) {
      }

   }

   private static void openUrlOrFallback(LinkOwner owner, Context context, View view) {
      LinkInfo link = owner.link;
      String url = link.url;
      // An empty main url is treated like null, so the fallback url is tried. When neither url is
      // present, an empty string is parsed instead.
      if (url == null || url.length() <= 0) {
         url = null;
      }

      if (url == null) {
         FallbackLink fallback = link.fallback;
         url = "";
         if (fallback != null) {
            String fallbackUrl = fallback.url;
            if (fallbackUrl != null) {
               url = fallbackUrl;
            }
         }
      }

      try {
         context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      } catch (Exception e) {
      }

   }

   private static void openWithOwner(LinkOwner owner, Context context, View view) {
      LinkOwner.launchLink(context, owner.label, owner.link);
   }
}
