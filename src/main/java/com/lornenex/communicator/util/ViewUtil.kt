package com.lornenex.communicator.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper

object ViewUtil {
    private val logger = AppLogger.get(this)
    private const val ROTATE_VERTICAL_UP = 0
    private const val ROTATE_VERTICAL_DOWN = 180
    /**
     * Alpha 178 of 255 is about 70% opacity, so disabled menu icons show as dimmed white.
     */
    private val COLOR_DISABLED = Color.argb(178, 255, 255, 255)

    fun hideSoftKeyboard(fragment: Fragment?) {
        fragment ?: return
        val activity = fragment.activity ?: return

        val inputMethodManager = (activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager) ?: return

        // If nothing in the activity has focus there is no window token, so the call is skipped
        // and the keyboard is left as it is.
        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken ?: return, 0
        )
    }

    /**
     * @param view The view used for visibility change.
     * @param visible true is visible, false is gone.
     */
    fun setVisibility(view: View?, visible: Boolean) {
        setVisibility(view, visible, false)
    }

    fun setVisibility(view: View?, visible: Boolean, useInvisible: Boolean) {
        view ?: return
        // visible takes precedence; useInvisible only chooses between INVISIBLE, which keeps the
        // layout space, and GONE.
        view.visibility = when {
            visible -> View.VISIBLE
            useInvisible -> View.INVISIBLE
            else -> View.GONE
        }
    }

    fun hideSoftKeyboard(activity: Activity?) {
        activity ?: return

        val inputMethodManager = (activity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as? InputMethodManager) ?: return

        inputMethodManager.hideSoftInputFromWindow(
            activity.currentFocus?.windowToken ?: return, 0
        )
    }

    fun hideSoftKeyboard(v: View) {
        val imm = (v.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) ?: return

        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    fun setTextViewVisibility(textView: TextView?, useInvisible: Boolean = false) {
        // A null view and null or empty text are both treated as empty; a null view is then
        // ignored by setVisibility.
        val setGone = textView?.text.isNullOrEmpty()
        setVisibility(textView, !setGone, useInvisible)
    }

    /**
     * @param view the view to get focus and display keyboard
     * Important Notes:
     * 1. make sure the caller has view's "focusable" set to "true"
     * else get-Focus won't work
     * 2. make sure to call showSoftInput on a view after the
     * window gained focus. so if using this on a button's on
     * Click then it should ok.
     */
    private fun showKeyboard(view: View) {
        // Focus is requested first because showSoftInput acts on this view and may have no effect
        // if it is not focused.
        view.requestFocus()

        val imm = (view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager) ?: return

        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * @param v the view to get focus and display keyboard
     * @param delayMs the change of display keyboard delay
     * Important Notes:
     * 1. make sure the caller has view's "focusable" set to "true"
     * else get-Focus won't work
     * 2. make sure to call showSoftInput on a view after the
     * window gained focus. so if using this on a button's on
     * Click then it should ok.
     */
    fun showSoftKeyboard(v: View, delayMs: Long = 0) {
        // A zero or negative delay shows the keyboard at once. Otherwise the call is posted on the
        // view's queue, so it runs on the UI thread later, for example after the window has gained
        // focus.
        if (delayMs <= 0) {
            showKeyboard(v)
        } else {
            v.postDelayed({
                showKeyboard(v)
            }, delayMs)
        }
    }

    fun flipVerticalDown(view: ImageView?) {
        view ?: return
        // Rotation is absolute, not cumulative, so calling this twice still leaves the view at 180
        // degrees.
        view.rotation = ROTATE_VERTICAL_DOWN.toFloat()
    }

    fun flipVerticalUp(view: ImageView?) {
        view ?: return
        view.rotation = ROTATE_VERTICAL_UP.toFloat()
    }

    fun getRootView(activity: Activity): ViewGroup =
        activity.findViewById<View>(android.R.id.content) as ViewGroup

    /**
     * Sets the soft input mode on an [Activity]
     * for "forward" navigation.
     * @param activity The activity to set mode upon.
     */
    fun setForwardNavigation(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Existing flags.
        val existingMode = activity.window.attributes.softInputMode
        // Combine the SOFT_INPUT_IS_FORWARD_NAVIGATION flag
        // with the existing flags
        // so we won't inadvertently reset them.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_IS_FORWARD_NAVIGATION or
                    existingMode
        )
        // Runs after the mode is set, so any keyboard that is still showing is hidden as well.
        hideSoftKeyboard(activity)
    }

    fun setMenuItemEnabled(menu: Menu?, itemId: Int, enabled: Boolean) {
        if (menu == null) return

        // An item id not found in the menu is ignored.
        menu.findItem(itemId)?.let { item ->
            when {
                enabled -> {
                    item.isEnabled = true
                    item.icon = DrawableHelper.tintDrawable(item.icon, Color.WHITE)
                }
                else -> {
                    item.isEnabled = false
                    item.icon = DrawableHelper.tintDrawable(item.icon, COLOR_DISABLED)
                }
            }
        }
    }

    fun setMenuItemVisible(menu: Menu?, itemId: Int, visible: Boolean) {
        if (menu == null) return

        menu.findItem(itemId)?.let { it.isVisible = visible }
    }

    /**
     * Sets the height of a view based on the targetHeight.
     * @param view The view that will have its layout parameters changed.
     * @param targetHeight The new layout parameter's height value.
     */
    fun setTargetHeight(view: View, targetHeight: Int) {
        val layoutParams = view.layoutParams
        // A view with no layout params, such as one not yet added to a parent, is left unchanged.
        // Assigning the params again makes the new height take effect on the next layout.
        if (layoutParams != null) {
            layoutParams.height = targetHeight
            view.layoutParams = layoutParams
        }
    }

    /**
     * Created a basic transition for use on a container, that fades views
     * in or out and animates view bound changes.
     * @param container The container that contains items that should animate.
     * @param fadeIn Whether fade-in/out animation should be done
     */
    fun setupTransition(container: ViewGroup?, fadeIn: Boolean) {
        container ?: return

        // When fading in, bounds change first and new views fade in afterwards. When fading out,
        // both run at once, so views fade while the layout closes up.
        val transitionSet = if (fadeIn) {
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_SEQUENTIAL
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.MODE_IN))
            }
        } else {
            TransitionSet().apply {
                ordering = TransitionSet.ORDERING_TOGETHER
                addTransition(Fade(Fade.MODE_OUT))
                addTransition(ChangeBounds())
            }
        }
        // This animates only the changes made to the container after this call and before the next
        // frame, so call it before changing the children.
        TransitionManager.beginDelayedTransition(container, transitionSet)
    }
}
