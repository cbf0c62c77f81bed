package app.tags

import app.data.model.ServerView

/** A post search on a server: the tags, the page size and the page to start at (1 when null). */
data class SearchRequest(val server: ServerView, val tags: String, val limit: Int = 20, val start: Int? = null)
