package app.eldeno.tasks

import app.data.model.Post
import java.time.ZonedDateTime

/**
 * Stamps a copy with the current epoch milliseconds before updating the source.
 */
internal suspend fun FilterViewModel.stampAndSave(entity: Post) =
    Post.withTimestamp(entity, ZonedDateTime.now().toInstant().toEpochMilli())
        .let { source.update(it) }
