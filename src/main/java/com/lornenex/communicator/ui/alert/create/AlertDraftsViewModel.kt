/*
 * Keeps the in-progress alert of an attached CreateAlertViewModel as a JSON draft in shared
 * preferences, keyed by alert type. onCreate must attach that view model first, since template,
 * alertSettings and every save read through it. Saves run on Rx schedulers, either after a timer
 * (saveDraftDelayed) or at once on exit (saveOnExit, which then fires backPressedEvent). Loading
 * parses the stored JSON and checks it for recipients, then either applies it and publishes it on
 * draftLoadedLive or clears the stored draft and publishes null.
 */
package com.lornenex.communicator.ui.alert.create

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.alert.getSubject
import com.lornenex.core.livedata.LiveEvent
import com.lornenex.core.livedata.event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxOptional
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.AlertDefaults
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.Template
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class AlertDraftsViewModel(
        private val scheduler: RxScheduler,
        private val prefManager: SharedPrefManager
) : ViewModel() {

    private var createViewModel: CreateAlertViewModel? = null

    val template: Template?
        get() = createViewModel?.alertTemplate

    /**
     * Set true only after a draft has been written; cleared by clearSavedDraft and after the exit
     * save finishes.
     */
    var hasUserChanges = false
        private set

    private var saveDraftRx: Disposable? = null
    /**
     * Gates both save entry points; loadSavedDraft resets it to false after every load.
     */
    var shouldSave = false
        set(value) {
            if (value) logger.d("shouldSave=true")
            field = value
        }

    private val disposables = CompositeDisposable()

    val draftLoadedLive = MutableLiveData<Template?>() // receives null if no template
    val showResumeEvent = LiveEvent<Boolean>()
    val backPressedEvent = LiveEvent<Boolean>()

    val alertSettings: AlertDefaults?
        get() = template?.alertSettings

    /**
     * Returns this for chaining; until it is called, template is null and saves write nothing.
     */
    fun onCreate(createViewModel: CreateAlertViewModel): AlertDraftsViewModel {
        this.createViewModel = createViewModel
        return this
    }

    fun checkForSavedDraft(alertType: String) {
        if (haveSavedDraft(alertType)) event(showResumeEvent, true)
    }

    // Ensure resources are free
    override fun onCleared() {
        super.onCleared()
        createViewModel = null
        disposables.clear()
    }

    fun clearSavedDraft(alertType: String) {
        prefManager.clearSavedDraft(alertType)
        hasUserChanges = false
    }

    fun haveSavedDraft(alertType: String): Boolean {
        return prefManager.hasSavedDraft(alertType)
    }

    private fun saveDraftRx(): Single<Unit> {
        // CompositeDisposable.remove also disposes the previous save, so a delayed save still
        // waiting on its timer is dropped and rapid calls collapse into one save SAVE_DELAY ms
        // after the last.
        saveDraftRx?.let { disposables.remove(it) }
        return Single.fromCallable {
            // Without a template or its settings the callable ends with Unit and nothing is
            // written.
            val template = template ?: return@fromCallable Unit
            val alertSettings = template.alertSettings ?: return@fromCallable Unit
            (template.alertSettings as? AlertSettings)?.alertType?.let { type ->
                createViewModel?.mergedRecipients?.let { mergedRecipients ->
                    logger.i("Saving alert draft: ${alertSettings.getSubject()}")
                    // The whole template is serialized first, then the alertSettings key is
                    // overwritten so the stored draft holds the merged recipients rather than the
                    // defaults.
                    val json = JSONObject(gson.toJson(template))
                    //
                    // replace the users default recipients JSON with the actual merged recipients being used
                    //
                    json.put("alertSettings", CreateAlertViewModel.alertSettingsWithMergedRecipients(alertSettings, mergedRecipients))

                    // Save the current create state
                    prefManager.saveAlertDraft(json.toString(), type.toString())
                    hasUserChanges = true
                }
            }
            Unit
        }
    }

    /**
     *  delay in ms
     */
    fun saveDraftDelayed(delay: Long = SAVE_DELAY) {
        // Nothing is scheduled when there are no settings or saving is off.
        if (template?.alertSettings == null || !shouldSave) return

        // The lock lives in the companion, so it is shared by all instances; it guards swapping
        // and registering saveDraftRx.
        synchronized(lock) {
            saveDraftRx = scheduler.cpu()
                    .let { cpuScheduler ->
                        val saveRx = saveDraftRx().subscribeOn(cpuScheduler)

                        // wait for a timer before saving when a delay is given
                        if (delay > 0) Observable.timer(delay, TimeUnit.MILLISECONDS).singleOrError()
                                    // Just discard the timer emitted value
                                    .flatMap { saveRx }
                        else saveRx
                    }
                    .subscribe()
            // Non-null because it was assigned just above inside the same lock.
            disposables.add(saveDraftRx!!)
        }
    }

    fun loadSavedDraft(alertType: String) {
        if (!haveSavedDraft(alertType)) return
        disposables.add(Single.fromCallable {
            val json = prefManager.getSavedDraft(alertType)
            // Wrapped in RxOptional because a Single cannot emit null; parse failures and invalid
            // drafts both become an empty value.
            RxOptional(try {
                val template: Template? = gson.fromJson(json, Template::class.java)
                if (isValidDraft(template)) template
                else null
            } catch (e: Exception) {
                logger.w("Unable to load draft from preferences", e)
                null
            })
        }.compose(scheduler.singleIo())
                .subscribe({ optional ->
                    val value = optional.value
                    shouldSave = false
                    // pass null through if there is no valid draft
                    draftLoadedLive.value = value
                    // An invalid or unreadable draft is deleted, which also resets hasUserChanges.
                    if (value != null) createViewModel?.applyTemplate(value)
                    else clearSavedDraft(alertType)
                }, { error: Throwable? -> logger.e("Failed to load saved draft", error) })
        )
    }

    fun saveOnExit() {
        // With saving off this returns without firing backPressedEvent.
        if (!shouldSave) return

        synchronized(lock) {
            saveDraftRx = saveDraftRx()
                    .compose(scheduler.singleIo())
                    .doFinally {
                        hasUserChanges = false
                        // doFinally runs on success, error or disposal, so the back event fires
                        // even when the save fails.
                        event(backPressedEvent, true)
                    }
                    .subscribe()
            disposables.add(saveDraftRx!!)
        }
    }


    companion object {
        private val logger = AppLogger.get(AlertDraftsViewModel::class.java)

        private val lock = Any()
        private val gson = GsonHelper.buildGson(true)

        /**
         * Default wait of 500 ms before a delayed save runs.
         */
        private const val SAVE_DELAY = 500L


        /**
         * A draft counts as valid only when its settings are an AlertSettings with non-null
         * recipients; a null template fails.
         */
        private fun isValidDraft(template: Template?): Boolean {
            return (template?.alertSettings as? AlertSettings)?.recipients != null
        }

    }
}
