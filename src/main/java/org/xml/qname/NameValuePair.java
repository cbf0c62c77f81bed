package org.xml.qname;

import java.util.Map;

/// Map entry with a fixed key and value; the value cannot be replaced.
public final class NameValuePair implements Map.Entry, kotlin.jvm.internal.markers.KMutableMap.Entry {

    public final String key;
    public final Object value;

    /**
     * The value comes first and the key second.
     */
    public NameValuePair(Object line, String sel) {
        this.key = sel;
        this.value = line;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Always throws, since the pair is fixed.
        throw new UnsupportedOperationException();
    }
}
