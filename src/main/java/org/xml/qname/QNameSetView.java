/*
 * Presents a QNameMap as a live Set, of its entries or of its QName keys depending on kind, and
 * every method switches on kind. Queries go through the map's get, containsKey and size. Single
 * and bulk removals of entries, and bulk retains of keys, reach into the map's namespaces, tables
 * and size fields directly. Entry additions go through putQualified, and the key set refuses
 * additions. Iteration hands the map to a QNameIterator together with a mapper that shapes each
 * table entry into the element type.
 */
package org.xml.qname;

import lambdas.IndexedFunction;
import collections.CollectionUtils;
import app.dispatch.DelegatingLambda;
import markers.MutableCollectionMarker;
import markers.MutableEntry;
import markers.ReadOnlyEntry;
import sequences.FilteringSequence;
import sequences.SequenceUtils;
import sequences.TransformingSequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;

/**
 * Set view over a {@link QNameMap}: kind 0 is the entry set, any other kind the key set.
 */
public final class QNameSetView implements Set, MutableCollectionMarker {

    @java.lang.Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                return CollectionToArray.toArray(this);
            default:
                return CollectionToArray.toArray(this);
        }
    }

    @java.lang.Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(objArr, "array");
                return CollectionToArray.toArray(this, objArr);
            default:
                Intrinsics.checkNotNullParameter(objArr, "array");
                return CollectionToArray.toArray(this, objArr);
        }
    }

    /**
     * kind 0 gives the entry set and any other value the key set; the map is kept, not copied.
     */
    public QNameSetView(QNameMap qNameMap, int i) {
        this.kind = i;
        this.map = qNameMap;
    }

    /**
     * The key set cannot add a key without a value, so it throws after the null check.
     */
    @java.lang.Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                return addEntry((Map.Entry) obj);
            default:
                Intrinsics.checkNotNullParameter((QName) obj, "element");
                throw new UnsupportedOperationException();
        }
    }

    @java.lang.Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                Iterator it = collection.iterator();
                boolean added = false;
                while (it.hasNext()) {
                    if (addEntry((Map.Entry) it.next())) {
                        added = true;
                    }
                }
                return added;
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns true only when the key was absent. Example: adding (k, v2) over an existing (k, v1)
     * replaces the value but returns false, because putQualified returned v1.
     */
    public boolean addEntry(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "element");
        QName qName = (QName) entry.getKey();
        Object value = entry.getValue();
        boolean z = false;
        QNameMap qNameMap = this.map;
        // putQualified already counts a newly added key
        if (qNameMap.putQualified(qName, value) == null) {
            z = true;
        }
        return z;
    }

    @java.lang.Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Both kinds empty the whole map, since each view covers all of it.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @java.lang.Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = false;
                // Rejects non-entries, and entries typed as ReadOnlyEntry unless they are also
                // MutableEntry.
                if (!(obj instanceof Map.Entry) || ((obj instanceof ReadOnlyEntry) && !(obj instanceof MutableEntry))) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "element");
                // Matches when the map's value for the key equals the entry's value. A non-QName
                // key makes get return null.
                if (Intrinsics.areEqual(this.map.get(entry.getKey()), entry.getValue())) {
                    z = true;
                }
                return z;
            default:
                if (!(obj instanceof QName)) {
                    return false;
                }
                QName qName = (QName) obj;
                Intrinsics.checkNotNullParameter(qName, "element");
                return this.map.containsKey(qName);
        }
    }

    @java.lang.Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // An empty argument counts as contained. Each element is cast to Map.Entry and
                // checked by looking up its key, stopping at the first mismatch; the marker-type
                // filter of contains does not apply here.
                if (collection.isEmpty()) {
                    return true;
                }
                Iterator it = collection.iterator();
                do {
                    if (!it.hasNext()) {
                        return true;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    Object obj = entry.getKey();
                    if (!Intrinsics.areEqual(this.map.get(obj), entry.getValue())) {
                        return false;
                    }
                } while (it.hasNext());
                return true;
            default:
                // Stops at the first key that contains rejects; a non-QName element throws
                // ClassCastException on the cast.
                Intrinsics.checkNotNullParameter(collection, "elements");
                if (collection.isEmpty()) {
                    return true;
                }
                Iterator keys = collection.iterator();
                do {
                    if (!keys.hasNext()) {
                        return true;
                    }
                } while (contains((QName) keys.next()));
                return false;
        }
    }

    @java.lang.Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @java.lang.Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                QNameMap qNameMap = this.map;
                // Entries come through a DelegatingLambda bound to the map.
                return new QNameIterator(qNameMap, new DelegatingLambda(1, qNameMap));
            default:
                // Keys come through EntryMapper kind 0, which builds each QName from a slot's URI
                // and a table key.
                return new QNameIterator(this.map, new EntryMapper(0));
        }
    }

    @java.lang.Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = false;
                if (obj instanceof Map.Entry) {
                    // Same marker filter as contains.
                    if (!(obj instanceof ReadOnlyEntry) || (obj instanceof MutableEntry)) {
                        z = true;
                    }
                }
                if (!z) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "element");
                String namespaceURI = ((QName) entry.getKey()).getNamespaceURI();
                Intrinsics.checkNotNull(namespaceURI);
                QNameMap qNameMap = this.map;
                int i = qNameMap.namespaceCount;
                // Only the slot whose URI matches is searched. The entry is removed from that
                // table's entry set using a TagPrefix that holds the value and local part.
                for (int i2 = 0; i2 < i; i2++) {
                    if (Intrinsics.areEqual(qNameMap.namespaces[i2], namespaceURI)) {
                        HashMap hashMap = qNameMap.tables[i2];
                        Intrinsics.checkNotNull(hashMap);
                        Set entrySet = hashMap.entrySet();
                        String localPart = ((QName) entry.getKey()).getLocalPart();
                        Intrinsics.checkNotNullExpressionValue(localPart, "getLocalPart(...)");
                        if (entrySet.remove(new TagPrefix(entry.getValue(), localPart))) {
                            // size is lowered by hand. Unlike QNameMap.remove, the slot stays even
                            // if its table is now empty.
                            qNameMap.size--;
                            return true;
                        }
                        return false;
                    }
                }
                return false;
            default:
                if (!(obj instanceof QName)) {
                    return false;
                }
                QName qName = (QName) obj;
                Intrinsics.checkNotNullParameter(qName, "element");
                // The map holds no null values, so a non-null result means a key was removed.
                return this.map.remove(qName) != null;
        }
    }

    @java.lang.Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                QNameMap qNameMap = this.map;
                int i = qNameMap.namespaceCount;
                boolean z = false;
                int i2 = 0;
                // Each slot's table loses the argument entries that belong to its namespace.
                // Emptied slots stay in place.
                for (int i3 = 0; i3 < i; i3++) {
                    String str = qNameMap.namespaces[i3];
                    Intrinsics.checkNotNull(str);
                    // Entries of this namespace, turned into local-part entries of its table
                    TransformingSequence transformingSequence = new TransformingSequence(new FilteringSequence(CollectionUtils.asSequence(collection), true, new TagType(str, 1)), new IndexedFunction(15));
                    HashMap hashMap = qNameMap.tables[i3];
                    Intrinsics.checkNotNull(hashMap);
                    hashMap.entrySet().removeAll(SequenceUtils.toList(transformingSequence));
                    // size is rebuilt from the table sizes rather than decremented. Example: size
                    // 5 with two matching entries removed gives a sum of 3, which differs, so the
                    // call reports true.
                    i2 += hashMap.size();
                }
                if (qNameMap.size != i2) {
                    z = true;
                }
                qNameMap.size = i2;
                return z;
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                boolean z2 = false;
                // Goes key by key through remove, so emptied namespace slots are dropped here,
                // unlike in the entry branch.
                for (Object obj : collection) {
                    if (remove((QName) obj)) {
                        z2 = true;
                    }
                }
                return z2;
        }
    }

    @java.lang.Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // Groups the argument entries by namespace URI into lists of TagPrefix objects
                // built from value and local part, so each table can be checked against its own
                // group.
                HashMap hashMap = new HashMap();
                for (Map.Entry entry : (Collection<Map.Entry>) collection) {
                    String namespaceURI = ((QName) entry.getKey()).getNamespaceURI();
                    Object obj = hashMap.get(namespaceURI);
                    if (obj == null) {
                        obj = new ArrayList();
                        hashMap.put(namespaceURI, obj);
                    }
                    List list = (List) obj;
                    String localPart = ((QName) entry.getKey()).getLocalPart();
                    Intrinsics.checkNotNullExpressionValue(localPart, "getLocalPart(...)");
                    list.add(new TagPrefix(entry.getValue(), localPart));
                }
                QNameMap qNameMap = this.map;
                int i = qNameMap.namespaceCount;
                boolean z = false;
                int remaining = 0;
                for (int i2 = 0; i2 < i; i2++) {
                    List list2 = (List) hashMap.get(qNameMap.namespaces[i2]);
                    HashMap table = qNameMap.tables[i2];
                    // A namespace that does not appear in the argument is emptied; the others are
                    // trimmed to their group. Emptied slots are not removed.
                    if (table.entrySet().retainAll(list2 != null ? list2 : java.util.Collections.emptyList())) {
                        z = true;
                    }
                    remaining += table.size();
                }
                // Example: namespace A holds x and y and namespace B holds z. Retaining against
                // A's entry for x leaves A with x and B empty, so size becomes 1 and the call
                // returns true.
                qNameMap.size = remaining;
                return z;
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // This groups the local parts to keep by namespace URI. As with entries, a
                // namespace that is absent from the argument is emptied.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (QName qName : (Collection<QName>) collection) {
                    String namespaceURI2 = qName.getNamespaceURI();
                    Object obj2 = linkedHashMap.get(namespaceURI2);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap.put(namespaceURI2, obj2);
                    }
                    ((List) obj2).add(qName.getLocalPart());
                }
                QNameMap qNameMap2 = this.map;
                int i3 = qNameMap2.namespaceCount;
                boolean z2 = false;
                int remaining2 = 0;
                for (int i4 = 0; i4 < i3; i4++) {
                    List list3 = (List) linkedHashMap.get(qNameMap2.namespaces[i4]);
                    HashMap table = qNameMap2.tables[i4];
                    // Each table's key set keeps only the local parts listed for its URI, and size
                    // is then summed from what is left.
                    if (table.keySet().retainAll(list3 != null ? list3 : java.util.Collections.emptyList())) {
                        z2 = true;
                    }
                    remaining2 += table.size();
                }
                qNameMap2.size = remaining2;
                return z2;
        }
    }

    @java.lang.Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both kinds report the map's entry counter.
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    /**
     * 0 selects entry-set behavior; any other value selects key-set behavior.
     */
    public final int kind;
    /**
     * The backing map; all reads and writes go to it.
     */
    public final QNameMap map;
}
