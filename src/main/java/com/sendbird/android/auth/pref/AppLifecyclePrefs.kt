/*
 * Holds app-wide preferences in their own private file, reusing the typed accessors from
 * BasePrefs.
 */
package com.sendbird.android.auth.pref

import android.content.Context
import android.content.SharedPreferences

import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.submitOnce

internal object AppLifecyclePrefs : BasePrefs {
    private const val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    override var preferences: SharedPreferences? = null
        @Synchronized get
        private set

    /**
     * The file is opened inside a named executor task, not in this call, so reads right after init
     * may see null preferences, making getters return null and puts do nothing until the task has
     * run.
     */
    @Synchronized
    fun init(context: Context) {
        if (preferences != null) return
        NamedExecutors.submitOnce("alcp_init") {
            // The task locks the same object as the synchronized getter, so readers see the
            // assignment only after it completes.
            synchronized(this@AppLifecyclePrefs) {
                preferences = context.applicationContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
            }
        }
    }

    // Stores whether SQLCipher is enabled.
    fun putBoolean(value: Boolean) {
        putBoolean("KEY_SQLCIPHER_ENABLED", value)
    }

    // Stores the current app id.
    fun putString(value: String) {
        putString("KEY_CURRENT_APPID", value)
    }
}
