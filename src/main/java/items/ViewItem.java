package items;

/** An item of an adapter with attached extensions, starting at some position. */
public abstract class ViewItem {
}
