@file:JvmName("DrawableHelperKt")

package com.lornenex.core.utility

import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lornenex.core.R

/**
 * The drawable is placed at start or end, so the side follows the layout direction for RTL.
 */
fun TextView.setDrawable(
	@DrawableRes drawableId: Int,
	tintColor: Int = currentTextColor,
	padding: Int = context.resources.getDimensionPixelOffset(R.dimen.half_margin),
	atEnd: Boolean = false,
	heightRatio: Float = 1.36f
) {
	val drawable = DrawableHelper.getDrawableForInlineText(
		context,
		drawableId,
		textSize,
		tintColor,
		heightRatio
	)

	// If loading fails, all compound drawables are removed and the existing padding is kept.
	if (drawable == null) {
		setCompoundDrawablesRelative(null, null, null, null)
		return
	} else if (atEnd) {
		setCompoundDrawablesRelative(null, null, drawable, null)
	} else {
		setCompoundDrawablesRelative(drawable, null, null, null)
	}

	compoundDrawablePadding = padding
}
