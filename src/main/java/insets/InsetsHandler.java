package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Window insets handling chosen by kind; 29 (the post details dialog) pads the view clear of the system bars. */
public final class InsetsHandler implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This overwrites any padding the layout gave the view, on every pass.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are not consumed, so children still receive them.
        return insets;
    }
}
