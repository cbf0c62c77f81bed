package app.eldeno.tasks

import app.data.model.Post

/**
 * Saves the entity as is, without setting a timestamp.
 */
internal suspend fun FilterViewModel.saveEntity(entity: Post) =
    source.save(entity)
