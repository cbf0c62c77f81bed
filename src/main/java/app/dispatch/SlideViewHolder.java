package app.dispatch;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * Common base type for slide view holders over a given root view.
 */
public abstract class SlideViewHolder extends BaseViewHolder {
    public SlideViewHolder(View root) { super(root); }
}
