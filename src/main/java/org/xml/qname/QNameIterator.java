/*
 * Implements four iterator behaviours chosen by mode, reusing the fields state, current and cursor
 * with a meaning specific to each mode. Mode 0 walks a QNameMap one namespace at a time, moving
 * cursor to the next table when the present one runs dry, and builds each result through the q_2
 * factory. Its remove() also compacts the owner's arrays when a table empties. Modes 1 and 3
 * compute one element ahead into current, and mode 2 keeps a current inner iterator. In every
 * mode, hasNext() fills this lazily and next() consumes it, so either call may come first.
 */
package org.xml.qname;

import h4.q_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import o4.FilteringSequence;

import kotlin.jvm.internal.Intrinsics;

/// Iterator shared by several sequence kinds; `mode` selects the behaviour.
public final class QNameIterator implements Iterator, j4.a_2 {

    /// 0: entries of a `QNameMap`, 1: filtering sequence, 2: flattening sequence,
    /// 3: elements taken while the predicate holds
    public final int mode;

    public final Object source;

    /// Mode 0: index of the current namespace.
    /// Modes 1 and 3: -1 = not computed, 0 = exhausted, 1 = `current` ready.
    /// Mode 2: 0 = not computed, 1 = ready, 2 = exhausted.
    public int state;

    /// Mode 0: entry factory; modes 1 and 3: next element; mode 2: current inner iterator.
    public Object current;

    /// Iterator over the underlying elements (mode 0: over the current namespace's table).
    public Iterator cursor;

    public QNameIterator(final QNameMap QNameAlt, final q_2 nsFun) {
        mode = 0;
        source = QNameAlt;
        current = nsFun;
        // The state field is left at its default 0, which is the first namespace index.
        cursor = QNameMap.entryIteratorAt(QNameAlt, 0);
    }

    public QNameIterator(final FilteringSequence sequence) {
        mode = 1;
        source = sequence;
        cursor = sequence.a.iterator();
        // A state of -1 means the next element is not computed yet, so the first hasNext() or
        // next() triggers the search.
        state = -1;
    }

    public QNameIterator(final o4.f_2 sequence) {
        mode = 2;
        source = sequence;
        // The state field stays 0, meaning not computed, which makes the first call run
        // advanceInner().
        cursor = ((o4.h) sequence.b).iterator();
    }

    public QNameIterator(final o4.f_2 sequence, final byte marker) {
        mode = 3;
        source = sequence;
        cursor = ((o4.h) sequence.b).iterator();
        state = -1;
    }

    /// Mode 1: advances to the next element whose predicate result equals the expected flag.
    public void advanceToMatch() {
        while (cursor.hasNext()) {
            final Object entry = cursor.next();
            final FilteringSequence filteringSeq = (FilteringSequence) source;
            // The predicate result is compared with the sequence's b flag, so the same class can
            // keep either matching or non-matching elements.
            if (((Boolean) filteringSeq.c.b(entry)) == filteringSeq.b) {
                current = entry;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    /// Mode 3: takes the next element if it still matches the predicate, otherwise ends the iteration.
    public void advanceFlatMatch() {
        final Iterator iterator = cursor;

        if (iterator.hasNext()) {
            final Object next = iterator.next();
            // The first element that fails the predicate sets state 0 for good. Later calls never
            // reach this method again, so no further elements are examined.
            if ((Boolean) ((h4.l_2) (i4.j_2) ((o4.f_2) source).c).b(next)) {
                state = 1;
                current = next;
                return;
            }
        }

        state = 0;
    }

    /// Mode 2: moves to the next non-empty inner iterator produced by the transformer.
    public boolean advanceInner() {
        final Iterator inner = (Iterator) current;

        // An inner iterator that still has elements is used before any more outer elements are
        // pulled.
        if (inner != null && inner.hasNext()) {
            state = 1;
            return true;
        }

        final Iterator iterator = cursor;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final o4.f_2 sequence = (o4.f_2) source;
            // Each outer element is transformed, and the result goes through o4.k_2.h to get an
            // Iterator. Inner iterators with no elements are skipped.
            final Iterator nextIterator = (Iterator) o4.k_2.h.b(((h4.l_2) sequence.c).b(next));

            if (nextIterator.hasNext()) {
                current = nextIterator;
                state = 1;
                return true;
            }
        }

        // In state 2, later calls return false or throw without touching the cursor again.
        state = 2;
        current = null;
        return false;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0: {
                do {
                    final int index = state;

                    if (index >= ((QNameMap) source).namespaceCount) {
                        return false;
                    }

                    final Iterator cursorRef = cursor;

                    // entryIteratorAt can yield null, which is treated as the end of the
                    // iteration.
                    if (cursorRef == null) return false;

                    if (cursorRef.hasNext()) return true;

                    // The current table is empty or used up, so the loop moves to the next
                    // namespace and checks again.
                    cursor = QNameMap.entryIteratorAt((QNameMap) source, ++state);
                } while (true);
            }
            case 1: {
                if (state == -1) {
                    advanceToMatch();
                }

                return (state == 1);
            }
            case 2: {
                return state == 1
                    ? true
                    : (state == 2
                        ? false
                        : advanceInner()
                    );
            }
            default: {
                if (state == -1) {
                    advanceFlatMatch();
                }

                return state == 1;
            }
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0: {
                while (true) {
                    final int index = state;
                    final QNameMap map = (QNameMap) source;

                    if (index >= map.namespaceCount) {
                        throw new NoSuchElementException();
                    }

                    final Iterator cursorRef = cursor;
                    Intrinsics.checkNotNull(cursorRef);

                    if (cursorRef.hasNext()) {
                        final Map.Entry retEntry = (Map.Entry) cursorRef.next();
                        // Example: for the entry at namespace index 2 with URI u, the factory
                        // receives (2, u, entry).
                        final Integer namespaceIndex = state;
                        final String namespace = map.namespaces[state];
                        Intrinsics.checkNotNull(namespace);
                        return ((q_2) current).n(namespaceIndex, namespace, retEntry);
                    }

                    cursor = QNameMap.entryIteratorAt(map, ++state);
                }
            }
            case 1: {
                if (state == -1) {
                    advanceToMatch();
                }

                // A state of 0 means the search found no further match.
                if (state == 0) {
                    throw new NoSuchElementException();
                }

                final Object next = this.current;
                // current and state are reset so that the next call searches again instead of
                // returning the same element twice.
                current = null;
                state = -1;
                return next;
            }
            case 2: {
                if (state != 1) {
                    if (state == 2) {
                        throw new NoSuchElementException();
                    }

                    if (!advanceInner()) {
                        throw new NoSuchElementException();
                    }
                }

                // Resetting to 0 makes the next call check the inner iterator again, since it may
                // be used up after this element.
                state = 0;

                final Iterator inner = (Iterator) current;
                Intrinsics.checkNotNull(inner);
                return inner.next();
            }
            default: {
                if (state == -1) {
                    advanceFlatMatch();
                }

                if (state == 0) {
                    throw new NoSuchElementException();
                }

                final Object ret = current;

                current = null;

                state = -1;

                return ret;
            }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNull(cursor);

                // The entry is removed from the current namespace's table through its own
                // iterator, and the map's size is lowered to match.
                cursor.remove();

                --((QNameMap) source).size;

                final HashMap table = ((QNameMap) source).tables[state];

                Intrinsics.checkNotNull(table);

                // drop the namespace's table once it has become empty
                if (table.isEmpty()) {

                    final HashMap[] tables = ((QNameMap) source).tables;

                    final int state = this.state;

                    // tables and namespaces get the same call with the same index range, so the
                    // two parallel arrays stay aligned slot by slot.
                    V3.i_2.q0(
                        state,
                        state + 1,
                        ((QNameMap) source).namespaceCount,
                        tables,
                        tables);
                    V3.i_2.q0(
                        state,
                        state + 1,
                        ((QNameMap) source).namespaceCount,
                        ((QNameMap) source).namespaces,
                        ((QNameMap) source).namespaces);

                    // Because the removed slot now holds the following namespace, state is left
                    // unchanged instead of advanced.
                    --((QNameMap) source).namespaceCount;

                    // The next namespace now stands at this index; its table is read from the start.
                    cursor = QNameMap.entryIteratorAt((QNameMap) source, state);
                }
                return;
            }
            case 1: {
                // Filtering, flattening and take-while sequences are read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 2:
            case 3:
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
