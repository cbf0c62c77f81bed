/*
 * Keeps the adapter's list in a Differ and replaces it in submitList. submitList diffs the old
 * list against the new one with the item callback given at construction, then sends the resulting
 * inserts, removals, moves and changes to the adapter. getItemCount reads the same list.
 */
package recycler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/** A RecyclerView adapter over a list that is diffed against the one shown when a new one is submitted. */
public abstract class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The list shown. */
    public static final class Differ {
        public List list = Collections.emptyList();
    }

    public final Differ differ = new Differ();
    private final DiffUtil.ItemCallback config;

    public ListAdapter(DiffUtil.ItemCallback config) {
        this.config = config;
    }

    public void submitList(List list) {
        List old = differ.list;
        // A null list is shown as empty, so submitting null clears the adapter with removal
        // events.
        List next = list == null ? Collections.emptyList() : list;
        // The diff runs synchronously on the calling thread, which waits until it is done.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return config.areItemsTheSame(old.get(oldPosition), next.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return config.areContentsTheSame(old.get(oldPosition), next.get(newPosition));
            }
        });
        // The new list is stored before dispatching, so the counts and binds that the update
        // events trigger already see it.
        differ.list = next;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return differ.list.size();
    }
}
