/*
 * Opens the unencrypted SQLite cache once and exposes channel, message and user DAOs built on it.
 * open tells the DBInitHandler it has started, then that it has completed, and builds all three
 * DAOs from the same writable and readable handles. close releases the helper. Both methods are
 * synchronized on the instance, so two threads cannot build the DAOs at the same time.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.UserDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl
import com.sendbird.android.internal.user.UserDaoImpl

internal open class PlainDB : DB {
    final override var channelDao: BaseChannelDao? = null
        private set
    final override var messageDao: MessageDao? = null
        private set
    final override var userDao: UserDao? = null
        private set
    final override var isOpened: Boolean = false
        private set

    private var helper: PlainDatabaseHelper? = null

    @Synchronized
    final override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: $isOpened")

        handler.onStarted()

        // A repeat open only reports started and completed again; the existing helper and DAOs are
        // kept.
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()

            return this
        }

        val h = PlainDatabaseHelper(context, handler)
        // Asking for the writable database is what makes SQLiteOpenHelper run onConfigure,
        // onCreate or onUpgrade, and onOpen, which forward events to the same handler before
        // onCompleted fires.
        val wd = h.writableDatabase
        val rd = h.readableDatabase
        channelDao = BaseChannelDaoImpl(wd, rd)
        messageDao = MessageDaoImpl(wd, rd)
        userDao = UserDaoImpl(wd, rd)

        helper = h
        isOpened = true

        handler.onCompleted()

        return this
    }

    @Synchronized
    final override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")

        helper?.close()
        isOpened = false
    }

}
