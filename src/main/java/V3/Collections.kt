package V3

/** kotlin's IndexedValue, under the name the code casts to. */
typealias v_2 = IndexedValue<Any?>

/** kotlin's collection helpers, under the name the code calls them by. */
object k_2 {
    /** toMutableList, as the ArrayList it makes. */
    @JvmStatic
    fun <T> g1(elements: Collection<T>): ArrayList<T> = ArrayList(elements)
}
