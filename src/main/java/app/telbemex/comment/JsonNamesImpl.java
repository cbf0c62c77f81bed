/*
 * Gives a runtime JsonNames annotation instance, so a hand-built serial descriptor can attach
 * alternate JSON names to an element. Its equals and hashCode follow the Annotation contract for
 * the single names member, so it matches any JsonNames with an equal names array.
 */
package app.telbemex.comment;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import kotlinx.serialization.json.JsonNames;

/** A @JsonNames instance for a generated descriptor: the other names an element may arrive under. */
public final class JsonNamesImpl implements JsonNames {
    /**
     * names() returns this same array, not a copy, and equals compares only this field, ignoring
     * kind.
     */
    public final String[] names;
    public final int kind;

    public JsonNamesImpl(String[] names, int kind) {
        this.names = names;
        this.kind = kind;
    }

    @Override
    public String[] names() {
        return names;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonNames.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JsonNames && Arrays.equals(names, ((JsonNames) other).names());
    }

    @Override
    public int hashCode() {
        // Annotation hashing XORs 127 times the member-name hash with the value hash, and there is
        // one member, so there is no sum.
        return (127 * "names".hashCode()) ^ Arrays.hashCode(names);
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
    }
}
