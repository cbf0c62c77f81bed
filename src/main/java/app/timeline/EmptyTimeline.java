package app.timeline;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

/**
 * Holds at most one entry, which applies from time zero on.
 */
public final class EmptyTimeline implements Subtitle {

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
    public EmptyTimeline(Cue seekableRange) {
        periods = Collections.singletonList(seekableRange);
    }

    public EmptyTimeline() {
        periods = Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Negative times map to index 0; any time at or after zero gives -1.
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0L ? periods : Collections.emptyList();
    }

    @Override
    public long getEventTime(int periodIndex) {
        // Only index 0 is accepted; any other index fails this check before 0 is returned.
        Assertions.checkArgument(periodIndex == 0);
        return 0L;
    }
}
