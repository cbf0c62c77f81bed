package C;

/** The per-thread value cache of resource lookups, under the name the code reads it by. */
public final class q_2 {
    public static final ThreadLocal a = new ThreadLocal();
}
