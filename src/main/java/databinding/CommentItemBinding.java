/*
 * Holds the root and the three text views of one comment row, each set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of a comment row (R.layout.comment_item). */
public final class CommentItemBinding {
    public final View root;
    /**
     * Stored as a View although the constructor takes a TextView, so callers must cast before
     * setting text.
     */
    public final View authorView;
    public final View dateView;
    public final View textView;

    public CommentItemBinding(LinearLayoutCompat root, TextView authorView, TextView dateView, TextView textView) {
        this.root = root;
        this.authorView = authorView;
        this.dateView = dateView;
        this.textView = textView;
    }
}
