/*
 * Declares a shared EMPTY_SAMPLER plus offset, position and next() queries.
 */
package app.media.chunk;

import shape.GlideAdapter;

public interface SampleSource {
  GlideAdapter EMPTY_SAMPLER = new GlideAdapter(11);

  long getNextChunkOffset();

  long getBufferedPosition();

  boolean next();
}
