package app.dispatch;

/**
 * Holds the image holder that the image loader listener refers back to.
 */
public final class SlideHolderRef {
    public final PostSlideImageViewHolder holder;

    public SlideHolderRef(PostSlideImageViewHolder holder) {
        this.holder = holder;
    }
}
