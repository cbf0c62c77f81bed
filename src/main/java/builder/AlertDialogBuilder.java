package builder;

import android.app.Dialog;
import android.content.Context;

import dialog.DetailDialog;

/** Builds the post details' dialog in the given context. */
public final class AlertDialogBuilder {
    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new DetailDialog; nothing is kept between calls.
     */
    public Dialog create() {
        return new DetailDialog(context);
    }
}
