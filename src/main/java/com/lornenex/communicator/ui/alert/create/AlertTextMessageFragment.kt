package com.lornenex.communicator.ui.alert.create

import android.content.Context
import com.lornenex.communicator.R
import com.lornenex.tamarack.model.PreviewTextMessageResponse

/**
 * Null without a context. If either length is missing, only a non-empty prefix is returned.
 */
fun PreviewTextMessageResponse.getCharacterCountText(context: Context?, prefix: String = ""): String? {
	if (context == null) {
		return null
	}
	var result: String? = null
	if (fullMessageLength != null && maxMessageLength != null) {
		val count = fullMessageLength ?: 0
		val max = maxMessageLength ?: 0
		result = prefix
		result += context.getString(R.string.characters_count_of_max, count, max)
	} else if (prefix.isNotEmpty()) {
		result = prefix
	}

	return result
}

/**
 * Returns 0, not a colour, without a context.
 */
fun PreviewTextMessageResponse.getCharacterCountColor(context: Context?, defaultRes: Int): Int {
	if (context == null) {
		return 0
	}

	// The limit is checked first: 350 of 1000 shows the warning colour, 1200 of 1000 the danger
	// colour.
	return when {
		isOverLimit() -> context.getColor(R.color.colorDanger)
		isOverRecommendation() -> context.getColor(R.color.colorWarningText)
		else -> context.getColor(defaultRes)
	}
}

fun PreviewTextMessageResponse.isOverLimit(): Boolean {
	var result = false
	if (fullMessageLength != null && maxMessageLength != null) {
		result = (fullMessageLength ?: 0) > (maxMessageLength ?: 0)
	}
	return result
}

fun PreviewTextMessageResponse.isOverRecommendation(): Boolean {
	var result = false
	if (fullMessageLength != null) {
		result = (fullMessageLength ?: 0) > 320
	}
	return result
}
