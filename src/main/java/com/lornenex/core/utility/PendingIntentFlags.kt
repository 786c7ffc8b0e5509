package com.lornenex.core.utility

import android.app.PendingIntent
import android.os.Build

/**
 * Provides a context-free utility for generating version-independent functional flags for pending intents that must be mutable such as scheduling an alarm or notification.
 */
object PendingIntentFlags {

  /**
   * Since Android 12 (API 31), pending intents must declare their mutability; however, there are
   * some usages where pending intents still need to be mutable.  This version API guard can be
   * applied to normalize pending intent flag usage.
   */
  fun configureMutable(flags: Int = 0, mutable: Boolean = false): Int {
    return when {
      // Immutable requests always get FLAG_IMMUTABLE, whatever the SDK level.
      !mutable -> { flags or PendingIntent.FLAG_IMMUTABLE }
      // FLAG_MUTABLE only exists from API 31; below that, pending intents without FLAG_IMMUTABLE
      // are already mutable.
      Build.VERSION.SDK_INT < 31 -> { flags }
      else -> { flags or PendingIntent.FLAG_MUTABLE }
    }
  }
}
