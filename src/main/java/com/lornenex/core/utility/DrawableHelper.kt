/*
 * Loads, sizes and tints images for the UI. Both decodeBitmap overloads read an image's bounds
 * first, pick a power-of-two sample size with calculateInSampleSize and then decode the
 * downsampled bitmap. getDrawable loads a resource, rasterizes it through getBitmapFromDrawable
 * when it must be scaled, and tints it through tintDrawable. getDrawableForInlineText and the
 * TextView.setDrawable extension build on getDrawable to put a text-sized icon beside text.
 */
package com.lornenex.core.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.Base64
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import com.lornenex.core.logger.AppLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.InputStream
import kotlin.math.roundToInt
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.lornenex.core.R

@Instrumented
object DrawableHelper {

	private val logger = AppLogger[DrawableHelper]

	fun decodeBitmap(data: InputStream?, size: Int): Bitmap? {
		if (data == null) return null
		return try {
			BitmapFactory.Options()
				.apply {
					inSampleSize = 1
					// In this bounds-only pass, decodeStream fills outWidth and outHeight without
					// allocating pixels, and calculateInSampleSize needs those values.
					inJustDecodeBounds = true
				}
				.let { options ->
					BitmapFactory.decodeStream(data, null, options)
					// The bounds pass has already read from the stream, so the full decode below
					// depends on FileHelper.resetInputStream returning the stream to its start.
					options.apply {
						inJustDecodeBounds = false
						// The same size is passed for width and height, so the target is a square
						// box.
						inSampleSize = calculateInSampleSize(this, size, size)
					}
				}
				.let { options ->
					data
						.apply(FileHelper::resetInputStream)
						.let { BitmapFactory.decodeStream(it, null, options) }
				}
		} finally {
			// The stream is closed in finally, so it is closed even when decoding throws; such
			// exceptions are not caught here and reach the caller.
			FileHelper.closeInputStream(data)
		}
	}

	fun decodeBitmap(data: String, w: Int, h: Int = w): Bitmap? = try {
		// Flag 0 is Base64.DEFAULT. Malformed input throws, and the catch below turns that, like
		// any other decode failure, into a logged null.
		Base64.decode(data, 0).let { decodedString ->
			BitmapFactory.Options()
				.apply {
					inSampleSize = 1
					inJustDecodeBounds = true
				}
				.let { options ->
					BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, options)
					options.apply {
						inJustDecodeBounds = false
						// Unlike the stream overload, width and height can differ; h defaults to
						// w.
						inSampleSize = calculateInSampleSize(this, w, h)
					}
				}
				.let { options ->
					BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size, options)
				}
		}
	} catch (e: Exception) {
		logger.w("decodeBitmap error", e)
		null
	}

	/**
	 * Returns the largest power of two that keeps both halved dimensions above
	 * the requested size.
	 */
	fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
		val height = options.outHeight
		val width = options.outWidth
		var inSampleSize = 1

		// An image already within the requested size in both dimensions keeps a sample size of 1.
		if (height > reqHeight || width > reqWidth) {
			val doubleHeight: Int = height / 2
			val doubleWidth: Int = width / 2

			// Example: a 4000x3000 image with 500x500 requested gives halves of 2000 and 1500. The
			// loop doubles to 2, then 4, and stops when 2000/4 = 500 is no longer above 500, so it
			// returns 4.
			while (doubleHeight / inSampleSize > reqHeight && doubleWidth / inSampleSize > reqWidth) {
				inSampleSize *= 2
			}
		}

		return inSampleSize
	}

	fun createLargerTouchTargetBitmap(
		context: Context,
		iconId: Int,
		visibleSizeDp: Int = 32,
		targetSizeDp: Int = 48,
	): Bitmap? {
		val visibleSize = NumberHelper.convertDpToPixels(context, visibleSizeDp)
		val targetSize = NumberHelper.convertDpToPixels(context, targetSizeDp)

		val bitmap = createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888)

		val canvas = Canvas(bitmap)

		// Draw the icon on the canvas
		val paint = Paint()
		// Returns null without drawing anything if the resource id is 0 or cannot be loaded.
		val iconBitmap = getBitmapFromDrawable(context, iconId) ?: return null
		val scaledIconBitmap = iconBitmap.scale(visibleSize, visibleSize)
		// Centers the icon: with a 96 px target and a 64 px icon, left and top are both 16 px,
		// leaving a transparent margin that enlarges the tap area.
		val left = (targetSize - visibleSize) / 2f
		val top = (targetSize - visibleSize) / 2f

		canvas.drawBitmap(scaledIconBitmap, left, top, paint)

		return bitmap
	}

	/**
	 * Converts a provided drawable resource to a bitmap.  If for some reason
	 * the supplied resource id is not a drawable, will return null.
	 */
	fun getBitmapFromDrawable(context: Context, drawableId: Int): Bitmap? {

		if (drawableId == 0) return null

		val drawable = context.getDrawable(drawableId) ?: return null

		// The bitmap takes the drawable's intrinsic size, and setBounds makes the drawable fill
		// it.
		val bitmap = createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
		val canvas = Canvas(bitmap!!)
		drawable.setBounds(0, 0, canvas.width, canvas.height)
		drawable.draw(canvas)
		return bitmap
	}

	/*
	 * getDrawable():
	 * Helper method to get a desired drawable resource, applying size to height
	 * and an optional tint color.
	 */
	fun getDrawable(
		context: Context,
		drawableId: Int,
		scalePx: Float = 0f,
		tintColor: Int = 0,
	): Drawable? {
		if (drawableId == 0) return null

		val appContext = context.applicationContext

		val drawable = try {
			appContext.getDrawable(drawableId)
		} catch (e: Exception) {
			val resourceName = ResourceHelper.getResourceName(appContext, drawableId)
			logger.w("getDrawable(): failed to get drawable with id=$resourceName : ${e.message}")
			return null
		}

		// With neither scaling nor tint requested, the drawable is returned exactly as loaded.
		if (scalePx <= 0 && tintColor == 0) return drawable

		// Scaling needs pixels, so a drawable that is not a bitmap, such as a vector, is first
		// rasterized at its intrinsic size.
		var bitmapDrawable = drawable as? BitmapDrawable
		if (bitmapDrawable == null) {
			val bitmap = getBitmapFromDrawable(appContext, drawableId) ?: return null
			bitmapDrawable = BitmapDrawable(appContext.resources, bitmap)
		}

		var scaledDrawable: Drawable? = null

		// setBoundsDrawable:
		if (scalePx > 0) {
			// Height becomes scalePx and width follows the aspect ratio: a 100x50 image with
			// scalePx 40 gives a ratio of 2.0 and an 80x40 bitmap.
			val ratio = bitmapDrawable.intrinsicWidth / bitmapDrawable.intrinsicHeight.toFloat()
			val newSize = scalePx * ratio

			val bitmap = bitmapDrawable.bitmap.scale(newSize.roundToInt(), scalePx.roundToInt(), false)

			scaledDrawable = BitmapDrawable(appContext.resources, bitmap)
			// Explicit bounds let the drawable be placed with setCompoundDrawablesRelative, which
			// draws using them.
			scaledDrawable.setBounds(Rect(0, 0, newSize.roundToInt(), scalePx.roundToInt()))
		}

		// A tint-only request falls back to the drawable as loaded.
		if (scaledDrawable == null) scaledDrawable = drawable

		// alternatively use bitmapDrawable.getPaint().setColorFilter(...)
		// Filters are very processor intensive and can affect performance
		return if (tintColor != 0) {
			tintDrawable(scaledDrawable, tintColor)
		} else {
			scaledDrawable
		}
	}

	/**
	 * Sizes the drawable to the text size multiplied by heightRatio.
	 */
	fun getDrawableForInlineText(
		context: Context,
		drawableId: Int,
		textSizePx: Float,
		tintColor: Int = 0,
		heightRatio: Float = 1.36f
	): Drawable? {
		// With a 40 px text size and the default ratio, the icon is scaled to 54.4 px tall,
		// rounded to 54.
		return getDrawable(context, drawableId, textSizePx * heightRatio, tintColor)
	}

	/**
	 * Recolors only ShapeDrawable, GradientDrawable and ColorDrawable; other types, or a null
	 * color, are left as they are.
	 */
	fun setDrawableColor(drawable: Drawable?, color: Int?) {
		if (color != null) {
			when (drawable) {
				is ShapeDrawable -> (drawable as ShapeDrawable).getPaint().setColor(color)
				is GradientDrawable -> (drawable as GradientDrawable).setColor(color)
				is ColorDrawable -> (drawable as ColorDrawable).setColor(color)
			}
		}
	}

	fun tintDrawable(drawable: Drawable?, color: Int?): Drawable? {
		if (drawable == null) return null
		if (color == null) return drawable

		// mutate() gives this drawable its own state, so tinting it does not recolor other
		// drawables loaded from the same resource; a color filter left in place could override the
		// tint.
		return drawable
			.mutate()
			.apply {
				// clear any previously applied filter
				clearColorFilter()
				// apply new color if we are tinting the drawable
				setTint(color)
			}
	}
}

/**
 * Puts a text-sized, tinted icon at the start or end of this TextView, by default in its current
 * text color.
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

	// A missing icon clears all four compound drawables and leaves the padding as it was.
	if (drawable == null) {
		setCompoundDrawablesRelative(null, null, null, null)
		return
	} else if (atEnd) {
		// Relative positions follow layout direction, so the end slot is on the left in
		// right-to-left layouts.
		setCompoundDrawablesRelative(null, null, drawable, null)
	} else {
		setCompoundDrawablesRelative(drawable, null, null, null)
	}

	compoundDrawablePadding = padding
}
