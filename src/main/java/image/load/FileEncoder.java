/*
 * Contract for writing data to a file under the given options, reporting the outcome as a boolean.
 */
package image.load;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, Options options);
}
