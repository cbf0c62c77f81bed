package v4

/** Stands for a null value where a channel can't carry null (the flow operators' NULL marker). */
object c_2 {
    @JvmField
    val b = Any()
}
