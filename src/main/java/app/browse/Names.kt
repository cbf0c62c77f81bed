package app.browse

/** The browse state and view model, under the names the paging steps use. */
typealias BrowseState = app.eldeno.tasks.HistoryEntryResult

typealias BrowseViewModel = app.eldeno.tasks.FilterViewModel
