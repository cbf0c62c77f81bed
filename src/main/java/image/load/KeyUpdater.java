package image.load;

import java.security.MessageDigest;

/**
 * Strategy that feeds an option's key bytes and value into a MessageDigest, called by Options
 * while building a disk cache key.
 */
public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
