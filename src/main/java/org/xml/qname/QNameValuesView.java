/*
 * Offers the values of a QNameMap as a live Collection. Size, emptiness and membership read the
 * map, and iteration goes through a QNameIterator with EntryMapper kind 1 so each table entry
 * yields its value. clear empties the whole map. Adding and bulk removal throw
 * UnsupportedOperationException, and single remove throws for any non-null element.
 */
package org.xml.qname;

import markers.MutableCollectionMarker;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

public final class QNameValuesView implements Collection, MutableCollectionMarker {

    @java.lang.Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @java.lang.Override
    public final Object[] toArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return CollectionToArray.toArray(this, objArr);
    }

    public QNameValuesView(QNameMap qNameMap) {
        this.map = qNameMap;
    }

    @java.lang.Override
    public final boolean add(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "element");
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    public final void clear() {
        this.map.clear();
    }

    @java.lang.Override
    public final boolean contains(Object obj) {
        // The map stores no null values, so null is answered false without a scan.
        if (obj == null) {
            return false;
        }
        return this.map.containsValue(obj);
    }

    @java.lang.Override
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // An empty argument counts as contained. Otherwise the check stops at the first element
        // that contains rejects, and each check walks every table.
        if (collection.isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        do {
            if (!it.hasNext()) {
                return true;
            }
        } while (contains(it.next()));
        return false;
    }

    @java.lang.Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @java.lang.Override
    public final Iterator iterator() {
        return new QNameIterator(this.map, new EntryMapper(1));
    }

    @java.lang.Override
    public final boolean remove(Object obj) {
        // A null element cannot be present, so remove returns false instead of throwing.
        if (obj != null) {
            throw new UnsupportedOperationException();
        }
        return false;
    }

    @java.lang.Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @java.lang.Override
    public final int size() {
        // Counts entries, so equal values stored under different keys are each counted.
        return this.map.size;
    }

    public final QNameMap map;
}
