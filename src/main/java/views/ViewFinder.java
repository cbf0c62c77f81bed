package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view binding lookup, under the names the code calls it by. */
public final class ViewFinder {
    public static View find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
