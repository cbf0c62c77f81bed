/*
 * Loads one chunk of media by feeding bytes from the data reader into the extractor held by
 * extractorHolder, across one or more calls to load(). The first call sets every sample queue's
 * offset and initializes the extractor with clipped times shifted by sampleOffset2. Later calls
 * resume from loadPosition. loadCanceled is volatile, so a cancelLoad call from another thread is
 * seen by the read loop.
 */
package app.media.chunk;

import app.errors.DataReader;
import app.errors.DataSpec;

import asserts.Assertions;

import extractor.DefaultExtractorInput;

import formats.Format;

import sampling.SampleQueue;

import sinks.DataSource;

import java.io.IOException;

/** A {@link BaseMediaChunk} that reads its samples through a {@link ChunkExtractor}. */
public final class ContainerChunk extends BaseMediaChunk {
  public final ChunkExtractor extractorHolder;

  /**
   * Offset written to every sample queue and subtracted from the clipped times; it is kept apart
   * from the inherited sampleOffset.
   */
  public final long sampleOffset2;
  public final int chunkIndex;
  /**
   * Bytes already consumed, counted from dataSpec.position; while it is 0, load() treats the call
   * as the first one.
   */
  public long loadPosition;
  public boolean loadCompleted;
  public volatile boolean loadCanceled;

  public ContainerChunk(
      DataReader dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long clippedStartTimeUs,
      long clippedEndTimeUs,
      long chunkSizeBytes,
      int resourceIndex,
      long sampleOffsetUs,
      ChunkExtractor extractorHolder) {
    super(
        dataSource,
        dataSpec,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs,
        clippedStartTimeUs,
        clippedEndTimeUs,
        chunkSizeBytes);
    this.chunkIndex = resourceIndex;
    this.sampleOffset2 = sampleOffsetUs;
    this.extractorHolder = extractorHolder;
  }

  @Override
  public long getNextLoadPosition() {
    // Adds chunkIndex to the inherited sampleOffset, e.g. 10 + 3 gives 13.
    return sampleOffset + (long) chunkIndex;
  }

  @Override
  public boolean isLoadCompleted() {
    return loadCompleted;
  }

  @Override
  public void load() throws IOException {
    if (loadPosition == 0) {
      // Apply the sample offset to every sample queue before the first read.
      DataSource output = this.output;
      Assertions.checkNotNull(output);
      long adjustedSampleOffsetUs = sampleOffset2;
      for (SampleQueue sampleQueue : (SampleQueue[]) output.sampleQueues) {
        // Only queues whose offset differs are flagged, so a queue already at sampleOffset2 keeps
        // its offsetChanged value.
        if (sampleQueue.sampleOffsetUs != adjustedSampleOffsetUs) {
          sampleQueue.sampleOffsetUs = adjustedSampleOffsetUs;
          sampleQueue.offsetChanged = true;
        }
      }
      // The sentinel -9223372036854775807 passes through unchanged. Other clipped times are
      // shifted by the offset, e.g. a start of 5000000 with an offset of 1000000 becomes 4000000.
      extractorHolder.init(
          output,
          clippedStartTimeUs == -9223372036854775807L
              ? -9223372036854775807L
              : (clippedStartTimeUs - sampleOffset2),
          clippedEndTimeUs == -9223372036854775807L
              ? -9223372036854775807L
              : (clippedEndTimeUs - sampleOffset2));
    }
    try {
      DataSpec loadDataSpec = dataSpec.subrange(loadPosition);

      DefaultExtractorInput input =
          new DefaultExtractorInput(dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));

      try {
        while (!loadCanceled) {
          int result = extractorHolder.extractor.read(input, ChunkExtractor.positionHolder);
          // A result of 0 keeps reading, 1 fails this check, and any other value ends the loop.
          Assertions.checkState(result != 1);
          if (result != 0) {
            break;
          }
        }
      } finally {
        // Runs even when read throws, so a retried load resumes where the bytes stopped; e.g. a
        // spec at 1000 with input at 1500 stores 500.
        loadPosition = input.position - dataSpec.position;
      }
    } finally {
      com.bumptech.glide.c_2.o(dataSource);
    }
    // Reached only if no exception escaped; a canceled load is left incomplete.
    loadCompleted = !loadCanceled;
  }

  @Override
  public void cancelLoad() {
    loadCanceled = true;
  }
}
