/*
 * Binds the translation attribution bar under a translatable item, showing the attribution text
 * and image only when the item is translated. Holders are created through fromView, which stores
 * each new holder in the view's tag so later calls reuse it. The constructor colours the
 * background and dividers once. After that, bindTranslatable sets the text and the scaled image,
 * then collapses or expands the bar, optionally animating across the root view.
 */
package com.lornenex.communicator.ui.translation

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.core.ViewHolder
import com.lornenex.communicator.util.ViewUtil
import kotlin.math.roundToInt

/**
 * [AttributionViewHolder] holds the translation attribution bar views
 */
class AttributionViewHolder private constructor(view: View): ViewHolder(view) {

    /**
     * Root view of the bar; its height and visibility are what bindTranslatable changes.
     */
    private val attributionBarView: View = view
    val attributionTextView: TextView = view.findViewById(R.id.translation_attribution_text)
    /**
     * Both dividers are nullable because a layout may omit them; the init block skips any that are
     * missing.
     */
    val attributionDividerTop: View? = view.findViewById(R.id.translation_attribution_divider_top)
    val attributionDividerBottom: View? = view.findViewById(R.id.translation_attribution_divider_bottom)

    init {
        view.setBackgroundColor(Color.WHITE)
        attributionTextView.text = ""

        attributionDividerTop?.setBackgroundColor(ThemeManager[view.context].colorPrimary)
        attributionDividerBottom?.setBackgroundColor(ThemeManager[view.context].colorPrimary)
    }

    /**
     * Get the attribution drawable for the attribution text
     */
    private fun getAttributionDrawable(model: Translatable): Drawable? {
        val applicationContext = attributionTextView.context.applicationContext

        val drawable = try {
            applicationContext.getDrawable(model.getAttributionImageResId())
        }
        catch (exception: Exception) {
            null
        }
            ?: try {
                Drawable.createFromPath(model.getAttributionImageFile()?.absolutePath ?: "")
            } catch (exception: Exception) {
                null
            }

        val bitmapDrawable = drawable as? BitmapDrawable ?: return drawable

        val height = bitmapDrawable.intrinsicHeight.toFloat()
        val width = bitmapDrawable.intrinsicWidth.toFloat()

        val newHeight = attributionTextView.textSize * 1.36f
        val newWidth = (width / height) * newHeight

        val resizedDrawable = BitmapDrawable(
                applicationContext.resources,
                Bitmap.createScaledBitmap(bitmapDrawable.bitmap, newWidth.roundToInt(), newHeight.roundToInt(), false)
        )
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to the
        // scaled size.
        resizedDrawable.bounds = Rect(0, 0, newWidth.roundToInt(), newHeight.roundToInt())

        return resizedDrawable

    }

    /**
     * Bind data to a [TranslationViewHolder]
     */
    fun bindTranslatable(model: Translatable, animate: Boolean) {
        if (model.isTranslated) {
            attributionTextView.text = model.getAttributionText()
            attributionTextView.setCompoundDrawables(null, null, getAttributionDrawable(model), null)
        }
        else {
            attributionTextView.text = ""
            // Clears all compound drawables so a recycled holder keeps no earlier image.
            attributionTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // WRAP_CONTENT lets a translated bar size to its text; 0 collapses it.
        val targetAttributionBarHeight: Int =
                if (model.isTranslated)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    0

        // Animate the attribution bar change across the root view when requested
        if (animate) {
            ViewUtil.setupTransition(attributionBarView.rootView as ViewGroup, model.isTranslated)
        }

        // The height is applied before visibility, inside any transition started above.
        ViewUtil.setTargetHeight(attributionBarView, targetAttributionBarHeight)
        ViewUtil.setVisibility(attributionBarView, model.isTranslated)

    }

    companion object {

        /**
         * Reuses the holder stored in the view's tag unless ViewHolder.needNewHolder asks for a
         * new one, in which case the new holder replaces the tag.
         */
        fun fromView(view: View): AttributionViewHolder =

                if (ViewHolder.needNewHolder(view, AttributionViewHolder::class.java))
                    AttributionViewHolder(view).also {
                        view.tag = it
                    }
                else
                    view.tag as AttributionViewHolder

    }

}
