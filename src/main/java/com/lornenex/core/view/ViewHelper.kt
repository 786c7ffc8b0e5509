package com.lornenex.core.view

import java.util.concurrent.TimeUnit

object ViewHelper {

    /**
     * The double-click window in milliseconds; two accepted clicks must be more than 700 ms apart.
     */
    private val DOUBLE_CLICK_THRESHOLD = TimeUnit.MILLISECONDS.toMillis(700)
    private var lastClickTime = 0L
    var doubleClickCheckEnabled = true
    const val TEXT_VIEW_HEIGHT_RATIO = 1.36f

    fun isDoubleClick(): Boolean {
        return isDoubleClick(DOUBLE_CLICK_THRESHOLD)
    }

    fun isDoubleClick(threshold: Long): Boolean {
        return isDoubleClick(threshold, null)
    }

    fun isDoubleClick(itemId: String?): Boolean {
        val threshold = DOUBLE_CLICK_THRESHOLD
        return isDoubleClick(threshold, itemId)
    }

    fun isDoubleClick(
        threshold: Long,
        itemId: String?
    ): Boolean {
        if(!doubleClickCheckEnabled) {
            return false
        }

        val clickTime = System.currentTimeMillis()
        itemId?.let {
            logger.d("isDoubleClick: itemId=$it")
        }

        // A detected double click leaves lastClickTime unchanged, so gaps are measured from the
        // last accepted click. With 700 ms: 1000 accepted, 1500 rejected, 1800 accepted.
        if(clickTime - lastClickTime > threshold) {
            lastClickTime = clickTime
            return false
        }

        logger.d("DOUBLE CLICK DETECTED: threshold=${threshold}ms; elapsed=${clickTime - lastClickTime}ms")
        return true
    }

    fun resetDoubleClick() {
        // With zero, the next click is always accepted.
        lastClickTime = 0
    }
}
