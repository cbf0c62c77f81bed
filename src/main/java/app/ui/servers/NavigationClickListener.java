/*
 * Handles two buttons on the servers screen, chosen by kind. A kind of 0 navigates to destination
 * 2131361888 with no arguments; any other value triggers the host activity's back press.
 * ServerCallbacks navigates to the same destination with a server bundle when an item is edited.
 */
package app.ui.servers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.melleno.eldeno.ui.servers.ServersFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

  public final ServersFragment fragment;
  public final int kind;

  public NavigationClickListener(ServersFragment fragment, int k) {
    kind = k; this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        ServersFragment serversFragment = fragment;
        Intrinsics.checkNotNullParameter(serversFragment, "this$0");

        NavHostFragment.findNavController(serversFragment).navigate(2131361888, null, null);
        break;
      } default: {
        Fragment host = fragment;
        Intrinsics.checkNotNullParameter(host, "this$0");

        host.requireActivity().onBackPressed();
      }
    }
  }
}
