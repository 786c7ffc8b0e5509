/*
 * A vertical LinearLayout that shows a list of Item entries inside a BottomSheetDialog, split into
 * a title section, a main section and a cancel section. The companion's show builds the dialog and
 * calls setItems, which keeps a weak reference to the dialog and passes the list to Adapter.
 * Adapter.refresh clears all three containers and then calls addViewForItem for each item, which
 * inflates a row with Adapter.getView. Clicking a non-title row runs its action and then schedules
 * dismissal on the view's handler. The pending dismissal is cancelled when the view detaches.
 */
package com.lornenex.communicator.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.lornenex.communicator.R
import com.lornenex.core.utility.NumberHelper
import com.lornenex.core.view.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference

class BottomSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Kotlin runs init blocks and property initializers in the order they are written, so this
     * inflation must stay above the container fields; otherwise their findViewById calls would
     * find nothing.
     */
    init {
        inflate(context, R.layout.widget_bottom_sheet, this)
        orientation = VERTICAL
        // Sets 16 dp of padding on all four sides, converted to pixels.
        val padding = NumberHelper.convertDpToPixels(context, 16)
        setPadding(padding, padding, padding, padding)
    }

    val titleContainer: LinearLayout = findViewById<LinearLayout>(R.id.title_container).apply {
        clipToOutline = true
    }
    val itemContainer: LinearLayout = findViewById<LinearLayout>(R.id.item_container).apply {
        clipToOutline = true
    }
    val cancelContainer: LinearLayout = findViewById<LinearLayout>(R.id.cancel_container).apply {
        clipToOutline = true
    }
    val adapter: Adapter = Adapter(this)
    /**
     * Held weakly so the view does not keep the dialog alive; it stays null until setItems runs.
     */
    var dialogRef: WeakReference<BottomSheetDialog>? = null

    fun addViewForItem(item: Item) {
        // Get the item view
        val itemView = adapter.getView(item)

        // Titles make their container visible, and cancel rows go to their own container. Two
        // titles would both be added.
        if (item.isTitle) {
            titleContainer.setVisible(true)
            titleContainer.addView(itemView)
        } else if (item.isCancel) {
            cancelContainer.addView(itemView)
        } else {
            // Add divider if necessary
            if (itemContainer.childCount > 0) {
                // Every main row except the first shows its divider. For example, the third row
                // sees a childCount of 2 and turns its divider on. Title and cancel rows never
                // show one.
                itemView.findViewById<View>(R.id.item_divider)?.setVisible(true)
            }

            itemContainer.addView(itemView)
        }
    }

    /** Dismisses the dialog if this view is still attached to a window */
    private val dismissRunnable = Runnable {
        // Skips dismissal once the view has left the window, for example when the dialog was
        // already closed another way.
        if (!isAttachedToWindow) return@Runnable
        dialogRef?.get()?.dismiss()
    }

    fun dismissWithDelay(delay: Long = 100) {
        // Removing first means repeated clicks lead to one dismissal, timed from the last click.
        handler.removeCallbacks(dismissRunnable)
        handler.postDelayed(dismissRunnable, delay)
    }

    public override fun onDetachedFromWindow() {
        // Clear our dialog reference
        dialogRef?.clear()
        // Remove any pending dismiss runnables
        handler.removeCallbacks(dismissRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Sets up the items and cancel button for this view
     *
     * @param items the list of items; if no items with isCancel=true are found a "Cancel" item will be added
     */
    fun setItems(dialog: BottomSheetDialog, items: List<Item>?) {
        // Save our dialog reference
        dialogRef = WeakReference(dialog)

        // Look for a cancel item in the list
        val inputItems = items?.toMutableList()
        // False for a null or empty list, so an empty list still receives a cancel row.
        val hasCancelItem = !inputItems.isNullOrEmpty() && inputItems.any { it.isCancel }

        if (hasCancelItem) {
            adapter.items = inputItems
            adapter.refresh()
        } else {
            // Add our cancel item
            inputItems?.add(cancelItem(context))

            adapter.items = inputItems
            adapter.refresh()
        }
    }

    /**
     * Represents a sheet view item
     */
    class Item(
        context: Context,
        val text: String,
        val colorId: Int? = null,
        val iconId: Int? = null,
        val isCancel: Boolean = false,
        val isTitle: Boolean = false,
        action: View.OnClickListener
    ) {
        val appContext: Context = context.applicationContext
        /**
         * Equal texts give equal ids.
         */
        val id = text.hashCode()
        val action = action

        constructor(
            context: Context,
            textId: Int,
            colorId: Int? = null,
            iconId: Int? = null,
            isCancel: Boolean = false,
            isTitle: Boolean = false,
            action: View.OnClickListener
        ) : this(context, context.getString(textId), colorId, iconId, isCancel, isTitle, action)
    }

    class Adapter(private val sheetView: BottomSheetView) {
        var items: List<Item>? = null
        val inflater: LayoutInflater = LayoutInflater.from(sheetView.context)
        val appContext: Context = sheetView.context.applicationContext

        fun getView(item: Item): View {
            // Inflate item
            val itemView = inflater.inflate(R.layout.item_bottom_sheet, null).apply {
                // The tag stores the Item so code that holds only the row view can get back to it.
                tag = item

                // Attach listener
                if (item.isTitle.not()) {
                    // Title rows get no listener. Other rows run the action first and then dismiss
                    // after the default 100 ms.
                    setOnClickListener {
                        // Execute the action
                        item.action.onClick(it)
                        // Dismiss the view
                        sheetView.dismissWithDelay()
                    }
                }
            }

            // Update item text
            itemView.findViewById<TextView>(R.id.item_text).apply {
                text = item.text

                // Change text color if specified in the item
                item.colorId?.let { setTextColor(it) }
            }

            val iconView = itemView.findViewById<ImageView>(R.id.item_icon)

            // Icon visibility
            if (item.iconId == null) {
                iconView.setVisible(false)
            } else {
                iconView.setVisible(true)
                iconView.setImageResource(item.iconId)
            }

            return itemView
        }

        /**
         * Clearing first means calling refresh more than once rebuilds the rows without
         * duplicating them.
         */
        fun refresh() {
            // Clear our containers
            sheetView.titleContainer.removeAllViews()
            sheetView.itemContainer.removeAllViews()
            sheetView.cancelContainer.removeAllViews()

            // Iterate our list
            items?.forEach {
                // Add item & visibility
                sheetView.addViewForItem(it)
            }
        }
    }

    companion object {
        // Static helper methods
        fun cancelItem(context: Context, iconId: Int? = null) =
            Item(
                context,
                com.lornenex.core.R.string.cancel,
                context.getColor(com.lornenex.core.R.color.as_grey_super_dark),
                iconId,
                isCancel = true,
                action = {}
            )

        /**
         * Title rows are not clickable, so the empty action never runs.
         */
        fun titleItem(context: Context, title: String, iconId: Int? = null) =
            Item(
                context,
                title,
                context.getColor(com.lornenex.core.R.color.as_grey_mega_dark),
                iconId,
                isTitle = true,
                action = {}
            )

        fun titleItem(context: Context, @StringRes titleId: Int, iconId: Int? = null) =
            titleItem(context, context.getString(titleId), iconId)

        /**
         * Order matters here. setItems sets dialogRef before any click, and the sheet's parent
         * exists only after setContentView. Making that parent transparent lets this view's own
         * container styling show through.
         */
        fun show(activity: Activity, items: List<Item>): BottomSheetDialog {
            val dialog = BottomSheetDialog(activity)
            val view = BottomSheetView(activity)
            view.setItems(dialog, items)
            dialog.setContentView(view)
            // Clear the background of the sheet's parent view
            view.parent.takeIf { it is View }?.let { it as View }?.setBackgroundColor(Color.TRANSPARENT)
            dialog.show()
            return dialog
        }
    }
}
