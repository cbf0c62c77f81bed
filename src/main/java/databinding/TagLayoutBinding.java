package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of a tag row (R.layout.tag_layout): the row and its text; kind 2 is this layout. */
public final class TagLayoutBinding implements ViewBinding {
    /**
     * Stored exactly as given. The constructor does not check it.
     */
    public final int kind;
    public final LinearLayoutCompat root;
    public final TextView tag;

    public TagLayoutBinding(int kind, LinearLayoutCompat root, TextView tag) {
        this.kind = kind;
        this.root = root;
        this.tag = tag;
    }

    /**
     * Returns plain View. Use the root field for the LinearLayoutCompat type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
