package image.load;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Each query comes in an InputStream form and a ByteBuffer form; orientation reads also take a
 * Pool argument.
 */
public interface ImageHeaderParser {
    int getOrientation(InputStream is, image.pool.Pool byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, image.pool.Pool byteArrayPool) throws IOException;

    ImageHeaderParser$ImageType getType(InputStream is) throws IOException;

    ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException;
}
