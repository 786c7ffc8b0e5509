/*
 * Builds a tab view from an inflated layout holding a text label, an icon and a badge count. Each
 * setter returns the view itself so calls can be chained, and the content setters re-run
 * updateVisibility so that parts with no content collapse to GONE. When attached to a window, it
 * walks up its parents to the nearest TabLayout and uses that layout's solid background color as
 * the badge text color.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornenex.communicator.R
import com.google.android.material.tabs.TabLayout

class BadgedTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val textView: TextView
    private val imageView: ImageView
    private val badgeView: TextView

    /**
     * Read only inside updateVisibility, so a change takes effect on the next text, icon or badge
     * call.
     */
    private var hideBadgeIfZero = true

    init {
        inflate(context, R.layout.widget_badged_tab_item, this)
        textView = findViewById(R.id.textView)
        imageView = findViewById(R.id.imageView)
        badgeView = findViewById(R.id.badgeView)
        updateVisibility()
    }

    fun text(text: CharSequence?) = apply {
        textView.text = text
        updateVisibility()
    }

    fun text(resourceId: Int) = apply {
        textView.setText(resourceId)
        updateVisibility()
    }

    fun icon(resourceId: Int) = apply {
        imageView.setImageResource(resourceId)
        updateVisibility()
    }

    fun icon(drawable: Drawable?) = apply {
        imageView.setImageDrawable(drawable)
        updateVisibility()
    }

    fun badge(count: Int) = apply {
        badgeView.text = count.toString()
        updateVisibility()
    }

    fun badgeTextColor(color: Int) = apply {
        badgeView.setTextColor(color)
    }

    /**
     * This does not refresh visibility by itself, so call it before badge() for the new setting to
     * apply.
     */
    fun hideBadgeIfZero(hide: Boolean) = apply {
        hideBadgeIfZero = hide
    }

    private fun updateVisibility() {
        textView.visibility = if (TextUtils.isEmpty(textView.text)) View.GONE else View.VISIBLE
        imageView.visibility = if (imageView.drawable == null) View.GONE else View.VISIBLE
        // For example, badge(0) gives the text "0", which is hidden while hideBadgeIfZero is true;
        // badge(3) shows "3".
        badgeView.visibility = if (TextUtils.isEmpty(badgeView.text) || ("0" == badgeView.text.toString() && hideBadgeIfZero)) View.GONE else View.VISIBLE
    }

    /**
     * This runs on every attach, so a solid TabLayout background replaces any color given earlier
     * through badgeTextColor.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Match the badge text color to the enclosing TabLayout's background color
        var p = parent
        while (p != null ) {
            if (p is TabLayout) {
                val bg = p.background
                if (bg is ColorDrawable) {
                    badgeView.setTextColor(bg.color)
                }
                // The search stops at the first TabLayout found, even when its background is not a
                // ColorDrawable.
                break
            }
            p = p.parent
        }
    }
}
