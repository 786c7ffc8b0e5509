/*
 * Serves many unrelated callback interfaces through one class. Each overridden method switches on
 * classId, casts the two captured values to the types its target needs, and calls that target with
 * the callback's own arguments. Every when has an else branch, so any classId not listed falls
 * through to that method's last target. A classId paired with values of the wrong types fails with
 * ClassCastException when the callback fires. onComplete, onTokenRequestCompleted, run and then
 * have a single target and ignore classId, and case 0 of onTimeout forwards to NetworkReceiver's
 * retry handler.
 */
package com.sendbird.android.auth

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Trace

import androidx.collection.ArrayMap
import androidx.paging.CachedPageEventFlow
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornenex.boxwood.model.IncidentEventDetailsViewModel
import com.lornenex.communicator.databinding.FragmentIncidentDetailsTabBinding
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsEventFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsViewModel
import com.lornenex.communicator.ui.incident.v1.IncidentsV1ViewModel
import com.lornenex.communicator.ui.login.SessionViewModel
import com.lornenex.communicator.ui.survey.SelectSurveyActivity
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity
import com.google.android.datatransport.runtime.`TransportImpl$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.RequestDeduplicator
import com.google.firebase.platforminfo.AutoValue_LibraryVersion
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.TimeoutLock
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.user.PushDeviceInfo
import com.sendbird.android.auth.user.PushManager
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.collection.BaseMessageCollection
import com.sendbird.android.internal.caching.BaseDataSource
import com.sendbird.android.internal.caching.db.BaseDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService.TokenResponseCallback
import net.openid.appauth.TokenResponse

// Shared callback object; classId selects which captured call is run with the two captured values.
class SyntheticLambda(val classId: Int, val first: Any?, val second: Any?) :
    SwipeRefreshLayout.OnRefreshListener, SingleOnSubscribe<Any>, Action, TokenResponseCallback, ObservableOnSubscribe<Any>,
    CriticalSection<Any?>, OnCompleteListener<Any>, Continuation<Any, Any?>, ComponentFactory<Any?>,
    TimeoutScheduler.TimeoutEventHandler, ResponseHandler<Any?>, BaseDataSource.DBJob<Any?> {

    /**
     * Observable source. classId 13 passes the captured values to SelectSurveyActivity's handler
     * and any other id to SurveyResponsesActivity's; both handlers also receive the emitter.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (classId) {

            13 -> SelectSurveyActivity.lambda_Hjk8aQCS_Cwx84_lSq1ICgGNfnU(first as SelectSurveyActivity,
                second as SelectSurveyActivity, emitter)

            else -> SurveyResponsesActivity.lambda_0G10xv7VT_mVpNk768hrsf5Aouo(first as SurveyResponsesActivity,
                second as SurveyResponsesActivity, emitter)
        }
    }

    /**
     * Single source. Ids 2, 4, 7 and 9 pass a captured list plus the matching fragment view model.
     * Every other id goes to IncidentDetailsViewModel with an IncidentEventDetailsViewModel.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (classId) {

            2 -> IncidentDetailsActivitiesFragment.ViewModel.lambda_Q_mkIa2EWRo22PGir1oNvV0FAqE(first as List<*>,
                second as IncidentDetailsActivitiesFragment.ViewModel, emitter)

            4 -> IncidentDetailsChatsFragment.ViewModel.lambda_vUK7coDp15mhOAPSxHtzyq5JiSw(first as List<*>,
                second as IncidentDetailsChatsFragment.ViewModel, emitter)

            7 -> IncidentDetailsTasklistsFragment.ViewModel.lambda_aS__yV7o4iYRs9wuVwRoctq9THQ(first as List<*>,
                second as IncidentDetailsTasklistsFragment.ViewModel, emitter)

            9 -> IncidentDetailsTasksFragment.ViewModel.lambda_IqRiFOc_ziRvF1nPXyw7tMC__30(first as List<*>,
                second as IncidentDetailsTasksFragment.ViewModel, emitter)

            else -> IncidentDetailsViewModel.lambda_6Bq_IeeRORl7KCtEaGkUVJnhoqI(first as IncidentDetailsViewModel,
                second as IncidentEventDetailsViewModel, emitter)
        }
    }

    /**
     * Database job run against the DAO passed in, and the result type depends on the branch.
     * Branches 24, 26, 27 and 28 return what their DAO work yields, while 25 and the fallback
     * return Unit.
     */
    override fun call(dao: BaseDao) = when (classId) {

        24 -> (dao as MessageDao).deleteAll(first as List<String>, second as SendingStatus)

        25 -> {
            (dao as MessageDao).updatePollUpdateEventToMessage(first as String, second as PollUpdateEvent)
            Unit
        }

        26 -> (dao as MessageDao).countIn(first as String, second as SendingStatus)

        // The captured channel contributes only its url, which is passed alongside the messages to
        // upsert.
        27 -> (dao as MessageDao).upsertAll((first as BaseChannel).url, second as List<BaseMessage>)

        28 -> {
            val messageDao = dao as MessageDao
            val str = first as String
            val reactionEvent = second as ReactionEvent
            // Loads the message named by the event, using the captured string. takeIf keeps the
            // message only when applyReactionEvent reports true, so a missing message and a
            // rejected event both give null.
            val message: BaseMessage? =
                messageDao.get(reactionEvent.messageId, str, false)?.let { msg ->
                    msg.takeIf { msg.applyReactionEvent(reactionEvent) }
                }

            // Only a changed message is written back, and that same message is the job's result.
            message?.let { messageDao.upsert(str, it) }

            message
        }

        else -> {
            (dao as MessageDao).updatePollVoteEventToMessage(first as String, second as PollVoteEvent)
            Unit
        }
    }

    /**
     * Component factory. Case 19 builds a library-version entry from the captured first string and
     * a value chosen by the classId carried on the second captured object. The fallback delegates
     * to the captured component's own factory.
     */
    override fun create(flow: CachedPageEventFlow) = when (classId) {

        19 -> {
            val context = flow.get(Context::class.java) as Context
            val value = when ((second as `TransportImpl$$ExternalSyntheticLambda0`).`$r8$classId`) {
                8 -> {
                    // A missing applicationInfo gives an empty string rather than failing.
                    val applicationInfo: ApplicationInfo? = context.applicationInfo
                    if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                }
                9 -> {
                    val applicationInfo: ApplicationInfo? = context.applicationInfo
                    if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                }
                // Features are checked in order, so a device reporting both television and watch
                // yields "tv". A device with none of the four yields an empty string.
                10 -> when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
                else -> {
                    // The installer name goes through FirebaseCommonRegistrar.safeValue. An app
                    // with no installer gives an empty string.
                    val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                    if (installerPackageName != null) FirebaseCommonRegistrar.safeValue(installerPackageName) else ""
                }
            }
            AutoValue_LibraryVersion(first as String, value)
        }

        else -> {
            val str = first as String
            val component = second as Component<*>

            // The finally block keeps beginSection and endSection paired on this thread even when
            // the factory throws.
            try {
                Trace.beginSection(str)
                component.factory.create(flow)
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Critical-section body. Both branches return null, since their work is the database side
     * effect.
     */
    override fun execute() = when (classId) {

        15 -> {
            val sQLiteEventStore = (first as Uploader).eventStore as SQLiteEventStore
            val iterable = second as Iterable<*>

            // An empty id collection runs no statement at all. Otherwise one DELETE, built from
            // SQLiteEventStore.toIdList, removes every listed event row.
            if (iterable.iterator().hasNext()) {
                val sqLiteStatement = sQLiteEventStore.db.compileStatement("DELETE FROM events WHERE _id in " +
                    SQLiteEventStore.toIdList(iterable))
                sqLiteStatement.execute()
            }

            null
        }

        else -> {
            val uploader = first as Uploader

            // For each entry, the Int value is widened to Long as the dropped count and the key is
            // passed as the string argument. All entries are recorded with the same reason.
            for (entry in (second as HashMap<*, *>).entries)
                (uploader.clientHealthMetricsStore as SQLiteEventStore).recordLogEventDropped(
                    (entry.value as Int).toLong(), LogEventDropped.Reason.INVALID_PAYLOD, entry.key as String)

            null
        }
    }

    /**
     * Ignores the task's outcome: the captured intent is finished whether the task succeeded or
     * failed.
     */
    override fun onComplete(task: Task<Any>) {
        (first as EnhancedIntentService).finishTask(second as Intent)
    }

    /**
     * Swipe-to-refresh. Ids 1, 3, 5 and 6 pick the activities, chats, event and task-list
     * fragments, and any other id goes to the tasks fragment. Each target is given the captured
     * tab binding.
     */
    override fun onRefresh() {
        when (classId) {

            1 -> IncidentDetailsActivitiesFragment.lambda_DJrzdtiFyjlwZGwUN7Rv6qJr_xo(first as FragmentIncidentDetailsTabBinding,
                second as IncidentDetailsActivitiesFragment)

            3 -> IncidentDetailsChatsFragment.lambda_k8h8Cw5MhrTuPFKtm_dkfvAdWvU(first as FragmentIncidentDetailsTabBinding,
                second as IncidentDetailsChatsFragment)

            5 -> IncidentDetailsEventFragment.lambda_i9v7gcC_wbsvLTD0g2XYEjs2xg0(first as FragmentIncidentDetailsTabBinding,
                second as IncidentDetailsEventFragment)

            6 -> IncidentDetailsTasklistsFragment.lambda_IRhMsaPZvXRAmMlJLVFU7i4uwFM(first as FragmentIncidentDetailsTabBinding,
                second as IncidentDetailsTasklistsFragment)

            else -> IncidentDetailsTasksFragment.lambda_x2jxB6mAg9dbluBzVyKpoO0F69I(first as FragmentIncidentDetailsTabBinding,
                second as IncidentDetailsTasksFragment)
        }
    }

    override fun onResult(response: Response<Any?>) {
        when (classId) {

            21 -> {
                val ref = first as Ref.ObjectRef<Any?>
                val timeoutLock = second as TimeoutLock

                // Only a success stores its value in the ref; a failure leaves the ref as it was.
                if (response is Response.Success<*>)
                    ref.element = response.value

                // Released on every outcome, so whoever waits on the lock is woken even after a
                // failure.
                timeoutLock.release()
            }

            else -> PushManager.lambda_NZOZQyENC8Fn0Ogc9oUzNnn5uHM(first as PushManager, second as PushDeviceInfo, response)
        }
    }

    override fun onTimeout(value: Any?) {
        when (classId) {

            // Case 0 forwards to NetworkReceiver.onCallbackRetryTimeout with the captured context.
            // The value passed to onTimeout is not used in any branch.
            0 -> (first as NetworkReceiver).onCallbackRetryTimeout(second as Context)

            else -> BaseMessageCollection.lambda_PLWRAJG55DSDPiCd_Msr3tiohto(first as BaseMessageCollection,
                second as TimeoutScheduler.TimeoutEventHandler)
        }
    }

    override fun onTokenRequestCompleted(
        response: TokenResponse?,
        exception: AuthorizationException?
    ) {
        // Either response or exception may be null. Both are forwarded as received, together with
        // the captured emitter.
        SessionViewModel.lambda_XKUY8OR6EQxrT2U5pn3hUzci_Po(first as SessionViewModel, second as SingleEmitter<Any>,
            response, exception)
    }

    override fun run() {
        // Always calls the same target regardless of classId, passing the captured flag and view
        // model.
        IncidentsV1ViewModel.lambda_3BJGnkvtS9NFAxSSs9pUzx4KDuY(first as AtomicBoolean, second as IncidentsV1ViewModel)
    }

    override fun then(task: Task<Any>): Task<Any>? {
        val requestDeduplicator = first as RequestDeduplicator
        val deduplicationKey = second as String

        // The pending entry for this key is removed while holding the deduplicator's own lock, so
        // the key no longer counts as pending. The original task is returned, so the chain sees
        // its result unchanged.
        synchronized (requestDeduplicator) {
            (requestDeduplicator.getTokenRequests as ArrayMap<String, *>).remove(deduplicationKey)
            return task
        }
    }
}
