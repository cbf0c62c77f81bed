/*
 * Wraps an L_2 event reader so a caller can look one event ahead. peek() advances the delegate and
 * sets the peeking flag. The following next() then hands back the delegate's current event through
 * y() instead of advancing again. While peeking, the delegate already stands on the looked-ahead
 * event, so most state accessors throw IllegalStateException, and F(), G() and hasNext() adjust
 * their answers to account for the pending event. beginPeek() marks an event already read from the
 * delegate as pending in the same way.
 */
package org.xml.qname;

import H4.L_2;
import H4.q_2;

import java.util.List;

import nl.adaptivity.xmlutil.EventType;

/// Wraps a reader so that the next event can be inspected without consuming it.
public final class PeekingXmlReader implements L_2 {
    public final L_2 delegate;

    /// True while the delegate stands on an event that was peeked but not yet returned by `next()`.
    public boolean peeking;

    public PeekingXmlReader(final L_2 delegateRef) {
        delegate = delegateRef;
    }

    @Override
    public final EventType next() {
        // A peeked event is returned once, taken from the delegate's current state, and the flag
        // is cleared so the following call advances normally.
        if (peeking) {
            peeking = false;
            return delegate.y();
        }
        return delegate.next();
    }

    @Override
    public final int F() {
        if (peeking) {
            // The delegate's y() is called directly, because this class's own y() throws while
            // peeking.
            switch (delegate.y()) {
                case START_ELEMENT:
                    // the peeked start element is not counted yet
                    return delegate.F() - 1;
            }
        }
        // Every other peeked event type, and direct mode, report the delegate's counter unchanged.
        return delegate.F();
    }

    @Override
    public final boolean G() {
        // While peeking, the answer comes from the peeked event type: true unless it is
        // START_DOCUMENT.
        return peeking ? delegate.y() != EventType.START_DOCUMENT : delegate.G();
    }

    @Override
    public final String I() {
        // The delegate's current event is the looked-ahead one, not the one the caller last got
        // from next(). Reading state now would describe the wrong event, so it is refused.
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.I();
    }

    @Override
    public final String K() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.K();
    }

    @Override
    public final String M() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.M();
    }

    @Override
    public final String P(int i) {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.P(i);
    }

    @Override
    public final String Q(int i) {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.Q(i);
    }

    /// Returns the type of the next event without consuming it, or null at the end of input.
    public final EventType peek() {
        // Repeated peeks return the same event without advancing the delegate again.
        if (peeking) {
            return delegate.y();
        }
        // The flag is set only when the delegate has a next event; at the end null is returned.
        peeking = delegate.hasNext();
        return peeking ? delegate.next() : null;
    }

    @Override
    public final q_2 c() {
        // c(), h() and close() pass through to the delegate even while peeking.
        return delegate.c();
    }

    @Override
    public final void close() {
        delegate.close();
    }

    @Override
    public final Boolean g0() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.g0();
    }

    @Override
    public final String getLocalName() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.getLocalName();
    }

    @Override
    public final String getNamespaceURI() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.getNamespaceURI();
    }

    @Override
    public final String getPrefix() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.getPrefix();
    }

    @Override
    public final H0.h h() {
        return delegate.h();
    }

    @Override
    public final boolean hasNext() {
        // A pending peeked event counts as remaining, even when the delegate itself is exhausted.
        return peeking || delegate.hasNext();
    }

    /// Marks the delegate's current event as peeked, so that the next `next()` returns it again.
    public final void beginPeek() {
        // Marking twice is refused, so at most one event is ever pending.
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        peeking = true;
    }

    @Override
    public final String l() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.l();
    }

    @Override
    public final String m(int i) {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.m(i);
    }

    @Override
    public final int n() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.n();
    }

    @Override
    public final String o(int i) {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.o(i);
    }

    @Override
    public final String q(String namespaceUri, String localName) {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.q(namespaceUri, localName);
    }

    @Override
    public final void remove() {
        // The reader only reads forward, so element removal is never supported.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final String toString() {
        // The prefix shows the mode, for example PEEKING[...] while an event is pending.
        return peeking ? "PEEKING[" + delegate + "]" : "DIRECT[" + delegate + "]";
    }

    @Override
    public final List u() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.u();
    }

    @Override
    public final String w() {
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.w();
    }

    @Override
    public final EventType y() {
        // Code inside this class that needs the pending event's type calls delegate.y() instead of
        // this method.
        if (peeking) throw new IllegalStateException("Attempting to read state in peeking mode");
        return delegate.y();
    }
}
