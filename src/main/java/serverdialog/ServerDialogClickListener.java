/*
 * Closes the server picker from its dialog button by dismissing the fragment; neither the kind nor
 * the button pressed changes what onClick does.
 */
package serverdialog;

import android.content.DialogInterface;

import com.melleno.eldeno.ui.server_dialog.ServerDialogFragment;

/** The server picker's button (kind 0, Cancel): closes the picker. */
public final class ServerDialogClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final ServerDialogFragment fragment;

  public ServerDialogClickListener(int kind, ServerDialogFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.dismiss();
  }
}
