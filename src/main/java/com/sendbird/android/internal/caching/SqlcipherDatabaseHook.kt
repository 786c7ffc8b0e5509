package com.sendbird.android.internal.caching

import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

internal class SqlcipherDatabaseHook(private val db: SqlcipherDB) : SQLiteDatabaseHook {
    override fun preKey(connection: SQLiteConnection) {
        if (db.licenseCode != null) {
            connection.executeForString(
                String.format("PRAGMA cipher_license = '%s';", db.licenseCode),
                emptyArray(),
                null
            )
        }
    }

    /**
     * Nothing runs after keying.
     */
    override fun postKey(connection: SQLiteConnection) {}
}
