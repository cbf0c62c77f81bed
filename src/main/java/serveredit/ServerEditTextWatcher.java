/*
 * Copies each finished edit of one server field into the matching ServerEditViewModel property,
 * which save reads when it builds the Server; each field gets its own watcher instance, told apart
 * by the field number.
 */
package serveredit;

import android.text.Editable;
import android.text.TextWatcher;

import com.melleno.eldeno.ui.server_edit.ServerEditFragment;

/** Hands each edit of a server field to the view model: 0 title, 1 url, 2 username, 3 password. */
public final class ServerEditTextWatcher implements TextWatcher {
  public final ServerEditFragment fragment;
  public final int field;

  public ServerEditTextWatcher(ServerEditFragment fragment, int field) {
    this.fragment = fragment;
    this.field = field;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /**
   * Only this callback acts, so the view model holds the field's whole text after each edit, not
   * the changed part.
   */
  @Override
  public void afterTextChanged(Editable s) {
    ServerEditViewModel viewModel = fragment.getViewModel();
    String text = s.toString();
    switch (field) {
      case 0: viewModel.title = text; break;
      case 1: viewModel.url = text; break;
      case 2: viewModel.username = text; break;
      // Any number other than 0, 1 or 2 lands on the password; an empty text is stored as empty
      // here, and save turns an empty username or password into null.
      default: viewModel.password = text;
    }
  }
}
