package textfield;

import android.widget.EditText;

/** The show-password end icon of a password field. */
public abstract class PasswordFieldHolder extends RefreshableHolder {
    /**
     * The field the icon acts on; null until assigned.
     */
    public EditText textView;
}
