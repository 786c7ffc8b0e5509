/*
 * Gives one Function1 class to seven AlertSettingsFragment observer handlers, each expecting a
 * different value type, so the id chosen at construction must match the data the instance
 * observes.
 */
package com.lornenex.communicator.ui.alert.create

import com.lornenex.core.livedata.Event
import com.lornenex.tamarack.model.PreviewTextMessageResponse

// Observer callback that forwards to the handler selected by id.
internal class AlertSettingsFragmentLambda27(private val fragment: AlertSettingsFragment, private val id: Int) : Function1<Any?, Any?> {
    /**
     * Generic casts check only the erased class, so a wrong element type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (id) {
        0 -> AlertSettingsFragment.handleObservedChange0(fragment, input as Event<AlertSettings>)
        1 -> AlertSettingsFragment.handleObservedChange1(fragment, input as String)
        // A null input fails this cast to non-null Boolean and throws.
        2 -> AlertSettingsFragment.handleObservedChange2(fragment, input as Boolean)
        3 -> AlertSettingsFragment.handleObservedChange3(fragment, input as PreviewTextMessageResponse)
        4 -> AlertSettingsFragment.handleObservedChange4(fragment, input as List<ValidationErrorType>)
        5 -> AlertSettingsFragment.handleObservedChange5(fragment, input as Event<Unit>)
        else -> AlertSettingsFragment.handleObservedChange6(fragment, input as Event<Pair<AlertSettingsType, ValidationErrorType>>)
    }
}
