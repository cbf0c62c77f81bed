/*
 * Base for slide holders; it only passes the root view to RecyclerView.ViewHolder.
 */
package app.dispatch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SlideViewHolder extends RecyclerView.ViewHolder {
    public SlideViewHolder(View root) { super(root); }
}
