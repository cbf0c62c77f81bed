package choices;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list of checkbox rows; checked holds each row's state, one entry per item. */
public abstract class ChoiceAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
  /**
   * Indexed by adapter position; each added or removed item needs a matching change here.
   */
  public final ArrayList<Boolean> checked = new ArrayList<>();
}
