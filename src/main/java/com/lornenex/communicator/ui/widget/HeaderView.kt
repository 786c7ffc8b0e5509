/*
 * Builds a section header row: it inflates a title and a collapse icon, sets a grey background,
 * and reads the text, colour and collapse flags from XML. The collapse flags are properties whose
 * setters update the icon image and visibility, so they may only be assigned after init has bound
 * the views. The listener from setOnCollapseClickListener receives clicks on the whole header, and
 * the caller is responsible for toggling isCollapsed.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt

import com.lornenex.communicator.R
import com.lornenex.communicator.util.ViewUtil

class HeaderView : RelativeLayout {

  lateinit var titleView: TextView
  lateinit var collapseButton: ImageView

  /**
   * The default false does not run the setter, so the icon shows whatever the layout declares
   * until assigned; the one-argument constructor never assigns it.
   */
  var isCollapsed: Boolean = false
    set(value) {
      field = value
      collapseButton.setImageResource(if (field) R.drawable.ic_section_expand else R.drawable.ic_section_collapse)
    }

  var isCollapsible: Boolean = false
    set(value) {
      field = value
      ViewUtil.setVisibility(collapseButton, field)
    }

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
    setAttributes(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
    setAttributes(context, attrs)
  }

  private fun init(context: Context) {
    val v = inflate(context, R.layout.widget_header, this)
    titleView = v.findViewById(R.id.header_text)
    collapseButton = v.findViewById(R.id.header_icon)
    setBackgroundResource(R.color.medium_light_grey)
  }

  private fun setAttributes(context: Context, attrs: AttributeSet) {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderView)
    val headerText = typedArray.getString(R.styleable.HeaderView_android_text)
    // Falls back to the core dark grey when the XML gives no text colour.
    @ColorInt val textColor = typedArray.getColor(R.styleable.HeaderView_android_textColor, context.getColor(com.lornenex.core.R.color.as_grey_dark))
    val collapsible = typedArray.getBoolean(R.styleable.HeaderView_collapsible, false)
    val isCollapsed = typedArray.getBoolean(R.styleable.HeaderView_isCollapsed, false)
    typedArray.recycle()

    setText(headerText)
    setTextColor(textColor)
    isCollapsible = collapsible
    // this. is needed because the local isCollapsed shadows the property.
    this.isCollapsed = isCollapsed
  }

  fun setOnCollapseClickListener(listener: OnClickListener?) {
    setOnClickListener(listener)
  }

  fun setText(text: CharSequence?) {
    titleView.text = text
  }

  fun setTextColor(@ColorInt color: Int) {
    titleView.setTextColor(color)
  }
}
