/*
 * ViewModel for an email-entry screen. It loads stored usernames from shared preferences on an IO
 * scheduler, publishes them through emailsLive, checks typed text against two regexes and
 * publishes the chosen address through selectedEmailLive. addUsername keys each entry by
 * elapsed-realtime text, which getUsernames sorts and reverses.
 */
package com.lornenex.communicator.ui.login

import android.app.Application
import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.addDistinct
import io.reactivex.Single
import java.util.TreeMap
import java.util.regex.Pattern

class EnterEmailViewModel(application: Application,
                          scheduler: RxScheduler,
                          analytics: AnalyticsManager)
    : AppViewModel(application, scheduler, analytics) {

    companion object {
        private const val PREFS_NAME = "LorneNex.usernames"
        private val FIRST_EMAIL_PATTERN = Pattern.compile("^[A-Za-z'!#\$^&*/=?`~{|}0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z0-9]+\$")
        private val SECOND_EMAIL_PATTERN = Pattern.compile("(^[.])|[.]+[.]|([@.]+[.])|([.]+[@])|([.]\$)")

        private fun getPrefs(context: Context) = context.getSharedPreferences(PREFS_NAME, 0)

        // returns stored usernames in descending key order, without duplicates
        private fun getUsernames(context: Context): List<String> {
            val emails = mutableListOf<String>()

            val prefs = getPrefs(context)
            val data = prefs.all
            // Keys compare as strings, so "9" sorts after "10"; values that are not strings are
            // dropped.
            TreeMap(data).values.reversed().mapNotNull { it as? String }.forEach { emails.addDistinct(it) }

            return emails
        }

        // stores a username, replacing any entry that matches it ignoring case
        fun addUsername(context: Context, username: String) {
            val prefs = getPrefs(context)
            val editor = prefs.edit()
            val data = prefs.all
            // Removing every case-insensitive match before the put leaves one entry per address;
            // all edits are buffered and written together by apply().
            data.entries.forEach { entry ->
                val prevUsername: String? = entry.value as? String
                if (prevUsername != null && prevUsername.equals(username, true)) {
                    editor.remove(entry.key)
                }
            }
            // The key is milliseconds since boot as text.
            editor.putString(SystemClock.elapsedRealtime().toString(), username)
            editor.apply()
        }
    }

    val emailsLive = MutableLiveData<List<String>>()
    val selectedEmailLive = MutableLiveData<String>()

    /**
     * Read at each call as the default for isValidEmail's ignorePattern.
     */
    var ignoreEmailPattern = false

    fun fetchEmailsFromDevice() {
        val context = app
        disposables.add(Single.fromCallable {
            getUsernames(context)
        }.compose(scheduler.singleIo()).subscribe { list ->
            emailsLive.value = list ?: listOf()
        })
    }

    fun isValidEmail(target: CharSequence?,
                     ignorePattern: Boolean = ignoreEmailPattern): Boolean {
        if (target == null || target.isEmpty()) return false
        val firstPatternMatcher = FIRST_EMAIL_PATTERN.matcher(target)
        val secondPatternMatcher = SECOND_EMAIL_PATTERN.matcher(target)
        // Even with ignorePattern set, null or empty text was already rejected above.
        return ignorePattern || ((firstPatternMatcher.matches()) && !secondPatternMatcher.find())
    }

    fun nextClicked(email: CharSequence?) {
        selectedEmailLive.value = email?.toString()
    }

}
