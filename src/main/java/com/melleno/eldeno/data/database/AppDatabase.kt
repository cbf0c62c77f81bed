/*
 * The app's Room database declares one accessor for each of its five DAOs. getInstance builds at
 * most one instance per process, using double-checked locking on the companion.
 */
package com.melleno.eldeno.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.BlacklistedTagDaoImpl
import app.dao.DatabaseHolder
import app.dao.PostDaoImpl
import app.dao.PostCardBinding
import app.dao.TransitionController

/** The app's Room database; AppDatabase_Impl creates its tables and DAOs. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun serverDao(): PostCardBinding

    abstract fun postDao(): PostDaoImpl

    abstract fun blacklistedTagDao(): BlacklistedTagDaoImpl

    abstract fun searchHistoryDao(): DatabaseHolder

    abstract fun savedSearchDao(): TransitionController

    /**
     * Returns the same object as searchHistoryDao, so both names share one DAO.
     */
    fun holder(): DatabaseHolder = searchHistoryDao()

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        // The volatile field allows a lock-free first read; the second check inside synchronized
        // stops two threads from both building. The application context keeps the database from
        // holding on to an activity.
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "eldeno.db")
                .build().also { instance = it }
        }
    }
}
