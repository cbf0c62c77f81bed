package bindings;

import android.view.View;

/** The view binding lookup, under the name the code calls it by. */
public final class ViewBindings {
    public static <T extends View> T findChildViewById(View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
