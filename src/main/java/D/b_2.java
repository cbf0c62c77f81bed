package D;

/** Shared steps of generated hashCode and toString bodies. */
public final class b_2 {
    public static int e(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    public static int f(int result, int factor, String value) {
        return (result + value.hashCode()) * factor;
    }

    public static int g(int result, int factor, boolean value) {
        return (result + Boolean.hashCode(value)) * factor;
    }

    public static String m(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String n(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }
}
