/*
 * Writes the spinner's picked server type straight into the edit screen's view model, where
 * ServerEditViewModel.save later reads it to build the stored Server.
 */
package serveredit;

import android.view.View;
import android.widget.AdapterView;

import app.data.model.ServerType;

import com.melleno.eldeno.ui.server_edit.ServerEditFragment;

/** Sets the server type picked in the spinner, whose rows are ServerType.values() in order. */
public final class ServerEditSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final int kind;
  public final ServerEditFragment fragment;

  public ServerEditSpinnerListener(int kind, ServerEditFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes the enum's declaration order, so a spinner with more rows than
    // ServerType constants throws ArrayIndexOutOfBoundsException here; nothing is stored until
    // save runs.
    fragment.getViewModel().type = ServerType.values()[position];
  }

  /**
   * The last picked type stays in the view model when the selection clears.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
