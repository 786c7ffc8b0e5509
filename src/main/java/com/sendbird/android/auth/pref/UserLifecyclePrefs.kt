/*
 * Keeps user-scoped preferences in a separate private file with the BasePrefs accessors. init
 * opens that file on a named executor task, so until the task finishes the preferences stay null
 * and every read returns null while every write is dropped.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences

import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.submitOnce

internal object UserLifecyclePrefs : BasePrefs {
    private const val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.user_lifecycle_preference"

    override var preferences: SharedPreferences? = null
        @Synchronized get
        private set

    @Synchronized
    fun init(context: Context) {
        if (preferences != null) return
        NamedExecutors.submitOnce("ulcp_init") {
            // The assignment locks the object, matching the synchronized getter, so a reader sees
            // either null or the opened preferences.
            synchronized(this@UserLifecyclePrefs) {
                preferences = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
            }
        }
    }
}
