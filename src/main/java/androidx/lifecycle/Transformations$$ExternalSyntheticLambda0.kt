/*
 * Bundles three captured values with an integer selector into one single-argument function, so one
 * class can serve as the callback for many unrelated call sites. Each call to invoke branches on
 * `$r8$classId`, casts `f$0`, `f$1` and `f$2` to the types that branch expects, and hands them
 * with the incoming argument to a static handler whose result it returns. Branches 0 and 1 do
 * their work inline instead: they keep a MediatorLiveData attached to whichever LiveData a
 * callback last produced, and they attach a fragment view observer for a back stack entry.
 */
package androidx.lifecycle

import android.view.View
import android.widget.TextView

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.paging.compose.LazyPagingItems

import com.lornenex.communicator.KxAppCallback
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.data.JobDataModel
import com.lornenex.communicator.data.RecipientsDataSource
import com.lornenex.communicator.database.sync.SyncResultEntity
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.RecipientList
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.communicator.service.cache.CacheStore
import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment
import com.lornenex.communicator.ui.base.BaseActivity
import com.lornenex.communicator.ui.chat.ChatMessagesViewModel
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsViewModel
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesViewModel
import com.lornenex.communicator.ui.content.ContentFolderViewModelCallback
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment
import com.lornenex.communicator.ui.settings.SettingsFragment
import com.lornenex.communicator.ui.sync.syncHistoryListContent
import com.lornenex.communicator.ui.sync.SyncResultsViewModel
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailFragment
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailViewModel
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailFragment
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.util.JavaScriptHelper
import com.lornenex.core.utility.RxOptional
import com.lornenex.handweave.model.Survey
import com.lornenex.tamarack.model.DirectorySettings
import com.lornenex.tamarack.model.PublicContentResponse
import com.lornenex.tamarack.model.TaskActivity
import com.lornenex.tamarack.model.UpdatePublicContentRequest
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.BaseMessageCreateParams

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

/**
 * Nothing checks that the captured values match the selector. A value of the wrong type makes the
 * chosen branch's cast throw ClassCastException, and null in a field cast to a non-null type also
 * throws. The role of each field changes between branches.
 */
class `Transformations$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `$r8$classId`: Int,
) : Function1<Any?, Any?> {
  /**
   * Branches 0 and 1 return Unit, and every other branch returns whatever its handler returns. The
   * argument is cast to a nullable type in every branch except 5, so a null argument reaches the
   * handler unchanged.
   */
  override fun invoke(p1: Any?): Any? {
    // Selectors 0 through 22 each have their own branch, and any other value, including a negative
    // one, falls to the last branch.
    when (`$r8$classId`) {
      //ContentFolderViewModel
      0 -> {
        // The callback maps the emitted value to the LiveData the mediator should follow next, and
        // a null result means it follows nothing.
        val newLiveData: LiveData<Any?>? = (`f$0` as ContentFolderViewModelCallback).invoke(p1) as
            LiveData<Any?>?
        val m: LiveData<Any?>? = (`f$1` as Ref.ObjectRef<LiveData<Any?>?>).element
        // This is a reference comparison, so when the callback returns the same instance again,
        // the existing subscription is kept and no duplicate observer is added.
        if (m !== newLiveData) {
          val mediatorLiveData: MediatorLiveData<Any?> = `f$2` as MediatorLiveData<Any?>
          if (m != null) {
            // The old source is detached by taking it out of mSources and then unregistering its
            // observer. If the old LiveData was never registered, the lookup yields null and only
            // the ref is updated.
            val source = mediatorLiveData.mSources.remove(m) as MediatorLiveData.Source<Any?>?
            if (source != null) {
              source.mLiveData.removeObserver(source)
            }
          }
          (`f$1` as Ref.ObjectRef<LiveData<Any?>?>).element = newLiveData
          // The ref is updated before this check, so it records the new value even when that value
          // is null. In that case the mediator keeps no source from this path.
          if (newLiveData != null) {
            // The new source's values go to a KxAppCallback built around the mediator, wrapped in
            // `Transformations$sam$androidx_lifecycle_Observer$0`.
            mediatorLiveData.addSource(
                newLiveData,
                `Transformations$sam$androidx_lifecycle_Observer$0`(KxAppCallback(mediatorLiveData, 1))
            )
          }
        }
        return Unit
      }
      //FragmentNavigator
      1 -> {
        // A null owner skips observation entirely.
        val owner: LifecycleOwner? = p1 as LifecycleOwner?
        val navigator: FragmentNavigator = `f$0` as FragmentNavigator
        val fragment: Fragment = `f$1` as Fragment
        // A fragment that still has a pending operation is not observed
        var isPending: Boolean = false
        // The loop scans the pending operations, compares each record's first component with the
        // fragment's tag, and stops at the first match. A null tag matches a record whose first
        // component is null.
        for (record in navigator.pendingOps) {
          if (Intrinsics.areEqual(record.component1(), fragment.tag)) {
            isPending = true
            break
          }
        }
        // The owner is checked first, so viewLifecycleOwner is read only when an owner was
        // delivered and no operation is pending.
        if (owner != null && !isPending) {
          val lifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
          // A view lifecycle still in INITIALIZED or already DESTROYED is skipped, because both
          // states rank below CREATED.
          if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            val entry: NavBackStackEntry = `f$2` as NavBackStackEntry
            // The value returned by fragmentViewObserver for this entry is cast to
            // LifecycleObserver, and the cast throws if that value is of another type.
            lifecycle.addObserver(navigator.fragmentViewObserver.invoke(entry) as LifecycleObserver)
          }
        }
        return Unit
      }
      //AlertsDataSource
      2 -> {
        // Branches 2 to 22 only adapt arguments: the captured values come first, in each branch's
        // own order, and the emitted value comes last.
        val receiver: PublicContentResponse? = p1 as PublicContentResponse?
        return AlertsDataSource.handlePublicContentResponse(
            `f$0` as UpdatePublicContentRequest,
            `f$1` as AlertsDataSource,
            `f$2` as String,
            receiver
        )
      }
      //RecipientsDataSource
      3 -> {
        val it: Int? = p1 as Int?
        return RecipientsDataSource.onDirectoryRecipientsCount(
            `f$0` as RecipientList,
            `f$1` as DirectorySettings,
            `f$2` as RecipientsDataSource,
            it
        )
      }
      //RecipientsDataSource
      4 -> {
        val it: Int? = p1 as Int?
        return RecipientsDataSource.onFilteredRecipientsCount(
            `f$0` as RecipientList,
            `f$1` as String,
            `f$2` as RecipientsDataSource,
            it
        )
      }
      //CacheStore
      5 -> {
        // Here `f$1` is passed on uncast, as is the argument, so values of any type are accepted.
        return CacheStore.onCacheValue(
            `f$0` as CacheStore,
            `f$1`,
            `f$2` as String,
            p1
        )
      }
      //AlertNextdoorGroupsFragment
      6 -> {
        val it: Throwable? = p1 as Throwable?
        return AlertNextdoorGroupsFragment.onNextdoorGroupsError(
            `f$0` as AlertNextdoorGroupsFragment,
            `f$1` as String,
            `f$2` as Int?,
            it
        )
      }
      //CreateAlertViewModel
      7 -> {
        val it: Survey? = p1 as Survey?
        return CreateAlertViewModel.onSurveyLoaded(
            `f$0` as CreateAlertViewModel,
            `f$1` as String,
            `f$2` as ArrayList<String>,
            it
        )
      }
      //CreateAlertViewModel
      8 -> {
        // The field order differs from branch 7: the two strings come first and the view model
        // comes last.
        val it: JobDataModel? = p1 as JobDataModel?
        return CreateAlertViewModel.onJobCreated(
            `f$0` as String,
            `f$1` as String,
            `f$2` as CreateAlertViewModel,
            it
        )
      }
      //ViewModel
      9 -> {
        // The view model is cast to a nullable type here, as in branches 11 and 12, so a null
        // capture is forwarded instead of throwing.
        val it: Int? = p1 as Int?
        return AlertDetailsDirectoriesFragment.ViewModel.onDirectoryRecipientsCount(
            `f$0` as RecipientList,
            `f$1` as String,
            `f$2` as AlertDetailsDirectoriesFragment.ViewModel?,
            it
        )
      }
      //ChatMessagesViewModel
      10 -> {
        val messageParams: List<BaseMessage>? = p1 as List<BaseMessage>?
        return ChatMessagesViewModel.onMessagesLoaded(
            `f$0` as ChatMessagesViewModel,
            `f$1` as GroupChannel,
            `f$2` as BaseMessageCreateParams,
            messageParams
        )
      }
      //SelectGroupsViewModel
      11 -> {
        val pos: Int? = p1 as Int?
        return SelectGroupsViewModel.onGroupRecipientCount(
            `f$0` as RecipientList,
            `f$1` as GroupRecipient,
            `f$2` as SelectGroupsViewModel?,
            pos
        )
      }
      //SelectSearchesViewModel
      12 -> {
        val pos: Int? = p1 as Int?
        return SelectSearchesViewModel.onSearchRecipientCount(
            `f$0` as RecipientList,
            `f$1` as SearchRecipient,
            `f$2` as SelectSearchesViewModel?,
            pos
        )
      }
      //ViewModel
      13 -> {
        val it: Throwable? = p1 as Throwable?
        return IncidentDetailsChatsFragment.ViewModel.onChatError(
            `f$0` as IncidentDetailsChatsFragment.ViewModel,
            `f$1` as String,
            `f$2` as String,
            it
        )
      }
      //SettingsFragment
      14 -> {
        val it: Boolean? = p1 as Boolean?
        return SettingsFragment.onSettingResult(
            `f$0` as SettingsFragment?,
            `f$1` as String,
            `f$2` as FragmentActivity?,
            it
        )
      }
      //SettingsFragment
      15 -> {
        val it: View? = p1 as View?
        return SettingsFragment.onViewClicked(
            `f$0` as BaseActivity,
            `f$1` as SettingsFragment,
            `f$2` as View,
            it
        )
      }
      //SettingsFragment
      16 -> {
        val it: RxOptional? = p1 as RxOptional?
        return SettingsFragment.onEndpointLoaded(
            `f$0` as SettingsFragment,
            `f$1` as BaseActivity,
            `f$2` as TextView,
            it
        )
      }
      //SyncHistoryScreen
      17 -> {
        // The argument is the LazyListScope the list content is built in. It is passed after the
        // paging items, the Long state and the callback.
        val it: LazyListScope? = p1 as LazyListScope?
        return syncHistoryListContent(
            `f$0` as LazyPagingItems<Any>,
            `f$1` as State<Long>,
            `f$2` as Function1<Any, Unit>,
            it
        )
      }
      //SyncResultsViewModel
      18 -> {
        val it: Throwable? = p1 as Throwable?
        return SyncResultsViewModel.onSyncResultError(
            `f$0` as String,
            `f$1` as SyncResultsViewModel,
            `f$2` as SyncResultEntity,
            it
        )
      }
      //TaskDetailFragment
      19 -> {
        val it: Throwable? = p1 as Throwable?
        return TaskDetailFragment.onTranslationError(
            `f$0` as TranslationHelper,
            `f$1` as TranslationViewHolder,
            `f$2` as TaskDetailFragment,
            it
        )
      }
      //TaskDetailViewModel
      20 -> {
        val it: TaskActivity? = p1 as TaskActivity?
        return TaskDetailViewModel.onTaskActivityAdded(
            `f$0` as TaskDetailViewModel,
            `f$1` as String,
            `f$2` as TaskActivity.TypeEnum,
            it
        )
      }
      //TasklistDetailFragment
      21 -> {
        val it: Throwable? = p1 as Throwable?
        return TasklistDetailFragment.onTranslationError(
            `f$0` as TranslationHelper,
            `f$1` as TranslationViewHolder,
            `f$2` as TasklistDetailFragment,
            it
        )
      }
      //TranslationHelper
      22 -> {
        val it: Throwable? = p1 as Throwable?
        return TranslationHelper.onTranslationError(
            `f$0` as TranslationHelper,
            `f$1` as TranslationViewHolder,
            `f$2` as Consumer<Any?>,
            it
        )
      }
      //JavaScriptHelper
      else -> {
        // This catch-all handles selector 23 and any value not matched above. An unexpected
        // selector is treated as this branch and fails on the first cast if `f$0` is not a
        // JavaScriptHelper.
        val it: String? = p1 as String?
        return JavaScriptHelper.onJavascriptTranslation(
            `f$0` as JavaScriptHelper,
            `f$1` as String,
            `f$2` as String,
            it
        )
      }
    }
  }
}
