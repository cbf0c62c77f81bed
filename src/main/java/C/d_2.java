package C;

import java.util.ArrayList;

/** Keeps the indexed page events of a cached page flow, in the order they come. */
public final class d_2 {
    public final ArrayList<Object> events = new ArrayList<>();

    public void F(Object entry) {
        events.add(entry);
    }
}
