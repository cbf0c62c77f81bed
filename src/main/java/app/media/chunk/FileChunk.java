/*
 * Loads an entire resource as one sample of sampleFormat into the track of trackType. Each load()
 * first resets every sample queue's offset to zero and declares the format. It then streams bytes
 * into the track until the input reports -1, and finally writes a single metadata entry at
 * startTimeUs whose size is the total bytes loaded.
 */
package app.media.chunk;

import app.errors.DataReader;
import app.errors.DataSpec;
import app.errors.StatsDataReader;

import asserts.Assertions;

import extractor.DefaultExtractorInput;
import extractor.TrackGroup;

import formats.Format;

import sampling.SampleQueue;

import sinks.DataSource;

import java.io.IOException;

public final class FileChunk extends BaseMediaChunk {
  /** The format of the sample. */
  public final Format sampleFormat;

  public final int trackType;
  public long loadPosition;
  public boolean loadCompleted;

  public FileChunk(
      DataReader dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkSizeBytes,
      int trackType,
      Format sampleFormat) {
    super(
        dataSource,
        dataSpec,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs,
        /* clippedStartTimeUs= */ -9223372036854775807L,
        /* clippedEndTimeUs= */ -9223372036854775807L,
        chunkSizeBytes);
    this.trackType = trackType;
    this.sampleFormat = sampleFormat;
  }

  @Override
  public boolean isLoadCompleted() {
    return loadCompleted;
  }

  @Override
  public void load() throws IOException {
    StatsDataReader dataSource = this.dataSource;
    DataSource output = this.output;
    Assertions.checkNotNull(output);

    // Runs on every call, not only the first; a queue is flagged only when its offset was nonzero.
    for (SampleQueue sampleQueue : (SampleQueue[]) output.sampleQueues) {
      if (sampleQueue.sampleOffsetUs != 0) {
        sampleQueue.sampleOffsetUs = 0;
        sampleQueue.offsetChanged = true;
      }
    }

    TrackGroup trackOutput = output.track(trackType);
    // The format is declared before any sample data reaches the track.
    trackOutput.format(sampleFormat);
    try {
      long length = dataSource.open(dataSpec.subrange(loadPosition));
      // A known length is made absolute by adding the bytes already loaded, e.g. 800 remaining
      // after 200 gives 1000; -1 stays unknown.
      if (length != -1L) {
        length += loadPosition;
      }

      DefaultExtractorInput extractorInput =
          new DefaultExtractorInput(this.dataSource, loadPosition, length);

      int bytesRead = 0;
      while (bytesRead != -1) {
        // Each read's count is added before the next read, so the final -1 is never added to
        // loadPosition.
        loadPosition += bytesRead;
        bytesRead = trackOutput.sampleData(extractorInput, Integer.MAX_VALUE, true);
      }

      // One sample spans every byte loaded: flag 1, size loadPosition, offset 0.
      trackOutput.sampleMetadata(startTimeUs, 1, ((int) loadPosition), 0, null);
    } finally {
      com.bumptech.glide.c_2.o(dataSource);
    }
    // Set only when the loop and the metadata write finished without throwing.
    loadCompleted = true;
  }

  /**
   * Cancellation has no effect; a started load runs until the input ends.
   */
  @Override
  public void cancelLoad() {
    // Do nothing.
  }
}
