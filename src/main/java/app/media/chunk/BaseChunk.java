package app.media.chunk;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class BaseChunk extends Chunk {
  /** The offset of this chunk, or -1 if not set. */
  public final long sampleOffset;

  public BaseChunk(
      DataSource dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long sampleOffsetUs) {
    super(
        dataSource,
        dataSpec,
        1,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs);
    // Throws NullPointerException here if trackFormat is null.
    trackFormat.getClass();
    this.sampleOffset = sampleOffsetUs;
  }

  /**
   * Returns -1 while sampleOffset is unset, otherwise the next value, e.g. 41 gives 42.
   */
  public long getNextLoadPosition() {
    return sampleOffset != -1L ? (sampleOffset + 1) : -1L;
  }

  /**
   * Returns whether the chunk has been fully loaded.
   *
   * @return Whether the chunk has been fully loaded.
   */
  public abstract boolean isLoadCompleted();
}
