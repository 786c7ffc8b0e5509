/*
 * Shows a dialog whose slider sets the chance that a sync task fails at random. The listener's
 * initialValue seeds the slider in percent, and the chosen value goes back to the listener as a
 * 0–1 fraction. The companion serves one shared helper instance and reads the stored probability
 * from SharedPrefManager.
 */
package com.lornenex.communicator.ui.settings

import android.content.Context
import android.widget.TextView

import com.lornenex.communicator.R
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.clearableLazy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider

import kotlin.math.roundToInt

class SyncConfigHelper {

    fun showConfigDialog(activity: BaseActivity, listener: SyncConfigListener) {
        val dialogBuilder = MaterialAlertDialogBuilder(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_sync_config, null)
        val slider = view.findViewById<Slider>(R.id.slider)
        val selectedText = view.findViewById<TextView>(R.id.selected_value)
        slider.apply {
            valueFrom = 0f
            valueTo = 100f
            stepSize = 10f
            addOnChangeListener { _, value, _ -> updateSliderText(selectedText, value) }
        }
        // initialValue goes straight into the slider, so it must fit the 0–100 range and 10 step
        // set above.
        val initialValue = listener.initialValue
        slider.value = initialValue
        updateSliderText(selectedText, initialValue)

        dialogBuilder.setView(view)
            .setTitle("Sync Testing Config")
            .setMessage("Use the slider below to configure the probability that a sync task will result in an error (generated at random).")
            .setPositiveButton(com.lornenex.core.R.string.ok) { _, _ ->
                val value = (slider.value / 100f).coerceIn(0f,1f)
                listener.onSyncConfigResult(value).also {
                    logger.d("saving sync config result: $value")
                }
            }.setNegativeButton(com.lornenex.core.R.string.cancel, null).show()
    }

    fun updateSliderText(textView: TextView, value: Float) {
        // For example, 29.6 rounds to 30 and shows "Probability of error: 30%"; only 0 and 100 get
        // a suffix.
        value.roundToInt().coerceIn(0,100).let { pct ->
            "Probability of error: $pct%${when(pct) {
                0 -> " (never)"
                100 -> " (always)"
                else -> ""
            }}"}.also { textView.text = it }
    }

    companion object {
        private val logger = AppLogger.get(this)
        private val instanceHolder = clearableLazy { SyncConfigHelper() }
        private fun getInstance() = instanceHolder.value
        fun get() = getInstance()
        /**
         * Returns 0 whenever testing extras aren't allowed, so the stored value is then ignored.
         */
        fun getProbability(app: Context): Float = if (AppConfig.isAllowedTestingExtras(app)) {
            SharedPrefManager.get(app).syncRandomErrors
        } else 0f
    }
}
