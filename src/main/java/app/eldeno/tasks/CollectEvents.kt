/*
 * Hands every state emission to an EventCollector bound to this view model.
 */
package app.eldeno.tasks

import app.dispatch.EventCollector

internal suspend fun BrowseViewModel.collectEvents() {
    state.collect(EventCollector(11, this))
}
