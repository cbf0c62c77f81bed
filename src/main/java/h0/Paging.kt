package h0

import androidx.paging.PagingData
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** paging's PagingData, under the name the code casts to. */
typealias P0 = PagingData<Any>

/** A page event as a paged list's differ receives it. */
typealias b0_2 = Any

/** The differ of a paged list: b is the context its events are handled in; it keeps them in order. */
class c_2(@JvmField val b: CoroutineContext) {
    @JvmField
    val events = ArrayList<b0_2>()
}

/** Hands one page event to the differ, in the differ's context. */
class T0(private val event: b0_2, private val differ: c_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        differ.events.add(event)
    }
}
