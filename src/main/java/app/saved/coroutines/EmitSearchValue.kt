package app.saved.coroutines

import kotlinx.coroutines.flow.O_2

/**
 * Suspends until the value is handed to the flow.
 */
internal suspend fun EmitSearchValue(flow: O_2, value: SearchValue) {
    flow.a(value)
}
