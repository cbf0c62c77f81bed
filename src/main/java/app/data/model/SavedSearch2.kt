package app.data.model

import model.SavedSearchServer

/** A saved search with the server it searches (Room relation of saved_search and server_view). */
class SavedSearch2(search: SavedSearch, server: ServerView) : SavedSearchServer(search, server) {
    override fun equals(other: Any?) = other is SavedSearch2 && search == other.search && server == other.server

    override fun hashCode() = 31 * search.hashCode() + server.hashCode()

    override fun toString() = "SavedSearch2(search=$search, server=$server)"
}

/** The saved search with its server, under the name the saved-search steps use. */
typealias SavedSearchEntry = SavedSearch2
