package app.eldeno.tasks

import kotlinx.coroutines.flow.O_2

/**
 * Sends the action into this flow; suspends until delivered.
 */
internal suspend fun O_2.forwardFlow(c: FilterAction) {
    a(c)
}
