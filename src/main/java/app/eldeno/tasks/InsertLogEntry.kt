/*
 * Records a search with its mode and the current epoch-millisecond time in the secondary source.
 */
package app.eldeno.tasks

import app.data.model.SearchHistory
import java.time.ZonedDateTime

internal suspend fun BrowseViewModel.insertLogEntry(mode: Int, search: String) {
    val newEntry = SearchHistory(
        0,
        mode,
        search,
        ZonedDateTime.now().toInstant().toEpochMilli(),
    )
    secondarySource.insert(newEntry)
}
