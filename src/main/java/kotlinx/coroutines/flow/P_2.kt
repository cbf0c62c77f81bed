@file:JvmName("P_2")
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package kotlinx.coroutines.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi

/** A MutableSharedFlow keeping replay values, under the name the view models make it by (the rest default). */
fun b(replay: Int, defaults: Int, overflow: Any?): O_2 = O_2(MutableSharedFlow(replay))

/** The flow without its null values. */
fun j(flow: Flow<Any?>): e_2 = e_2(flow.filterNotNull())

/** The flow shared in the scope, started as given, the latest value replayed to new collectors. */
fun o(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted): J_2 = J_2(flow.shareIn(scope, started, 1))

/** The flow that each value maps to, the one of the latest value only. */
fun q(flow: Flow<Any?>, transform: suspend (Any?) -> Flow<Any?>): e_2 = e_2(flow.flatMapLatest(transform))

/** A flow under the name the code uses: x collects it. */
class e_2(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    suspend fun x(collector: FlowCollector<Any?>) = flow.collect(collector)
}

/** A shared flow under the name the view models hold it by. */
class J_2(private val flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow

/** A flow, under the name the comment loader's state holds it by. */
interface f_2 : Flow<Any?>

/** When sharing starts, under the name the view models read it by: a at once. */
object T {
    @JvmField
    val a: SharingStarted = SharingStarted.Eagerly
}
