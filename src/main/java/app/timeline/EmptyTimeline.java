package app.timeline;

import P1.b_2;
import P1.h;

import java.util.Collections;
import java.util.List;

/**
 * Holds at most one entry, which applies from time zero on.
 */
public final class EmptyTimeline implements h {

    /**
     * Shared instance built with no entry, so any lookup from time zero on returns an empty list.
     */
    public static final EmptyTimeline empty = new EmptyTimeline();

    public final List periods;

    /**
     * Creates an instance holding a single entry.
     *
     * @param seekableRange The entry returned from time zero on.
     */
    public EmptyTimeline(b_2 seekableRange) {
        periods = Collections.singletonList(seekableRange);
    }

    public EmptyTimeline() {
        periods = Collections.emptyList();
    }

    @Override
    public int E() {
        return 1;
    }

    @Override
    public int b(long timeUs) {
        // Negative times map to index 0; any time at or after zero gives -1.
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    @Override
    public List r(long timeUs) {
        return timeUs >= 0L ? periods : Collections.emptyList();
    }

    @Override
    public long v(int periodIndex) {
        // Only index 0 is accepted; any other index fails this check before 0 is returned.
        c2.a_2.h(periodIndex == 0);
        return 0L;
    }
}
