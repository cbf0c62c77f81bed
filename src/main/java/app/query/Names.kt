package app.query

/** The favorites' state and view model, under the names the paging steps use. */
typealias QueryState = favorites.SortState

typealias QueryViewModel = favorites.SortViewModel
