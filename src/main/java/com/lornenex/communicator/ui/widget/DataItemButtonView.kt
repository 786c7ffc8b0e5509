package com.lornenex.communicator.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.lornenex.communicator.R
import kotlin.jvm.JvmOverloads

/**
 * Subclass of [DataItemTextView] with a button.
 *
 * This view can be instantiated in XML with attribute sets.
 * @see [R.styleable.DataItemButtonView]
 */
class DataItemButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DataItemTextView(context, attrs, defStyle) {

    /**
     * Assigned in setupView, which the superclass init calls before this class is initialised.
     * Giving this property an initializer would overwrite that assignment.
     */
    lateinit var buttonView: Button

    //-- Public
    /** Apply any custom styles through XML attribute sets */
    override fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Unlike the parent, this also runs with null attrs. The title then ends up null.
        super.applyAttributes(context, attrs)

        context.obtainStyledAttributes(attrs, R.styleable.DataItemButtonView, 0, 0).apply {
            setButtonTitle(getString(R.styleable.DataItemButtonView_buttonTitle))
            recycle()
        }
    }

    /** @return int id of the [DataItemButtonView] layout */
    override fun getLayoutId() = R.layout.widget_data_item_button

    /** Sets the button title to [title] */
    fun setButtonTitle(title: String?) {
        buttonView.text = title
    }

    override fun setupView(context: Context) {
        // The superclass inflates getLayoutId(), which is overridden here. The button therefore
        // exists only after this call.
        super.setupView(context)
        buttonView = findViewById(R.id.item_button)
    }

}
