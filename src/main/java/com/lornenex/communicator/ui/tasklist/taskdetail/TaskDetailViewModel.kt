/*
 * Loads one task and adds activities to it for TaskDetailFragment, publishing results through
 * LiveData. fetchTask runs one load at a time: success updates taskLive and failure posts a retry
 * event. addTaskActivity posts the new activity as a one-shot Event and then calls fetchTask
 * again. The fragment sets tasklistId, taskListDescription and excludeSkipped before these calls.
 * fetchActivityAllowed reads the tasklist to set activityAllowedLive and may fill excludeSkipped.
 */
package com.lornenex.communicator.ui.tasklist.taskdetail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lornenex.communicator.R
import com.lornenex.communicator.auth.Session
import com.lornenex.communicator.data.TasklistsDataSource
import com.lornenex.communicator.domain.task.isActivityAllowed
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.service.analytics.UsageEvent
import com.lornenex.communicator.service.translation.TranslationProvider
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.core.livedata.Event
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.Task
import com.lornenex.tamarack.model.TaskActivity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The ViewModel for one task: loads it, and adds complete, skip and comment activities.
 */
class TaskDetailViewModel(
    application: Application,
    scheduler: RxScheduler,
    analytics: AnalyticsManager,
    private val session: Session,
    private val dataSource: TasklistsDataSource,
    private val translationProvider: TranslationProvider,
    val translationHelper: TranslationHelper,
) : AppViewModel(application, scheduler, analytics) {

    /**
     * compareAndSet lets only one fetchTask run. A call while another is busy returns without
     * loading.
     */
    private val inProgress = AtomicBoolean(false)

    val taskLive = MutableLiveData<Task>()
    val activityAllowedLive = MutableLiveData<Boolean>()
    /**
     * Wrapped in Event so the fragment acts on each added activity once.
     */
    val activityAddedLive = MutableLiveData<Event<TaskActivity>>()

    var tasklistId: String? = null
    var taskListDescription: String? = null
    var excludeSkipped: Boolean? = null

    val task: Task?
        get() = taskLive.value

    /**
     * Null when translation is not permitted or no task has loaded.
     */
    val translatable: Translatable?
        get() = if (translationHelper.permittedToTranslate()) task?.let { Translatable.from(it, taskListDescription) } else null

    /**
     * Falls back to a fixed key when there is nothing to translate.
     */
    val translateKey: String
        get() = translatable?.buildTranslationKey() ?: "not-translated"

    /**
     * A null result becomes an empty string, so text views never get null.
     */
    fun getTranslatableValue(original: String?): String =
        translationProvider.getTranslatableValue(translateKey, original).orEmpty()

    fun fetchTask(taskId: String) {
        if (!inProgress.compareAndSet(false, true)) return

        disposables.add(dataSource.getTaskById(taskId, task)
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.value = true }
            .doFinally {
                isBusyLive.value = false
                // Released in doFinally, so both success and error allow the next fetch.
                inProgress.set(false)
            }
            .subscribe(
                { task: Task ->
                    translationHelper.checkCache(Translatable.from(task, taskListDescription))
                    taskLive.value = task
                    UsageEvent(UsageEvent.Type.TasklistTasksView).logWith(this)
                },
                { throwable: Throwable ->
                    analytics.recordError(logger.tag, "fetchTask error", throwable)
                    retryLive.value = Event(
                        RetryInfo(R.string.get_task_error_message, fallbackToToast = taskLive.value == null) {
                            fetchTask(taskId)
                        }
                    )
                }
            ))
    }

    /**
     * Without a permission from the caller, it is taken from the tasklist: assignees and watchers
     * may add activity.
     */
    fun fetchActivityAllowed() {
        // Without a tasklist id nothing is fetched, and activityAllowedLive stays unset, which the
        // fragment treats as not allowed.
        val tasklistId = tasklistId ?: return
        disposables.add(dataSource.getTasklistById(tasklistId)
            .compose(scheduler.singleIo())
            .subscribe(
                { tasklist ->
                    if (excludeSkipped == null) excludeSkipped = tasklist.excludeSkipped
                    activityAllowedLive.value = tasklist.isActivityAllowed(session.user)
                },
                { throwable -> logger.w("fetchActivityAllowed error", throwable) }
            ))
    }

    /**
     * Offline, the data source keeps the activity as pending and reports it as added.
     */
    fun addTaskActivity(taskId: String, type: TaskActivity.TypeEnum, comment: String?) {
        disposables.add(dataSource.addTaskActivity(tasklistId, taskId, type, comment)
            .compose(scheduler.singleIo())
            .doOnSubscribe { isBusyLive.value = true }
            .doFinally { isBusyLive.value = false }
            .subscribe(
                { onTaskActivityAdded(this, taskId, type, it) },
                { throwable: Throwable ->
                    analytics.recordError(logger.tag, "addTaskActivity error", throwable)
                    retryLive.value = Event(
                        RetryInfo(R.string.add_task_activity_error_message, fallbackToToast = true) {
                            addTaskActivity(taskId, type, comment)
                        }
                    )
                }
            ))
    }

    companion object {
        private val logger = AppLogger.get(this)

        @JvmStatic
        fun onTaskActivityAdded(viewModel: TaskDetailViewModel, taskId: String, type: TaskActivity.TypeEnum, activity: TaskActivity?) {
            logger.d("onTaskActivityAdded: $type ${activity?.id}")
            activity?.let { viewModel.activityAddedLive.value = Event(it) }
            // The task is read again so it shows the new activity and completion state.
            viewModel.fetchTask(taskId)
        }
    }
}
