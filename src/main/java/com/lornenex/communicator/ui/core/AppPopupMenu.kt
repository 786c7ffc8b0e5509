package com.lornenex.communicator.ui.core

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.lornenex.communicator.R
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper
import kotlin.math.max

/**
 * Popup menu with the app's popup theme, whose created items are ordered in sequence.
 */
open class AppPopupMenu(anchorView: View) : PopupMenu(getThemedContext(anchorView), anchorView, 0) {

    companion object {
        val logger = AppLogger.get(this)

        private fun getThemedContext(view: View): Context {
            return ContextThemeWrapper(view.context, R.style.AppTheme_PopupOverlay)
        }
    }

    val appContext: Context = anchorView.context.applicationContext

    private var order = 0

    /**
     * Adds an item to the menu.
     * @param itemId the item's id
     * @param titleId the item's title resource id
     * @param iconId the item's icon resource id
     * @param itemOrder item order; if set, this will also be the new starting point for all subsequent items
     *
     * @return the created item
     */
    fun addItem(itemId: Int, titleId: Int, @DrawableRes iconId: Int? = null, itemOrder: Int? = null): MenuItem {
        // Negative orders clamp to 0, and an explicit itemOrder restarts the sequence: itemOrder =
        // 5 gives 5, and the next default item gets 6.
        val order = max(itemOrder ?: this.order, 0)
        // Each item advances the counter, so items added without an order keep their insertion
        // sequence.
        this.order = order + 1

        return menu.add(Menu.NONE, itemId, order, titleId).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            iconId?.let {
                icon = DrawableHelper.tintDrawable(appContext.getDrawable(it), appContext.getColor(R.color.grey_very_dark))
            }
        }
    }

    @SuppressLint("RestrictedApi")
    fun setForceShowIconsCompat(force: Boolean) {
        // From Q the public API does this; older versions need the reflective path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceShowIcon(force)
        } else {
            // Below Q, force the icons through the popup's private helper field
            try {
                // This relies on PopupMenu's private "mPopup" field; any failure is only logged,
                // and the icons stay hidden.
                val popupField = PopupMenu::class.java.getDeclaredField("mPopup")
                popupField.isAccessible = true
                val menuPopupHelper = popupField.get(this) as MenuPopupHelper
                menuPopupHelper.setForceShowIcon(force)
            } catch (e: Exception) {
                logger.w("could not show icons on popup menu", e)
            }
        }
    }
}
