/*
 * Presents one entry of a per-namespace table in a QNameMap as an entry keyed by QName. The key is
 * built from the namespace string at the stored index plus the inner entry's local-name key.
 * Writes go through the owner: setValue finds the table for that namespace URI and puts the new
 * value under the local part.
 */
package org.xml.qname;

import java.util.Map;

import javax.xml.namespace.QName;

import kotlin.jvm.internal.Intrinsics;

/// Entry of a `QNameMap` that exposes an entry of one namespace table under its qualified name.
public final class PrefixedQNameEntry implements Map.Entry, kotlin.jvm.internal.markers.KMutableMap.Entry {

    public final QNameMap namespaces;
    public final int index;
    public final Map.Entry entry;

    public PrefixedQNameEntry(final QNameMap owner, final int idx, final Map.Entry subEntry) {
        namespaces = owner;
        index = idx;
        entry = subEntry;
    }

    @Override
    public final QName getKey() {
        // The index is read on each call, so if the owner's arrays shift, the key reflects
        // whichever namespace now stands at that slot.
        final String namespace = namespaces.namespaces[index];
        Intrinsics.checkNotNull(namespace);
        return new QName(
            namespace,
            (String) entry.getKey()
        );
    }

    @Override
    public final Object getValue() {
        return entry.getValue();
    }

    @Override
    public final Object setValue(Object newValue) {
        final String nsURI = getKey().getNamespaceURI();
        // The old value is read before the put so it can be returned afterwards.
        final Object previous = entry.getValue();
        final int length = namespaces.namespaceCount;
        // This is a linear search over the live slots only. If no namespace matches, nothing is
        // written, but the old value is still returned.
        for (int i = 0; i < length; i++) {
            if (Intrinsics.areEqual(namespaces.namespaces[i], nsURI)) {
                final Map table = namespaces.tables[i];
                Intrinsics.checkNotNull(table);
                table.put(getKey().getLocalPart(), newValue);
                break;
            }
        }
        // The value held before the put, as Map.Entry.setValue returns.
        return previous;
    }
}
