/*
 * Registers the app's view models with Dagger so each one can be found by its class. Each abstract
 * method pairs a ViewModelKey naming a class with a @Binds from that same class to ViewModel.
 * @IntoMap then merges all the entries into one map of ViewModel values keyed by class. Dagger
 * reads these declarations when the code is built, so their order here has no effect, and a key
 * declared twice in the graph fails the build. Any code in the graph can inject the map and create
 * a view model by picking its entry by class.
 */
package com.lornenex.communicator.di

import androidx.lifecycle.ViewModel
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity
import com.lornenex.communicator.ui.alert.AlertSenderViewModel
import com.lornenex.communicator.ui.alert.create.AlertDraftsViewModel
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModel
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsViewModel
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModel
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesViewModel
import com.lornenex.communicator.ui.apiconfig.ApiConfigViewModel
import com.lornenex.communicator.ui.banner.BannerFragment
import com.lornenex.communicator.ui.base.BaseViewModel
import com.lornenex.communicator.ui.chat.ChatChannelsViewModel
import com.lornenex.communicator.ui.chat.ChatCreateViewModel
import com.lornenex.communicator.ui.chat.ChatDetailsViewModel
import com.lornenex.communicator.ui.chat.ChatMessagesViewModel
import com.lornenex.communicator.ui.chat.ChatParticipantsViewModel
import com.lornenex.communicator.ui.chat.ChatSharedViewModel
import com.lornenex.communicator.ui.contacts.ContactDetailsViewModel
import com.lornenex.communicator.ui.contacts.FacilityDetailsViewModel
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsViewModel
import com.lornenex.communicator.ui.contacts.selection.SearchEditViewModel
import com.lornenex.communicator.ui.contacts.selection.SelectContactsViewModel
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsViewModel
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesViewModel
import com.lornenex.communicator.ui.content.ContentFolderViewModel
import com.lornenex.communicator.ui.content.ContentPageViewModel
import com.lornenex.communicator.ui.content.ContentSharedViewModel
import com.lornenex.communicator.ui.content.v1.PocketGuideViewModel
import com.lornenex.communicator.ui.content.v2.CmsMenuViewModel
import com.lornenex.communicator.ui.core.RecordAudioActivity
import com.lornenex.communicator.ui.core.WebViewModel
import com.lornenex.communicator.ui.disclaimer.DisclaimerViewModel
import com.lornenex.communicator.ui.drawer.DrawerMenuViewModel
import com.lornenex.communicator.ui.files.FileBrowserActivity
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment
import com.lornenex.communicator.ui.incident.events.IncidentEventsViewModel
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsViewModel
import com.lornenex.communicator.ui.incident.selection.IncidentFilterViewModel
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionViewModel
import com.lornenex.communicator.ui.incident.v1.IncidentsV1ViewModel
import com.lornenex.communicator.ui.login.EnterEmailViewModel
import com.lornenex.communicator.ui.login.LoginViewModel
import com.lornenex.communicator.ui.login.SessionViewModel
import com.lornenex.communicator.ui.map.EsriMapViewModel
import com.lornenex.communicator.ui.map.FacilitiesActivity
import com.lornenex.communicator.ui.map.MapSearchViewModel
import com.lornenex.communicator.ui.map.MapViewModel
import com.lornenex.communicator.ui.poll.PollOptionDetailViewModel
import com.lornenex.communicator.ui.poll.PollResponsesViewModel
import com.lornenex.communicator.ui.poll.PollResultResponsesViewModel
import com.lornenex.communicator.ui.survey.SelectSurveyActivity
import com.lornenex.communicator.ui.survey.SurveyActivity
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity
import com.lornenex.communicator.ui.sync.SyncHistoryViewModel
import com.lornenex.communicator.ui.sync.SyncResultsViewModel
import com.lornenex.communicator.ui.tasklist.TasklistsViewModel
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationViewModel
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormViewModel
import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersViewModel
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesViewModel
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailViewModel
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailViewModel
import com.lornenex.core.injection.CoreModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * The key and the parameter are the same class, so an entry fetched with this key holds an
     * instance of exactly that type. The ViewModel return type is only the map's shared value
     * type.
     */
    @CoreModule.ViewModelKey(AlertDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertDetailsViewModel(viewModel: AlertDetailsViewModel): ViewModel

    /**
     * This key is separate from AlertSentRecipientsViewModel's key below, so the two recipient
     * view models never share an entry.
     */
    @CoreModule.ViewModelKey(AlertDetailsRecipientsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertDetailsRecipientsViewModel(viewModel: AlertDetailsRecipientsViewModel): ViewModel

    @CoreModule.ViewModelKey(AlertSentRecipientsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertSentRecipientsViewModel(viewModel: AlertSentRecipientsViewModel): ViewModel

    /**
     * The method name only appears in Dagger's generated code, and lookups depend on the key
     * alone.
     */
    @CoreModule.ViewModelKey(AlertSenderViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertSenderViewModel(viewModel: AlertSenderViewModel): ViewModel

    /**
     * The sent and received alert lists are keyed separately, with one class each.
     */
    @CoreModule.ViewModelKey(AlertsSentViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertsSentViewModel(viewModel: AlertsSentViewModel): ViewModel

    /**
     * Adding a view model takes one method shaped like this one. Without it, a lookup for that
     * class finds no entry.
     */
    @CoreModule.ViewModelKey(AlertsReceivedViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertsReceivedViewModel(viewModel: AlertsReceivedViewModel): ViewModel

    /**
     * ApiConfigViewModel goes into the same map as the screen view models and is looked up the
     * same way.
     */
    @CoreModule.ViewModelKey(ApiConfigViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindApiConfigViewModel(viewModel: ApiConfigViewModel): ViewModel

    /**
     * This is a nested class named ViewModel inside the fragment. The qualified name in the key
     * keeps it apart from androidx ViewModel, which is the map's value type.
     */
    @CoreModule.ViewModelKey(AlertDetailsDirectoriesFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertDetailsDirectoriesViewModel(viewModel: AlertDetailsDirectoriesFragment.ViewModel): ViewModel

    /**
     * Nothing in this module sets a scope on its bindings, so any reuse of instances depends on
     * how each bound class is declared.
     */
    @CoreModule.ViewModelKey(AlertDraftsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertDraftsViewModel(viewModel: AlertDraftsViewModel): ViewModel

    /**
     * This follows the same nested-class pattern as the directories fragment: the activity
     * declares its own ViewModel type, and the key is that nested class.
     */
    @CoreModule.ViewModelKey(AlertGeoFencesActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertGeoFencesViewModel(viewModel: AlertGeoFencesActivity.ViewModel): ViewModel

    /**
     * The method name mentions the activity, but lookups go by the nested
     * AlertMunicipalsActivity.ViewModel class in the key.
     */
    @CoreModule.ViewModelKey(AlertMunicipalsActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertMunicipalsActivityViewModel(viewModel: AlertMunicipalsActivity.ViewModel): ViewModel

    /**
     * The social message fragment's nested ViewModel is keyed by its qualified class, apart from
     * CreateAlertViewModel and AlertDraftsViewModel.
     */
    @CoreModule.ViewModelKey(AlertSocialMessageFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertSocialMessageViewModel(viewModel: AlertSocialMessageFragment.ViewModel): ViewModel

    @CoreModule.ViewModelKey(AlertTemplatesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindAlertTemplatesViewModel(viewModel: AlertTemplatesViewModel): ViewModel

    /**
     * BannerFragment and ActiveBannerFragment each declare a nested ViewModel. These are two
     * distinct keys even though the simple names are the same.
     */
    @CoreModule.ViewModelKey(BannerFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindBannerViewModel(viewModel: BannerFragment.ViewModel): ViewModel
    
    /**
     * BaseViewModel gets an entry under its own class. Map keys match exactly, so a lookup by a
     * subclass never falls back to this entry.
     */
    @CoreModule.ViewModelKey(BaseViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindBaseViewModel(viewModel: BaseViewModel): ViewModel

    /**
     * This is the second of the two banner entries; its key is the nested class in the incident
     * events package.
     */
    @CoreModule.ViewModelKey(ActiveBannerFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindActiveBannerViewModel(viewModel: ActiveBannerFragment.ViewModel): ViewModel

    /**
     * Chat view models are bound one per class, and each lookup resolves only the entry for its
     * own type.
     */
    @CoreModule.ViewModelKey(ChatChannelsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindChatChannelsViewModel(viewModel: ChatChannelsViewModel): ViewModel

    @CoreModule.ViewModelKey(ChatCreateViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindChatCreateViewModel(viewModel: ChatCreateViewModel): ViewModel

    @CoreModule.ViewModelKey(ChatDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindChatDetailsViewModel(viewModel: ChatDetailsViewModel): ViewModel

    /**
     * The method is named bindChatViewModel, but the key is ChatSharedViewModel. Renaming the
     * method would not change what gets looked up.
     */
    @CoreModule.ViewModelKey(ChatSharedViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindChatViewModel(viewModel: ChatSharedViewModel): ViewModel

    @CoreModule.ViewModelKey(ChatMessagesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindChatMessagesViewModel(viewModel: ChatMessagesViewModel): ViewModel

    @CoreModule.ViewModelKey(ChatParticipantsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindChatParticipantsViewModel(viewModel: ChatParticipantsViewModel): ViewModel

    /**
     * CmsMenuViewModel comes from the content.v2 package and PocketGuideViewModel from content.v1.
     * Both are bound, so either one can be created from the map.
     */
    @CoreModule.ViewModelKey(CmsMenuViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCmsMenuViewModel(viewModel: CmsMenuViewModel): ViewModel

    @CoreModule.ViewModelKey(ContentFolderViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindContentFolderViewModel(viewModel: ContentFolderViewModel): ViewModel

    /**
     * ContentSharedViewModel is keyed like any other entry, and this binding does not declare any
     * sharing of instances between callers.
     */
    @CoreModule.ViewModelKey(ContentSharedViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindContentSharedViewModel(viewModel: ContentSharedViewModel): ViewModel

    @CoreModule.ViewModelKey(ContentPageViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindContentPageViewModel(viewModel: ContentPageViewModel): ViewModel

    @CoreModule.ViewModelKey(ContactDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindContactDetailsViewModel(viewModel: ContactDetailsViewModel): ViewModel

    /**
     * CreateAlertViewModel is keyed by its own class, separate from the alert-creation view models
     * bound above.
     */
    @CoreModule.ViewModelKey(CreateAlertViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCreateAlertViewModel(viewModel: CreateAlertViewModel): ViewModel

    @CoreModule.ViewModelKey(DisclaimerViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindDisclaimerViewModel(viewModel: DisclaimerViewModel): ViewModel

    @CoreModule.ViewModelKey(DrawerMenuViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindDrawerMenuViewModel(viewModel: DrawerMenuViewModel): ViewModel

    /**
     * EnterEmailViewModel, LoginViewModel and SessionViewModel come from the same login package
     * but are three separate entries.
     */
    @CoreModule.ViewModelKey(EnterEmailViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindEnterEmailViewModel(viewModel: EnterEmailViewModel): ViewModel

    /**
     * EsriMapViewModel and MapViewModel are distinct keys, so requesting one never yields the
     * other.
     */
    @CoreModule.ViewModelKey(EsriMapViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindEsriMapViewModel(viewModel: EsriMapViewModel): ViewModel

    /**
     * FacilitiesActivity's nested ViewModel is keyed apart from FacilityDetailsViewModel, which is
     * a separate top-level class with its own entry below.
     */
    @CoreModule.ViewModelKey(FacilitiesActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindFacilitiesViewModel(viewModel: FacilitiesActivity.ViewModel): ViewModel

    @CoreModule.ViewModelKey(FacilityDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindFacilityDetailsViewModel(viewModel: FacilityDetailsViewModel): ViewModel

    /**
     * FileBrowserActivity.ViewModel is keyed by its nested class, like the other view models owned
     * by activities.
     */
    @CoreModule.ViewModelKey(FileBrowserActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindFileBrowserViewModel(viewModel: FileBrowserActivity.ViewModel): ViewModel

    /**
     * The incident details fragments for activities, chats, tasklists and tasks each declare a
     * nested ViewModel, and each gets one entry here.
     */
    @CoreModule.ViewModelKey(IncidentDetailsActivitiesFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentDetailsActivitiesViewModel(viewModel: IncidentDetailsActivitiesFragment.ViewModel): ViewModel

    /**
     * IncidentDetailsViewModel is a top-level class, separate from the four fragment-nested view
     * models bound around it.
     */
    @CoreModule.ViewModelKey(IncidentDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentDetailsViewModel(viewModel: IncidentDetailsViewModel): ViewModel

    @CoreModule.ViewModelKey(IncidentEventsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentEventsViewModel(viewModel: IncidentEventsViewModel): ViewModel

    @CoreModule.ViewModelKey(IncidentDetailsChatsFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentDetailsChatsFragmentViewModel(viewModel: IncidentDetailsChatsFragment.ViewModel): ViewModel

    @CoreModule.ViewModelKey(IncidentDetailsTasklistsFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentDetailsTasklistsFragmentViewModel(viewModel: IncidentDetailsTasklistsFragment.ViewModel): ViewModel

    @CoreModule.ViewModelKey(IncidentDetailsTasksFragment.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentDetailsTasksFragmentViewModel(viewModel: IncidentDetailsTasksFragment.ViewModel): ViewModel

    /**
     * The incident filter and selection view models come from the same selection package, with one
     * key each.
     */
    @CoreModule.ViewModelKey(IncidentFilterViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentFilterViewModel(viewModel: IncidentFilterViewModel): ViewModel

    @CoreModule.ViewModelKey(IncidentSelectionViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentSelectionViewModel(viewModel: IncidentSelectionViewModel): ViewModel

    /**
     * IncidentsV1ViewModel is bound alongside the incident events view models, and the keys
     * coexist because each names a different class.
     */
    @CoreModule.ViewModelKey(IncidentsV1ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindIncidentsV1ViewModel(viewModel: IncidentsV1ViewModel): ViewModel

    @CoreModule.ViewModelKey(LoginViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @CoreModule.ViewModelKey(MapSearchViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindMapSearchViewModel(viewModel: MapSearchViewModel): ViewModel

    @CoreModule.ViewModelKey(MapViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindMapViewModel(viewModel: MapViewModel): ViewModel

    /**
     * This is the content.v1 counterpart to CmsMenuViewModel above.
     */
    @CoreModule.ViewModelKey(PocketGuideViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPocketGuideViewModel(viewModel: PocketGuideViewModel): ViewModel

    /**
     * The poll view models take three entries, one per class: option detail, responses and result
     * responses.
     */
    @CoreModule.ViewModelKey(PollOptionDetailViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPollOptionDetailViewModel(viewModel: PollOptionDetailViewModel): ViewModel

    @CoreModule.ViewModelKey(PollResponsesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPollResponsesViewModel(viewModel: PollResponsesViewModel): ViewModel

    @CoreModule.ViewModelKey(PollResultResponsesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindPollResultResponsesViewModel(viewModel: PollResultResponsesViewModel): ViewModel

    /**
     * RecordAudioActivity.ViewModel comes from the core package and is keyed by its nested class.
     */
    @CoreModule.ViewModelKey(RecordAudioActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindRecordAudioViewModel(viewModel: RecordAudioActivity.ViewModel): ViewModel

    /**
     * The contact selection package contributes five entries: search details, search edit,
     * contacts, groups and searches.
     */
    @CoreModule.ViewModelKey(SearchDetailsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSearchDetailsViewModel(viewModel: SearchDetailsViewModel): ViewModel
    
    @CoreModule.ViewModelKey(SearchEditViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSearchEditViewModel(viewModel: SearchEditViewModel): ViewModel
    
    @CoreModule.ViewModelKey(SelectContactsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSelectContactsViewModel(viewModel: SelectContactsViewModel): ViewModel

    @CoreModule.ViewModelKey(SelectGroupsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSelectGroupsViewModel(viewModel: SelectGroupsViewModel): ViewModel

    @CoreModule.ViewModelKey(SelectSearchesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSelectSearchesViewModel(viewModel: SelectSearchesViewModel): ViewModel

    /**
     * The method is named bindSessionManagementViewModel, but lookups use the key,
     * SessionViewModel.
     */
    @CoreModule.ViewModelKey(SessionViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSessionManagementViewModel(viewModel: SessionViewModel): ViewModel

    /**
     * The survey activities each nest their own ViewModel, so select survey, survey and survey
     * responses make three separate keys.
     */
    @CoreModule.ViewModelKey(SelectSurveyActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSelectSurveyViewModel(viewModel: SelectSurveyActivity.ViewModel): ViewModel

    @CoreModule.ViewModelKey(SurveyActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSurveyViewModel(viewModel: SurveyActivity.ViewModel): ViewModel

    @CoreModule.ViewModelKey(SurveyResponsesActivity.ViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSurveyResponsesViewModel(viewModel: SurveyResponsesActivity.ViewModel): ViewModel

    /**
     * Sync history and sync results are bound as two entries.
     */
    @CoreModule.ViewModelKey(SyncHistoryViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSyncHistoryViewModel(viewModel: SyncHistoryViewModel): ViewModel

    /**
     * The method name says SyncJob, but the entry is keyed and typed as SyncResultsViewModel.
     */
    @CoreModule.ViewModelKey(SyncResultsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSyncJobViewModel(viewModel: SyncResultsViewModel): ViewModel

    /**
     * TaskDetailViewModel has one entry, and six more entries below come from the tasklist
     * packages.
     */
    @CoreModule.ViewModelKey(TaskDetailViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTaskDetailViewModel(viewModel: TaskDetailViewModel): ViewModel

    /**
     * The method name capitalizes TaskLists differently from the class TasklistsViewModel, which
     * has no effect because only the key matters.
     */
    @CoreModule.ViewModelKey(TasklistsViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTaskListsViewModel(viewModel: TasklistsViewModel): ViewModel

    @CoreModule.ViewModelKey(TasklistFormViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTasklistFormViewModel(viewModel: TasklistFormViewModel): ViewModel

    @CoreModule.ViewModelKey(TasklistSelectUsersViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTasklistSelectUsersViewModel(viewModel: TasklistSelectUsersViewModel): ViewModel

    @CoreModule.ViewModelKey(TasklistDetailViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTasklistDetailViewModel(viewModel: TasklistDetailViewModel): ViewModel

    /**
     * The activation package contributes four of these entries: activation, form, select users and
     * templates.
     */
    @CoreModule.ViewModelKey(TasklistActivationViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTasklistActivationViewModel(viewModel: TasklistActivationViewModel): ViewModel

    @CoreModule.ViewModelKey(TasklistTemplatesViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindTasklistTemplatesViewModel(viewModel: TasklistTemplatesViewModel): ViewModel

    /**
     * WebViewModel is the last entry that this module adds to the map.
     */
    @CoreModule.ViewModelKey(WebViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindWebViewModel(viewModel: WebViewModel): ViewModel
}
