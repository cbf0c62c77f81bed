package core;

/** A name and value of a screen's arguments (kotlin.Pair under the name the code builds them by). */
public class KeyValuePair {
    public final String first;
    public final Object second;

    public KeyValuePair(String first, Object second) {
        this.first = first;
        this.second = second;
    }
}
