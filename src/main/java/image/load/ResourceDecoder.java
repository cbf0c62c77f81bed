package image.load;

import image.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object data, int width, int height, Options options) throws IOException;

    /**
     * Reports whether this decoder accepts data under these options.
     */
    boolean handles(Object data, Options options) throws IOException;
}
