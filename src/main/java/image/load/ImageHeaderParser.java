/*
 * Contract offering stream and ByteBuffer forms of two queries. getOrientation returns an int and
 * is given an ArrayPool; getType returns Glide's ImageType. Any of the four methods may throw
 * IOException.
 */
package image.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;

    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(InputStream is) throws IOException;

    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) throws IOException;
}
