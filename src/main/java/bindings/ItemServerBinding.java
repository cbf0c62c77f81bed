/*
 * Holds the views of one server row: the card that acts as the row's root, and its title and URL
 * text views.
 */
package bindings;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of the server row (R.layout.server_item). */
public final class ItemServerBinding implements ViewBinding {
    /**
     * getRoot returns this card, so a holder built from this binding uses the card as its item
     * view.
     */
    public final MaterialCardView root;
    public final TextView titleView;
    public final TextView urlView;

    public ItemServerBinding(MaterialCardView root, TextView titleView, TextView urlView) {
        this.root = root;
        this.titleView = titleView;
        this.urlView = urlView;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
