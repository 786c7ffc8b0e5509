package com.lornenex.communicator.ui.translation

import android.view.Menu
import android.view.MenuItem
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.security.PolicyAction
import com.lornenex.communicator.security.PolicyManager
import com.lornenex.communicator.security.policies.TranslationPolicy
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.ErrorHelper
import com.lornenex.core.utility.RxScheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Methods to help apply translations to views using [TranslationProvider]. As of now the methods
 * include menu handling and error display, plus a default method to display original or translated
 * content for [TranslationViewHolder].
 */
open class TranslationHelper(val translationProvider: TranslationProvider,
                             val policy: PolicyManager,
                             val scheduler: RxScheduler) {

    /**
     * Holds the retry subscriptions started from the error snackbar. destroy() clears them;
     * clear() rather than dispose() lets later retries still be added.
     */
    val disposables = CompositeDisposable()

    /**
     * Uses a default RxScheduler when none is injected.
     */
    constructor(service: TranslationProvider, security: PolicyManager) : this(service,
            security,
            RxScheduler())

    /**
     * Determines the current state for a message and displays a Translate or Show Original item within the menu
     * @param menu The current activity menu.
     * @param data The translatable data (typically a Message item).
     */
    fun addMenuItem(menu: Menu?, data: Translatable?) {
        if (menu == null) {
            return
        }
        var menuItem = menu.findItem(TRANSLATION_MENU_ITEM_ID)
        // With null data the existing item is left as it is. It is neither hidden nor removed.
        if (data != null) {
            if (menuItem == null) {
                // We should always have this item, but just to be safe...
                menuItem = menu.add(Menu.NONE, TRANSLATION_MENU_ITEM_ID, Menu.NONE, R.string.translate)
            }
            // Title and icon both follow isTranslated, so the one item switches between Translate
            // and Show Original.
            menuItem.setTitle(if (data.isTranslated) R.string.show_original else R.string.translate)
            menuItem.setIcon(if (data.isTranslated) R.drawable.translate_show_original else R.drawable.translate)
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
            menuItem.isVisible = true
        }
    }

    fun checkCache(model: Translatable?): Boolean {
        // A null model counts as untranslated, and the provider is not asked.
        return model != null && translationProvider.checkIsTranslated(model)
    }

    /**
     * Cancels all in-flight requests. This method should only be called when the host view
     * is destroyed.
     */
    fun destroy() {
        disposables.clear()
    }

    fun getTranslatableValue(key: String, original: String?): String {
        return translationProvider.getTranslatableValue(key, original).orEmpty()
    }

    fun hasTranslatableValue(key: String, original: String?): Boolean {
        return translationProvider.hasTranslatableValue(key, original)
    }

    /**
     * Displays an error message with a callback for retrying
     * @param throwable Error message.
     * @param holder The message view holder.
     * @param onSuccess Callback that is executed on success.
     */
    fun onError(
            throwable: Throwable?,
            holder: TranslationViewHolder,
            onSuccess: Consumer<Translatable>
    ) {
        // A null throwable skips logging, but the progress view is still hidden and the snackbar
        // still shown.
        throwable?.let { logger.e("Translation failed!", it) }
        ViewUtil.setVisibility(holder.progressView, false)
        ErrorHelper.buildErrorSnackbar(
                holder.attributionView,
                R.string.unable_to_translate,
                null
        ) {
            // Retry runs the translation again. A further failure comes back here and shows a new
            // snackbar, so retries can repeat without limit. Each attempt is tracked in
            // disposables so destroy() cancels it.
            disposables.add(rxTranslateView(holder)
                    .subscribe(onSuccess, Consumer { throwable1: Throwable -> onError(throwable1, holder, onSuccess) }))
        }.show()
    }

    fun permittedToTranslate(): Boolean {
        return policy.isPermitted(TranslationPolicy.ANY, PolicyAction.TRANSLATE)
    }

    /**
     * Handles removing translating menu item.
     * @param menu The menu containing the menu item to remove.
     */
    fun removeMenuItem(menu: Menu?) {
        if (menu == null) {
            return
        }
        // Removes the item only when it is present; a menu without it is left unchanged.
        if (menu.findItem(TRANSLATION_MENU_ITEM_ID) != null) {
            menu.removeItem(TRANSLATION_MENU_ITEM_ID)
        }
    }

    fun rxTranslateView(holder: TranslationViewHolder): Single<Translatable> {
        // Threading comes from the injected scheduler's singleIo() transformer, so passing another
        // RxScheduler changes where the work runs.
        return translationProvider.translate(holder.model)
                .compose(scheduler.singleIo())
    }

    /**
     * Updates the translation view on the given tile.
     * @param holder The view holder with a configured tile.
     * @param animate Whether animate on tile changes as well
     */
    open fun updateViewHolder(holder: TranslationViewHolder, animate: Boolean) {
        ViewUtil.setVisibility(holder.progressView, false)
        // Progress is hidden before the attribution view is rebound to the model's current state.
        holder.model.let { AttributionViewHolder.fromView(holder.attributionView).bindTranslatable(it, animate) }
    }

    companion object {
        private val logger = AppLogger.get(TranslationHelper::class.java)
        /**
         * The same id is used to find, add and remove the menu item.
         */
        val TRANSLATION_MENU_ITEM_ID = R.id.menu_translate_id
    }

}
