/*
 * Inflates a layout holding a label, an indeterminate bar and a determinate bar inside its own
 * container, and drives them all from one TextProgressInfo. Assigning info sets the label and its
 * visibility, then shows the determinate bar only for progress above zero. setText is a shortcut
 * that assigns info with no progress.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.view.setVisible

class TextProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val textView: TextView
    private val progressBar: ProgressBar
    private val determinateProgressLayout: ViewGroup
    private val determinateProgressBar: ProgressBar

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.widget_text_progress_bar, this)
        textView = view.findViewById(R.id.progress_bar_text_view)
        progressBar = view.findViewById(R.id.framework_progress_bar)
        determinateProgressLayout = view.findViewById(R.id.determinate_progress_layout)
        determinateProgressBar = view.findViewById(R.id.determinate_progress_bar)

        ThemeManager.get(context).applyTo(progressBar)

        // Goes through the info setter so the label visibility and the determinate bar start in
        // their empty state.
        setText(null)
    }

    private fun checkTextIsEmpty() {
        ViewUtil.setTextViewVisibility(textView)
    }

    val text get() = textView.text.toString()

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Rechecks label visibility once XML inflation of this view has finished.
        checkTextIsEmpty()
    }

    var info: TextProgressInfo? = null
        set(value) {
            field = value

            textView.text = value?.text
            checkTextIsEmpty()
            // Progress is clamped to 0..100; -1 when no progress is given
            value?.progress?.coerceIn(0, 100).also {
                determinateProgressLayout.setVisible(it ?: 0 > 0)
                determinateProgressBar.setProgress(it ?: -1, true)
            }
        }

    /**
     * Replaces the whole info, so any progress shown before is cleared and the determinate layout
     * hidden.
     */
    fun setText(text: String?) {
        info = TextProgressInfo(text, null)
    }

    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    companion object {
        private val logger = AppLogger[this]
    }
}
