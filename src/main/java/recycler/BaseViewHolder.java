package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A view holder of an adapter whose views take attached extensions. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * itemView must not be null; RecyclerView.ViewHolder throws IllegalArgumentException for null.
     */
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
