package app.eldeno.tasks

import app.favorite.collect.Action
import app.filter.FilterMode

/** Search the favorites for these tags, with the filter as it is and as it was. */
data class FilterAction(val query: String, val current: FilterMode, val previous: FilterMode) : Action
