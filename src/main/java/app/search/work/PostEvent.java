/*
 * Wraps one tag string as a value object whose equality and hash follow that string, and whose
 * toString prints it as SearchTag(tag=...).
 */
package app.search.work;

import text.StringFormat;

import kotlin.jvm.internal.Intrinsics;

public final class PostEvent {
    public final String tag;

    public PostEvent(String tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostEvent)) {
            return false;
        }
        PostEvent postEvent = (PostEvent) obj;
        return Intrinsics.areEqual(this.tag, postEvent.tag);
    }

    @Override
    public final int hashCode() {
        // equals compares through the null-tolerant areEqual, but this calls hashCode on tag
        // directly, so the constructor must be given a non-null tag.
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.appendStringAndEnd(new StringBuilder("SearchTag(tag="), this.tag, ')');
    }
}
