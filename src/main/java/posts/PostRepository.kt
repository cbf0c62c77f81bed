package posts

import app.dao.DatabaseHolder
import com.melleno.eldeno.data.database.AppDatabase

/** The posts of a server: searched over the network, kept in the database. */
class PostRepository(@JvmField val holder: DatabaseHolder, @JvmField val database: AppDatabase)
