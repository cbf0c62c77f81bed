/*
 * Holds the server edit screen's views, each set once in the constructor, with getRoot returning
 * the CoordinatorLayout.
 */
package editbinding;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of the server edit screen (R.layout.server_edit). */
public final class ServerEditBinding implements ViewBinding {
    public final CoordinatorLayout root;
    /**
     * The text fields for password, title, URL and username share one type.
     */
    public final TextInputEditText passwordText;
    public final TextInputEditText titleText;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final AppCompatSpinner typeSpinner;
    public final TextInputEditText urlText;
    public final LinearProgressIndicator progress;
    public final TextInputEditText usernameText;

    /**
     * Arguments are positional, and four of them are TextInputEditText, so swapping two of them
     * still compiles but binds the wrong fields.
     */
    public ServerEditBinding(CoordinatorLayout root, TextInputEditText passwordText, TextInputEditText titleText,
            AppBarLayout appBar, MaterialToolbar toolbar, AppCompatSpinner typeSpinner, TextInputEditText urlText,
            LinearProgressIndicator progress, TextInputEditText usernameText) {
        this.root = root;
        this.passwordText = passwordText;
        this.titleText = titleText;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.typeSpinner = typeSpinner;
        this.urlText = urlText;
        this.progress = progress;
        this.usernameText = usernameText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
