/*
 * Holds the comment screen's root, progress indicator, list and empty-state text, each set once in
 * the constructor. Unlike most of the bindings here, it does not implement ViewBinding.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of the comment screen (R.layout.fragment_comment): progress, list and empty text. */
public final class FragmentCommentBinding {
    public final LinearLayoutCompat root;
    public final CircularProgressIndicator progress;
    public final RecyclerView list;
    public final TextView empty;

    public FragmentCommentBinding(LinearLayoutCompat root, CircularProgressIndicator progress, RecyclerView list, TextView empty) {
        this.root = root;
        this.progress = progress;
        this.list = list;
        this.empty = empty;
    }
}
