/*
 * Handles long presses for link rows and attached list items, dispatching on the kind given at
 * construction. Kinds 0 to 2 mirror LinkClickListener's three click strategies and always report
 * the press as consumed. Any other kind treats first as a view holder and second as an attach
 * target, finds the list entry for the holder's position, and returns false.
 */
package app.ui.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;

import collection.ValueCollection;
import collection.ValueIterator;
import hooks.AttachListener;
import hooks.RecyclerTagHolder;
import links.FallbackLink;
import links.LinkInfo;
import recycler.BaseViewHolder;
import sections.ViewItem;
import targets.AttachTarget;
import types.TagItem;

public final class LinkLongClickListener implements View.OnLongClickListener {
   public final int kind;
   /**
    * Holds a LinkOwner for kinds 0 to 2 and a BaseViewHolder otherwise. The second field holds the
    * matching Context or AttachTarget.
    */
   public final Object first;
   public final Object second;

   public LinkLongClickListener(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean onLongClick(View view) {
      boolean handled;
      switch(this.kind) {
      case 0:
         handled = openUrl((LinkOwner)this.first, (Context)this.second, view);
         break;
      case 1:
         handled = openUrlOrFallback((LinkOwner)this.first, (Context)this.second, view);
         break;
      case 2:
         handled = openWithOwner((LinkOwner)this.first, (Context)this.second, view);
         break;
      default:
         handled = handleAttachedLongClick((BaseViewHolder)this.first, (AttachTarget)this.second, view);
      }

      return handled;
   }

   private static boolean openUrl(LinkOwner owner, Context context, View view) {
      String url = owner.link.url;
      String target = url == null ? "" : url;
      try {
         context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
      } catch (Exception e) {
      }

      // Returning true consumes the long press, even when starting the activity threw.
      return true;
   }

   private static boolean openUrlOrFallback(LinkOwner owner, Context context, View view) {
      LinkInfo link = owner.link;
      String url = link.url;
      // An empty url counts as missing, so the fallback url is opened, or an empty string when
      // that is absent too.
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

      return true;
   }

   private static boolean openWithOwner(LinkOwner owner, Context context, View view) {
      LinkOwner.launchLink(context, owner.label, owner.link);
      return true;
   }

   private static boolean handleAttachedLongClick(BaseViewHolder holder, AttachTarget target, View view) {
      View itemView = holder.itemView;
      // The item view must carry a RecyclerTagHolder under this tag key. Without one, nothing is
      // looked up and false is returned.
      Object tag = itemView.getTag(2131362096);
      boolean isTagHolder = tag instanceof RecyclerTagHolder;
      ViewItem item = null;
      RecyclerTagHolder tagHolder;
      if (isTagHolder) {
         tagHolder = (RecyclerTagHolder)tag;
      } else {
         tagHolder = null;
      }

      if (tagHolder != null) {
         int position = holder.getAdapterPosition();
         // A position of -1 means the holder is not bound to an adapter position, so the lookup is
         // skipped.
         if (position != -1) {
            Object typeTag = itemView.getTag(2131362095);
            if ((typeTag instanceof TagItem ? (TagItem)typeTag : null) != null) {
               AttachListener listener = (AttachListener)target;
               // Only positions below the tag holder's count are looked up. Any other position
               // leaves item null.
               if (position >= 0 && position < tagHolder.count) {
                  tagHolder.config.getClass();
                  SparseArray entries = tagHolder.entries;
                  // When the key is absent, indexOfKey returns the bitwise complement of the
                  // insertion point. For example, with keys 0 and 5 and position 3, it returns -2,
                  // so ~(-2) - 1 = 0 picks the entry keyed 0.
                  int index = entries.indexOfKey(position);
                  // nearest entry at or before the position
                  item = (ViewItem)entries.valueAt(index < 0 ? ~index - 1 : index);
               }

               if (item != null) {
                  ValueIterator values = (ValueIterator)((ValueCollection)tagHolder.listeners.values()).iterator();
                  if (values.hasNext()) {
                     values.next().getClass();
                     throw new ClassCastException();
                  }
               }
            }
         }
      }

      return false;
   }
}
