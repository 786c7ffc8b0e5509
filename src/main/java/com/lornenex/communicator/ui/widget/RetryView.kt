/*
 * Inflates widget_retry into this LinearLayout to show a message and a retry button. The message
 * can be set from code or from android:text in XML, and click listeners go to the button.
 */
package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.lornenex.communicator.R

class RetryView : LinearLayout {
    // region Members
    // region Views
    lateinit var retryButton: Button
    lateinit var retryMessageView: TextView
    // endregion
    // endregion

    constructor(context: Context) : super(context) {
        // This constructor gets no attributes, so only the constructors that take attributes read
        // android:text.
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        init(context)
        setAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
        setAttributes(context, attrs)
    }

    fun setText(@StringRes resId: Int) {
        retryMessageView.setText(resId)
    }

    fun setText(text: String?) {
        retryMessageView.text = text
    }

    private fun init(context: Context) {
        // Inflating with this as the root attaches the layout's children here, so both lookups
        // search this view's own tree.
        val view = inflate(context, R.layout.widget_retry, this)
        retryButton = view.findViewById(R.id.retry_button)
        retryMessageView = view.findViewById(R.id.retry_message)
    }

    private fun setAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RetryView
        )
        // getString gives null when android:text is absent, which leaves the message empty. The
        // TypedArray is recycled before the value is applied.
        val retryText = typedArray.getString(R.styleable.RetryView_android_text)
        typedArray.recycle()
        retryMessageView.text = retryText
    }

    /**
     * Listeners are set on the button only, so a listener set here fires when the button is
     * tapped, not the rest of the view.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        retryButton.setOnClickListener(listener)
    }
}
