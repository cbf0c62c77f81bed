/*
 * Inflates the settings layout and finds its app bar and toolbar. The constructor is private, so
 * inflate is the only way to build this binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melleno.eldeno.R;

/** View binding of the settings screen (R.layout.settings_fragment). */
public final class SettingsFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;

    private SettingsFragmentBinding(LinearLayout root, AppBarLayout appBar, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires the inflated root to be a LinearLayout; any other root throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.settings_fragment, parent, attachToParent);
        // findChildViewById searches below the view, not the view itself, and returns null when no
        // view has the id, so either field can be null.
        return new SettingsFragmentBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.settings_app_bar),
                ViewBindings.findChildViewById(view, R.id.settings_toolbar));
    }
}
