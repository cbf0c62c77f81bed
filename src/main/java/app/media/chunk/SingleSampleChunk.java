/*
 * Feeds a resource through extractorHolder's extractor without time bounds. It resumes from
 * loadPosition across load() calls until the load is canceled or the extractor returns a nonzero
 * result. sampleSource must be assigned before the first load, because that call passes it to the
 * extractor's init.
 */
package app.media.chunk;

import app.errors.DataReader;
import app.errors.DataSpec;

import asserts.Assertions;

import extractor.DefaultExtractorInput;

import formats.Format;

import sinks.DataSource;

import java.io.IOException;

public final class SingleSampleChunk extends Chunk {
  public final ChunkExtractor extractorHolder;

  public DataSource sampleSource;
  public long loadPosition;
  public volatile boolean loadCanceled;

  public SingleSampleChunk(
      DataReader dataSource,
      DataSpec dataSpec,
      Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      ChunkExtractor extractorHolder) {
    // Chunk type 2 with sentinel start and end times, so this chunk carries no media time range.
    super(
        dataSource,
        dataSpec,
        2,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        -9223372036854775807L,
        -9223372036854775807L);
    this.extractorHolder = extractorHolder;
  }

  @Override
  public void load() throws IOException {
    // Initialization runs only while loadPosition is 0, so a resumed load keeps the extractor's
    // state.
    if (loadPosition == 0) {
      extractorHolder.init(sampleSource, -9223372036854775807L, -9223372036854775807L);
    }
    try {
      DataSpec loadDataSpec = dataSpec.subrange(loadPosition);

      DefaultExtractorInput input =
          new DefaultExtractorInput(dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));

      try {
        while (!loadCanceled) {
          int result = extractorHolder.extractor.read(input, ChunkExtractor.positionHolder);
          // A result of 0 continues reading, 1 fails the check, and any other value stops.
          Assertions.checkState(result != 1);
          if (result != 0) {
            break;
          }
        }
      } finally {
        // Saved even when read throws, so the next call opens the spec from this offset; no
        // completion flag is kept here.
        loadPosition = input.position - dataSpec.position;
      }
    } finally {
      com.bumptech.glide.c_2.o(dataSource);
    }
  }

  @Override
  public void cancelLoad() {
    loadCanceled = true;
  }
}
