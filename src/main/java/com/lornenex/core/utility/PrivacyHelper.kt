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
    fun SharedPreferences?.didAgreeLegal() = this?.getBoolean(KEY_DID_AGREE_LEGAL, false) == true

    /** Clears the stored legal agreement flag so the user is prompted to agree again. */
    fun SharedPreferences?.resetDidAgreeLegal() {
        // With the key removed, didAgreeLegal falls back to its default of false.
        this?.edit { remove(KEY_DID_AGREE_LEGAL) }
    }

    /** Persists whether the user has agreed to the app's terms and privacy policy. */
    fun SharedPreferences?.saveDidAgreeLegal(didAgree: Boolean) {
        this?.edit { putBoolean(KEY_DID_AGREE_LEGAL, didAgree) }
    }
}
