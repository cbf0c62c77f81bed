package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The post details' dialog; sheetContent holds how its content sits when shown as a sheet. */
public class DetailDialog extends AppCompatDialog {
    /**
     * Final, so each dialog has one SheetContent for its whole life.
     */
    public final SheetContent sheetContent = new SheetContent();

    public DetailDialog(Context context) {
        super(context);
    }
}
