package adapter;

import android.util.SparseArray;

import java.util.Map;

/** What an adapter tags its list view with: its item count, config, items by first position and extensions. */
public abstract class RecyclerTagHolder {
    public int itemCount;
    public Object config;
    /**
     * Keyed by the first adapter position of each item.
     */
    public SparseArray itemsByPosition;
    public Map extensions;
}
