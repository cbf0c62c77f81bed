/*
 * Function object whose behaviour is picked by an integer variant. Variant 0 renders a map entry
 * as text with the namespace in braces. Any other variant answers whether a QName-keyed entry
 * belongs to the namespace.
 */
package org.xml.qname;

import java.util.Map;

import javax.xml.namespace.QName;

import kotlin.jvm.internal.Intrinsics;

public final class NamespaceFilter implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final String namespace;

    /**
     * Note the argument order: the URI comes first, then the variant.
     */
    public NamespaceFilter(final String uri, final int variant) {
        kind = variant;
        namespace = uri;
    }

    @Override
    public final Object invoke(Object item) {
        switch (kind) {
            // formats the entry as {namespace}key = "value"
            case 0: {
                final Map.Entry pair = (Map.Entry) item;
                // Example: namespace urn:a and an entry with key id and value 5 give {urn:a}id =
                // "5". The key must be a String or the cast fails.
                return "{" + namespace + "}" + (String) pair.getKey() + " = \"" + pair.getValue() + "\"";
            }
            // tells whether the entry's qualified key lies in the namespace
            default:
                final Map.Entry entry = (Map.Entry) item;
                // Intrinsics.areEqual compares with equals and tolerates null on either side, so a
                // null namespace never causes an exception here.
                return Intrinsics.areEqual(
                    ((QName) entry.getKey()).getNamespaceURI(),
                    namespace
                );
        }
    }
}
