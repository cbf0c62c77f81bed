/*
 * A RecyclerView holder for a checkbox row, built from a Binding that pairs the row view with its
 * checkbox. The binding's root becomes the holder's itemView.
 */
package choices;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A checkbox row of ChoiceAdapter. */
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
  public final Binding binding;

  public ChoiceViewHolder(Binding binding) {
    // super must receive the root first; it becomes the itemView that RecyclerView recycles, and
    // the checkbox is reached through binding.
    super(binding.root);
    this.binding = binding;
  }

  /** The row's view binding: the row and its checkbox. */
  public static final class Binding implements ViewBinding {
    public final View root;
    public final CheckBox checkBox;

    public Binding(View root, CheckBox checkBox) {
      this.root = root;
      this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
      return root;
    }
  }
}
