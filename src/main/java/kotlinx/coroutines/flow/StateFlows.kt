@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.launch

/**
 * A MutableStateFlow under the name the code uses: x collects it, i reads its value and l sets it
 * (when expect is null) or compares and sets it.
 */
class c0_2<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    suspend fun x(collector: FlowCollector<T>): Nothing = flow.collect(collector)

    fun i(): T = flow.value

    @Suppress("UNCHECKED_CAST")
    fun l(expect: Any?, update: T): Boolean =
        if (expect == null) { flow.value = update; true } else flow.compareAndSet(expect as T, update)
}

/** The read-only view of a state flow, under the name the code uses; f is the flow it shows. */
class K_2<T>(@JvmField val f: c0_2<T>) : StateFlow<T> by f

/** The flow's latest value held in a K_2 while the scope lives, starting with initial. */
fun <T> Flow<T>.heldIn(scope: kotlinx.coroutines.CoroutineScope, initial: T): K_2<T> {
    val held = c0_2(MutableStateFlow(initial))
    scope.launch { collect { held.value = it } }
    return K_2(held)
}
