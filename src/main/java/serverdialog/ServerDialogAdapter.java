/*
 * Shows each ServerView as a card with its title and URL, checked when the server is selected. The
 * androidx ListAdapter diffs each submitted list off the main thread with the given item callback,
 * and getItem reads the current list. Each bind hands the row's server to a DispatchClickListener.
 */
package serverdialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ServerView;
import app.dispatch.DispatchClickListener;

import bindings.ItemServerBinding;

import com.google.android.material.card.MaterialCardView;
import com.melleno.eldeno.R;

/** The server picker's rows (R.layout.server_item); a click selects that row's server. */
public final class ServerDialogAdapter extends ListAdapter<ServerView, ServerDialogAdapter.Holder> {

  /**
   * Rows are the same server when their ids match, and they are rebound only when the models
   * differ by equals.
   */
  public static final DiffUtil.ItemCallback<ServerView> diffCallback = new DiffUtil.ItemCallback<ServerView>() {
    @Override
    public boolean areItemsTheSame(@NonNull ServerView oldItem, @NonNull ServerView newItem) {
      return oldItem.serverId == newItem.serverId;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ServerView oldItem, @NonNull ServerView newItem) {
      return oldItem.equals(newItem);
    }
  };

  public ServerDialogAdapter(DiffUtil.ItemCallback<ServerView> callback) {
    super(callback);
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The layout's root must be a MaterialCardView, or the cast throws.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_item, parent, false);
    return new Holder(new ItemServerBinding((MaterialCardView) view,
        (TextView) view.findViewById(R.id.server_title), (TextView) view.findViewById(R.id.server_url)));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    ServerView server = getItem(position);
    holder.binding.titleView.setText(server.title);
    holder.binding.urlView.setText(server.url);
    holder.binding.root.setChecked(server.selected);
    // The listener is set again on every bind, so a recycled card carries the server now bound and
    // not the one before.
    holder.binding.root.setOnClickListener(new DispatchClickListener(4, this, server));
  }

  /** A server row. */
  public static final class Holder extends RecyclerView.ViewHolder {
    public final ItemServerBinding binding;

    public Holder(ItemServerBinding binding) {
      super(binding.root);
      this.binding = binding;
    }
  }
}
