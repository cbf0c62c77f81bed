package kotlinx.coroutines.flow;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of the comment screen (R.layout.fragment_comment): progress f, list g, empty text h. */
public final class H_2 {
    public final LinearLayoutCompat root;
    public final View f;
    public final View g;
    public final View h;

    public H_2(LinearLayoutCompat root, CircularProgressIndicator f, RecyclerView g, TextView h) {
        this.root = root;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
