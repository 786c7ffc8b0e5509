/*
 * Sends a recipient's answer to a poll question and reports the outcome through two one-shot
 * events. Each postPollAnswer call subscribes to the data source's completable and wraps the
 * request in the optional details view model's async start and completion calls. It keeps the
 * subscription in a shared disposable set. A 410 response also marks the alert expired on that
 * details view model.
 */
package com.lornenex.communicator.ui.poll

import androidx.lifecycle.ViewModel
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel
import com.lornenex.core.livedata.LiveEvent
import com.lornenex.core.livedata.postEvent
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.tamarack.model.ReceivedAlert
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class PollResponsesViewModel(
        private val dataSource: AlertsDataSource,
        private val scheduler: RxScheduler
) : ViewModel() {

    val postPollAnswerFailureEvent = LiveEvent<Throwable>()
    /**
     * Carries the optionId that was submitted, so observers know which choice succeeded.
     */
    val postPollAnswerSuccessEvent = LiveEvent<Int>()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        // Disposes any request still in flight, so no event or details update is posted after the
        // view model is gone.
        disposables.clear()
    }

    /**
     * alertDetailsViewModel may be null, in which case only the two events are posted and no
     * progress or expiry update happens.
     */
    fun postPollAnswer(alertDetailsViewModel: AlertDetailsViewModel?, alertId: Int, questionId: Int, optionId: Int) {
        disposables.add(
                dataSource.postRecipientAnswer(alertId, questionId, optionId)
                        .compose(scheduler.completableIo())
                        .doOnSubscribe { alertDetailsViewModel?.asyncStarted() }
                        .doAfterTerminate { alertDetailsViewModel?.asyncCompleted() }
                        .subscribe(
                                { postPollAnswerSuccessEvent.postEvent(optionId) },
                                { throwable ->
                                    postPollAnswerFailureEvent.postEvent(throwable)
                                    // An expired poll marks the alert as expired and refreshes its details
                                    if(errorIsExpired(throwable)) {
                                        val alertSettings = alertDetailsViewModel?.alertSettings as? ReceivedAlert
                                        alertSettings?.isExpired = true
                                        alertDetailsViewModel?.alertSettings = alertSettings
                                        // Reposting the unchanged value makes observers run again
                                        // and read the updated expired flag.
                                        alertDetailsViewModel?.alertResultLive?.postValue(alertDetailsViewModel?.alertResultLive?.value)
                                    }
                                }
                        )
        )
    }

    fun errorIsExpired(error: Throwable?):Boolean{
      // Only an HttpException with status 410 counts, so a 404, a network error or null all yield
      // false.
      return (error as? HttpException)?.code() == 410

    }

    companion object {
        private val logger = AppLogger.get(this)
    }
}
