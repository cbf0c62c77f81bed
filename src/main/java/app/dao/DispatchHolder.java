/*
 * Holds a kind code and two untyped slots, first and second, whose contents depend on the
 * constructor used; each method casts them to the types its role needs. Depending on those
 * contents an instance works as a linked map that keeps a stack of values per key, a per-key lock
 * table with a small pool, a sorted list of times with matching groups, a delegate that forwards
 * element reads, flow operators that wrap collectors, emoji span helpers, action-mode callbacks,
 * and several small encoders and callbacks. Only toString, a and x branch on kind, so callers must
 * invoke just the methods that match what the slots hold.
 */
package app.dao;

import B4.a0_2;

import E1.ServerType;

import L.G;
import L.V_2;
import L.c0_2;

import O4.J_2;
import O4.K_2;

import T4.D_2;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.errors.P_2;

import com.melleno.eldeno.data.database.AppDatabase_Impl;

import entity.TagCategory;

import h0.G0_2;
import h0.W0_2;
import h0.l0_2;

import i5.Q_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.O_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchHolder implements
        kotlinx.coroutines.flow.e_2, P_2, i5.k_2, K1.q_2, D0.l_2,
        A4.a_2, O4.A_2, P1.h, b2.l_2, i0.l_2, i5.f_2 {
    /**
     * Fixed per instance; methods other than toString, a and x ignore it and assume the slots
     * already hold their types.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Stores second before first; the boolean argument is not read.
     */
    public DispatchHolder(Object second, Object first, int kind, boolean x) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchHolder(int kind, boolean x) {
        this.kind = kind;
    }

    public DispatchHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Preallocates the slots for three layouts: kind 5 holds a key-to-lock map plus a pool, which
     * release uses; kind 15 holds an AtomicReference and a q.b_2; every other kind holds a head
     * entry with a null key and a key-to-entry map, which get, put, removeLast and toString rely
     * on.
     */
    public DispatchHolder(int i) {
        kind = i;
        switch (kind) {
            case 5:
                first = new HashMap<>();
                second = new H0.c_2(0);
                break;
            case 15:
                first = new AtomicReference<>();
                second = new q.b_2();
                break;
            default:
                first = new G0.d_2(null);
                second = new HashMap<>();
                break;
        }
    }

    /**
     * Kind 0 keeps the database and builds a DaoAdapter that is given this holder and the same
     * database.
     */
    public DispatchHolder(AppDatabase_Impl db) {
        this.kind = 0;
        this.first = db;
        this.second = new DaoAdapter(this, db, 2);
    }

    /**
     * Stores the application context taken from the given context, next to a fresh R1.e_2 that o()
     * later reads.
     */
    public DispatchHolder(Context context) {
        this.kind = 20;
        R1.e_2 requestFactory = new R1.e_2(2);
        this.first = context.getApplicationContext();
        this.second = requestFactory;
    }

    /**
     * Kind 19 keeps exactly one of an animator (in second) or an animation (in first); the other
     * slot stays null.
     */
    public DispatchHolder(Animator animator) {
        kind = 19;
        first = null;
        second = animator;
    }

    public DispatchHolder(Animation animation) {
        kind = 19;
        first = animation;
        second = null;
    }

    /**
     * The factory argument is not stored; only the metadata and the glyph checker are kept.
     */
    public DispatchHolder(EmojiMetadata metadata, S.a_2 factory, androidx.emoji2.text.d_2 glyphChecker) {
        kind = 18;
        first = metadata;
        second = glyphChecker;
    }

    public DispatchHolder(kotlinx.coroutines.flow.e_2 input, h4.p_2 transform) {
        kind = 25;
        first = input;
        second = (a4.h) transform;
    }

    /**
     * Kind 13 keeps the source serializer in second for a() and puts the rebuilt K_2 in first,
     * which A() returns.
     */
    public DispatchHolder(O4.C_2 polymorphicSerializer) {
        kind = 13;
        second = polymorphicSerializer;
        K_2 delegate = polymorphicSerializer.a;
        O4.n_2 modulecfg = delegate.g.e();
        // Rebuilds the format from the source's settings with a replaced module.
        J_2 newdecoder = new J_2(delegate);
        newdecoder.e(new P4.m_2(delegate.f, modulecfg));
        first = new K_2(newdecoder);
    }

    /**
     * Kind 12: both arguments are null-checked, the delegate serves every forwarded read and the
     * document is used by m and n.
     */
    public DispatchHolder(A4.a_2 delegate, K4.g_2 document) {
        kind = 12;
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(document, "document");
        first = delegate;
        second = document;
    }

    @Override
    public String toString() {
        // Only kind 4 prints entries, walking c links from the head's successor back to the head
        // and printing each key with its value count; for example, two entries holding 3 and 0
        // values print as "GroupedLinkedMap( {k1:3}, {k2:0} )".
        switch (kind) { case 4:
            StringBuilder sb = new StringBuilder();
            sb.append("GroupedLinkedMap( ");
            G0.d_2 head = (G0.d_2) first;
            G0.d_2 next = head.c;
            boolean valid = false;
            while (!next.equals(head))
            {
                sb.append('{');
                sb.append(next.a);
                sb.append(':');
                ArrayList b = next.b;
                sb.append(b != null ? b.size() : 0);
                sb.append("}, ");
                next = next.c;
                valid = true;
            }
            // Removes the trailing ", " after the last entry; with no entries nothing is removed
            // and the result is "GroupedLinkedMap(  )".
            if (valid) sb.delete(sb.length() - 2, sb.length());
            return sb.append(" )").toString();
        } return super.toString();
    }

    @Override
    public K_2 A() {
        return (K_2) first;
    }

    /**
     * Matches stored text to the enum by exact, case-sensitive name; null maps to null and any
     * other string throws IllegalArgumentException. The dao argument is not read.
     */
    public static TagCategory stringToTagCategory(DispatchHolder dao, String value) {
        TagCategory category;
        if (value == null) {
            category = null;
        } else {
            switch (value) {
                case "Copyright":
                    category = TagCategory.Copyright;
                    break;
                case "Character":
                    category = TagCategory.Character;
                    break;
                case "Metadata":
                    category = TagCategory.Metadata;
                    break;
                case "Deprecated":
                    category = TagCategory.Deprecated;
                    break;
                case "Unknown":
                    category = TagCategory.Unknown;
                    break;
                case "General":
                    category = TagCategory.General;
                    break;
                case "Artist":
                    category = TagCategory.Artist;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
            }
        }
        return category;
    }

    /**
     * Removes a whole emoji span on one key press; it returns true only when it deleted something,
     * and on false the text is left unchanged.
     */
    public static boolean
    deleteEmojiSpan(Editable text, KeyEvent keyEvent, boolean isForwardDelete) {
        // Any modifier key held down means no span deletion.
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState()))
            return false;

        int selectionStart = Selection.getSelectionStart(text);
        int selectionEnd = Selection.getSelectionEnd(text);

        // Only a collapsed cursor qualifies; a missing cursor (-1) or a ranged selection returns
        // false.
        if (selectionStart == -1 || selectionEnd == -1
                || selectionStart != selectionEnd)
            return false;

        androidx.emoji2.text.t_2[] spans = text.getSpans(selectionStart, selectionEnd,
                androidx.emoji2.text.t_2.class);
        if (spans == null || spans.length <= 0)
            return false;

        for (androidx.emoji2.text.t_2 span: spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Forward delete matches a span starting at the cursor, backward delete a span ending
            // at it, and both match a cursor strictly inside. For example, with a span at 4..6 and
            // the cursor at 6, backward delete removes 4..6 while forward delete does not match.
            if ((isForwardDelete && start == selectionStart)
                    || (!isForwardDelete && end == selectionStart)
                    || (selectionStart > start && selectionStart < end)) {
                // The first matching span is deleted in full and the loop stops.
                text.delete(start, end);
                return true;
            }
        }
        return false;
    }

    /**
     * Links both directions: first is set to the wrapper, and if the wrapper's j does not already
     * point here it is set and the method is called again, which returns at once because first now
     * equals the wrapper.
     */
    public void attachTo(A.l_2 wrapper)
    {
        if ((A.l_2) first == wrapper) return;
        first = wrapper;
        if (wrapper != null && wrapper.j != this) {
            // Establish reverse link
            wrapper.j = this;
            attachTo(wrapper);
        }
    }

    /**
     * Drops both slot references.
     */
    public void releaseReferences()
    {
        first = null;
        second = null;
    }

    public void dispatchUpdate(f1.e_2 info)
    {
        // Acquires the monitor of the info before posting it.
        synchronized(info) {
        }
        Handler handler = (Handler) first;
        // Posts only when first holds a handler; with null the update is not delivered.
        if (handler != null) {
            handler.post(new C.n_2(11, this, info));
        }
    }

    // Moves the entry for the key to the front and takes its last value.
    public Object get(G0.i_2 key)
    {
        HashMap entries = (HashMap) second;
        G0.d_2 entry = (G0.d_2) entries.get(key);
        // A new key gets a fresh entry stored in the map; when an entry already exists, the
        // passed-in key is handed to its a() because the stored entry keeps its own equal key.
        if (entry == null) {
            entry = new G0.d_2(key);
            entries.put(key, entry);
        } else {
            key.a();
        }
        // Unlinks the entry and splices it right after the head, so keys read by get sit at the
        // front while removeLast works from the back.
        G0.d_2 previous = entry.d;
        previous.c = entry.c;
        entry.c.d = previous;
        G0.d_2 head = (G0.d_2) first;
        entry.d = head;
        entry.c = head.c;
        entry.c.d = entry;
        entry.d.c = entry;
        ArrayList values = entry.b;
        int size;
        if (values != null) {
            size = values.size();
        } else {
            size = 0;
        }
        Object value;
        // Values come back last-in-first-out; an entry with no values yields null but stays linked
        // and mapped.
        if (size > 0) {
            value = entry.b.remove(size - 1);
        } else {
            value = null;
        }
        return value;
    }

    // Adds the value for the key, linking a new entry at the end when needed.
    public void put(G0.i_2 key, Object value)
    {
        HashMap entries = (HashMap) second;
        G0.d_2 entry = (G0.d_2) entries.get(key);
        if (entry == null) {
            entry = new G0.d_2(key);
            entry.d = entry;
            G0.d_2 head = (G0.d_2) first;
            // Splices a new entry between the head's previous neighbour and the head, which is the
            // back of the ring, the first place removeLast looks.
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            entries.put(key, entry);
        } else {
            key.a();
        }
        // The value list is created on the first put for that entry.
        if (entry.b == null) {
            entry.b = new ArrayList<>();
        }
        entry.b.add(value);
    }

    // Takes a value from the last entry that has one, dropping empty entries on the way.
    public Object removeLast()
    {
        G0.d_2 head = (G0.d_2) first;
        G0.d_2 entry = head.d;
        while (true) {
            // Arriving back at the head means no entry holds a value, so null is returned.
            boolean equals = entry.equals(head);
            Object value = null;
            if (equals) {
                return null;
            }
            ArrayList values = entry.b;
            int size;
            if (values != null) {
                size = values.size();
            } else {
                size = 0;
            }
            if (size > 0) {
                value = entry.b.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            // An entry that gave no value is unlinked, removed from the map and its key passed to
            // a(); its d link still points to the previous neighbour, so the walk carries on
            // toward the front.
            G0.d_2 previous = entry.d;
            previous.c = entry.c;
            entry.c.d = previous;
            HashMap entries = (HashMap) second;
            G0.i_2 key = entry.a;
            entries.remove(key);
            key.a();
            entry = entry.d;
        }
    }

    /**
     * Decrements the holder count for safeKey under this object's monitor and, when the count
     * reaches zero, removes the lock from the map and offers it to the pool; the lock in a is
     * unlocked only after the monitor is left.
     */
    public void release(String safeKey)
    {
        H0.b_2 lock;
        synchronized (this) {
            Object found = ((HashMap) first).get(safeKey);
            Z0.g_2.c(found, "Argument must not be null");
            lock = (H0.b_2) found;
            int count = lock.b;
            // Releasing more times than acquired throws instead of letting the count go below
            // zero.
            if (count < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lock.b);
            }
            if ((lock.b = count - 1) == 0) {
                H0.b_2 removed = (H0.b_2) ((HashMap) first).remove(safeKey);
                // The lock removed from the map must be the same one whose count was just lowered.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                H0.c_2 pool = (H0.c_2) second;
                synchronized (pool.a) {
                    // The pool keeps at most 10 spare locks; further ones are not offered.
                    if (pool.a.size() < 10) {
                        pool.a.offer(removed);
                    }
                }
            }
        }
        lock.a.unlock();
    }

    /**
     * Code 0 posts result.a to the callback in first; any other code posts the code itself. Both
     * are posted through the handler in second.
     */
    public void deliverResult(I.e_2 result)
    {
        int code = result.b;
        Handler handler = (Handler) second;
        A0.e_2 callback = (A0.e_2) first;
        if (code == 0) {
            handler.post(new A.d_2(3, callback, result.a));
        } else {
            handler.post(new A2.b_2(callback, code, 1));
        }
    }

    /**
     * Sets W on the group in first to Integer.MAX_VALUE, then reschedules the adapter's runnable.
     */
    @Override
    public void s(Preference preference)
    {
        ((PreferenceGroup) first).W = Integer.MAX_VALUE;
        i0.u_2 adapter = (i0.u_2) second;
        Handler handler = adapter.h;
        F0.a_2 sync = adapter.i;
        // Removing pending posts before posting means a burst of calls leaves only one queued run.
        handler.removeCallbacks(sync);
        handler.post(sync);
    }

    /**
     * Index must be in 0..size-1; both bounds are passed to c2.a_2.h before the time is read.
     */
    @Override
    public long v(int index) {
        c2.a_2.h(index >= 0);
        ArrayList<Long> times = (ArrayList<Long>) second;
        c2.a_2.h(index < times.size());
        return times.get(index);
    }

    /**
     * Returns the index of the first stored time strictly greater than t, or -1 when there is
     * none.
     */
    @Override
    public int b(long t)
    {
        Long timeInMs = t;
        ArrayList<Long> times = (ArrayList<Long>) second;
        int index = Collections.binarySearch(times, timeInMs);
        // binarySearch returns a match position or the complement of the insertion point, and the
        // loop then steps past equal times. With times [0,5,5,9]: t=5 ends at 3, t=9 gives 4 and
        // so -1, and t=-1 gives ~(-1)=0.
        index = index < 0 ? ~index : index+1;
        while (index < times.size() && times.get(index).compareTo(timeInMs) == 0)
            index = index+1;
        return index >= times.size() ? -1 : index;
    }

    @Override
    public int E()
    {
        // Count of stored times, matching the valid index range of v.
        ArrayList times = (ArrayList) second;
        return times.size();
    }

    @Override
    public P_2 u()
    {
        // Returns a new kind 3 holder over u() of the H2.e_2 in first, sharing the same list in
        // second.
        return new DispatchHolder(3, ((H2.e_2) first).u(), (List) second);
    }

    @Override
    public List r(long timeUs) {
        Long key = timeUs;
        // c2.y_2.d picks the index for timeUs in the time list; -1 yields an empty list, otherwise
        // the group at the same index in first is returned, so the two lists must stay
        // index-aligned.
        int index = c2.y_2.d((ArrayList) second, key, false);
        if (index == -1) return Collections.emptyList();
        else {
            ArrayList groups = (ArrayList) first;
            return (List) groups.get(index);
        }
    }

    @Override
    public P_2 y(K1.m_2 cv, K1.j_2 input)
    {
        // Returns a new kind 3 holder whose first is a K1.p_2 built from cv and input, sharing the
        // list in second.
        return new DispatchHolder(3, new K1.p_2(cv, input), (List) second);
    }

    @Override
    public void q(i5.c_2 call, Throwable caught)
    {
        i5.l_2 client = (i5.l_2) second;
        client.f.execute(new ServerType(this, (i5.f_2) first, caught, 5));
    }

    @Override
    public void z(i5.c_2 call, Q_2 response)
    {
        i5.l_2 client = (i5.l_2) second;
        client.f.execute(new ServerType(this, (i5.f_2) first, response, 4));
    }

    @Override
    public b2.m_2 o()
    {
        // Builds a b2.v_2 from the stored application context and the o() result of the R1.e_2 set
        // up in the Context constructor.
        b2.m_2 loaderCfg = ((R1.e_2) second).o();
        return new b2.v_2((Context) first, loaderCfg);
    }

    /**
     * Caches the answer in sequenceInfo.c, where 0 means not yet checked, 2 supported and 1 not;
     * only the first call for a sequence does the check.
     */
    public boolean checkEmojiSupport(CharSequence text, int offset, int limit,
            androidx.emoji2.text.m_2 sequenceInfo) {
        if (sequenceInfo.c == 0) {

            androidx.emoji2.text.d_2 loader = (androidx.emoji2.text.d_2) second;
            L.A_2 metadata = sequenceInfo.c();
            // Reads a field of the metadata; the value is not used.
            int fieldOffset = metadata.b(8);
            if (fieldOffset != 0) {
                ((ByteBuffer) metadata.i).getShort(fieldOffset + metadata.f);
            }

            ThreadLocal<StringBuilder> builder = androidx.emoji2.text.d_2.b;
            // Reuses one StringBuilder per thread, cleared before each use, to hold the characters
            // from offset up to limit-1.
            if (builder.get() == null) builder.set(new StringBuilder());
            StringBuilder subtext = builder.get();
            subtext.setLength(0);

            for (int i = offset; i < limit; i++)
                subtext.append(text.charAt(i));

            TextPaint paint = loader.a;
            // D.e_2.a, given the loader's paint and the copied text, decides whether 2 or 1 is
            // cached.
            sequenceInfo.c = D.e_2.a(paint, subtext.toString()) ? 2 : 1;
        }
        return sequenceInfo.c == 2;
    }

    /**
     * Wraps the mode, looks up the k.C_2 wrapper for the menu or creates and caches one, so the
     * same menu always gets the same wrapper, then returns the platform callback's
     * onPrepareActionMode result.
     */
    public boolean
    prepareActionMode(j.a_2 mode, k.m_2 menu)
    {
        ViewGroup group = ((g.v_2) second).A;
        G.c(group);

        ActionModeCallbackWrapper packshim = (ActionModeCallbackWrapper) first;
        j.f_2 wrap = packshim.wrapActionMode(mode);

        q.j_2 menus = (q.j_2) packshim.menus;
        Menu m = (Menu) menus.getOrDefault(menu, null);
        if (m == null) {
            m = new k.C_2((Context) packshim.context, menu);
            menus.put(menu, m);
        }
        return ((ActionMode.Callback) packshim.callback).onPrepareActionMode(wrap, m);
    }

    /**
     * Calls onDestroyActionMode on the wrapped callback, then cancels the pending w callback on
     * the decor view when v is set.
     */
    public void
    finishActionMode(j.a_2 mode)
    {
        ActionModeCallbackWrapper packshim = (ActionModeCallbackWrapper) first;
        j.f_2 wrap = packshim.wrapActionMode(mode);
        ((ActionMode.Callback) packshim.callback).onDestroyActionMode(wrap);

        g.v_2 delegate = (g.v_2) second;
        if (delegate.v != null)
            delegate.k.getDecorView().removeCallbacks(delegate.w);
        // When u exists, any previous animation in x has b() called, and a new one built on u
        // replaces it with a g.q_2 listener that refers back to this holder.
        if (delegate.u != null) {
            c0_2 vanim = delegate.x;
            if (vanim != null) {
                vanim.b();
            }

            c0_2 varanim = V_2.a(delegate.u);
            varanim.a(0.0f);
            delegate.x = varanim;

            varanim.d(new g.q_2(2, this));
        }

        // t is cleared whether or not u is set.
        delegate.t = null;

        ViewGroup contanim = delegate.A;
        G.c(contanim);
    }

    /**
     * This and the following element reads null-check the descriptor, then return the delegate's
     * answer unchanged.
     */
    @Override
    public char p(a0_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).p(descriptor, index);
    }

    @Override
    public byte Z(a0_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).Z(descriptor, index);
    }

    @Override
    public short l(a0_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).l(descriptor, index);
    }

    @Override
    public int f(z4.g_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).f(descriptor, index);
    }

    @Override
    public long h(z4.g_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).h(descriptor, index);
    }

    @Override
    public float C(a0_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).C(descriptor, index);
    }

    @Override
    public double c0(a0_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).c0(descriptor, index);
    }

    @Override
    public boolean a0(z4.g_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).a0(descriptor, index);
    }

    @Override
    public String h0(z4.g_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).h0(descriptor, index);
    }

    @Override
    public A4.c_2 g0(a0_2 descriptor, int index)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).g0(descriptor, index);
    }

    @Override
    public int i(z4.g_2 descriptor)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).i(descriptor);
    }

    @Override
    public int b0(z4.g_2 descriptor)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        return ((A4.a_2) first).b0(descriptor);
    }

    @Override
    public boolean U()
    {
        return ((A4.a_2) first).U();
    }

    /**
     * The deserializer is wrapped in N4.i_2 with the document from second before delegating, so
     * values decoded through it also pass that wrapper; n below does the same.
     */
    @Override
    public Object m(
            z4.g_2 descriptor,
            int index,
            x4.a_2 deserializer,
            Object previousValue)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        N4.i_2 mapper = new N4.i_2(deserializer, (K4.g_2) second);
        return ((A4.a_2) first).m(descriptor, index, mapper, previousValue);
    }

    @Override
    public Object
    n(z4.g_2 descriptor, int index, x4.a_2 deserializer, Object previousValue)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        N4.i_2 mapper = new N4.i_2(deserializer, (K4.g_2) second);
        return ((A4.a_2) first).n(descriptor, index, mapper, previousValue);
    }

    @Override
    public void c(z4.g_2 descriptor)
    {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        ((A4.a_2) first).c(descriptor);
    }

    @Override
    public SerializationModule a()
    {
        // Kind 12 asks the delegate; any other kind reads b of the O4.C_2 stored in second by the
        // kind 13 constructor.
        switch (kind) { case 12:
                return ((A4.a_2) first).a();
            default:
                return ((O4.C_2) second).b;
        }
    }

    @Override
    public Object
    x(kotlinx.coroutines.flow.f_2 collector, Y3.d_2 continuation) {
        switch (kind) { case 2: {
            // Kind 2 wraps the collector in C3.y_2 with the C3.K_2 from second before collecting
            // the source in first.
            C3.y_2 tap = new C3.y_2(collector, ((C3.K_2) second), 0);
            kotlinx.coroutines.flow.e_2 source = (kotlinx.coroutines.flow.e_2) first;
            Object result = source.x(tap, continuation);
            // A finished collection maps to Unit, while COROUTINE_SUSPENDED is passed through so
            // the caller suspends.
            return result != Z3.a_2.COROUTINE_SUSPENDED
                    ? Unit.INSTANCE
                    : result;
        } case 24: {
            l0_2 disptachedCollector = new l0_2(collector, (G0_2) second);
            ((O_2) first).x(disptachedCollector, continuation);
            // Kind 24 returns COROUTINE_SUSPENDED whatever the source's x returned.
            return Z3.a_2.COROUTINE_SUSPENDED;
        } default: {
            // Any other kind wraps the collector in W0_2 with the transform from second.
            W0_2 disptachedCollector = new W0_2(collector, (h4.p_2) (a4.h) second, 1);
            Object result = ((kotlinx.coroutines.flow.e_2) first).x(disptachedCollector, continuation);
            return result != Z3.a_2.COROUTINE_SUSPENDED
                    ? Unit.INSTANCE
                    : result;
        }}
    }

    @Override
    public boolean
    g(Object toEncode, File file, D0.i_2 options)
    {
        // Takes the drawable's bitmap, wraps it with the bitmap pool from first in M0.d_2, and
        // returns the result of the M0.b_2 encoder in second.
        BitmapDrawable drawable = (BitmapDrawable) ((F0.C_2) toEncode).get();
        Bitmap bitmap = drawable.getBitmap();
        G0.b_2 bitmapPool = (G0.b_2) first;
        M0.d_2 imgencoder = new M0.d_2(bitmapPool, bitmap);
        return ((M0.b_2) second).g(imgencoder, file, options);
    }

    @Override
    public int D(D0.i_2 options)
    {
        // Returns 2 whatever the options.
        return 2;
    }

    @Override
    public Object B(Object value)
    {
        D_2 body = (D_2) value;
        Intrinsics.checkNotNullParameter(body, "value");
        A0.e_2 serializer = (A0.e_2) second;
        x4.b_2 loader = (x4.b_2) first;
        // The body's B() string is passed with the loader from first to the C4.s_2 held in g of
        // the serializer in second.
        String string = body.B();
        return ((C4.s_2) serializer.g).b(string, loader);
    }

    @Override
    public Object k(Uri resource, b2.o_2 options)
            throws IOException {
        // Loads through the P_2 in first; when second holds a non-empty key list the result is
        // passed through a(keys), while a null or empty list returns it unchanged.
        D1.a_2 specs = (D1.a_2) ((P_2) first).k(resource, options);
        if (second != null) {
            List keys = (List) second;
            if (!keys.isEmpty())
                specs = (D1.a_2) specs.a(keys);
        }
        return specs;
    }

}
