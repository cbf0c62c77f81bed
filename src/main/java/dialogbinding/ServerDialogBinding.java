/*
 * Holds the server picker dialog's root and its server list, both set once in the constructor.
 */
package dialogbinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of the server picker dialog (R.layout.server_dialog). */
public final class ServerDialogBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView servers;

    public ServerDialogBinding(FrameLayout root, RecyclerView servers) {
        this.root = root;
        this.servers = servers;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the root as a FrameLayout, so callers need no cast.
        return root;
    }
}
