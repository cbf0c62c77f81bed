package com.bumptech.glide

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.google.android.material.color.MaterialColors
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Base of the selected tags of a search (SimpleTags, ManualTags); it also holds library helpers
 * under the names the code calls them by.
 */
abstract class d_2 {
    abstract fun D(): Boolean

    companion object {
        @JvmStatic
        fun <R> k(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, callable: Callable<R>): Flow<R> =
            CoroutinesRoom.createFlow(db, inTransaction, tables, callable)

        @JvmStatic
        suspend fun <R> p(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

        @JvmStatic
        fun q(graph: NavGraph): NavDestination = graph.findStartDestination()

        @JvmStatic
        fun w(context: Context, attr: Int, defaultColor: Int): Int = MaterialColors.getColor(context, attr, defaultColor)
    }
}
