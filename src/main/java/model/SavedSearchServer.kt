package model

import app.data.model.SavedSearch
import app.data.model.ServerView

/** A saved search with the server it searches, as the click dispatch reads it. */
open class SavedSearchServer(@JvmField val search: SavedSearch, @JvmField val server: ServerView)
