/*
 * Shows a paged list of search-history entries, each with its query tags and server title.
 * onCreateViewHolder inflates the row layout, checks that its four child views exist, and wraps
 * them in a binding kept by a SearchHistoryViewHolder together with this adapter's two callbacks.
 * onBindViewHolder fills the texts and attaches click listeners for the current item. Items are
 * compared through the shared static diffCallback.
 */
package app.search.work;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.paging.PagingDataAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

import app.dao.PostDaoImpl;

import app.dispatch.DiffItemCallback;

import app.data.model.SearchHistoryServer;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class SearchHistoryAdapter extends PagingDataAdapter {
   /**
    * Created once in the static block and shared by every adapter instance.
    */
   public static final DiffItemCallback diffCallback;
   public final Function1 onClick;
   public final Function1 onDelete;

   static {
      diffCallback = new DiffItemCallback(3);
   }

   public SearchHistoryAdapter(Function1 onClick, Function1 onDelete) {
      super(diffCallback);
      this.onClick = onClick;
      this.onDelete = onDelete;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder)holder;
      // getItem can return null, for example for a placeholder; such a row is not bound and keeps
      // whatever it showed before.
      SearchHistoryServer item = (SearchHistoryServer)this.getItem(position);
      if (item != null) {
         Log.d("SearchHistoryViewHolder/bind", "item " + item);
         PostDaoImpl binding = viewHolder.binding;
         ((TextView)binding.queryText).setText(item.searchHistory.tags);
         ((TextView)binding.serverText).setText(item.server.title);
         // New listeners are set on each bind, so a recycled row forwards the item now at this
         // position, not the one it held earlier.
         ItemClickListener listener = new ItemClickListener(viewHolder, item, 0);
         ((LinearLayoutCompat)binding.itemLayout).setOnClickListener(listener);
         listener = new ItemClickListener(viewHolder, item, 1);
         ((MaterialButton)binding.deleteButton).setOnClickListener(listener);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(2131558565, parent, false);
      // Holds the id of the view being looked up, for the error message if it is missing.
      viewType = 2131362002;
      // Children are looked up in a fixed order; the first missing one ends the chain with
      // viewType still holding that child's id.
      MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(view, 2131362002);
      if (button != null) {
         viewType = 2131362140;
         LinearLayoutCompat layout = (LinearLayoutCompat)ViewBindings.findChildViewById(view, 2131362140);
         if (layout != null) {
            viewType = 2131362405;
            TextView firstText = (TextView)ViewBindings.findChildViewById(view, 2131362405);
            if (firstText != null) {
               viewType = 2131362490;
               TextView secondText = (TextView)ViewBindings.findChildViewById(view, 2131362490);
               if (secondText != null) {
                  return new SearchHistoryViewHolder(new PostDaoImpl((LinearLayoutCompat)view, button, layout, firstText, secondText), this.onClick, this.onDelete);
               }
            }
         }
      }

      // Reached only when one of the lookups returned null; the message names that view's
      // resource.
      String resourceName = view.getResources().getResourceName(viewType);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
