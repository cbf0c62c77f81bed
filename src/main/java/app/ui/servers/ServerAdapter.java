/*
 * Shows ServerView entries as checkable cards, each with a title and a url. onSelect is used by
 * the per-row ItemClickListener, while onEdit and onDelete go to every ServerViewHolder for its
 * context menu. items is read directly by ItemClickListener and ServerCallbacks, and the count and
 * bindings reflect whatever it holds.
 */
package app.ui.servers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bindings.ItemServerBinding;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.data.model.ServerView;

import kotlin.jvm.internal.Intrinsics;

public final class ServerAdapter extends RecyclerView.Adapter {

  public final ServerCallbacks onSelect;
  public final ServerCallbacks onEdit;
  public final ServerCallbacks onDelete;
  public ArrayList items;

  public ServerAdapter(ServerCallbacks onSelect, ServerCallbacks onEdit, ServerCallbacks onDelete) {
    this.onSelect = onSelect;
    this.onEdit = onEdit;
    this.onDelete = onDelete;
    items = new ArrayList();
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ServerViewHolder serverHolder = (ServerViewHolder)holder;
    ServerView server = (ServerView)items.get(position);
    ItemServerBinding binding = serverHolder.binding;
    TextView text = binding.titleView;
    text.setText(server.title);
    text = binding.urlView;
    text.setText(server.url);
    boolean selected = server.selected;
    MaterialCardView card = binding.root;
    card.setChecked(selected);
    // A new listener is created on each bind, capturing this position and item.
    card.setOnClickListener(new ItemClickListener(this, server, position));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(2131558573, parent, false);
    // missingId tracks the view being looked up, so the error names whichever lookup failed; e.g.
    // a found title with a missing url reports the url's id.
    int missingId = 2131362437;
    TextView titleView = (TextView)ViewBindings.findChildViewById(view, 2131362437);
    if (titleView != null) {
      missingId = 2131362439;
      TextView urlView = (TextView)ViewBindings.findChildViewById(view, 2131362439);
      if (urlView != null) {
        ItemServerBinding binding = new ItemServerBinding((MaterialCardView)view, titleView, urlView);
        return new ServerViewHolder(binding, onEdit, onDelete);
      }
    }

    String resourceName = view.getResources().getResourceName(missingId);
    // Both child views are required; a layout lacking either fails here, at creation, rather than
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
