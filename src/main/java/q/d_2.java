package q;

/** Binary search over the first size keys, under the name the DAO code uses. */
public final class d_2 {
    /** The index of key, or the bitwise complement of where it would be inserted. */
    public static int b(long[] keys, int size, long key) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (keys[mid] < key) low = mid + 1;
            else if (keys[mid] > key) high = mid - 1;
            else return mid;
        }
        return ~low;
    }
}
