package com.gartalor.storage

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class MevDatabase : RoomDatabase() {

    companion object {
        @Volatile
        @JvmField
        var instance: MevDatabase? = null

        /**
         * Each call builds a new database on "mev.db"; it never assigns instance.
         */
        fun buildDatabase(context: Context): MevDatabase =
            Room.databaseBuilder(context, MevDatabase::class.java, "mev.db")
                .build()
    }

}
