package app.favorite.collect

/** What the favorites screen asks of its view model. */
interface Action

/** The filter action, which DispatchLambda hands on under its tasks package. */
typealias FilterAction = app.eldeno.tasks.FilterAction

/** Search the favorites for these tags. */
data class QueryEvent(val query: String) : Action

/** The favorites grid, which the favorites screen hands its posts to (a post grid like the others). */
typealias FavoriteViewModel = app.eldeno.tasks.ViewModelHolder
