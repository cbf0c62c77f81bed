package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The differ of a paged list: context is where its events are handled; it keeps them in order. */
class PageEventDiffer(@JvmField val context: CoroutineContext) {
    @JvmField
    val events = ArrayList<Any>()
}

/** Hands one page event to the differ, in the differ's context. */
class PageEventTask(private val event: Any, private val differ: PageEventDiffer, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Events are appended in the order tasks run. ArrayList is not synchronized, so tasks must
        // run in the differ's context.
        differ.events.add(event)
    }
}
