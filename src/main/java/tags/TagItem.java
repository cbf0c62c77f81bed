package tags;

/** What a holder's view is tagged with while it shows an item. */
public abstract class TagItem {
}
