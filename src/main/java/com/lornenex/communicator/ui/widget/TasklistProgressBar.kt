/*
 * Inflates widget_tasklist_progress and keeps its icon and two progress bars. setTasklist fills
 * the upper bar from progressValue, the lower bar from secondaryProgressValue, and the icon tint
 * from the tasklist's priority color.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.lornenex.communicator.KxApp
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.task.priorityColorId
import com.lornenex.communicator.domain.task.progressValue
import com.lornenex.communicator.domain.task.secondaryProgressValue
import com.lornenex.tamarack.model.TasklistV21

/**
 * Progress bar showing a tasklist's progress and priority.
 */
class TasklistProgressBar : RelativeLayout {
    // region Views
    private lateinit var icon: ImageView
    private lateinit var progressUpper: ProgressBar
    private lateinit var progressLower: ProgressBar
    // endregion

    // region Constructors
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }
    // endregion

    private fun init(context: Context) {
        inflate(context, R.layout.widget_tasklist_progress, this)

        icon = findViewById(R.id.task_progressbar_icon)
        progressUpper = findViewById(R.id.task_progressbar_upper)
        progressLower = findViewById(R.id.task_progressbar_lower)
    }

    fun setTasklist(tasklist: TasklistV21?) {
        // A null tasklist sets both bars to 0. setProgress with true animates the change from the
        // current value.
        val upper = if (tasklist != null) tasklist.progressValue else 0
        val lower = if (tasklist != null) tasklist.secondaryProgressValue else 0

        progressUpper.setProgress(upper, true)
        progressLower.setProgress(lower, true)

        // The color resource is resolved through the application context from KxApp, not this
        // view's context, and is applied as the icon's tint list.
        val iconTint = ContextCompat.getColorStateList(KxApp.app, tasklist.priorityColorId())
        icon.imageTintList = iconTint
    }
}
