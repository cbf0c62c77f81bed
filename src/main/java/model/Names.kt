package model

/* The app's models, under the names the view model factories use. */

typealias Post = app.data.model.Post

typealias Server = app.data.model.Server
