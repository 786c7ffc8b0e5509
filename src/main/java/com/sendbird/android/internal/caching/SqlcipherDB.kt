/*
 * Opens an SQLCipher-encrypted cache with the given password and exposes channel, message and user
 * DAOs built on the same writable and readable handles. open loads the native sqlcipher library
 * and builds the helper with an error handler that does nothing and a hook that reads licenseCode
 * from this instance. It notifies the DBInitHandler of start and completion around that work. open
 * and close are synchronized, and a repeat open returns without opening again.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl
import com.sendbird.android.internal.user.SqlcipherUserDaoImpl
import net.zetetic.database.DatabaseErrorHandler

internal class SqlcipherDB(private val password: String, internal val licenseCode: String?) : DB {
    override var channelDao: BaseChannelDao? = null
        private set
    override var messageDao: MessageDao? = null
        private set
    override var userDao: UserDao? = null
        private set
    override var isOpened = false
        private set

    private var helper: SqlcipherDatabaseHelper? = null

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open()")
        handler.onStarted()

        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()

            return this
        }
        // The native library is loaded before the helper is built or any database is opened.
        System.loadLibrary("sqlcipher")

        // The lambda ignores both arguments, so errors reported through this handler trigger no
        // action here.
        val errorHandler = DatabaseErrorHandler { _, _ -> }
        // The hook keeps a reference to this instance so it can read licenseCode whenever a
        // connection is keyed.
        val hook = SqlcipherDatabaseHook(this)

        val h = SqlcipherDatabaseHelper(
            context.applicationContext,
            handler,
            password,
            errorHandler,
            hook
        )

        // Blocks the calling thread for three seconds while holding the instance lock, before the
        // databases are first requested.
        Thread.sleep(3000)

        // Requesting the databases runs the helper's schema callbacks synchronously while the lock
        // is still held.
        val wd = h.writableDatabase
        val rd = h.readableDatabase
        channelDao = SqlcipherBaseChannelDaoImpl(wd, rd)
        messageDao = SqlcipherMessageDaoImpl(wd, rd)
        userDao = SqlcipherUserDaoImpl(wd, rd)

        helper = h
        isOpened = true

        handler.onCompleted()

        return this
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")

        helper?.close()
        isOpened = false
    }
}
