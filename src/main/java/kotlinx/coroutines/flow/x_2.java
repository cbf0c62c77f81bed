package kotlinx.coroutines.flow;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of a tag row (R.layout.tag_layout): the row g and its text h; kind 2 is this layout. */
public final class x_2 implements ViewBinding {
    public final int kind;
    public final LinearLayoutCompat g;
    public final TextView h;

    public x_2(int kind, LinearLayoutCompat g, TextView h) {
        this.kind = kind;
        this.g = g;
        this.h = h;
    }

    @Override
    public View getRoot() {
        return g;
    }
}
