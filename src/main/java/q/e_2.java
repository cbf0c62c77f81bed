package q;

/** Sparse map from long keys to values, keys kept sorted, under the name the DAO code uses. */
public final class e_2 {
    /** Set when removed entries wait to be compacted; nothing here removes, so c() has nothing to do. */
    public boolean f;
    public long[] g;
    public Object[] h;
    public int i;

    public e_2() {
        this(10);
    }

    public e_2(int capacity) {
        g = new long[Math.max(capacity, 1)];
        h = new Object[g.length];
    }

    public void c() {
        f = false;
    }

    public Object d(long key, Object fallback) {
        int index = d_2.b(g, i, key);
        return index >= 0 ? h[index] : fallback;
    }

    public long e(int index) {
        return g[index];
    }

    public void f(long key, Object value) {
        int index = d_2.b(g, i, key);
        if (index >= 0) {
            h[index] = value;
            return;
        }
        index = ~index;
        if (i == g.length) {
            g = java.util.Arrays.copyOf(g, i * 2);
            h = java.util.Arrays.copyOf(h, i * 2);
        }
        System.arraycopy(g, index, g, index + 1, i - index);
        System.arraycopy(h, index, h, index + 1, i - index);
        g[index] = key;
        h[index] = value;
        i++;
    }

    public void g(e_2 other) {
        for (int index = 0; index < other.i; index++) f(other.g[index], other.h[index]);
    }

    public int h() {
        return i;
    }
}
