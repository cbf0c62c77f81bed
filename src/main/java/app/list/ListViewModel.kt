package app.list

/** The servers screen's view model, under the name the paging steps use. */
typealias ListViewModel = app.ui.servers.ServersViewModel
