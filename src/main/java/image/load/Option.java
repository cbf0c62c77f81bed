/*
 * Named setting with a default value and a KeyUpdater that writes it into a cache key. Its
 * identity is the key string alone: equals and hashCode ignore the default and the updater, so two
 * Options with the same key are the same map key. of() attaches DEFAULT_UPDATER. keyBytes is
 * filled on first use by Options.updateDiskCacheKey.
 */
package image.load;

import android.text.TextUtils;

import text.StringFormat;

import shape.GlideAdapter;

public final class Option {

    public static final GlideAdapter DEFAULT_UPDATER = new GlideAdapter(3);

    /**
     * Marked volatile so bytes stored by one thread are visible to others. Two threads racing may
     * both encode the key, producing equal arrays.
     */
    public volatile byte[] keyBytes;
    public final Object defaultValue;
    public final String key;
    public final KeyUpdater updater;

    public Option(String key, Object defaultValue, KeyUpdater updater) {
        // TextUtils.isEmpty is true for both null and "", so each is rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.defaultValue = defaultValue;
            this.updater = updater;
        }
    }

    /**
     * Takes the value before the key, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option option = (Option) o;
            return key.equals(option.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.formatQuoted(new StringBuilder("Option{key='"), key, "'}");
    }
}
