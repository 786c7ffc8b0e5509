package com.lornenex.communicator.ui.widget

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

class CustomViewState: View.BaseSavedState {
    val superSavedState: Parcelable?
    val extraState: Bundle

    constructor(superSavedState: Parcelable?, extraState: Bundle): super(superSavedState) {
        this.superSavedState = superSavedState
        this.extraState = extraState
    }

    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(superSavedState, flags)
        dest.writeBundle(extraState)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field by reflection to rebuild the state.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<CustomViewState> {

            override fun createFromParcel(parcel: Parcel): CustomViewState {
                // Bundle cannot be null here because writeToParcel always writes a non-null one.
                return CustomViewState(parcel.readParcelable(CustomViewState::class.java.classLoader),
                    parcel.readBundle(CustomViewState::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CustomViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
