package app.search.work

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/** Logs each state of the search screen. */
object SearchEventCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only logs the state's toString; the state is not passed on.
        Log.d("SearchFragment", "state $value")
    }
}
