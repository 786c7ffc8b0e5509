/*
 * Saves and restores view state through a CustomViewState wrapper that carries the parent layout's
 * own saved state. Saving wraps the parent's state with onSaveCustomViewState. Restoring unwraps
 * it and passes the parent state on first, then gives the custom part to onRestoreCustomViewState.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

open class LinearContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    override fun onRestoreInstanceState(state: Parcelable?) {
        val customState = state as? CustomViewState
        // If the state is not a CustomViewState, it is handed to the parent unchanged and null
        // goes to the custom restore.
        val superState = customState?.superSavedState ?: state

        super.onRestoreInstanceState(superState)
        onRestoreCustomViewState(customState)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return onSaveCustomViewState(super.onSaveInstanceState())
    }
}
