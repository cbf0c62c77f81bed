package arraymap;

import java.util.Iterator;

/** An iterator over an array map's entries. */
public interface MapIterator extends Iterator {
}
