/*
 * FileEncoder that also derives an encode strategy, as an int, from the options.
 */
package image.load;

public interface StreamFileEncoder extends FileEncoder {
    int getEncodeStrategy(Options options);
}
