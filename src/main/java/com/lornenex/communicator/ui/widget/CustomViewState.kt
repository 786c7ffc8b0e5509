/*
 * Saves and restores a ViewGroup's visibility and the view hierarchy state of its direct children
 * in a Bundle, which travels inside a parcelable BaseSavedState. Bundle keys are built from
 * stateKey, the view's String tag or class name joined to its id. A child's keys are prefixed with
 * its parent's key, so each parent keeps its own namespace. The object returned by
 * onSaveCustomViewState is the one expected by onRestoreCustomViewState.
 */
package com.lornenex.communicator.ui.widget

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

class CustomViewState: View.BaseSavedState {
    val superSavedState: Parcelable?
    val extraState: Bundle

    constructor(superSavedState: Parcelable?, extraState: Bundle): super(superSavedState) {
        this.superSavedState = superSavedState
        this.extraState = extraState
    }

    /**
     * Writes the super state first and then the bundle; createFromParcel reads them back in this
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(superSavedState, flags)
        dest.writeBundle(extraState)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CustomViewState> {

            override fun createFromParcel(parcel: Parcel): CustomViewState {
                // The non-null assertion relies on writeToParcel having written a non-null bundle.
                return CustomViewState(parcel.readParcelable(CustomViewState::class.java.classLoader),
                    parcel.readBundle(CustomViewState::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<CustomViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Restores the visibility of this [ViewGroup] and the hierarchy state
 * of its children from a state saved by [onSaveCustomViewState]
 */
fun ViewGroup.onRestoreCustomViewState(customState: CustomViewState?) {
    // The current visibility is kept if the state, its bundle or the key is missing.
    visibility = customState?.extraState?.getInt(visibilityKey, visibility) ?: visibility
    customState?.extraState?.run {
        // Only direct children are visited; each child's hierarchy state already covers its own
        // subtree.
        for (view in this@onRestoreCustomViewState) {
            onRestoreChildInstanceState(this, view)
        }
    }
}

/**
 * Saves the visibility of this [ViewGroup] and the hierarchy state
 * of its children into a [CustomViewState]
 */
fun ViewGroup.onSaveCustomViewState(superState: Parcelable?): CustomViewState {
    return Bundle().run {
        putInt(visibilityKey, visibility)
        for (view in this@onSaveCustomViewState) {
            onSaveChildInstanceState(this, view)
        }
        CustomViewState(superState, this)
    }
}

// -- Helpers
fun View.onRestoreChildInstanceState(bundle: Bundle?, view: View) {
    bundle ?: return

    // For a parent tagged "panel" with id 5 and an untagged TextView child with id 7, this gives
    // "panel-5-TextView-7". Children whose keys match overwrite each other's entries.
    val hierarchyKey = "$stateKey-${view.stateKey}"
    // API 33 and later use the typed getter, and older releases fall back to the deprecated
    // untyped one.
    val viewSetSparseStateArray = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getSparseParcelableArray(hierarchyKey, Parcelable::class.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getSparseParcelableArray(hierarchyKey)
    } ?: return
    // Returning early when the array is absent also skips restoring the child's visibility.
    view.restoreHierarchyState(viewSetSparseStateArray)
    view.visibility = bundle.getInt("$hierarchyKey-${view.visibilityKey}", view.visibility)
}

fun View.onSaveChildInstanceState(bundle: Bundle, view: View) {
    val hierarchyKey = "$stateKey-${view.stateKey}"
    val viewSetSparseStateArray = SparseArray<Parcelable>()
    view.saveHierarchyState(viewSetSparseStateArray)
    bundle.putSparseParcelableArray(hierarchyKey, viewSetSparseStateArray)
    bundle.putInt("$hierarchyKey-${view.visibilityKey}", view.visibility)
}

val View.visibilityKey get() = "$stateKey-visibility"

val View.heightKey get() = "$stateKey-height"

/** Return the hash code of the view's state key */
val View.stateId get(): Int = stateKey.hashCode()

/**
 * A view without an id has View.NO_ID, which is -1, so an untagged TextView yields "TextView--1".
 */
val View.stateKey get(): String = "${tag as? String ?: this::class.java.simpleName}-$id"
