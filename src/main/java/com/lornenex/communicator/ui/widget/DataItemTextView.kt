package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.view.setVisible
import kotlin.jvm.JvmOverloads

/**
 * The [DataItemTextView] is a [RelativeLayout] subclass that is used to
 * show information in the form of text.
 *
 * This view can be instantiated in XML with attribute sets.
 * @see [R.styleable.DataItemView]
 *
 * This view can be manipulated programmatically with view manipulation
 * helper functions.
 * @see [ViewUtil]
 */
open class DataItemTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    lateinit var textView: TextView
    lateinit var iconImageView: ImageView

    private lateinit var titleView: TextView
    private lateinit var secondaryTextView: TextView
    private lateinit var clickIconView: ImageView
    private lateinit var dividerView: View
    private lateinit var requiredIndicatorView: View

    /**
     * setupView must run first, because every setter in applyAttributes writes to the views it
     * finds. Both calls reach subclass overrides before subclass properties are initialised.
     */
    init {
        setupView(context)
        applyAttributes(context, attrs)
    }

    //-- Public

    /** Set the [dividerView]'s visibility to [value] */
    private fun setDividerVisible(value: Boolean) {
        dividerView.visibility = if (value) View.VISIBLE else View.GONE
    }

    /** Apply any custom styles through XML attribute sets */
    open fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Without attributes, the views keep the values from the inflated layout.
        attrs ?: return

        context.obtainStyledAttributes(attrs, R.styleable.DataItemView, 0, 0).apply {
            setHint(getString(R.styleable.DataItemView_android_hint))

            setTitleText(getString(R.styleable.DataItemView_android_title))

            setIcon(getResourceId(R.styleable.DataItemView_android_icon, 0))
            // An absent attribute passes 0 as the tint color.
            setIconTint(getColor(R.styleable.DataItemView_iconTint, 0))
            setIconTintForClickIcon(getColor(R.styleable.DataItemView_iconTintForClickIcon, 0))
            // An absent attribute passes resource 0, which leaves no drawable, so the click icon
            // is hidden.
            setOnClickIcon(getResourceId(R.styleable.DataItemView_itemClickIcon, 0))

            // The divider is GONE unless the attribute is set to true.
            setDividerVisible(getBoolean(R.styleable.DataItemView_addDivider, false))

            setText(getString(R.styleable.DataItemView_android_text))
            setSecondaryText(getString(R.styleable.DataItemView_secondaryText))

            recycle()
        }
    }

    /** @return int id of the [DataItemTextView] layout */
    open fun getLayoutId() = R.layout.widget_data_item_text

    /** Set the hint on the [textView] */
    fun setHint(hint: String?) {
        textView.hint = hint
    }

    /** Set the icon image drawable id on the [iconImageView] */
    fun setIcon(resId: Int) {
        iconImageView.setImageResource(resId)
    }

    /** Set the icon image drawable color filter on the [iconImageView] */
    fun setIconTint(color: Int) {
        iconImageView.setColorFilter(color)
    }

    /** Set the icon image drawable color filter on the [clickIconView] */
    fun setIconTintForClickIcon(color: Int) {
        clickIconView.setColorFilter(color)
    }

    /** Set the icon image drawable id on the [clickIconView] */
    fun setOnClickIcon(resId: Int) {
        clickIconView.setImageResource(resId)
        // Visible only when the resource resolved to a drawable.
        ViewUtil.setVisibility(clickIconView, clickIconView.drawable != null)
    }

    /** Set the [requiredIndicatorView] visible to a specific [visible] */
    fun setRequiredVisible(visible: Boolean) {
        requiredIndicatorView.setVisible(visible)
    }

    /** Set the secondary text label text and update the [secondaryTextView]'s visibility */
    fun setSecondaryText(text: String?) {
        secondaryTextView.text = text
        // This resets the label's appearance on every call. Call setSecondaryTextColor or
        // setSecondaryTextStyle afterwards, or their effect is lost.
        secondaryTextView.setTextAppearance(com.lornenex.core.R.style.Font_Small_Light)
        ViewUtil.setTextViewVisibility(secondaryTextView)
    }

    /** Set the secondary text label color on the [secondaryTextView] */
    fun setSecondaryTextColor(@ColorInt textColor: Int) {
        secondaryTextView.setTextColor(textColor)
    }

    /** Set the secondary text label style on the [secondaryTextView] */
    fun setSecondaryTextStyle(styleId: Int) {
        // A null typeface with a style such as Typeface.BOLD applies that style to the default
        // family.
        secondaryTextView.setTypeface(null, styleId)
    }

    /** Set the text label text  on the [textView] */
    fun setText(text: String?) {
        textView.text = text
    }

    /** Set the text label color on the [textView] */
    fun setTextColor(@ColorInt textColor: Int) {
        textView.setTextColor(textColor)
    }

    /** Set the text label style on the [textView] */
    fun setTextStyle(styleId: Int) {
        textView.setTypeface(null, styleId)
    }

    /** Set the title text label text  on the [titleView] */
    fun setTitleText(text: String?) {
        titleView.text = text
        ViewUtil.setTextViewVisibility(titleView)
    }

    /** Setup and inflate the [DataItemTextView] layout */
    open fun setupView(context: Context) {
        // Inflates with this view as the parent. The layout from getLayoutId() must contain every
        // id looked up below, including in subclasses.
        View.inflate(context, getLayoutId(), this)
        titleView = findViewById(R.id.item_title_text)
        textView = findViewById(R.id.item_main_text)
        secondaryTextView = findViewById(R.id.item_secondary_text)
        iconImageView = findViewById(R.id.item_type_icon)
        clickIconView = findViewById(R.id.item_click_icon)
        dividerView = findViewById(R.id.divider)
        requiredIndicatorView = findViewById(R.id.item_required_indicator)
    }

    /** Set the icon tint to the app's primary color */
    fun tintIconToPrimaryColor() {
        // Without a drawable, there is nothing to tint.
        if (iconImageView.drawable == null) return
        // Clears any earlier setIconTint filter so it does not stack with the primary color.
        iconImageView.clearColorFilter()
        val drawableIcon = iconImageView.drawable
        val color = ThemeManager.get(context).colorPrimary
        iconImageView.setImageDrawable(DrawableHelper.tintDrawable(drawableIcon, color))
    }
}
