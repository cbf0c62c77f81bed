package app.items

/** The server picker's view model, under the name the paging steps use. */
typealias ItemsViewModel = serverdialog.ServerDialogViewModel
