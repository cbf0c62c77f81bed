package tuples;

/** A name and value of a screen's arguments, under the name the click dispatch builds them by. */
public final class KeyValuePair extends core.KeyValuePair {
    public KeyValuePair(String first, Object second) {
        super(first, second);
    }
}
