package compat;

import java.util.WeakHashMap;

/** Views with state kept for them, weakly, under the name the code reads the map by. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
