/*
 * Turns poll response counts into rounded whole-number percentages and localized display strings.
 */
package com.lornenex.communicator.domain.poll

import android.content.Context
import com.lornenex.communicator.R
import kotlin.math.roundToInt

object PollExtensions {

    fun getPercentageResponses(count: Int, totalCount: Int): Int {
        // A zero total would make the float division NaN, which roundToInt rejects with an
        // exception.
        if (totalCount == 0) return 0
        return (count.toFloat() / totalCount * 100).roundToInt()
    }

    fun getPercentageResponsesString(context: Context, count: Int, totalCount: Int): String {
        val numString = context.getString(R.string.percentage_sign)
        return String.format(numString, getPercentageResponses(count, totalCount))
    }
}
