package com.lornenex.communicator.database.helpers

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import com.lornenex.core.logger.AppLogger

/**
 * Base class for databases that can be cleared, deleted and recreated.
 */
abstract class DbClearable : RoomDatabase() {
    var appContext: Context? = null
    val logger by lazy { AppLogger[this] }

    /**
     * Captures the application context before Room initialises; until this runs appContext is null
     * and clear() does nothing.
     */
    override fun init(configuration: DatabaseConfiguration) {
        appContext = configuration.context.applicationContext
        super.init(configuration)
    }

    /**
     * Call to reset the database singleton.
     */
    abstract fun resetSingleton()

    /**
     * Clears database open handle, deletes the database file, and (optionally) nulls the singleton.
     */
    open fun clear(reset: Boolean = true) {
        logger.d("clear: reset=$reset")
        appContext?.let {
            DbHelper.apply {
                // Order matters: the open handle is closed before its file is deleted.
                tryClose(this@DbClearable)
                tryDelete(it, this@DbClearable.openHelper.databaseName)
            }
            if (reset) resetSingleton()
        }
    }
}
