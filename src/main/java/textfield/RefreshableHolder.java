package textfield;

/** An end-icon holder of a text field whose icon is redrawn after a click changes the field. */
public abstract class RefreshableHolder {
    /**
     * Called after a click changes the field, to redraw the icon for its new state.
     */
    public abstract void refresh();
}
