package com.lornenex.communicator.ui.translation

import android.view.View
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.translation.Translatable

/**
 * Defines a view holder that supports a [TranslationHelper]. Methods on this interface
 * are targeted towards performing operations on a translatable [View].
 */
interface TranslationViewHolder {
    /**
     * The attribution view that displays the original/translating text.
     */
    val attributionView: View

    /**
     * A view to anchor a menu (if one is used) to.
     */
    val menuAnchor: View?

    /**
     * The model this view holder is bound with.
     */
    val model: Translatable

    /**
     * The translating progress view.
     */
    val progressView: View?

    /**
     * Updates this view holder to display its associated data.
     * @param helper The helper requesting the update.
     * @param animate True if we should animate any show/hide actions.
     */
    fun bindTranslatable(helper: TranslationHelper, animate: Boolean)

    companion object {

        // Builds a holder with no menu anchor. Binding goes back through helper.updateViewHolder,
        // so a subclass that overrides it controls how the views are displayed.
        fun <TModel : Translatable> from(
                attributionView: View,
                progressView: View?,
                model: TModel
        ): TranslationViewHolder {
            // The theme is applied to the progress view once, when the holder is created, and only
            // if that view exists.
            progressView?.let { ThemeManager.get(it.context).applyToAll(progressView) }
            return object : TranslationViewHolder {
                override val attributionView = attributionView
                override val menuAnchor: View? = null
                /**
                 * TModel only constrains the argument; the stored model is exposed as plain
                 * Translatable.
                 */
                override val model: Translatable = model
                override val progressView = progressView

                override fun bindTranslatable(helper: TranslationHelper, animate: Boolean) {
                    helper.updateViewHolder(this, animate)
                }
            }
        }

    }
}
