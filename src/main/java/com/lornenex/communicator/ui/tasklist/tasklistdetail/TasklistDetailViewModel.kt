/*
 * Loads one tasklist by id and then the incident it belongs to, publishing each through LiveData
 * that the view observes, and keeps a cached Translatable built from both. fetchTasklist lets only
 * one request run at a time, drives the busy indicator, and on success rebuilds the translatable,
 * checks the translation cache, then chains into fetchIncident. Tasklist errors are routed by HTTP
 * status: not-found and forbidden go to their own event streams, and anything else is recorded and
 * offered as a retry. An incident that cannot be found is replaced by a placeholder, so the view
 * still has a name and priority to show.
 */
package com.lornenex.communicator.ui.tasklist.tasklistdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.data.IncidentsV1DataSource
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.service.translation.TranslationCache
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.getHttpMessage
import com.lornenex.core.utility.isHttpForbidden
import com.lornenex.core.utility.isHttpNotFound
import com.lornenex.tamarack.model.IncidentSettings
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TasklistV21
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The ViewModel for a tasklist detail view.
 *
 * Once the tasklist is loaded, it also fetches the incident the
 * tasklist belongs to.
 */
class TasklistDetailViewModel constructor(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val dataSource: TasklistsDataSource,
    private val incidentsDataSource: IncidentsV1DataSource,
    private val translationCache: TranslationCache,
    val translationHelper: TranslationHelper,
) : AppViewModel(application, scheduler, analytics) {

    /**
     * Set while a tasklist request is in flight. compareAndSet in fetchTasklist admits one request
     * at a time, and doFinally clears the flag whether the request succeeds, fails or is disposed.
     */
    private val inProgress = AtomicBoolean(false)

    val tasklistLive = MutableLiveData<TasklistV21>()

    val incidentSettingsLive = MutableLiveData<IncidentSettings>()
    /**
     * Set only from fetchTasklist's error handler, when the throwable matches isHttpNotFound or
     * isHttpForbidden respectively.
     */
    val notFoundLive = MutableLiveData<Event<Throwable>>()
    val forbiddenLive = MutableLiveData<Event<Throwable>>()

    /*
        Cached Translatable; reset whenever a new tasklist or incident arrives.
     */
    private var _translatable: Translatable? = null

    val translatable: Translatable?
        get() {
            // Builds the translatable on first read from the current tasklist and incident. While
            // no tasklist is loaded, or translation is not permitted, this yields null and caches
            // nothing, so the next read tries again.
            return _translatable ?: getTranslatable(tasklist, incidentSettings)
        }

    /*
     * Builds the Translatable for the tasklist and incident and caches it.
     * Returns null when translation is not permitted.
     */
    private fun getTranslatable(
        task: TasklistV21? = tasklist,
        incident: IncidentSettings? = incidentSettings,
    ): Translatable? {

        // Returns before touching the cache, so _translatable keeps its previous value when
        // permission is withheld.
        if (!translationHelper.permittedToTranslate()) {
            return null
        }

        // A null task caches and returns null. The incident is passed through as given, possibly
        // null.
        _translatable = task?.let { Translatable.from(it, incident) }
        return _translatable
    }

    fun copyTranslatableState(task: Task, description: String?) {
        // With no parent translatable (no tasklist loaded, or translation not permitted), the
        // child task gets no copied cache state.
        val translatable = this.translatable ?: return
        val child = Translatable.from(task, description)

        // Share cache state from the parent tasklist to the child task
        translationCache.copyStateFromParent(translatable, child)
    }

    fun fetchIncident() {
        val incidentId = tasklist?.incidentId
        // A null or empty incidentId ends here and leaves incidentSettingsLive with whatever value
        // it already had.
        if (incidentId.isNullOrEmpty()) {
            return // no incident to fetch
        }

        // Already fetched?
        val incident = incidentSettingsLive.value
        // Skips the request when the incident held for this tasklist has the same id. This
        // includes the not-found placeholder, which takes incidentId as its id, so a missing
        // incident is not requested again on later tasklist refreshes.
        if (incident?.id == incidentId) {
            return
        }

        logger.d("fetchIncident: $incidentId")
        disposables.add(incidentsDataSource.getIncident(incidentId) // Single<IncidentSettings>
            .compose(scheduler.singleIo()) // Single<IncidentSettings>
            .subscribe(
                { settings: IncidentSettings ->
                    _translatable = null // force recalculate
                    // The new settings are passed explicitly because incidentSettingsLive is only
                    // updated two lines later. Setting the LiveData last means observers already
                    // see the rebuilt translatable.
                    getTranslatable(tasklist, settings)
                    translationHelper.checkCache(translatable)
                    incidentSettingsLive.value = settings
                },
                { throwable: Throwable ->
                    analytics.recordError(
                        logger.tag,
                        "fetchIncident error",
                        throwable)

                    // Show a placeholder incident whose name says it was not found.
                    if (throwable.isHttpNotFound()) {
                        // Built only for not-found errors. Any other failure is only recorded and
                        // leaves incidentSettingsLive unchanged.
                        val settings = IncidentSettings()
                            .externalId("not-found-id")
                            .id(incidentId)
                            .name(getString(R.string.incident_not_found))
                            .priority(
                                tasklist?.priority
                            )

                        incidentSettingsLive.value = settings
                    }
                }
            ))
    }

    fun fetchTasklist(tasklistId: String) {
        logger.d("fetchTasklist: inProgress=${inProgress.get()}")
        // A second call while one is running is dropped, even if it asks for a different
        // tasklistId.
        if (!inProgress.compareAndSet(false, true)) {
            return  // already running
        }

        disposables.add(dataSource.getTasklistById(tasklistId) // Single<TasklistV21>
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.value = true }
            .doFinally {
                isBusyLive.value = false
                inProgress.set(false)
            }
            .subscribe(
                { tasklist: TasklistV21 ->
                    _translatable = null // force recalculate
                    // The fresh tasklist is passed explicitly because tasklistLive still holds the
                    // previous value at this point.
                    getTranslatable(tasklist, incidentSettings)
                    translationHelper.checkCache(translatable)
                    tasklistLive.value = tasklist

                    UsageEvent(UsageEvent.Type.TasklistDetailsView)
                        .logWith(this)

                    // Must come after tasklistLive is set, since fetchIncident reads incidentId
                    // through the tasklist getter.
                    fetchIncident()
                },
                { throwable: Throwable ->
                    if (throwable.isHttpNotFound()) {
                        logger.w("fetchTasklist error: ${throwable.getHttpMessage()}")
                        notFoundLive.value = Event<Throwable>(throwable)
                    } else if (throwable.isHttpForbidden()) {
                        logger.w("fetchTasklist error: ${throwable.getHttpMessage()}")
                        forbiddenLive.value = Event<Throwable>(throwable)
                    } else {
                        analytics.recordError(
                            logger.tag,
                            "fetchTasklist error",
                            throwable)

                        // fallbackToToast is true only when no tasklist has been loaded yet. The
                        // retry action calls fetchTasklist again with the same id, so it is still
                        // subject to the inProgress guard.
                        retryLive.value = Event<RetryInfo>(
                            RetryInfo(R.string.tasklist_failed,
                                fallbackToToast = tasklistLive.value == null) {
                                fetchTasklist(tasklistId)
                            }
                        )
                    }
                }
            ))
    }

    /*
     * The fetched incident, or null
     */
    val incidentSettings: IncidentSettings?
        get() = incidentSettingsLive.value

    /*
     * The fetched tasklist, or null
     */
    val tasklist: TasklistV21?
        get() = tasklistLive.value

    /*
     * Returns the value for original under the current translation key.
     */
    fun getTranslatableValue(original: String?): String {
        // The lookup uses translateKey, so the result depends on the currently loaded tasklist and
        // incident.
        return translationHelper.getTranslatableValue(translateKey, original = original)
    }

    val translateKey: String
        get() {
            // Falls back to the fixed key "not-translated" when there is no translatable.
            return this.translatable?.buildTranslationKey() ?: "not-translated"
        }

    companion object {
        @Suppress("PrivatePropertyName")
        private val logger = AppLogger.get(this)
    }
}
