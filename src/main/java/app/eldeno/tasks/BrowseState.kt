package app.eldeno.tasks

import app.data.model.ServerView

/** What the browse screen shows: the server's posts for these tags, from this page on. */
data class BrowseState(@JvmField val server: ServerView?, @JvmField val tags: String, @JvmField val start: Int?)
