/*
 * Turns one entry of a QNameMap table into the element a view yields. Kind 0 joins the entry's
 * local-part key to the namespace as a QName, and any other kind returns the entry's value. The
 * key-set iterator builds it with kind 0 and the values iterator with kind 1.
 */
package org.xml.qname;

import functional.TriFunction;

import java.util.Map;

import javax.xml.namespace.QName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps (index, namespace, entry) to the entry's QName for kind 0, else to the entry's value.
 */
public final class EntryMapper implements TriFunction {
    public EntryMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The namespace and the entry must be non-null or the checks throw. Example: kind 0 with
     * namespace "n" and entry item→v gives QName("n", "item"), and kind 1 gives v.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                String str = (String) obj2;
                Map.Entry entry = (Map.Entry) obj3;
                Intrinsics.checkNotNullParameter(str, "ns");
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                return new QName(str, (String) entry.getKey());
            default:
                String str2 = (String) obj2;
                Map.Entry entry2 = (Map.Entry) obj3;
                ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                Intrinsics.checkNotNullParameter(entry2, "<destruct>");
                return entry2.getValue();
        }
    }

    public final int kind;
}
