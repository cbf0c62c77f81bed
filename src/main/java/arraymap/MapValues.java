package arraymap;

import java.util.Collection;

/** The values view of an array map. */
public interface MapValues extends Collection {
}
