package textfield;

import android.widget.EditText;

/** The clear-text end icon of a search field. */
public abstract class SearchFieldHolder extends RefreshableHolder {
    /**
     * The field the clear icon empties; null until assigned.
     */
    public EditText editText;
}
