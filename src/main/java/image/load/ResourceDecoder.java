/*
 * Contract for decoding data into a Glide Resource at a target width and height, with handles
 * letting a caller test the data and options first.
 */
package image.load;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object data, int width, int height, Options options) throws IOException;

    boolean handles(Object data, Options options) throws IOException;
}
