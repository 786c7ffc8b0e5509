/*
 * Builds a labelled form row from an inflated layout: a title, a type icon, an editable value
 * field with a read-only text mirror, an optional click icon, a required-field marker and a
 * divider. Construction inflates the layout, binds the child views, then applies XML attributes
 * through the same public setters callers use. A text watcher on the edit field turns blank and
 * non-blank transitions into EMPTY and DATA state. On each transition it toggles the title and
 * required marker and notifies one optional listener. Several setters copy values to the text
 * mirror only while the edit field is hidden.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt

import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper

/**
 * Custom view for displaying and editing a data item with a title label, a data type icon, a data value, an optional click icon
 * and a divider separating it from the rest of the layout.
 */
open class DataItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle) {

  lateinit var rootLayout: ViewGroup
  lateinit var textContainer : ViewGroup
  lateinit var editTextView: EditText
  /**
   * Both click flags are read only when setOnClickListener runs, so changing them afterwards does
   * not rewire an already attached listener.
   */
  private var titleTextClickable = false
  private var typeIconClickable = false

  lateinit var titleView: TextView
  lateinit var textView: TextView
  var secondaryTextView: TextView? = null
  lateinit var iconImageView: ImageView
  lateinit var clickImageView: ImageView

  lateinit var requiredFieldIndicatorView: View
  lateinit var dividerView: View
  /**
   * Starts as EMPTY, so the first non-blank text is reported as a change to DATA; only the text
   * watcher updates it.
   */
  private var currentState: State = State.EMPTY
  private var stateChangedListener: StateChangedListener? = null
  /**
   * The watcher reads this only when text becomes non-blank; hiding the title on empty text
   * happens regardless of it.
   */
  private var titleTextVisible = true
  private var mandatoryField = false

  /**
   * The viewMode XML attribute is mapped to these constants by position, so 0 selects HINT.
   */
  enum class ViewMode {
    HINT,
    EDIT, // show data as editable edittext
    READONLY // displayed data is not editable
  }

  interface StateChangedListener {
    fun onStateChanged(state: State)
  }

  enum class State {
    EMPTY,
    DATA
  }

  /**
   * setupView must run first, because applyAttributes writes into the child views it binds.
   */
  init {
    setupView(context)
    applyAttributes(context, attrs)
    isSaveEnabled = true
  }

  /**
   * The watcher compares each computed state with currentState, so visibility changes and the
   * listener fire only on transitions, not on every keystroke.
   */
  private fun addTextWatcher(mandatory: Boolean) {
    editTextView.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable) {
        val state = getState(s)
        if (state == currentState) {
          return
        }

        currentState = state
        // The title is GONE while empty, but the marker turns INVISIBLE when data exists, so the
        // marker keeps its space.
        if (currentState == State.EMPTY) {
          titleView.visibility = View.GONE
          if (mandatoryField) {
            requiredFieldIndicatorView.visibility = View.VISIBLE
          }
        } else if (currentState == State.DATA) {
          if (titleTextVisible) {
            titleView.visibility = View.VISIBLE
          }
          if (mandatoryField) {
            requiredFieldIndicatorView.visibility = View.INVISIBLE
          }
        }
        if (stateChangedListener != null) {
          stateChangedListener?.onStateChanged(currentState)
        }
      }

      // Trims every character up to and including space, tabs and newlines among them, so text of
      // only spaces and a newline is EMPTY while text with one letter is DATA.
      private fun getState(s: Editable): State {
        if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
          return State.DATA
        }
        return State.EMPTY
      }
    })
  }

  /**
   * With no AttributeSet nothing is applied; setMandatoryField is then not called, so no watcher
   * exists until a caller calls it.
   */
  private fun applyAttributes(context: Context, attrs: AttributeSet?) {
    if (attrs == null) {
      return
    }

    // Excludes the inner edit field from the parent's hierarchy state save and restore.
    editTextView.isSaveFromParentEnabled = false
    val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DataItemView, 0, 0)
    run {
      setHint(typedArray.getString(R.styleable.DataItemView_android_hint))
      setTitleText(typedArray.getString(R.styleable.DataItemView_android_title))
      setIcon(typedArray.getResourceId(R.styleable.DataItemView_android_icon, 0))
      // Missing colours come back as 0, which setIconTint treats as no tint.
      setIconTint(typedArray.getColor(R.styleable.DataItemView_iconTint, 0))
      setIconTintForClickIcon(typedArray.getColor(R.styleable.DataItemView_iconTintForClickIcon, 0))
      setOnClickIcon(typedArray.getResourceId(R.styleable.DataItemView_itemClickIcon, 0))
      titleTextClickable = typedArray.getBoolean(R.styleable.DataItemView_titleTextClickable, false)
      typeIconClickable = typedArray.getBoolean(R.styleable.DataItemView_typeIconClickable, false)

      val isEditable = typedArray.getBoolean(R.styleable.DataItemView_android_editable, false)
      val isMandatory = typedArray.getBoolean(R.styleable.DataItemView_required, false)
      val addDivider = typedArray.getBoolean(R.styleable.DataItemView_addDivider, false)
      titleTextVisible = typedArray.getBoolean(R.styleable.DataItemView_titleTextVisible, true)
      // Editability is applied before viewMode, so EDIT or READONLY below overrides it, while HINT
      // leaves this result in place.
      if (!isEditable) {
        setEditable(false)
      }
      setMandatoryField(isMandatory)
      setDividerVisible(addDivider)
      // The attribute value indexes ViewMode.entries directly, so it must be 0 to 2 in declaration
      // order.
      val viewModeOrdinal = typedArray.getInt(R.styleable.DataItemView_viewMode, 0)
      setViewMode(ViewMode.entries[viewModeOrdinal])
      // Text is set last, after setMandatoryField has registered the watcher, so an XML text value
      // moves the state to DATA and shows the title.
      setText(typedArray.getString(R.styleable.DataItemView_android_text))
    }
    typedArray.recycle()
  }

  private fun setDividerVisible(value: Boolean) {
    dividerView.visibility = if (value) VISIBLE else GONE
  }

  /**
   * Sets the displayed view mode. Hint mode leaves the current settings unchanged.
   * @param viewMode the selected view mode
   */
  private fun setViewMode(viewMode: ViewMode) {
    when (viewMode) {
      ViewMode.EDIT -> {
        setEditable(true)
        setInputTypeNoSuggestion(false)
      }

      ViewMode.READONLY -> {
        setEditable(false)
        setInputTypeNoSuggestion(true)
      }

      else -> {}
    }
  }

  private fun setupView(context: Context) {
    // layoutId is read during superclass construction, so an override must not depend on subclass
    // fields; only secondaryTextView is declared nullable.
    inflate(context, layoutId, this)
    rootLayout = findViewById(R.id.root_layout)
    textContainer = findViewById(R.id.item_text_container)
    editTextView = findViewById(R.id.item_text)
    titleView = findViewById(R.id.item_title)
    textView = findViewById(R.id.item_text_view)
    secondaryTextView = findViewById(R.id.item_secondary_text_view)
    iconImageView = findViewById(R.id.item_type_icon)
    clickImageView = findViewById(R.id.item_click_icon)
    requiredFieldIndicatorView = findViewById(R.id.item_required_indicator)
    dividerView = findViewById(R.id.divider)
  }

  open val layoutId: Int
    get() = R.layout.widget_data_item

  /**
   * Copies the text and hint across once; later changes reach textView only through setters that
   * check the edit field's visibility.
   */
  fun hideEditText() {
    ViewUtil.setVisibility(editTextView, false)
    ViewUtil.setVisibility(textView, true)
    textView.text = editTextView.text
    textView.hint = editTextView.hint
  }

  fun setEditable(editable: Boolean) {
    editTextView.isFocusable = editable
    editTextView.isEnabled = editable
  }

  fun setHint(hint: String?) {
    editTextView.hint = hint
    if (editTextView.visibility != View.VISIBLE) {
      textView.hint = hint
    }
  }

  fun setIcon(resId: Int) {
    iconImageView.setImageResource(resId)
  }

  fun setIconTint(color: Int) {
    // 0 is the attribute default and means the icon is left untinted.
    if (color != 0) {
      iconImageView.setColorFilter(color)
    }
  }

  fun setIconTintForClickIcon(color: Int) {
    clickImageView.setColorFilter(color)
  }

  fun setInputTypeNoSuggestion(noSuggestion: Boolean) {
    val inputType = editTextView.inputType
    // Toggles one flag bit and keeps the rest: TYPE_CLASS_TEXT (1) plus the flag (0x80000) gives
    // 0x80001, and clearing it gives 1 again.
    editTextView.inputType = if (noSuggestion) inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS else inputType and InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS.inv()
  }

  fun setMandatoryField(isMandatory: Boolean) {
    mandatoryField = isMandatory
    // INVISIBLE rather than GONE keeps the marker's space, so the row does not shift when the flag
    // changes.
    requiredFieldIndicatorView.visibility = if (isMandatory) View.VISIBLE else View.INVISIBLE
    addTextWatcher(isMandatory)
  }

  fun setOnClickIcon(resId: Int) {
    clickImageView.setImageResource(resId)
    // A resource id of 0 leaves no drawable, which hides the click icon.
    ViewUtil.setVisibility(clickImageView, clickImageView.drawable != null)
  }

  /**
   * Listeners go to child views, not to this view. The edit field and type icon get one only if
   * their flags are already set. titleTextClickable wires the edit field, not titleView.
   */
  override fun setOnClickListener(l: OnClickListener?) {
    clickImageView.setOnClickListener(l)
    if (titleTextClickable) {
      editTextView.setOnClickListener(l)
    }
    if (typeIconClickable) {
      iconImageView.setOnClickListener(l)
    }
  }

  open fun setShowRequired(showRequired: Boolean) {
    ViewUtil.setVisibility(requiredFieldIndicatorView, showRequired, true)
  }

  fun setSecondaryText(text: String?) {
    // Layouts without the secondary view make these secondary-text setters do nothing.
    val secondaryTextView = secondaryTextView ?: return
    secondaryTextView.text = text
    secondaryTextView.setTextAppearance(com.lornenex.core.R.style.Font_Small_Light)
    ViewUtil.setTextViewVisibility(secondaryTextView)
  }

  fun setSecondaryTextColor(@ColorInt textColor: Int) {
    val secondaryTextView = secondaryTextView
    if (secondaryTextView != null) secondaryTextView.setTextColor(textColor)
  }

  fun setSecondaryTextStyle(typeface: Int) {
    val secondaryTextView = secondaryTextView
    if (secondaryTextView != null) secondaryTextView.setTypeface(null, typeface)
  }

  fun setSingleLine(singleLine: Boolean) {
    editTextView.setSingleLine(singleLine)
    if (editTextView.visibility != View.VISIBLE) {
      textView.setSingleLine(singleLine)
      // When multi-line, the mirror is capped at two lines.
      if (!singleLine) textView.maxLines = 2
    }
  }

  fun setStateChangedListener(stateChangedListener: StateChangedListener?) {
    this.stateChangedListener = stateChangedListener
  }

  fun setText(text: String?) {
    // Mirrors into textView only when this view or rootLayout has a click listener. The override
    // of setOnClickListener above does not register on this view itself, so it does not enable the
    // mirror.
    if (hasOnClickListeners() or rootLayout.hasOnClickListeners()) {
      editTextView.setText(text)
      textView.text = text
    } else {
      editTextView.setText(text)
    }
  }

  fun setTextColor(@ColorInt textColor: Int) {
    editTextView.setTextColor(textColor)
    if (editTextView.visibility != View.VISIBLE) {
      textView.setTextColor(textColor)
    }
  }

  fun setTextStyle(typeface: Int) {
    editTextView.setTypeface(null, typeface)
  }

  fun setTitleText(titleText: String?) {
    titleView.text = titleText
  }

  fun setTitleTextClickable(clickable: Boolean) {
    titleTextClickable = clickable
  }

  fun setTitleTextColor(@ColorInt textColor: Int) {
    titleView.setTextColor(textColor)
  }

  fun setTitleTextVisible(value: Boolean) {
    titleTextVisible = value
  }

  fun setTypeIconClickable(clickable: Boolean) {
    typeIconClickable = clickable
  }

  /**
   * Writes only the read-only text view; the edit field and the EMPTY/DATA state are untouched.
   */
  fun setValueText(valueText: String?) {
    textView.text = valueText
  }

  fun setViewOnClickListener(listener: OnClickListener?) {
    rootLayout.setOnClickListener(listener)
  }

  fun showTitleText() {
    ViewUtil.setTextViewVisibility(titleView, true)
  }

  fun textIsEmpty(): Boolean {
    // Unlike the watcher's trimmed check, whitespace-only text counts as not empty here.
    return editTextView.text == null || editTextView.text!!.isEmpty()
  }

  fun tintIconToPrimaryColor() {
    // Swaps in the drawable that DrawableHelper returns for the theme's primary colour, and does
    // nothing when there is no icon.
    if(iconImageView.drawable == null) return
    // Clear potentially interfering color filter (from XML attr or earlier call)
    iconImageView.clearColorFilter()

    // Apply new tint from theme
    val tintedDrawable: Drawable? = DrawableHelper.tintDrawable(iconImageView.drawable, ThemeManager.get(context).colorPrimary)
    iconImageView.setImageDrawable(tintedDrawable)

  }

  companion object {
    private val logger = AppLogger.get(this)
  }
}
