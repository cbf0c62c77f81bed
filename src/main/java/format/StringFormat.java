package format;

/** Appends the number and a closing character, then gives the text. */
public final class StringFormat {
    public static String appendInt(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
