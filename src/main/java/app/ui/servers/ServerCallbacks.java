/*
 * Implements the three server-list actions as one Function1, chosen by kind: 0 selects, 1 edits,
 * and any other value deletes. For kind 0 the argument is a server id from ItemClickListener. For
 * edit and delete it is an adapter position from ServerViewHolder, used to look up the row in the
 * fragment's adapter. Edit navigates with a copy of the server in a bundle, while delete first
 * shows a confirmation dialog.
 */
package app.ui.servers;

import actions.DialogClickListener;

import android.content.Context;
import android.os.Bundle;

import com.melleno.eldeno.ui.servers.ServersFragment;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.data.model.Server;
import app.data.model.ServerType;
import app.data.model.ServerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ServerCallbacks implements Function1 {

  public final ServersFragment fragment;
  public final int kind;

  public ServerCallbacks(ServersFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object idx) {
    int index = (Integer)idx;
    switch (kind) {
      case 0: {
        // Select the server
        ServersFragment f = fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");

        // The selection work is launched in the view model's scope, so invoke returns before it
        // completes.
        ServersViewModel viewModel = (ServersViewModel)f.viewModel.getValue();
        viewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectServerBlock(index, viewModel, null));
        return Unit.INSTANCE;
      } case 1: {
        // onEdit

        ServersFragment f = fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");

        // Edit and delete need the adapter; if it was never assigned,
        // throwUninitializedPropertyAccessException is called.
        ServerAdapter adapter = f.adapter;
        if (adapter != null) {

          // index is a row position here, looked up in the adapter's current items.
          ServerView item = (ServerView)adapter.items.get(index);
          Object companion = Server.Companion;

          Pair[] args = new Pair[1];
          int serverId = item.serverId;
          String username = item.username;
          String password = item.password;
          ServerType type = item.type;
          String title = item.title;
          String url = item.url;

          // Copies each field of the row into a new Server, passed under the key "server".
          Server server = new Server(serverId, type, title, url, username, password);
          args[0] = new Pair("server", server);

          Bundle bundle = BundleKt.bundleOf(args);

          int destinationId = 2131361888;
          NavHostFragment.findNavController(f).navigate(destinationId, bundle, null);
          return Unit.INSTANCE;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          // throwUninitializedPropertyAccessException always throws, so this throw null is never
          // reached.
          throw null;
        }
      } default: {
        ServersFragment f = fragment;
        Intrinsics.checkNotNullParameter(f, "this$0");

        ServerAdapter adapter = f.adapter;
        if (adapter != null) {
          ServerView item = (ServerView)adapter.items.get(index);

          Context context = f.requireContext();
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context).setTitle("Delete " + item.title);
          builder.setMessage("Are you Sure? Saved searches, favorite, and search history for this server will be deleted");

          // Only the Yes button gets a listener; No is given null.
          DialogClickListener confirmListener = new DialogClickListener(f, item, 2);

          builder.setPositiveButton("Yes", confirmListener);
          builder.setNegativeButton("No", null);
          builder.show();
          return Unit.INSTANCE;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("adapter");
          throw null;
        }
      }
    }
  }
}
