package app.favorite.collect

import app.filter.FilterMode

/** What the favorites screen asks of its view model. */
sealed interface Action

/** Search the favorites for these tags, with the filter as it is and as it was. */
data class FilterAction(val query: String, val current: FilterMode, val previous: FilterMode) : Action

/** Search the favorites for these tags. */
data class QueryEvent(val query: String) : Action

/** The order of the favorites, by the date each was saved. */
enum class SortAction : Action { Newest, Oldest }

/** The favorites as shown: the tags searched for, the order and the filter. */
data class SortState(
    @JvmField val tags: String = "",
    @JvmField val order: SortAction = SortAction.Newest,
    @JvmField val filter: FilterMode = FilterMode.Disable,
)
