/*
 * Logs StrictMode thread and VM violations as errors, except those whose stack trace text contains
 * an allow-listed substring; both callbacks apply the same check, so a change to one belongs in
 * the other too.
 */
package com.sendbird.android.internal.utils

import android.os.StrictMode.OnThreadViolationListener
import android.os.StrictMode.OnVmViolationListener
import android.os.strictmode.Violation
import com.sendbird.android.internal.log.Logger

internal object StrictModerLogger : OnThreadViolationListener, OnVmViolationListener {
    /**
     * Entries are matched as plain substrings anywhere in the rendered stack trace, so the whole
     * trace text is searched, not just class names.
     */
    private val allowList = listOf(
        "com.android.commands.am.Instrument\$TextStatusReporter",
        "androidx.test.runner.AndroidJUnitRunner",
        "Untagged socket detected;",
    )

    override fun onThreadViolation(v: Violation) {
        val message = v.stackTraceToString()
        allowList.forEach {
            if (message.contains(it)) {
                return
            }
        }

        Logger.e("StrictMode policy violation:", v)
    }

    override fun onVmViolation(v: Violation) {
        val message = v.stackTraceToString()
        allowList.forEach {
            if (message.contains(it)) {
                return
            }
        }

        Logger.e("StrictMode policy violation:", v)
    }
}
