/*
 * Provides one Room database per process for the ProdListBean table and hands out its ProdDao;
 * getInstance creates it lazily on the first call.
 */
package com.dalribex.goodthing.data.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dalribex.goodthing.data.bean.ProdListBean

@Database(entities = [ProdListBean::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun prodDao(): ProdDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile read skips the lock once the database exists, and the second null check
            // inside synchronized stops two racing threads from building two databases.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context, AppDatabase::class.java, "bike-db")
                .build()
        }

    }

}
