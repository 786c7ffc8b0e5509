/*
 * Adapts an untyped two-argument fragment result callback to one of three AlertSettingsFragment
 * handlers, chosen by the id fixed at construction.
 */
package com.lornenex.communicator.ui.alert.create

import android.os.Bundle

// Fragment result listener that forwards to the handler selected by id.
internal class AlertSettingsFragmentLambda0(private val fragment: AlertSettingsFragment, private val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * A non-String key or a non-Bundle value fails the casts, and any id other than 0 or 1 reaches
     * the third handler.
     */
    override fun invoke(requestKey: Any?, bundle: Any?): Any? = when (id) {
        0 -> AlertSettingsFragment.handleFragmentResult0(fragment, requestKey as String, bundle as Bundle)
        1 -> AlertSettingsFragment.handleFragmentResult1(fragment, requestKey as String, bundle as Bundle)
        else -> AlertSettingsFragment.handleFragmentResult2(fragment, requestKey as String, bundle as Bundle)
    }
}
