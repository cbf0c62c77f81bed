/*
 * Runs collectEvents on the IO dispatcher and suspends until that collection ends.
 */
package app.eldeno.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BrowseViewModel.launchOnIo() = withContext(Dispatchers.IO) { collectEvents() }
