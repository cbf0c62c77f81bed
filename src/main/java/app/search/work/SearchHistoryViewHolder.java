/*
 * Keeps a row's binding and the two item callbacks where ItemClickListener can reach them; the
 * binding's root, cast to LinearLayoutCompat, becomes the holder's item view.
 */
package app.search.work;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.dao.PostDaoImpl;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
   public final PostDaoImpl binding;
   public final Function1 onClick;
   public final Function1 onDelete;

   public SearchHistoryViewHolder(PostDaoImpl binding, Function1 onClick, Function1 onDelete) {
      super((LinearLayoutCompat)binding.root);
      // Both callbacks are rejected when null; the binding itself is not checked.
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      Intrinsics.checkNotNullParameter(onDelete, "onDelete");
      this.binding = binding;
      this.onClick = onClick;
      this.onDelete = onDelete;
   }
}
