package app.favorite.collect

/** What the favorites screen asks of its view model. */
interface Action

/** Search the favorites for these tags. */
data class QueryEvent(val query: String) : Action
