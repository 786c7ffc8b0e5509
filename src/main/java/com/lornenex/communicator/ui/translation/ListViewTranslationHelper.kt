/*
 * Adds click and long-press translation to list rows on top of TranslationHelper. A tap on a row's
 * attribution view starts a translation directly. A long press first checks permission, then shows
 * a popup menu. Picking an item shows the row's progress view, and the translation runs on the io
 * scheduler. Every subscription goes into the shared disposables so it can be cancelled together
 * with the helper.
 */
package com.lornenex.communicator.ui.translation

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.core.utility.RxScheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * [ListViewTranslationHelper] handles the interaction between [TranslationProvider] and [TranslationViewHolder]
 */
class ListViewTranslationHelper @JvmOverloads constructor(provider: TranslationProvider,
                                security: PolicyManager,
                                scheduler: RxScheduler = RxScheduler())
    : TranslationHelper(provider, security, scheduler) {

    override fun updateViewHolder(holder: TranslationViewHolder, animate: Boolean) {
        super.updateViewHolder(holder, animate)

        // Rebinding always animates, whatever animate value this update received.
        val onSuccess = Consumer<Translatable> { holder.bindTranslatable(this@ListViewTranslationHelper, true) }
        val onError = Consumer<Throwable> { e -> this@ListViewTranslationHelper.onError(e, holder, onSuccess) }

        holder.attributionView.setOnClickListener {
            disposables.add(rxTranslateView(holder).subscribe(onSuccess, onError))
        }
    }

    /**
     * Handle a long press for TranslationViewHolder
     */
    @JvmOverloads
    fun onLongClick(holder: TranslationViewHolder,
                    onSuccess: Consumer<Translatable>? = null,
                    onError: Consumer<Throwable>? = null): Boolean {

        // Returns false without showing a menu when translation is not permitted.
        if (!permittedToTranslate())
            return false

        // The default error handler retries through the chosen success handler, whether supplied
        // or default.
        val _onSuccess: Consumer<Translatable> = onSuccess
                ?: Consumer { holder.bindTranslatable(this@ListViewTranslationHelper, true) }
        val _onError: Consumer<Throwable> = onError
                ?: Consumer { e -> this@ListViewTranslationHelper.onError(e, holder, _onSuccess) }

        // Show the menu, then translate the view once an item is selected
        disposables.add(rxShowPopupMenu(holder.menuAnchor!!, (holder.model))
                    .doOnSuccess {
                        // Runs on the thread that emitted the menu item, before the switch to
                        // scheduler.io().
                        holder.progressView!!.visibility = View.VISIBLE
                    }
                    .observeOn(scheduler.io())
                    .flatMap { _ ->
                        rxTranslateView(holder)
                    }
                    .subscribe(_onSuccess, _onError))

        return true
    }

    /**
     * Use RxJava to show a PopupMenu
     * emits the user selected menu item
     */
    private fun rxShowPopupMenu(anchor: View, data: Translatable): Single<MenuItem> {
        // Wraps the anchor's context in the popup overlay style so the menu uses that theme.
        val wrapper = ContextThemeWrapper(anchor.context, R.style.AppTheme_PopupOverlay)
        val menu = PopupMenu(wrapper, anchor, Gravity.CENTER_HORIZONTAL)
        addMenuItem(menu.menu, data)

        // Dismissing the menu removes the click listener, so a dismissed menu never emits and the
        // Single stays pending.
        menu.setOnDismissListener { dismissed -> dismissed.setOnMenuItemClickListener(null) }
        menu.show()

        // The click listener is attached only when the Single is subscribed, after the menu is
        // already shown. A disposed subscription receives no item, but the click is still
        // consumed.
        return Single.create<MenuItem> { emit ->
            menu.setOnMenuItemClickListener { item ->
                if (!emit.isDisposed) {
                    emit.onSuccess(item)
                }
                true
            }
        }
    }
}
