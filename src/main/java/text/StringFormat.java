/*
 * Static helpers that append a value and an end mark to a StringBuilder and return the builder's
 * whole text, or fold one more value into a running hash by adding the value's hash and
 * multiplying by a factor.
 */
package text;

/** Shared steps of generated toString and hashCode bodies. */
public final class StringFormat {
    public static String appendIntAndEnd(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendStringAndEnd(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String formatQuoted(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    /**
     * Example: result 1, factor 31 and value "a" (hash 97) give (1 + 97) * 31 = 3038; overflow
     * wraps as plain int arithmetic, and a null value throws NullPointerException.
     */
    public static int hashCombine(int result, int factor, String value) {
        return (result + value.hashCode()) * factor;
    }

    /**
     * Unlike hashCombine, the value comes first in the argument order here.
     */
    public static int hashCombineInt(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int hashCombineBoolean(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    /**
     * Plain concatenation, so a null argument appears as the text "null".
     */
    public static String formatMessage(String first, String second, String third) {
        return first + second + third;
    }
}
