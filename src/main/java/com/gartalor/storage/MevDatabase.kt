package com.gartalor.storage

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class MevDatabase : RoomDatabase() {

    companion object {
        @Volatile
        var INSTANCE: MevDatabase? = null

        /**
         * Each call builds a new database on "mev.db"; it never assigns INSTANCE.
         */
        fun build(context: Context): MevDatabase =
            Room.databaseBuilder(context, MevDatabase::class.java, "mev.db")
                .build()
    }

}
