package app.eldeno.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list row that hands its position to onItemClick when clicked. */
public abstract class PositionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Final, so every later bind of this row reports through the callback given when the holder
     * was made.
     */
    public final Function1<Integer, Unit> onItemClick;

    public PositionViewHolder(View itemView, Function1<Integer, Unit> onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
    }
}
