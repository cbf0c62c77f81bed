package recycler;

import androidx.recyclerview.widget.DiffUtil;

/** The item comparison a list adapter diffs its lists with. */
public abstract class DifferConfig extends DiffUtil.ItemCallback {
}
