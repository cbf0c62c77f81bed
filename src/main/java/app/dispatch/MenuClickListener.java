package app.dispatch;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.melleno.eldeno.R;
import com.melleno.eldeno.ui.server_edit.ServerEditFragment;

/** Toolbar menu clicks; kind 4 is the server edit screen, whose save item stores the server. */
public final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
  public final int kind;
  public final Object target;

  public MenuClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Returning false leaves clicks on other items unconsumed.
    if (item.getItemId() != R.id.save) return false;
    // Assumes kind 4; the target must be a ServerEditFragment.
    ServerEditFragment fragment = (ServerEditFragment) target;
    // The progress shows until EventCollector kind 2 handles the result.
    fragment.binding.progress.setVisibility(View.VISIBLE);
    fragment.getViewModel().save();
    return true;
  }
}
