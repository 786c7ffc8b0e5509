package com.lornenex.core.utility

import android.content.SharedPreferences
import androidx.core.content.edit

/** [SharedPreferences] extensions for persisting terms/privacy agreement state. */
object PrivacyHelper {
    /**
     * The stored string differs from the constant's name; changing it would drop agreements
     * already saved on devices.
     */
    private const val KEY_DID_AGREE_LEGAL = "KEY_DID_AGREE_TERMS"

    /** Returns `true` if the user has previously agreed to the app's terms and privacy policy. */
    fun didAgreeLegal(prefs: SharedPreferences?) = prefs?.getBoolean(KEY_DID_AGREE_LEGAL, false) == true

    /** Clears the stored legal agreement flag so the user is prompted to agree again. */
    fun resetDidAgreeLegal(prefs: SharedPreferences?) {
        // With the key removed, didAgreeLegal falls back to its default of false.
        prefs?.edit { remove(KEY_DID_AGREE_LEGAL) }
    }

    /** Persists whether the user has agreed to the app's terms and privacy policy. */
    fun saveDidAgreeLegal(prefs: SharedPreferences?, didAgree: Boolean) {
        prefs?.edit { putBoolean(KEY_DID_AGREE_LEGAL, didAgree) }
    }
}
