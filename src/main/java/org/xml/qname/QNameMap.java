/*
 * Implements a mutable Map from QName to non-null values by splitting each key into its namespace
 * URI and local part. Two parallel arrays hold the namespace URIs and, at the same index, a
 * HashMap from local part to value; only the first namespaceCount slots are in use. Lookups scan
 * those slots linearly for the URI. putQualified appends a slot for an unseen URI and moves busy
 * namespaces toward the front, and remove closes a slot once its table empties. size is a
 * hand-kept counter, so every path that changes a table must adjust it; the entry, key and value
 * views read and write these same fields.
 */
package org.xml.qname;

import collections.ArrayUtils;
import collections.CollectionUtils;
import markers.MutableMapMarker;
import ranges.IntProgressionIterator;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Map keyed by QName, storing one table of local parts per namespace URI.
 */
public final class QNameMap implements Map, MutableMapMarker {
    /**
     * Takes the arrays as given without copying them, which is how copy() hands over its fresh
     * arrays. The three views are made once here and stay bound to this instance.
     */
    public QNameMap(String[] strArr, HashMap[] hashMapArr, int i, int i2) {
        this.namespaces = strArr;
        this.tables = hashMapArr;
        this.namespaceCount = i;
        this.size = i2;
        this.entrySet = new QNameSetView(this, 0);
        this.keySet = new QNameSetView(this, 1);
        this.values = new QNameValuesView(this);
    }

    /**
     * Starts with room for eight namespaces; putQualified doubles both arrays when they fill.
     */
    public QNameMap() {
        this(new String[8], new HashMap[8], 0, 0);
    }

    /**
     * Returns the entry iterator of the table in slot i, or null when i is at or past
     * namespaceCount. Each used slot must hold a table or the check throws.
     */
    public static final Iterator entryIteratorAt(QNameMap qNameMap, int i) {
        Iterator it;
        if (i < qNameMap.namespaceCount) {
            Map map = qNameMap.tables[i];
            Intrinsics.checkNotNull(map);
            it = map.entrySet().iterator();
        } else {
            it = null;
        }
        return it;
    }

    @Override // java.util.Map
    public final void clear() {
        this.namespaces = new String[8];
        this.tables = new HashMap[8];
        this.namespaceCount = 0;
        this.size = 0;
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        // Anything that is not a QName is treated as absent, so no ClassCastException reaches the
        // caller.
        if (!(obj instanceof QName)) {
            return false;
        }
        QName qName = (QName) obj;
        Intrinsics.checkNotNullParameter(qName, "key");
        String namespaceURI = qName.getNamespaceURI();
        Intrinsics.checkNotNullExpressionValue(namespaceURI, "getNamespaceURI(...)");
        String localPart = qName.getLocalPart();
        Intrinsics.checkNotNullExpressionValue(localPart, "getLocalPart(...)");
        int i = this.namespaceCount;
        // Returns at the first slot whose URI matches. An unknown namespace ends the scan with
        // false without touching any table.
        for (int i2 = 0; i2 < i; i2++) {
            if (Intrinsics.areEqual(this.namespaces[i2], namespaceURI)) {
                HashMap hashMap = this.tables[i2];
                Intrinsics.checkNotNull(hashMap);
                return hashMap.containsKey(localPart);
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        // putQualified rejects null values, so null is answered without a scan.
        if (obj == null) {
            return false;
        }
        int i = this.namespaceCount;
        // Checks every used table in slot order, so the cost grows with the total number of
        // entries.
        for (int i2 = 0; i2 < i; i2++) {
            HashMap hashMap = this.tables[i2];
            Intrinsics.checkNotNull(hashMap);
            if (hashMap.containsValue(obj)) {
                return true;
            }
        }
        return false;
    }

    public final QNameMap copy() {
        // Gives the copy its own tables and namespace array of the same capacity, while the keys
        // and values inside are shared references. Unused slots stay null in both maps. Writes to
        // the copy do not reach this map, but a change made inside a stored value object is seen
        // by both.
        HashMap[] hashMapArr = new HashMap[this.tables.length];
        int length = hashMapArr.length;
        for (int i = 0; i < length; i++) {
            HashMap hashMap = this.tables[i];
            if (hashMap != null) {
                HashMap hashMap2 = new HashMap();
                hashMap2.putAll(hashMap);
                hashMap = hashMap2;
            } else {
                hashMap = null;
            }
            hashMapArr[i] = hashMap;
        }
        Object[] copyOf = Arrays.copyOf(this.namespaces, this.namespaces.length);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return new QNameMap((String[]) copyOf, hashMapArr, this.namespaceCount, this.size);
    }

    /**
     * Returns null both for an unknown namespace and for an unknown local part. Because
     * putQualified stores no null values, null here means absent.
     */
    public final Object getValue(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "namespace");
        Intrinsics.checkNotNullParameter(str2, "localPart");
        int i = 0;
        for (int i2 = this.namespaceCount; i < i2; ) {
            if (Intrinsics.areEqual(this.namespaces[i], str)) {
                HashMap hashMap = this.tables[i];
                Intrinsics.checkNotNull(hashMap);
                return hashMap.get(str2);
            }
            i++;
        }
        return null;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return this.entrySet;
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        // Non-QName keys yield null rather than a ClassCastException.
        if (!(obj instanceof QName)) {
            return null;
        }
        QName qName = (QName) obj;
        Intrinsics.checkNotNullParameter(qName, "key");
        String namespaceURI = qName.getNamespaceURI();
        Intrinsics.checkNotNullExpressionValue(namespaceURI, "getNamespaceURI(...)");
        String localPart = qName.getLocalPart();
        Intrinsics.checkNotNullExpressionValue(localPart, "getLocalPart(...)");
        return getValue(namespaceURI, localPart);
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        // Reads the size counter, not the tables, so it depends on every mutator keeping size in
        // step.
        return this.size == 0;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return this.keySet;
    }

    /**
     * Stores a value under the key's namespace and local part and returns the previous value or
     * null; both key and value must be non-null. A known namespace may first be reordered and is
     * then written to. An unseen namespace gets a new slot at index namespaceCount.
     */
    public final Object putQualified(QName qName, Object obj) {
        Object obj2;
        Intrinsics.checkNotNullParameter(qName, "key");
        Intrinsics.checkNotNullParameter(obj, "value");
        String namespaceURI = qName.getNamespaceURI();
        String localPart = qName.getLocalPart();
        Intrinsics.checkNotNull(namespaceURI);
        Intrinsics.checkNotNull(localPart);
        int i = 0;
        while (true) {
            int i2 = this.namespaceCount;
            if (i < i2) {
                if (Intrinsics.areEqual(this.namespaces[i], namespaceURI)) {
                    HashMap hashMap = this.tables[i];
                    // Move a namespace ahead of its predecessor once it holds at least as many entries
                    if (i > 0) {
                        Intrinsics.checkNotNull(hashMap);
                        int size = hashMap.size();
                        HashMap hashMap2 = this.tables[i - 1];
                        Intrinsics.checkNotNull(hashMap2);
                        // The comparison uses the table size before this put. Example: with slots
                        // [A with 3 entries, B with 3], a put into B at index 1 finds 3 >= 3 and
                        // swaps the slots to [B, A]. Both arrays must move together so that each
                        // index still pairs a URI with its table. A namespace rises at most one
                        // place per put.
                        if (size >= hashMap2.size()) {
                            HashMap[] hashMapArr = this.tables;
                            hashMapArr[i] = hashMapArr[i - 1];
                            hashMapArr[i - 1] = hashMap;
                            String[] strArr = this.namespaces;
                            strArr[i] = strArr[i - 1];
                            strArr[i - 1] = namespaceURI;
                        }
                    }
                    Intrinsics.checkNotNull(hashMap);
                    Object put = hashMap.put(localPart, obj);
                    // Only a new local part increases size; replacing a value leaves size
                    // unchanged.
                    if (put == null) {
                        this.size++;
                    }
                    return put;
                }
                i++;
            } else {
                // Doubles both arrays together when every slot is used, so 8 slots become 16
                // before the append below.
                if (i2 == this.namespaces.length) {
                    int i3 = i2 * 2;
                    Object[] copyOf = Arrays.copyOf(this.namespaces, i3);
                    Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
                    this.namespaces = (String[]) copyOf;
                    Object[] copyOf2 = Arrays.copyOf(this.tables, i3);
                    Intrinsics.checkNotNullExpressionValue(copyOf2, "copyOf(...)");
                    this.tables = (HashMap[]) copyOf2;
                }
                String[] strArr2 = this.namespaces;
                int i4 = this.namespaceCount;
                strArr2[i4] = namespaceURI;
                HashMap[] hashMapArr2 = this.tables;
                this.namespaceCount = i4 + 1;
                HashMap hashMap3 = new HashMap();
                int i5 = this.size;
                // A fresh table makes put return null, so the new key counts toward size.
                obj2 = hashMap3.put(localPart, obj);
                hashMapArr2[i4] = hashMap3;
                this.size = i5 + 1;
                return obj2;
            }
        }
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        // A non-QName key throws ClassCastException here, unlike get and remove, which tolerate
        // it.
        return putQualified((QName) obj, obj2);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        Intrinsics.checkNotNullParameter(map, "from");
        // Each entry goes through putQualified, so keys must be QNames and values non-null.
        // Entries added before a failing one stay in the map.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            putQualified((QName) entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        // Non-QName keys are ignored with a null result.
        if (!(obj instanceof QName)) {
            return null;
        }
        QName qName = (QName) obj;
        Intrinsics.checkNotNullParameter(qName, "key");
        String namespaceURI = qName.getNamespaceURI();
        String localPart = qName.getLocalPart();
        Intrinsics.checkNotNull(namespaceURI);
        Intrinsics.checkNotNull(localPart);
        int i = 0;
        for (int i2 = this.namespaceCount; i < i2; ) {
            if (Intrinsics.areEqual(this.namespaces[i], namespaceURI)) {
                HashMap hashMap = this.tables[i];
                Intrinsics.checkNotNull(hashMap);
                Object remove = hashMap.remove(localPart);
                // A missing local part returns null and leaves size and the slots untouched.
                if (remove != null) {
                    this.size--;
                    // Drop the namespace slot once its table is empty
                    if (hashMap.isEmpty()) {
                        String[] strArr = this.namespaces;
                        // Example: with namespaceCount 3 and slot 1 emptied, slot 2 moves down to
                        // slot 1, then the old last slot is nulled and the count becomes 2. This
                        // keeps the used slots contiguous.
                        ArrayUtils.copyInto(i, i + 1, this.namespaceCount, strArr, strArr);
                        HashMap[] hashMapArr = this.tables;
                        ArrayUtils.copyInto(i, i + 1, this.namespaceCount, hashMapArr, hashMapArr);
                        int i3 = this.namespaceCount - 1;
                        this.namespaceCount = i3;
                        this.namespaces[i3] = null;
                        this.tables[i3] = null;
                    }
                }
                return remove;
            }
            i++;
        }
        return null;
    }

    @Override // java.util.Map
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        // Writes one brace-wrapped list of all entries, joining each table in slot order with a
        // TagType made from that table's URI.
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        Iterator it = com.bumptech.glide.f_2.b0(0, this.namespaceCount).iterator();
        while (((IntProgressionIterator) it).hasNext) {
            int i = ((IntProgressionIterator) it).nextInt();
            String str = this.namespaces[i];
            HashMap hashMap = this.tables[i];
            Intrinsics.checkNotNull(hashMap);
            Set entrySet = hashMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
            // A length above 1 means something already follows the opening brace. The separator
            // therefore goes only between non-empty groups, never before the first group or before
            // an empty table.
            if (sb.length() > 1 && !entrySet.isEmpty()) {
                sb.append(", ");
            }
            CollectionUtils.joinTo(entrySet, sb, null, null, new TagType(str, 0), 62);
        }
        sb.append('}');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }

    @Override // java.util.Map
    public final Collection values() {
        return this.values;
    }

    /**
     * The three views hold no data of their own; each reads and changes this map.
     */
    public final QNameSetView entrySet;
    public final QNameSetView keySet;
    /**
     * Number of leading slots in use in namespaces and tables.
     */
    public int namespaceCount;
    /**
     * Namespace URI per slot, paired by index with tables. putQualified adds a slot only after
     * failing to find the URI.
     */
    public String[] namespaces;
    /**
     * Total entries over all tables. This class and the set views update it by hand, and the
     * views' bulk removals recompute it from the table sizes.
     */
    public int size;
    /**
     * Per-slot HashMap from local part to value.
     */
    public HashMap[] tables;
    public final QNameValuesView values;
}
