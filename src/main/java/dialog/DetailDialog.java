package dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/** The post details' dialog; tagPrefix holds how its content sits when shown as a sheet. */
public class DetailDialog extends AppCompatDialog {
    public final TagPrefix tagPrefix = new TagPrefix();

    public DetailDialog(Context context) {
        super(context);
    }
}
