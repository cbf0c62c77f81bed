package app.dao;

import java.util.ArrayList;

/** Keeps the indexed page events of a cached page flow, in the order they come. */
public final class IndexedEvents {
    public final ArrayList<Object> events = new ArrayList<>();

    /**
     * Events are never removed here, so the list grows with each one.
     */
    public void add(Object entry) {
        events.add(entry);
    }
}
