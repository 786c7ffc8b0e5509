package com.lornenex.communicator.util

import android.content.Context
import net.zetetic.database.sqlcipher.SQLiteDatabase

object SqlCipherHelper {

    enum class State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    /**
     * A file that opens and reads without a key is plain; one that does not is keyed.
     */
    fun getDatabaseState(context: Context, name: String?): State {
        val file = name?.let { context.getDatabasePath(it) }
        if (file == null || !file.exists()) return State.DOES_NOT_EXIST

        return try {
            SQLiteDatabase.openDatabase(file.absolutePath, ByteArray(0), null, SQLiteDatabase.OPEN_READONLY, null, null)
                .use { it.rawQuery("select count(*) from sqlite_master;", emptyArray()).close() }
            State.UNENCRYPTED
        } catch (e: Exception) {
            State.ENCRYPTED
        }
    }
}
