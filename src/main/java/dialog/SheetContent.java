package dialog;

import android.view.View;

/** How the details sheet holds its content: the view, its top offset and whether it can be swiped away. */
public final class SheetContent {
    /**
     * Fields stay null, 0 and false until set.
     */
    public View view;
    public int offset;
    public boolean hideable;
}
