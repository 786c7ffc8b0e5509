package com.lornenex.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.lornenex.core.logger.AppLogger
import com.google.android.material.snackbar.Snackbar

import kotlin.math.roundToInt

/**
 * Resizes the child so its bottom stays above any snackbar shown in the same CoordinatorLayout.
 */
class SnackbarBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<ViewGroup>() {

    companion object {
        private val logger = AppLogger.get(this)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {
        val layoutParams = child.layoutParams ?: return true
        // if RV hidden parent height is 0 - prevent this from forcing large height
        if (parent.height == 0) return true
        // stretch my height to bottom of parent based on snackbar offset
        // 0 ty = full height, neg ty diffs as hidden by default
        val dependencyHiddenDiff = dependency.height - dependency.translationY.roundToInt()
        // Example: parent 1000, child at y 200 and a 120-tall snackbar with no translation give
        // 800 - 120 = 680; translated fully down by 120 gives 800.
        val clipDiff = parent.height - child.y.roundToInt()
        val newHeight = clipDiff - dependencyHiddenDiff
        layoutParams.height = newHeight
        child.layoutParams = layoutParams
        return true
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: ViewGroup, dependency: View) {
        val layoutParams = child.layoutParams ?: return
        // Once the snackbar is gone the child fills its parent again.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        child.layoutParams = layoutParams
    }

}
