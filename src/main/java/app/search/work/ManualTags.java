/*
 * Holds a search typed as one free-form tag string, the ManualTags kind of SelectedTags. Equality
 * and hashing rest on that string alone, so two instances with the same text compare equal.
 * isNotEmpty reports whether any character was typed.
 */
package app.search.work;

import text.StringFormat;

import kotlin.jvm.internal.Intrinsics;

public final class ManualTags extends SelectedTags {
    public final String tags;

    /**
     * Null is rejected here, so hashCode and isNotEmpty never meet a null string.
     */
    public ManualTags(String tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManualTags)) {
            return false;
        }
        ManualTags manualTags = (ManualTags) obj;
        return Intrinsics.areEqual(this.tags, manualTags.tags);
    }

    @Override
    public final boolean isNotEmpty() {
        // Only the length is checked, so a string holding just a space still counts as not empty.
        return this.tags.length() > 0;
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.appendStringAndEnd(new StringBuilder("Manual(tags="), this.tags, ')');
    }
}
