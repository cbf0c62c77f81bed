/*
 * Holds a search as a list of separate tags, the SimpleTags kind of SelectedTags beside
 * ManualTags. Equality and hashing follow the list contents, so two instances with equal elements
 * in the same order are equal. isNotEmpty becomes true once the list holds any element.
 */
package app.search.work;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleTags extends SelectedTags {
    public final List tags;

    /**
     * Expects a non-null list, because isNotEmpty, hashCode and toString use it directly.
     */
    public SimpleTags(List tags) {
        this.tags = tags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimpleTags)) {
            return false;
        }
        SimpleTags simpleTags = (SimpleTags) obj;
        return Intrinsics.areEqual(this.tags, simpleTags.tags);
    }

    @Override
    public final boolean isNotEmpty() {
        return !this.tags.isEmpty();
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "Simple(tags=" + this.tags + ')';
    }
}
