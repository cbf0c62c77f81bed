/*
 * Holds the post detail views, each set once in the constructor, with the layout's root returned
 * by getRoot.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of the post details (R.layout.post_detail). */
public final class PostDetailBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    /**
     * PostBinder hides it when the tag state first arrives.
     */
    public final CircularProgressIndicator progress;
    public final MaterialToolbar toolbar;
    public final TextView title;
    public final TextView date;
    public final TextView score;
    public final TextView body;

    public PostDetailBinding(LinearLayoutCompat root, CircularProgressIndicator progress, MaterialToolbar toolbar,
            TextView title, TextView date, TextView score, TextView body) {
        this.root = root;
        this.progress = progress;
        this.toolbar = toolbar;
        this.title = title;
        this.date = date;
        this.score = score;
        this.body = body;
    }

    /**
     * The narrower return type lets callers use the root as a LinearLayoutCompat without a cast.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
