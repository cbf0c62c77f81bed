package remote

import app.dao.DatabaseHolder

/** The repository of what the servers answer over the network. */
class DatabaseRepository(@JvmField val holder: DatabaseHolder)
