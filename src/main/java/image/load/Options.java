/*
 * Map from Option to value that serves as a Glide cache Key. getOptionValue returns the stored
 * value when the option is present, and the option's default otherwise. updateDiskCacheKey walks
 * the entries in map order. For each, it encodes the key string with Key.CHARSET once, caches
 * those bytes on the Option, and hands them with the value to that option's updater. Equality and
 * hash follow the map contents.
 */
package image.load;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleArrayMap map = this.values;
            if (i >= map.size()) {
                return;
            }
            Option option = (Option) map.keyAt(i);
            Object value = this.values.valueAt(i);
            KeyUpdater keyUpdater = option.updater;
            // The encoded bytes are cached on the shared Option, so later keys built from any
            // Options holding it skip the encoding.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            keyUpdater.update(option.keyBytes, value, messageDigest);
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    public final Object getOptionValue(Option option) {
        SimpleArrayMap map = this.values;
        // Checking containsKey first means an option mapped explicitly to null returns null
        // instead of falling back to its default.
        if (map.containsKey(option)) {
            return map.getOrDefault(option, null);
        }
        return option.defaultValue;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
