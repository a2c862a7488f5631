/*
 * Holds the process-wide Room database over the appinfo and folder tables and hands out the DAO
 * that every read and write goes through.
 */
package com.app.appmanager.sqlite

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.app.appmanager.model.Appinfo
import com.app.appmanager.model.Folder

@Database(entities = [Appinfo::class, Folder::class], version = 1, exportSchema = false)
abstract class DbRoomDatabase : RoomDatabase() {

    abstract fun dbDao(): DbDao

    companion object {
        @Volatile
        private var INSTANCE: DbRoomDatabase? = null

        /**
         * One database per process, built from the application context.
         */
        fun getDatabase(context: Context): DbRoomDatabase {
            // The second null check inside the lock keeps two threads that raced past the first
            // check from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, DbRoomDatabase::class.java, "appmanager_database")
                    .build().also { INSTANCE = it }
            }
        }
    }
}
