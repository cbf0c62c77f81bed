package app.data.model

/** A saved search with the server it searches (Room relation of saved_search and server_view). */
class SavedSearchServer(@JvmField val search: SavedSearch, @JvmField val server: ServerView) {
    override fun equals(other: Any?) = other is SavedSearchServer && search == other.search && server == other.server

    /**
     * Equals compares both parts, so both hashes are combined and equal pairs hash alike.
     */
    override fun hashCode() = 31 * search.hashCode() + server.hashCode()

    override fun toString() = "SavedSearchServer(search=$search, server=$server)"
}
