/*
 * Sends a SearchEvent into the shared flow; emit may suspend.
 */
package app.saved.coroutines

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun emitSearchValue(flow: MutableSharedFlow<Any?>, value: SearchEvent) {
    flow.emit(value)
}
