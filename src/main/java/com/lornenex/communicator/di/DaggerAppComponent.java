/*
 * Injects dependencies into the task-list, web-view and test screens. For each screen type there
 * is a factory: given a non-null activity or fragment, it builds a small subcomponent tied to the
 * shared AppComponentImpl, and that subcomponent's inject method fills the screen's fields. No
 * subcomponent keeps state of its own; every value comes from the parent component it was given.
 * The core activity or fragment members (Android injector, then view-model factory) are always set
 * first, and a few screens then get one extra value: bundle resources, a drawer manager or a
 * translation helper.
 */
package com.lornenex.communicator.di;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import com.google.common.collect.ImmutableMap;
import com.lornenex.communicator.KxApp;
import com.lornenex.communicator.KxApp_MembersInjector;
import com.lornenex.communicator.auth.AuthConfiguration;
import com.lornenex.communicator.auth.AuthStateManager;
import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.auth.SessionManager;
import com.lornenex.communicator.auth.SessionManager_Factory;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.config.AppUpdateManager;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.config.ThemeManager;
import com.lornenex.communicator.data.AlertsDataSource;
import com.lornenex.communicator.data.ChannelsDataSource_Factory;
import com.lornenex.communicator.data.ChannelsStore_Factory;
import com.lornenex.communicator.data.FeedbackDataSource;
import com.lornenex.communicator.data.FeedbackDataSource_Factory;
import com.lornenex.communicator.data.IncidentsStore;
import com.lornenex.communicator.data.IncidentsV2DataSource;
import com.lornenex.communicator.data.MapDataSource;
import com.lornenex.communicator.data.MessagesDataSource_Factory;
import com.lornenex.communicator.data.MessagesStore_Factory;
import com.lornenex.communicator.data.MetaDataSource;
import com.lornenex.communicator.data.RegistrationDataSource;
import com.lornenex.communicator.data.SendbirdDataSource_Factory;
import com.lornenex.communicator.data.SeverityAssessmentDataSource;
import com.lornenex.communicator.notification.AlertNotificationHandler;
import com.lornenex.communicator.notification.AppFirebaseService;
import com.lornenex.communicator.notification.AppFirebaseService_MembersInjector;
import com.lornenex.communicator.notification.BeaconNotificationHandler;
import com.lornenex.communicator.notification.BeaconNotificationHandler_Factory;
import com.lornenex.communicator.notification.BeaconWorker;
import com.lornenex.communicator.notification.BeaconWorker_Factory_Factory;
import com.lornenex.communicator.notification.ChatNotificationHandler;
import com.lornenex.communicator.notification.ChatNotificationHandler_Factory;
import com.lornenex.communicator.notification.NotificationWorker;
import com.lornenex.communicator.notification.NotificationWorker_Factory_Factory;
import com.lornenex.communicator.notification.TasklistNotificationHandler;
import com.lornenex.communicator.notification.TestNotificationHandler;
import com.lornenex.communicator.security.PolicyManager;
import com.lornenex.communicator.service.alert.AlertManager;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.service.availability.AppServiceAvailability;
import com.lornenex.communicator.service.cache.CacheWorker;
import com.lornenex.communicator.service.cache.CacheWorker_Factory_Factory;
import com.lornenex.communicator.service.chat.SendbirdChatProvider;
import com.lornenex.communicator.service.chat.SendbirdConnection_Factory;
import com.lornenex.communicator.service.chat.SendbirdWrapper;
import com.lornenex.communicator.service.chat.SendbirdWrapper_Factory;
import com.lornenex.communicator.service.content.ContentIndexer_Factory;
import com.lornenex.communicator.service.content.ContentIndexer_HtmlProcessor_Factory;
import com.lornenex.communicator.service.content.ContentWorker;
import com.lornenex.communicator.service.content.ContentWorker_Factory_Factory;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.communicator.service.location.AppLocationProvider;
import com.lornenex.communicator.service.location.AppMapProvider;
import com.lornenex.communicator.service.sync.SyncStore;
import com.lornenex.communicator.service.translation.TranslationCache;
import com.lornenex.communicator.service.translation.TranslationDataSource;
import com.lornenex.communicator.service.translation.TranslationProvider;
import com.lornenex.communicator.ui.alert.AlertChannelsActivity;
import com.lornenex.communicator.ui.alert.AlertChannelsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertDetailsActivity;
import com.lornenex.communicator.ui.alert.AlertDetailsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertDetailsAttachmentsFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsLocationFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsMessageFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsMessageFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertDetailsSeverityFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsSeverityFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel;
import com.lornenex.communicator.ui.alert.AlertDetailsViewModel_Factory;
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity;
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity;
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.AlertSenderActivity;
import com.lornenex.communicator.ui.alert.AlertSenderFragment;
import com.lornenex.communicator.ui.alert.AlertSenderViewModel;
import com.lornenex.communicator.ui.alert.AlertSenderViewModel_Factory;
import com.lornenex.communicator.ui.alert.create.AlertDraftsViewModel;
import com.lornenex.communicator.ui.alert.create.AlertDraftsViewModel_Factory;
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity;
import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment;
import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment;
import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment;
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.create.AlertTextMessageFragment;
import com.lornenex.communicator.ui.alert.create.AlertVoiceMessageFragment;
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity;
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel;
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel_Factory;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedViewModel_Factory;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment_ViewModel_Factory;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModel;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsViewModel_Factory;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsViewModel;
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsViewModel_Factory;
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity;
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.sent.AlertsSentFragment;
import com.lornenex.communicator.ui.alert.sent.AlertsSentFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModel;
import com.lornenex.communicator.ui.alert.sent.AlertsSentViewModel_Factory;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesViewModel;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesViewModel_Factory;
import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity;
import com.lornenex.communicator.ui.apiconfig.ApiConfigFragment;
import com.lornenex.communicator.ui.apiconfig.ApiConfigViewModel;
import com.lornenex.communicator.ui.apiconfig.ApiConfigViewModel_Factory;
import com.lornenex.communicator.ui.banner.BannerFragment;
import com.lornenex.communicator.ui.banner.BannerFragment_ViewModel_Factory;
import com.lornenex.communicator.ui.base.BaseViewModel;
import com.lornenex.communicator.ui.base.BaseViewModel_Factory;
import com.lornenex.communicator.ui.beacon.BeaconPromptActivity;
import com.lornenex.communicator.ui.chat.ChatChannelsFragment;
import com.lornenex.communicator.ui.chat.ChatChannelsFragment_MembersInjector;
import com.lornenex.communicator.ui.chat.ChatChannelsViewModel;
import com.lornenex.communicator.ui.chat.ChatChannelsViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatCreateFragment;
import com.lornenex.communicator.ui.chat.ChatCreateViewModel;
import com.lornenex.communicator.ui.chat.ChatCreateViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatDetailsFragment;
import com.lornenex.communicator.ui.chat.ChatDetailsFragment_MembersInjector;
import com.lornenex.communicator.ui.chat.ChatDetailsViewModel;
import com.lornenex.communicator.ui.chat.ChatDetailsViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatMessagesFragment;
import com.lornenex.communicator.ui.chat.ChatMessagesFragment_MembersInjector;
import com.lornenex.communicator.ui.chat.ChatMessagesViewModel;
import com.lornenex.communicator.ui.chat.ChatMessagesViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatParticipantsFragment;
import com.lornenex.communicator.ui.chat.ChatParticipantsViewModel;
import com.lornenex.communicator.ui.chat.ChatParticipantsViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatSharedActivity;
import com.lornenex.communicator.ui.chat.ChatSharedActivity_MembersInjector;
import com.lornenex.communicator.ui.chat.ChatSharedViewModel;
import com.lornenex.communicator.ui.chat.ChatSharedViewModel_Factory;
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity;
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity_MembersInjector;
import com.lornenex.communicator.ui.contacts.ContactDetailsViewModel;
import com.lornenex.communicator.ui.contacts.ContactDetailsViewModel_Factory;
import com.lornenex.communicator.ui.contacts.FacilityDetailsActivity;
import com.lornenex.communicator.ui.contacts.FacilityDetailsViewModel;
import com.lornenex.communicator.ui.contacts.MyContactsActivity;
import com.lornenex.communicator.ui.contacts.MyContactsActivity_MembersInjector;
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsActivity;
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsFragment;
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsViewModel;
import com.lornenex.communicator.ui.contacts.selection.SearchEditActivity;
import com.lornenex.communicator.ui.contacts.selection.SearchEditFragment;
import com.lornenex.communicator.ui.contacts.selection.SearchEditViewModel;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsViewModel;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsViewModel;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesViewModel;
import com.lornenex.communicator.ui.content.ContentFolderFragment;
import com.lornenex.communicator.ui.content.ContentFolderFragment_MembersInjector;
import com.lornenex.communicator.ui.content.ContentFolderViewModel;
import com.lornenex.communicator.ui.content.ContentFolderViewModel_Factory;
import com.lornenex.communicator.ui.content.ContentPageFragment;
import com.lornenex.communicator.ui.content.ContentPageFragment_MembersInjector;
import com.lornenex.communicator.ui.content.ContentPageViewModel;
import com.lornenex.communicator.ui.content.ContentPageViewModel_Factory;
import com.lornenex.communicator.ui.content.ContentSharedActivity;
import com.lornenex.communicator.ui.content.ContentSharedActivity_MembersInjector;
import com.lornenex.communicator.ui.content.ContentSharedViewModel;
import com.lornenex.communicator.ui.content.ContentSharedViewModel_Factory;
import com.lornenex.communicator.ui.content.v1.PocketGuideActivity;
import com.lornenex.communicator.ui.content.v1.PocketGuideFileFragment;
import com.lornenex.communicator.ui.content.v1.PocketGuidePageActivity;
import com.lornenex.communicator.ui.content.v1.PocketGuideViewModel;
import com.lornenex.communicator.ui.content.v2.CmsMenuActivity;
import com.lornenex.communicator.ui.content.v2.CmsMenuViewModel;
import com.lornenex.communicator.ui.content.v2.CmsMenuViewModel_Factory;
import com.lornenex.communicator.ui.content.v2.CmsPageActivity;
import com.lornenex.communicator.ui.core.ImageViewerActivity;
import com.lornenex.communicator.ui.core.MediaPlayerActivity;
import com.lornenex.communicator.ui.core.QuickActionsFragment;
import com.lornenex.communicator.ui.core.QuickActionsFragment_MembersInjector;
import com.lornenex.communicator.ui.core.RecordAudioActivity;
import com.lornenex.communicator.ui.core.WebViewActivity;
import com.lornenex.communicator.ui.core.WebViewFragment;
import com.lornenex.communicator.ui.core.WebViewModel;
import com.lornenex.communicator.ui.core.WebViewModel_Factory;
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity;
import com.lornenex.communicator.ui.disclaimer.DisclaimerFragment;
import com.lornenex.communicator.ui.disclaimer.DisclaimerViewModel;
import com.lornenex.communicator.ui.disclaimer.DisclaimerViewModel_Factory;
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment;
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment_MembersInjector;
import com.lornenex.communicator.ui.drawer.DrawerMenuViewModel;
import com.lornenex.communicator.ui.files.FileBrowserActivity;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment_MembersInjector;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment_ViewModel_Factory;
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity;
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity_MembersInjector;
import com.lornenex.communicator.ui.incident.events.IncidentEventsListFragment;
import com.lornenex.communicator.ui.incident.events.IncidentEventsListFragment_MembersInjector;
import com.lornenex.communicator.ui.incident.events.IncidentEventsViewModel;
import com.lornenex.communicator.ui.incident.events.IncidentSummaryActivity;
import com.lornenex.communicator.ui.incident.events.IncidentSummaryFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsAlertsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsEventFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsPollsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsViewModel;
import com.lornenex.communicator.ui.incident.selection.IncidentEventsFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentEventsFragment_MembersInjector;
import com.lornenex.communicator.ui.incident.selection.IncidentFilterViewModel;
import com.lornenex.communicator.ui.incident.selection.IncidentFilterViewModel_Factory;
import com.lornenex.communicator.ui.incident.selection.IncidentReportNewFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionViewModel;
import com.lornenex.communicator.ui.incident.selection.IncidentTypesSearchFragment;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity_MembersInjector;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment_MembersInjector;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1ViewModel;
import com.lornenex.communicator.ui.login.EnterEmailFragment;
import com.lornenex.communicator.ui.login.EnterEmailViewModel;
import com.lornenex.communicator.ui.login.LegalHelper;
import com.lornenex.communicator.ui.login.LoginActivity;
import com.lornenex.communicator.ui.login.LoginActivity_MembersInjector;
import com.lornenex.communicator.ui.login.LoginViewModel;
import com.lornenex.communicator.ui.login.LogoutManagementActivity;
import com.lornenex.communicator.ui.login.LogoutManagementActivity_MembersInjector;
import com.lornenex.communicator.ui.login.OAuthRedirectUriReceiverActivity;
import com.lornenex.communicator.ui.login.SessionFragment;
import com.lornenex.communicator.ui.login.SessionFragment_MembersInjector;
import com.lornenex.communicator.ui.login.SessionStatusActivity;
import com.lornenex.communicator.ui.login.SessionViewModel;
import com.lornenex.communicator.ui.map.EsriMapActivity;
import com.lornenex.communicator.ui.map.EsriMapFragment;
import com.lornenex.communicator.ui.map.EsriMapViewModel;
import com.lornenex.communicator.ui.map.EsriMapViewModel_Factory;
import com.lornenex.communicator.ui.map.FacilitiesActivity;
import com.lornenex.communicator.ui.map.FacilitiesActivity_MembersInjector;
import com.lornenex.communicator.ui.map.GoogleMapFragment;
import com.lornenex.communicator.ui.map.GoogleMapFragment_MembersInjector;
import com.lornenex.communicator.ui.map.GoogleMapSearchFragment;
import com.lornenex.communicator.ui.map.GoogleMapSearchFragment_MembersInjector;
import com.lornenex.communicator.ui.map.MapActivity;
import com.lornenex.communicator.ui.map.MapActivity_MembersInjector;
import com.lornenex.communicator.ui.map.MapMarkersFragment;
import com.lornenex.communicator.ui.map.MapMarkersFragment_MembersInjector;
import com.lornenex.communicator.ui.map.MapSearchViewModel;
import com.lornenex.communicator.ui.map.MapSearchViewModel_Factory;
import com.lornenex.communicator.ui.map.MapViewModel;
import com.lornenex.communicator.ui.map.NotSupportedMapFragment;
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity;
import com.lornenex.communicator.ui.poll.CreatePollActivity;
import com.lornenex.communicator.ui.poll.CreatePollActivity_MembersInjector;
import com.lornenex.communicator.ui.poll.CreatePollResponsesActivity;
import com.lornenex.communicator.ui.poll.PollOptionDetailActivity;
import com.lornenex.communicator.ui.poll.PollOptionDetailFragment;
import com.lornenex.communicator.ui.poll.PollOptionDetailFragment_MembersInjector;
import com.lornenex.communicator.ui.poll.PollOptionDetailViewModel;
import com.lornenex.communicator.ui.poll.PollResponsesFragment;
import com.lornenex.communicator.ui.poll.PollResponsesFragment_MembersInjector;
import com.lornenex.communicator.ui.poll.PollResponsesViewModel;
import com.lornenex.communicator.ui.poll.PollResultResponsesFragment;
import com.lornenex.communicator.ui.poll.PollResultResponsesViewModel;
import com.lornenex.communicator.ui.settings.AboutAppActivity;
import com.lornenex.communicator.ui.settings.AboutAppActivity_MembersInjector;
import com.lornenex.communicator.ui.settings.AccountDeleteActivity;
import com.lornenex.communicator.ui.settings.AccountDeleteActivity_MembersInjector;
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity;
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity_MembersInjector;
import com.lornenex.communicator.ui.settings.SendFeedbackActivity;
import com.lornenex.communicator.ui.settings.SendFeedbackActivity_MembersInjector;
import com.lornenex.communicator.ui.settings.SettingsActivity;
import com.lornenex.communicator.ui.settings.SettingsFragment;
import com.lornenex.communicator.ui.settings.SettingsFragment_MembersInjector;
import com.lornenex.communicator.ui.severity.SeverityAssessmentActivity;
import com.lornenex.communicator.ui.severity.SeverityAssessmentFragment;
import com.lornenex.communicator.ui.severity.SeverityAssessmentFragment_MembersInjector;
import com.lornenex.communicator.ui.severity.SeverityCommentFragment;
import com.lornenex.communicator.ui.severity.SeverityQuestionFragment;
import com.lornenex.communicator.ui.splash.SplashActivity;
import com.lornenex.communicator.ui.survey.SelectSurveyActivity;
import com.lornenex.communicator.ui.survey.SurveyActivity;
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity;
import com.lornenex.communicator.ui.sync.SyncHistoryActivity;
import com.lornenex.communicator.ui.sync.SyncHistoryFragment;
import com.lornenex.communicator.ui.sync.SyncHistoryViewModel;
import com.lornenex.communicator.ui.sync.SyncResultsActivity;
import com.lornenex.communicator.ui.sync.SyncResultsFragment;
import com.lornenex.communicator.ui.sync.SyncResultsViewModel;
import com.lornenex.communicator.ui.tasklist.TasklistsActivity;
import com.lornenex.communicator.ui.tasklist.TasklistsActivity_MembersInjector;
import com.lornenex.communicator.ui.tasklist.TasklistsFragment;
import com.lornenex.communicator.ui.tasklist.TasklistsFragment_MembersInjector;
import com.lornenex.communicator.ui.tasklist.TasklistsViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TaskFormActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity_MembersInjector;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity_MembersInjector;
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersViewModel;
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesViewModel;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailFragment;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailViewModel;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailFragment;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailViewModel;
import com.lornenex.communicator.ui.test.TestActivity;
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper;
import com.lornenex.communicator.ui.translation.TranslationHelper;
import com.lornenex.communicator.util.BundleResources;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.api.ApiClient;
import com.lornenex.core.api.auth.OAuth2TokenProvider;
import com.lornenex.core.connectivity.ConnectionFragment;
import com.lornenex.core.connectivity.ConnectionFragment_ConnectionViewModel_Factory;
import com.lornenex.core.connectivity.NetworkManager;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesNetworkFactory;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory;
import com.lornenex.core.injection.ViewModelFactory;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;

public final class DaggerAppComponent {
  /**
   * The private constructor means nothing can create this class; it only holds the static nested
   * types and the builder entry point.
   */
  private DaggerAppComponent() {}

  /**
   * This is the entry point for building the application component. Each call returns a new
   * Builder instance.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Injects one TasklistActivationActivity. Unlike the other screens here, it also supplies
   * bundleResources beyond the two core fields.
   *
   * This subcomponent serves TasklistActivationActivity. Like its siblings, it keeps only a
   * reference to the parent component.
   */
  public static final class TasklistActivationActivitySubcomponentImpl
      implements ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistActivationActivitySubcomponent {
    private final TasklistActivationActivitySubcomponentImpl
        tasklistActivationActivitySubcomponentImpl = this;

    /**
     * This is the parent component that supplies every dependency the activity receives.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is accepted but not stored. inject receives the instance again, so the
     * subcomponent keeps no reference to the screen that created it.
     *
     * The activity argument names the screen this subcomponent was made for, but only the parent
     * reference is kept.
     */
    public TasklistActivationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistActivationActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The Android injection framework calls this on the activity, and it hands off to the per-type
     * member setup.
     */
    @Override
    public void inject(TasklistActivationActivity activity) {
      // Discards the returned instance; the useful effect is the field writes done inside
      // injectTasklistActivationActivity.
      injectTasklistActivationActivity(activity);
    }

    /**
     * Writes three fields into the given activity and returns that same object. The core fields go
     * first, then the subclass-specific one.
     */
    private TasklistActivationActivity injectTasklistActivationActivity(TasklistActivationActivity instance) {
      // Asks the shared component for the dispatching injector on each injection instead of
      // caching it here, so this subcomponent never holds its own copy of any binding.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory is also read fresh from the shared component at injection time.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The only field in this file that comes from bundleResources. Every other screen gets just
      // the two core fields, so a new field for this activity goes next to this line.
      TasklistActivationActivity_MembersInjector.injectBundleResources(instance, appComponentImpl.bundleResources());
      // Returns the argument unchanged; it is the same object that was passed in.
      return instance;
    }
  }

  /**
   * This factory builds a TasklistDetailActivity subcomponent on demand. It holds only the parent,
   * so one factory can serve any number of activity instances over the app's life.
   */
  public static final class TasklistDetailActivitySubcomponentFactory
      implements ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only DaggerAppComponent code can create this factory, always
     * passing the single parent component.
     */
    private TasklistDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistDetailActivitySubcomponent
        create(TasklistDetailActivity activity) {
      // Dagger's checkNotNull throws NullPointerException for a null activity, so a subcomponent
      // is never built without a screen behind it.
      checkNotNull(activity);
      // Each call makes a new subcomponent. For example, opening the detail screen twice makes two
      // subcomponents, and both resolve through the same AppComponentImpl.
      return new TasklistDetailActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistDetailActivity with only the members every CoreActivity has.
   * It adds nothing specific to the detail screen.
   */
  public static final class TasklistDetailActivitySubcomponentImpl
      implements ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailActivitySubcomponent {
    private final TasklistDetailActivitySubcomponentImpl tasklistDetailActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public TasklistDetailActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistDetailActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Members are set in supertype order: the CoreActivity fields first, and for other screens any
     * subclass fields after them. The instance comes back unchanged so calls can be chained;
     * inject ignores the return value.
     */
    private TasklistDetailActivity injectTasklistDetailActivity(TasklistDetailActivity instance) {
      // The injector value is fetched from the parent on every injection rather than cached here.
      // A re-created activity therefore gets whatever the parent currently provides.
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory is requested from the parent in the same way. CoreActivity needs
      // both values before it can build its view models.
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistDetailActivity activity) {
      injectTasklistDetailActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistDetailFragment. It has the same shape as the
   * activity factories, but its target is a fragment.
   */
  public static final class TasklistDetailFragmentSubcomponentFactory
      implements ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease
            .TasklistDetailFragmentSubcomponent
        create(TasklistDetailFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent exists.
      checkNotNull(fragment);
      return new TasklistDetailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * This subcomponent injects TasklistDetailFragment through the CoreFragment injector rather than
   * the CoreActivity one, because the target is a fragment.
   */
  public static final class TasklistDetailFragmentSubcomponentImpl
      implements ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailFragmentSubcomponent {
    private final TasklistDetailFragmentSubcomponentImpl tasklistDetailFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public TasklistDetailFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The two core fragment members are set in a fixed order, and the same fragment is returned.
     * This fragment type gets no extra fields.
     */
    private TasklistDetailFragment injectTasklistDetailFragment(TasklistDetailFragment instance) {
      // The fragment gets the parent's Android injector, just as its hosting activities do, so
      // fragments and activities share one source.
      CoreFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistDetailFragment fragment) {
      injectTasklistDetailFragment(fragment);
    }
  }

  /**
   * This factory makes subcomponents for TasklistFormActivity, which is one of the screens that
   * receives an extra dependency.
   */
  public static final class TasklistFormActivitySubcomponentFactory
      implements ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistFormActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistFormActivitySubcomponent
        create(TasklistFormActivity activity) {
      // The null check happens before construction, so a TasklistFormActivitySubcomponentImpl
      // always wraps a real activity.
      checkNotNull(activity);
      return new TasklistFormActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistFormActivity with the core members plus bundle resources.
   */
  public static final class TasklistFormActivitySubcomponentImpl
      implements ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistFormActivitySubcomponent {
    private final TasklistFormActivitySubcomponentImpl tasklistFormActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public TasklistFormActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistFormActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The core members come first and the form-specific bundle resources last. Moving the form
     * setter earlier would break that supertype-first order.
     */
    private TasklistFormActivity injectTasklistFormActivity(TasklistFormActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      // Bundle resources are only injected into TasklistFormActivity in this file. Other screens
      // that need them must have their own setter added.
      TasklistFormActivity_MembersInjector.injectBundleResources(
          instance, appComponentImpl.bundleResources());
      return instance;
    }

    @Override
    public void inject(TasklistFormActivity activity) {
      injectTasklistFormActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistSelectUsersActivity. Like every factory here, it
   * holds only the parent reference.
   */
  public static final class TasklistSelectUsersActivitySubcomponentFactory
      implements ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistSelectUsersActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistSelectUsersActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistSelectUsersActivitySubcomponent
        create(TasklistSelectUsersActivity activity) {
      // If the activity passed in is null, NullPointerException is thrown and no subcomponent is
      // created.
      checkNotNull(activity);
      return new TasklistSelectUsersActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistSelectUsersActivity. It sets only the two CoreActivity
   * members.
   */
  public static final class TasklistSelectUsersActivitySubcomponentImpl
      implements ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistSelectUsersActivitySubcomponent {
    private final TasklistSelectUsersActivitySubcomponentImpl
        tasklistSelectUsersActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistSelectUsersActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistSelectUsersActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The instance receives the injector and view-model factory in that order and is returned
     * unchanged.
     */
    private TasklistSelectUsersActivity injectTasklistSelectUsersActivity(
        TasklistSelectUsersActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistSelectUsersActivity activity) {
      injectTasklistSelectUsersActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistTemplatesActivity, each bound to the shared
   * parent component.
   */
  public static final class TasklistTemplatesActivitySubcomponentFactory
      implements ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistTemplatesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistTemplatesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistTemplatesActivitySubcomponent
        create(TasklistTemplatesActivity activity) {
      // A null activity is rejected up front, which matches the other factories in this file.
      checkNotNull(activity);
      return new TasklistTemplatesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistTemplatesActivity with the core members only.
   */
  public static final class TasklistTemplatesActivitySubcomponentImpl
      implements ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistTemplatesActivitySubcomponent {
    private final TasklistTemplatesActivitySubcomponentImpl
        tasklistTemplatesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistTemplatesActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistTemplatesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The setup matches the select-users and detail screens: the two parent-supplied core values
     * and nothing else.
     */
    private TasklistTemplatesActivity injectTasklistTemplatesActivity(
        TasklistTemplatesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistTemplatesActivity activity) {
      injectTasklistTemplatesActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistsActivity, the activity that receives a drawer
   * manager.
   */
  public static final class TasklistsActivitySubcomponentFactory
      implements ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistsActivitySubcomponent
        create(TasklistsActivity activity) {
      // NullPointerException is thrown for a null activity before anything is built.
      checkNotNull(activity);
      return new TasklistsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistsActivity with the core members plus a drawer manager.
   */
  public static final class TasklistsActivitySubcomponentImpl
      implements ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistsActivitySubcomponent {
    private final TasklistsActivitySubcomponentImpl tasklistsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The drawer manager is set after the core members. It is the last field filled before the
     * instance is returned.
     */
    private TasklistsActivity injectTasklistsActivity(TasklistsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      // The parent method is named drawerMenuManager, and its value goes into the setter named
      // injectDrawerManager. Keep that pairing if either name changes.
      TasklistsActivity_MembersInjector.injectDrawerManager(
          instance, appComponentImpl.drawerMenuManager());
      return instance;
    }

    @Override
    public void inject(TasklistsActivity activity) {
      injectTasklistsActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistsFragment, the fragment that receives a
   * translation helper.
   */
  public static final class TasklistsFragmentSubcomponentFactory
      implements ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease
            .TasklistsFragmentSubcomponent
        create(TasklistsFragment fragment) {
      // A null fragment is rejected before any subcomponent is constructed.
      checkNotNull(fragment);
      return new TasklistsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * This subcomponent injects TasklistsFragment with the core fragment members plus a translation
   * helper.
   */
  public static final class TasklistsFragmentSubcomponentImpl
      implements ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistsFragmentSubcomponent {
    private final TasklistsFragmentSubcomponentImpl tasklistsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The core fragment members are set first, then the list-specific helper. The same fragment is
     * returned.
     */
    private TasklistsFragment injectTasklistsFragment(TasklistsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      // The value comes from the parent's listViewTranslationHelper and goes into the setter named
      // injectTranslateHelper. These two names must stay paired.
      TasklistsFragment_MembersInjector.injectTranslateHelper(
          instance, appComponentImpl.listViewTranslationHelper());
      return instance;
    }

    @Override
    public void inject(TasklistsFragment fragment) {
      injectTasklistsFragment(fragment);
    }
  }

  /**
   * This factory makes subcomponents for TestActivity, following the same pattern as the
   * production screens.
   */
  public static final class TestActivitySubcomponentFactory
      implements ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease
          .TestActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TestActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease
            .TestActivitySubcomponent
        create(TestActivity activity) {
      // A null TestActivity fails here with NullPointerException.
      checkNotNull(activity);
      return new TestActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TestActivity with the two CoreActivity members, so the test screen
   * is set up like any other core activity.
   */
  public static final class TestActivitySubcomponentImpl
      implements ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease
          .TestActivitySubcomponent {
    private final TestActivitySubcomponentImpl testActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TestActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TestActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * TestActivity gets exactly the injector and view-model factory, in the same order as the
     * other activities.
     */
    private TestActivity injectTestActivity(TestActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TestActivity activity) {
      injectTestActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for WebViewActivity, tied to the shared parent component.
   */
  public static final class WebViewActivitySubcomponentFactory
      implements ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease
          .WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease
            .WebViewActivitySubcomponent
        create(WebViewActivity activity) {
      // The null check keeps a subcomponent from ever being created for a missing web-view
      // activity.
      checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects WebViewActivity with the core activity members only.
   */
  public static final class WebViewActivitySubcomponentImpl
      implements ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease
          .WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public WebViewActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, WebViewActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Setting the two core members is all this screen needs from the parent before the instance is
     * returned.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for WebViewFragment, the fragment counterpart of the web-view
   * activity.
   */
  public static final class WebViewFragmentSubcomponentFactory
      implements ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease
          .WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease
            .WebViewFragmentSubcomponent
        create(WebViewFragment fragment) {
      // A null fragment throws NullPointerException here and never reaches the subcomponent
      // constructor.
      checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * This subcomponent injects WebViewFragment through the CoreFragment injector with the two core
   * members.
   */
  public static final class WebViewFragmentSubcomponentImpl
      implements ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease
          .WebViewFragmentSubcomponent {
    private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public WebViewFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, WebViewFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The Android injector is set, then the view-model factory, both taken from the parent. The
     * fragment gets no extra fields.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }
  }

  /*
   * Fills the dependency fields of eight activity types and three fragment types from one shared
   * application-level component, appComponentImpl. Each screen type has two nested classes: a
   * factory that takes a non-null screen instance and builds a subcomponent, and that subcomponent,
   * whose inject method writes the screen's fields. Control runs one way: create(instance) returns a
   * subcomponent, then inject(instance) pulls dispatchingAndroidInjectorOfObject, viewModelFactory
   * and, for the task-list activation screen only, bundleResources from the shared component and
   * stores them through the matching members injector. The only state a subcomponent holds is its
   * reference to the shared component.
   *
   * Holds the factory and subcomponent pairs as public static nested classes, so each can be named
   * from outside without an instance of this outer class. Every pair has the same shape. The only
   * differences are the screen type, which members injector is used (activity or fragment), and
   * whether extra fields are injected.
   */

  /**
   * Builds the subcomponent for TasklistActivationActivity. It implements the Factory interface
   * nested in the matching
   * ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease type, so callers
   * only ever see that interface.
   */
  public static final class TasklistActivationActivitySubcomponentFactory implements ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.Factory {
    /**
     * The shared component passed on to every subcomponent this factory makes. Each subcomponent
     * from this factory therefore reads its bindings from the same object.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code inside DaggerAppComponent can create the factory. This ties each
     * factory to the single component that is passed in here.
     */
    private TasklistActivationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent create(TasklistActivationActivity instanceArg) {
      // Rejects a null screen before any subcomponent exists. The check throws
      // NullPointerException, so a null never reaches the constructor or a later inject call.
      checkNotNull(instanceArg);
      // Builds a new subcomponent on every call. Calling create twice, even with the same
      // activity, gives two distinct subcomponents that share one appComponentImpl.
      return new TasklistActivationActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Builds the TaskFormActivity subcomponent. It follows the same null check and per-call
   * construction as the task-list activation factory above.
   */
  public static final class TaskFormActivitySubcomponentFactory implements ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private constructor, so only the enclosing class can wire this factory to its shared
     * component.
     */
    private TaskFormActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent create(TaskFormActivity instanceArg) {
      // Throws NullPointerException for a null TaskFormActivity before a subcomponent is built.
      checkNotNull(instanceArg);
      // Each call yields a fresh subcomponent bound to the shared component.
      return new TaskFormActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects TaskFormActivity with the two core activity fields only.
   */
  public static final class TaskFormActivitySubcomponentImpl implements ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent {
    private final TaskFormActivitySubcomponentImpl taskFormActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity parameter is not kept; the instance to fill arrives through inject.
     */
    public TaskFormActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TaskFormActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskFormActivity activity) {
      injectTaskFormActivity(activity);
    }

    /**
     * Sets the dispatching injector, then the view-model factory, through the activity-level
     * members injector.
     */
    private TaskFormActivity injectTaskFormActivity(TaskFormActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for TaskDetailFragment. This is the first fragment pair; fragments go
   * through the fragment-level injector rather than the activity one.
   */
  public static final class TaskDetailFragmentSubcomponentFactory implements ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent create(TaskDetailFragment instanceArg) {
      // Rejects a null fragment with NullPointerException before construction.
      checkNotNull(instanceArg);
      return new TaskDetailFragmentSubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects one TaskDetailFragment with the same two core bindings the activities receive.
   */
  public static final class TaskDetailFragmentSubcomponentImpl implements ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent {
    private final TaskDetailFragmentSubcomponentImpl taskDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is ignored after construction; inject supplies the target again.
     */
    public TaskDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TaskDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskDetailFragment fragment) {
      injectTaskDetailFragment(fragment);
    }

    /**
     * Uses CoreFragment_MembersInjector, not CoreActivity_MembersInjector, because the target is a
     * fragment. The two values it writes are the same two the activities get.
     */
    private TaskDetailFragment injectTaskDetailFragment(TaskDetailFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the TaskDetailActivity subcomponent, the activity counterpart to the task-detail
   * fragment pair above.
   */
  public static final class TaskDetailActivitySubcomponentFactory implements ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent create(TaskDetailActivity instanceArg) {
      // Null activity is refused here, so inject never sees a null from this path.
      checkNotNull(instanceArg);
      return new TaskDetailActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects TaskDetailActivity with the dispatching injector and view-model factory.
   */
  public static final class TaskDetailActivitySubcomponentImpl implements ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent {
    private final TaskDetailActivitySubcomponentImpl taskDetailActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TaskDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TaskDetailActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskDetailActivity activity) {
      injectTaskDetailActivity(activity);
    }

    /**
     * Same two writes and order as the other plain activities; no screen-specific fields.
     */
    private TaskDetailActivity injectTaskDetailActivity(TaskDetailActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for SyncResultsFragment; it shares one appComponentImpl with every
   * other factory in this class.
   */
  public static final class SyncResultsFragmentSubcomponentFactory implements ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncResultsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent create(SyncResultsFragment instanceArg) {
      // Throws NullPointerException on a null fragment.
      checkNotNull(instanceArg);
      return new SyncResultsFragmentSubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncResultsFragment through the fragment-level members injector.
   */
  public static final class SyncResultsFragmentSubcomponentImpl implements ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent {
    private final SyncResultsFragmentSubcomponentImpl syncResultsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncResultsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SyncResultsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncResultsFragment fragment) {
      injectSyncResultsFragment(fragment);
    }

    /**
     * Writes the dispatching injector and the view-model factory into the fragment, then returns
     * it unchanged.
     */
    private SyncResultsFragment injectSyncResultsFragment(SyncResultsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the SyncResultsActivity subcomponent; its fragment counterpart is the
   * SyncResultsFragment pair above.
   */
  public static final class SyncResultsActivitySubcomponentFactory implements ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncResultsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent create(SyncResultsActivity instanceArg) {
      // A null SyncResultsActivity fails here with NullPointerException.
      checkNotNull(instanceArg);
      return new SyncResultsActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncResultsActivity with the two core activity fields.
   */
  public static final class SyncResultsActivitySubcomponentImpl implements ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent {
    private final SyncResultsActivitySubcomponentImpl syncResultsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncResultsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SyncResultsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncResultsActivity activity) {
      injectSyncResultsActivity(activity);
    }

    /**
     * Activity-level members injector, the same two values as every plain activity here.
     */
    private SyncResultsActivity injectSyncResultsActivity(SyncResultsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the subcomponent for SyncHistoryFragment.
   */
  public static final class SyncHistoryFragmentSubcomponentFactory implements ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncHistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent create(SyncHistoryFragment instanceArg) {
      // Throws NullPointerException on a null fragment, before any injection state exists.
      checkNotNull(instanceArg);
      return new SyncHistoryFragmentSubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncHistoryFragment; the constructor's fragment argument is not retained.
   */
  public static final class SyncHistoryFragmentSubcomponentImpl implements ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent {
    private final SyncHistoryFragmentSubcomponentImpl syncHistoryFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncHistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SyncHistoryFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncHistoryFragment fragment) {
      injectSyncHistoryFragment(fragment);
    }

    /**
     * The two core fragment fields, both read from the shared component at call time.
     */
    private SyncHistoryFragment injectSyncHistoryFragment(SyncHistoryFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the SyncHistoryActivity subcomponent.
   */
  public static final class SyncHistoryActivitySubcomponentFactory implements ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncHistoryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent create(SyncHistoryActivity instanceArg) {
      // Null activity is rejected before the subcomponent is built.
      checkNotNull(instanceArg);
      return new SyncHistoryActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncHistoryActivity with the two core activity bindings.
   */
  public static final class SyncHistoryActivitySubcomponentImpl implements ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent {
    private final SyncHistoryActivitySubcomponentImpl syncHistoryActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncHistoryActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SyncHistoryActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncHistoryActivity activity) {
      injectSyncHistoryActivity(activity);
    }

    /**
     * Writes the dispatching injector, then the view-model factory, and returns the same activity.
     */
    private SyncHistoryActivity injectSyncHistoryActivity(SyncHistoryActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the SurveyResponsesActivity subcomponent.
   */
  public static final class SurveyResponsesActivitySubcomponentFactory implements ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SurveyResponsesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent create(SurveyResponsesActivity instanceArg) {
      // Throws NullPointerException for a null activity.
      checkNotNull(instanceArg);
      return new SurveyResponsesActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SurveyResponsesActivity with only the two core activity fields.
   */
  public static final class SurveyResponsesActivitySubcomponentImpl implements ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent {
    private final SurveyResponsesActivitySubcomponentImpl surveyResponsesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SurveyResponsesActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SurveyResponsesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SurveyResponsesActivity activity) {
      injectSurveyResponsesActivity(activity);
    }

    /**
     * The same two writes, in the same order, as the other plain activity subcomponents.
     */
    private SurveyResponsesActivity injectSurveyResponsesActivity(SurveyResponsesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the SurveyActivity subcomponent; a new instance is made on each create call.
   */
  public static final class SurveyActivitySubcomponentFactory implements ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SurveyActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent create(SurveyActivity instanceArg) {
      // A null SurveyActivity fails here and never reaches the constructor.
      checkNotNull(instanceArg);
      return new SurveyActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SurveyActivity with the two core activity bindings.
   */
  public static final class SurveyActivitySubcomponentImpl implements ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent {
    private final SurveyActivitySubcomponentImpl surveyActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SurveyActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SurveyActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SurveyActivity activity) {
      injectSurveyActivity(activity);
    }

    /**
     * Reads both values from the shared component when inject runs, not when the subcomponent is
     * built.
     */
    private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds the SplashActivity subcomponent; it follows the same pattern as every other activity
   * factory in this class.
   */
  public static final class SplashActivitySubcomponentFactory implements ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent create(SplashActivity instanceArg) {
      // Throws NullPointerException on a null SplashActivity.
      checkNotNull(instanceArg);
      return new SplashActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SplashActivity with the dispatching injector and the view-model factory.
   */
  public static final class SplashActivitySubcomponentImpl implements ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the shared component; the activity argument is dropped.
     */
    public SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Writes the two core fields through the activity-level injector and returns the same
     * instance, which inject ignores.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /*
   * Builds the per-screen injectors for the severity, settings, session, feedback and survey
   * screens, each as a factory and subcomponent pair sharing one AppComponentImpl. A caller passes a
   * screen to a factory's create, which rejects null and returns a new subcomponent bound to the
   * same application component. That subcomponent's inject then fills the screen's fields. Every
   * screen first gets the dispatching Android injector and the view model factory through the core
   * activity or fragment injector, and some then get screen-specific sources, configs or managers.
   * No factory or subcomponent keeps the screen it was made for, so the only state shared across
   * them is the application component.
   */
  /*
   * Subcomponent implementations and factories for the severity, settings, session,
   * feedback and survey screens. Each injects its target using members of the shared
   * application component.
   */

  /**
   * Creates question-fragment subcomponents. One factory can serve any number of fragments because
   * it holds nothing but the application component.
   */
  public static final class SeverityQuestionFragmentSubcomponentFactory implements ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease.SeverityQuestionFragmentSubcomponent.Factory {
    /**
     * The shared application component handed to every subcomponent this factory builds. It is the
     * only state the factory keeps.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can build this factory
     * and choose which application component it wraps.
     */
    private SeverityQuestionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease.SeverityQuestionFragmentSubcomponent create(
        SeverityQuestionFragment fragment) {
      // Fails fast with a NullPointerException on a null fragment, so a missing target is caught
      // at creation rather than later inside inject.
      Preconditions.checkNotNull(fragment);
      // Every call returns a new subcomponent. The fragment is passed along but the subcomponent
      // does not retain it.
      return new SeverityQuestionFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects a SeverityQuestionFragment with only the two core fragment members. It adds no
   * screen-specific dependencies.
   */
  public static final class SeverityQuestionFragmentSubcomponentImpl implements ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease.SeverityQuestionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SeverityQuestionFragmentSubcomponentImpl severityQuestionFragmentSubcomponentImpl = this;

    /**
     * The fragment argument matches the factory call but is not stored, so this subcomponent holds
     * no reference to the screen and cannot leak it.
     */
    public SeverityQuestionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SeverityQuestionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SeverityQuestionFragment fragment) {
      // The instance returned by the helper is discarded. The call matters only for the fields it
      // writes on the given fragment.
      injectSeverityQuestionFragment(fragment);
    }

    /**
     * Works on its own argument, not on the fragment given to create, so it fills whichever
     * fragment is passed to inject. Base-class fields are set before any subclass ones.
     */
    private SeverityQuestionFragment injectSeverityQuestionFragment(
        SeverityQuestionFragment instance) {
      // Both values are fetched from the application component each time inject runs, not when the
      // subcomponent was created.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Written into the base fragment's field through CoreFragment_MembersInjector, the same way
      // as the injector on the line above.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Returning the instance lets the helper's result be chained, though inject itself ignores
      // it.
      return instance;
    }
  }

  /**
   * Same shape as the question-fragment factory, but it builds subcomponents for
   * SeverityCommentFragment.
   */
  public static final class SeverityCommentFragmentSubcomponentFactory implements ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease.SeverityCommentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SeverityCommentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease.SeverityCommentFragmentSubcomponent create(
        SeverityCommentFragment fragment) {
      // A null comment fragment throws here, before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new SeverityCommentFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Like the question-fragment subcomponent, it injects only the two core fragment members.
   */
  public static final class SeverityCommentFragmentSubcomponentImpl implements ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease.SeverityCommentFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SeverityCommentFragmentSubcomponentImpl severityCommentFragmentSubcomponentImpl = this;

    public SeverityCommentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SeverityCommentFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SeverityCommentFragment fragment) {
      // Delegates to the private helper and drops its return value.
      injectSeverityCommentFragment(fragment);
    }

    private SeverityCommentFragment injectSeverityCommentFragment(
        SeverityCommentFragment instance) {
      // The injector and view model factory are taken from the shared application component, so
      // the comment fragment sees the same graph as every other screen.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds assessment-fragment subcomponents from the shared application component.
   */
  public static final class SeverityAssessmentFragmentSubcomponentFactory implements ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SeverityAssessmentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentFragmentSubcomponent create(
        SeverityAssessmentFragment fragment) {
      // Rejects a null assessment fragment with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SeverityAssessmentFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The one severity screen that receives a dependency beyond the core pair.
   */
  public static final class SeverityAssessmentFragmentSubcomponentImpl implements ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SeverityAssessmentFragmentSubcomponentImpl severityAssessmentFragmentSubcomponentImpl = this;

    public SeverityAssessmentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SeverityAssessmentFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SeverityAssessmentFragment fragment) {
      injectSeverityAssessmentFragment(fragment);
    }

    private SeverityAssessmentFragment injectSeverityAssessmentFragment(
        SeverityAssessmentFragment instance) {
      // The core fragment members come first, in the same order used by the other fragment
      // subcomponents.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The data source is requested from the application component on every injection and set
      // after the base members. Reordering these calls changes only the order of the field writes,
      // not which values are used.
      SeverityAssessmentFragment_MembersInjector.injectDataSource(instance, appComponentImpl.severityAssessmentDataSource());
      return instance;
    }
  }

  /**
   * Builds subcomponents for SeverityAssessmentActivity, the activity-level counterpart of the
   * fragment factory above.
   */
  public static final class SeverityAssessmentActivitySubcomponentFactory implements ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SeverityAssessmentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent create(
        SeverityAssessmentActivity activity) {
      // A null activity fails here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new SeverityAssessmentActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Activity subcomponents use CoreActivity_MembersInjector instead of the fragment one, but
   * inject the same two values.
   */
  public static final class SeverityAssessmentActivitySubcomponentImpl implements ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SeverityAssessmentActivitySubcomponentImpl severityAssessmentActivitySubcomponentImpl = this;

    public SeverityAssessmentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SeverityAssessmentActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SeverityAssessmentActivity activity) {
      injectSeverityAssessmentActivity(activity);
    }

    private SeverityAssessmentActivity injectSeverityAssessmentActivity(
        SeverityAssessmentActivity instance) {
      // Same injector and view model factory as the fragments receive, written into the base
      // activity's fields.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds settings-fragment subcomponents.
   */
  public static final class SettingsFragmentSubcomponentFactory implements ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      // A null settings fragment throws before a subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects the widest set of dependencies in this class: the core pair plus app config, API
   * config, registration source and sync store.
   */
  public static final class SettingsFragmentSubcomponentImpl implements ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease.SettingsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    public SettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * The base fragment members are set first, then the settings fields in a fixed order. Every
     * value is drawn from the same application component.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // App config comes from an accessor on the application component.
      SettingsFragment_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      // The API config is read straight from the provider field rather than an accessor. The cast
      // narrows the provider's result to ApiConfig and throws ClassCastException if the provider
      // yields another type.
      SettingsFragment_MembersInjector.injectApiConfig(instance, (ApiConfig) appComponentImpl.provideApiConfigurationProvider.get());
      // The registration data source is requested fresh from the application component at each
      // injection.
      SettingsFragment_MembersInjector.injectRegistrationDataSource(instance, appComponentImpl.registrationDataSource());
      // The sync store is the last member set, after both configs and the registration source.
      SettingsFragment_MembersInjector.injectSyncStore(instance, appComponentImpl.syncStore());
      return instance;
    }
  }

  /**
   * Builds settings-activity subcomponents.
   */
  public static final class SettingsActivitySubcomponentFactory implements ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      // Rejects a null activity.
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * The settings activity gets only the core activity members. Its screen-specific dependencies go
   * to SettingsFragment instead.
   */
  public static final class SettingsActivitySubcomponentImpl implements ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    public SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // The same injector and view model factory pair as every other activity in this class.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * The module interface it implements is named for session management while its target is
   * SessionStatusActivity, so search by either name when tracing this binding.
   */
  public static final class SessionStatusActivitySubcomponentFactory implements ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SessionStatusActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent create(
        SessionStatusActivity activity) {
      // A null session status activity throws here.
      Preconditions.checkNotNull(activity);
      return new SessionStatusActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects the two core activity members into SessionStatusActivity and nothing else.
   */
  public static final class SessionStatusActivitySubcomponentImpl implements ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SessionStatusActivitySubcomponentImpl sessionStatusActivitySubcomponentImpl = this;

    public SessionStatusActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SessionStatusActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SessionStatusActivity activity) {
      injectSessionStatusActivity(activity);
    }

    private SessionStatusActivity injectSessionStatusActivity(SessionStatusActivity instance) {
      // Values come from the shared application component at injection time.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds subcomponents for SessionFragment under the session-management fragment entry of
   * ActivityModule.
   */
  public static final class SessionFragmentSubcomponentFactory implements ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease.SessionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SessionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease.SessionFragmentSubcomponent create(
        SessionFragment fragment) {
      // A null session fragment fails fast with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SessionFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Adds service availability and a drawer manager on top of the core fragment members.
   */
  public static final class SessionFragmentSubcomponentImpl implements ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease.SessionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SessionFragmentSubcomponentImpl sessionFragmentSubcomponentImpl = this;

    public SessionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SessionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SessionFragment fragment) {
      injectSessionFragment(fragment);
    }

    private SessionFragment injectSessionFragment(SessionFragment instance) {
      // The base fragment fields are written before the session-specific ones.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The application component's service availability object goes into the fragment's
      // injectApiAvailability field. The two names differ, so match by the injector call, not the
      // name.
      SessionFragment_MembersInjector.injectApiAvailability(instance, appComponentImpl.appServiceAvailability());
      // The drawer menu manager is the final member set, after API availability.
      SessionFragment_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Builds feedback-activity subcomponents.
   */
  public static final class SendFeedbackActivitySubcomponentFactory implements ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SendFeedbackActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent create(
        SendFeedbackActivity activity) {
      // A null feedback activity is rejected before construction.
      Preconditions.checkNotNull(activity);
      return new SendFeedbackActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects the core activity members plus a feedback data source.
   */
  public static final class SendFeedbackActivitySubcomponentImpl implements ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SendFeedbackActivitySubcomponentImpl sendFeedbackActivitySubcomponentImpl = this;

    public SendFeedbackActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SendFeedbackActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SendFeedbackActivity activity) {
      injectSendFeedbackActivity(activity);
    }

    private SendFeedbackActivity injectSendFeedbackActivity(SendFeedbackActivity instance) {
      // The core activity members are set first, then the feedback source below.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The feedback data source is fetched from the application component on each injection.
      SendFeedbackActivity_MembersInjector.injectDataSource(instance, appComponentImpl.feedbackDataSource());
      return instance;
    }
  }

  /**
   * Builds subcomponents for SelectSurveyActivity from the shared application component.
   */
  public static final class SelectSurveyActivitySubcomponentFactory implements ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSurveyActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent create(
        SelectSurveyActivity activity) {
      // A null survey activity throws here.
      Preconditions.checkNotNull(activity);
      return new SelectSurveyActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects only the two core activity members into the survey selection screen.
   */
  public static final class SelectSurveyActivitySubcomponentImpl implements ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SelectSurveyActivitySubcomponentImpl selectSurveyActivitySubcomponentImpl = this;

    public SelectSurveyActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSurveyActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectSurveyActivity activity) {
      injectSelectSurveyActivity(activity);
    }

    private SelectSurveyActivity injectSelectSurveyActivity(SelectSurveyActivity instance) {
      // Like the other activities, it receives the dispatching injector and view model factory
      // from the shared application component.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /*
   * Builds Dagger subcomponents for the contact, group and search selection screens and the
   * location-settings screen, then uses them to set each screen's core dependencies. Each screen
   * type has a factory that holds the shared AppComponentImpl. Its create method rejects a null
   * screen and returns a subcomponent tied to that same parent. The subcomponent's inject method
   * passes the screen to a private helper, which sets the Android injector and the view-model
   * factory through the core activity or fragment members injector. Both values come from the
   * parent. create must run before inject, and inject must run before the screen reads either field.
   *
   * Only holds static nested classes and has no fields or methods of its own. Every factory and
   * subcomponent here needs an AppComponentImpl passed in from outside, and all of its work is done
   * through that object.
   */

  /**
   * Makes one SelectSearchesFragment subcomponent per call. The factory keeps only the parent
   * component, so one factory can serve any number of fragment instances.
   */
  public static final class SelectSearchesFragmentSubcomponentFactory implements ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent.Factory {
    /**
     * The parent component that every subcomponent from this factory receives. It is final and set
     * once, so all of those subcomponents share the same AppComponentImpl.
     */
    private final AppComponentImpl appComponentImpl;

    public SelectSearchesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        int i) {
      // Passes construction on to the private constructor, which stores the parent and nothing
      // else.
      this(appComponentImpl);
    }

    private SelectSearchesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent create(
        SelectSearchesFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A missing
      // fragment therefore fails here at create time instead of later inside inject.
      Preconditions.checkNotNull(fragment);
      // Builds a new subcomponent on every call and caches nothing. Two create calls for the same
      // fragment return two distinct objects that share one parent.
      return new SelectSearchesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The subcomponent for one SelectSearchesFragment. It holds no bindings of its own and asks the
   * parent for each value, so injecting through it gives what the parent currently supplies.
   */
  public static final class SelectSearchesFragmentSubcomponentImpl implements ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent {
    private final SelectSearchesFragmentSubcomponentImpl selectSearchesFragmentSubcomponentImpl =
        this;

    /**
     * The source of both injected values. It is read on each inject call, not when the
     * subcomponent is built.
     */
    private final AppComponentImpl appComponentImpl;

    public SelectSearchesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSearchesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectSearchesFragment fragment) {
      // The helper's return value is discarded. Its only effect is the fields it sets on the
      // fragment that was passed in.
      injectSelectSearchesFragment(fragment);
    }

    /**
     * Sets the two members declared on the core fragment base type: first the Android injector,
     * then the view-model factory. It returns the same instance, not a copy.
     */
    private SelectSearchesFragment injectSelectSearchesFragment(SelectSearchesFragment instance) {
      // Fetches the dispatching injector from the parent on every call. Whether the parent returns
      // a shared or a new object is decided there.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory also comes from the parent. After this line, the fragment can build
      // its view models through it.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * The activity counterpart of the fragment factory above. It keeps only the parent, so every
   * SelectSearchesActivity subcomponent it returns draws on the same AppComponentImpl.
   */
  public static final class SelectSearchesActivitySubcomponentFactory implements ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectSearchesActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectSearchesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent create(
        SelectSearchesActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent object is
      // allocated.
      Preconditions.checkNotNull(activity);
      // Returns a new subcomponent each time, bound to this factory's parent.
      return new SelectSearchesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects a SelectSearchesActivity through the core activity members injector instead of the
   * fragment one, because activities and fragments share no base type in this code.
   */
  public static final class SelectSearchesActivitySubcomponentImpl implements ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent {
    private final SelectSearchesActivitySubcomponentImpl selectSearchesActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SelectSearchesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSearchesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The public injection entry point. The target's fields stay unset by this code until it runs.
     */
    @Override
    public void inject(SelectSearchesActivity activity) {
      injectSelectSearchesActivity(activity);
    }

    /**
     * Assigns the Android injector and then the view-model factory, both fetched from the parent
     * at this moment, and returns the same activity.
     */
    private SelectSearchesActivity injectSelectSearchesActivity(SelectSearchesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectGroupsFragment subcomponents. Like the others, it rejects null and gives
   * each new subcomponent the stored parent.
   */
  public static final class SelectGroupsFragmentSubcomponentFactory implements ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectGroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectGroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent create(
        SelectGroupsFragment fragment) {
      // A null fragment throws NullPointerException here, so inject never receives a subcomponent
      // built without a target.
      Preconditions.checkNotNull(fragment);
      return new SelectGroupsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Per-fragment subcomponent for group selection. It sets the same two core fragment members as
   * every other fragment in this file.
   */
  public static final class SelectGroupsFragmentSubcomponentImpl implements ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent {
    private final SelectGroupsFragmentSubcomponentImpl selectGroupsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectGroupsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectGroupsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectGroupsFragment fragment) {
      injectSelectGroupsFragment(fragment);
    }

    /**
     * The core fragment members injector writes both fields directly on the instance. It has no
     * return value to check, and failures surface as exceptions from the parent's getters.
     */
    private SelectGroupsFragment injectSelectGroupsFragment(SelectGroupsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectGroupsActivity subcomponents. It keeps only the parent passed in at
   * construction.
   */
  public static final class SelectGroupsActivitySubcomponentFactory implements ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectGroupsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectGroupsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent create(
        SelectGroupsActivity activity) {
      // Fails fast on a null activity, matching every other create method here.
      Preconditions.checkNotNull(activity);
      return new SelectGroupsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one group-selection activity. It relies entirely on the parent for the values
   * it injects.
   */
  public static final class SelectGroupsActivitySubcomponentImpl implements ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent {
    private final SelectGroupsActivitySubcomponentImpl selectGroupsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectGroupsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectGroupsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectGroupsActivity activity) {
      injectSelectGroupsActivity(activity);
    }

    /**
     * Same two steps as the other activity helpers: the injector first, then the view-model
     * factory, with each call reaching the parent anew.
     */
    private SelectGroupsActivity injectSelectGroupsActivity(SelectGroupsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectContactsFragment subcomponents. Each create call yields an independent
   * subcomponent.
   */
  public static final class SelectContactsFragmentSubcomponentFactory implements ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent create(
        SelectContactsFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SelectContactsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Contact-selection fragment subcomponent. Because it holds only the parent reference, creating
   * one is cheap, and discarding it leaves the parent unchanged.
   */
  public static final class SelectContactsFragmentSubcomponentImpl implements ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent {
    private final SelectContactsFragmentSubcomponentImpl selectContactsFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SelectContactsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectContactsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectContactsFragment fragment) {
      injectSelectContactsFragment(fragment);
    }

    /**
     * Fills the fragment's core members from the parent and returns the fragment so the caller
     * could chain further setup.
     */
    private SelectContactsFragment injectSelectContactsFragment(SelectContactsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectContactsActivity subcomponents, tied to one AppComponentImpl for its whole
   * life.
   */
  public static final class SelectContactsActivitySubcomponentFactory implements ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent create(
        SelectContactsActivity activity) {
      // Null check before construction. A null activity never reaches the subcomponent.
      Preconditions.checkNotNull(activity);
      return new SelectContactsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Contact-selection activity subcomponent. It injects only the members declared on the core
   * activity base type.
   */
  public static final class SelectContactsActivitySubcomponentImpl implements ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent {
    private final SelectContactsActivitySubcomponentImpl selectContactsActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SelectContactsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectContactsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectContactsActivity activity) {
      injectSelectContactsActivity(activity);
    }

    /**
     * Sets the Android injector, then the view-model factory, on the passed activity.
     */
    private SelectContactsActivity injectSelectContactsActivity(SelectContactsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchEditFragment subcomponents. It follows the same store-parent, check-null,
   * build-new pattern as the other factories.
   */
  public static final class SearchEditFragmentSubcomponentFactory implements ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent create(
        SearchEditFragment fragment) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(fragment);
      return new SearchEditFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Search-edit fragment subcomponent. Every value it injects is looked up on the parent at inject
   * time.
   */
  public static final class SearchEditFragmentSubcomponentImpl implements ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent {
    private final SearchEditFragmentSubcomponentImpl searchEditFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SearchEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchEditFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SearchEditFragment fragment) {
      injectSearchEditFragment(fragment);
    }

    /**
     * Writes both core fragment members. If the parent's getter throws, the second member is never
     * set.
     */
    private SearchEditFragment injectSearchEditFragment(SearchEditFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchEditActivity subcomponents, holding only the parent component.
   */
  public static final class SearchEditActivitySubcomponentFactory implements ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent create(
        SearchEditActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SearchEditActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Search-edit activity subcomponent. It uses the core activity members injector.
   */
  public static final class SearchEditActivitySubcomponentImpl implements ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent {
    private final SearchEditActivitySubcomponentImpl searchEditActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SearchEditActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchEditActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SearchEditActivity activity) {
      injectSearchEditActivity(activity);
    }

    /**
     * Assigns the injector and the view-model factory in that order and returns the same activity.
     */
    private SearchEditActivity injectSearchEditActivity(SearchEditActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchDetailsFragment subcomponents. Each one it makes shares this factory's
   * parent.
   */
  public static final class SearchDetailsFragmentSubcomponentFactory implements ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent create(
        SearchDetailsFragment fragment) {
      // NullPointerException on a null fragment, raised before construction.
      Preconditions.checkNotNull(fragment);
      return new SearchDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Search-details fragment subcomponent, with no per-fragment bindings.
   */
  public static final class SearchDetailsFragmentSubcomponentImpl implements ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent {
    private final SearchDetailsFragmentSubcomponentImpl searchDetailsFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SearchDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SearchDetailsFragment fragment) {
      injectSearchDetailsFragment(fragment);
    }

    /**
     * Sets the two core fragment members from the parent and returns the instance unchanged in
     * identity.
     */
    private SearchDetailsFragment injectSearchDetailsFragment(SearchDetailsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchDetailsActivity subcomponents.
   */
  public static final class SearchDetailsActivitySubcomponentFactory implements ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent create(
        SearchDetailsActivity activity) {
      // Rejects a null activity up front.
      Preconditions.checkNotNull(activity);
      return new SearchDetailsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Search-details activity subcomponent, injecting through the core activity members injector.
   */
  public static final class SearchDetailsActivitySubcomponentImpl implements ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent {
    private final SearchDetailsActivitySubcomponentImpl searchDetailsActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SearchDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchDetailsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SearchDetailsActivity activity) {
      injectSearchDetailsActivity(activity);
    }

    /**
     * Sets the Android injector, then the view-model factory. Until this runs, this code sets
     * neither field.
     */
    private SearchDetailsActivity injectSearchDetailsActivity(SearchDetailsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for ResolveLocationSettingsActivity. Whoever constructs it must supply the
   * parent, since this class has no factory of its own here. It injects the same two core activity
   * members as the other activity screens.
   */
  public static final class ResolveLocationSettingsActivitySubcomponentImpl implements ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent {
    private final ResolveLocationSettingsActivitySubcomponentImpl resolveLocationSettingsActivitySubcomponentImpl =
        this;

    /**
     * The parent that supplies the injector and the view-model factory for the location-settings
     * activity.
     */
    private final AppComponentImpl appComponentImpl;

    public ResolveLocationSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ResolveLocationSettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ResolveLocationSettingsActivity activity) {
      // Passes the activity to the helper and discards its return value.
      injectResolveLocationSettingsActivity(activity);
    }

    /**
     * Fetches both values from the parent on each call and assigns them in order: the injector
     * first, then the view-model factory.
     */
    private ResolveLocationSettingsActivity injectResolveLocationSettingsActivity(
        ResolveLocationSettingsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /*
   * Provides per-screen injectors that fill the dependency fields of activities, fragments and a
   * receiver from one shared AppComponentImpl. Each screen type has a Factory and a
   * SubcomponentImpl. A caller gets the factory, calls create with the instance, and then calls
   * inject on the result. create rejects a null instance, and inject writes values taken from
   * AppComponentImpl into the instance's fields. Every factory and subcomponent keeps the same
   * AppComponentImpl reference, so all screens draw their dependencies from that one component. The
   * order is always base-class fields first, then screen-specific fields.
   *
   * Serves only as a container: all the factories and subcomponent implementations are nested here,
   * and each holds a reference to the AppComponentImpl it serves.
   *
   * Produces the subcomponent for ResolveLocationSettingsActivity, and the subcomponent injects
   * that activity.
   */
  public static final class ResolveLocationSettingsActivitySubcomponentFactory implements ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.Factory {
    /**
     * Parent component handed to every subcomponent this factory creates; the subcomponents call
     * it for each dependency they inject.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can build this factory;
     * the same holds for every factory below.
     */
    private ResolveLocationSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent create(
        ResolveLocationSettingsActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists, so
      // inject is never reached with a missing target.
      Preconditions.checkNotNull(activity);
      // A new subcomponent is built on every call; nothing is cached, so two create calls for the
      // same activity give two separate objects backed by one parent.
      return new ResolveLocationSettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects RecordAudioActivity, which receives only the two members declared by its CoreActivity
   * base class.
   */
  public static final class RecordAudioActivitySubcomponentImpl implements ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent {
    /**
     * Dependencies are read from this parent at inject time, not at construction time, so each
     * inject call asks the parent again.
     */
    private final AppComponentImpl appComponentImpl;

    private final RecordAudioActivitySubcomponentImpl recordAudioActivitySubcomponentImpl = this;

    /**
     * The activity is required by the factory's signature, but only the parent reference is
     * stored; the instance to fill is supplied again to inject.
     */
    public RecordAudioActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RecordAudioActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Delegates to the private helper and discards the instance it returns; the fields are set on
     * the caller's object as a side effect.
     */
    @Override
    public void inject(RecordAudioActivity activity) {
      injectRecordAudioActivity(activity);
    }

    /**
     * Fills the activity in place and returns the same reference, so the result is the argument
     * after its fields are set.
     */
    private RecordAudioActivity injectRecordAudioActivity(RecordAudioActivity instance) {
      // Sets the base-class injector first. The AppComponentImpl dispatcher comes from
      // dagger.android, which maps concrete classes to their injectors, and the base class keeps
      // it for objects it injects in turn.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Supplies the base-class view model factory, which the activity uses to obtain its view
      // models.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates RecordAudioActivity subcomponents in the same way as the factory above, sharing the
   * parent component.
   */
  public static final class RecordAudioActivitySubcomponentFactory implements ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecordAudioActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent create(
        RecordAudioActivity activity) {
      // Fails fast on null with the same check as every other factory.
      Preconditions.checkNotNull(activity);
      return new RecordAudioActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for AppUpdateManager.Receiver. It keeps the parent reference like the others, but
   * its inject does nothing to the receiver.
   */
  public static final class ReceiverSubcomponentImpl implements ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ReceiverSubcomponentImpl receiverSubcomponentImpl = this;

    /**
     * The receiver argument only satisfies the factory contract; the constructor stores the parent
     * and nothing else.
     */
    public ReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        AppUpdateManager.Receiver receiver) {
      this.appComponentImpl = appComponentImpl;
    }

    // The receiver has no members to inject.
    @Override
    public void inject(AppUpdateManager.Receiver receiver) {
    }
  }

  /**
   * Creates receiver subcomponents. Even though inject is empty, create still demands a non-null
   * receiver.
   */
  public static final class ReceiverSubcomponentFactory implements ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent create(
        AppUpdateManager.Receiver receiver) {
      // A null receiver throws here, even though the subcomponent would write nothing to it.
      Preconditions.checkNotNull(receiver);
      return new ReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  /**
   * Injects QuickActionsFragment: the two CoreFragment base members plus a policy manager and an
   * incidents data source.
   */
  public static final class QuickActionsFragmentSubcomponentImpl implements ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final QuickActionsFragmentSubcomponentImpl quickActionsFragmentSubcomponentImpl = this;

    public QuickActionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        QuickActionsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(QuickActionsFragment fragment) {
      injectQuickActionsFragment(fragment);
    }

    /**
     * Sets four fields in a fixed order: the CoreFragment members come before the
     * QuickActionsFragment members, so base-class state is in place before the subclass fields.
     * All four values come from the same parent component.
     */
    private QuickActionsFragment injectQuickActionsFragment(QuickActionsFragment instance) {
      // The fragment variant uses CoreFragment_MembersInjector, not the activity one, because
      // CoreFragment declares its own base fields.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Policy manager comes from the parent; only this fragment receives it in the shown code.
      QuickActionsFragment_MembersInjector.injectPolicyManager(instance, appComponentImpl.policyManager());
      // The incidents source is the AppComponentImpl incidentsV2DataSource binding, injected into
      // the fragment field that QuickActionsFragment_MembersInjector calls incidents data.
      QuickActionsFragment_MembersInjector.injectIncidentsData(instance, appComponentImpl.incidentsV2DataSource());
      return instance;
    }
  }

  /**
   * Creates QuickActionsFragment subcomponents; a null fragment is rejected before construction.
   */
  public static final class QuickActionsFragmentSubcomponentFactory implements ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private QuickActionsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent create(
        QuickActionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QuickActionsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollResultResponsesFragment with only the CoreFragment base members; the fragment gets
   * no poll-specific dependency here.
   */
  public static final class PollResultResponsesFragmentSubcomponentImpl implements ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollResultResponsesFragmentSubcomponentImpl pollResultResponsesFragmentSubcomponentImpl = this;

    public PollResultResponsesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PollResultResponsesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollResultResponsesFragment fragment) {
      injectPollResultResponsesFragment(fragment);
    }

    /**
     * Sets the dispatching injector, then the view model factory, and returns the same instance.
     */
    private PollResultResponsesFragment injectPollResultResponsesFragment(
        PollResultResponsesFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PollResultResponsesFragment subcomponents bound to the shared parent.
   */
  public static final class PollResultResponsesFragmentSubcomponentFactory implements ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollResultResponsesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent create(
        PollResultResponsesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PollResultResponsesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollResponsesFragment: the CoreFragment base members plus an alert manager.
   */
  public static final class PollResponsesFragmentSubcomponentImpl implements ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollResponsesFragmentSubcomponentImpl pollResponsesFragmentSubcomponentImpl = this;

    public PollResponsesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PollResponsesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollResponsesFragment fragment) {
      injectPollResponsesFragment(fragment);
    }

    /**
     * Sets three fields: the base injector, then the view model factory, then the alert manager.
     * Changing the order would not change the values, because each one is read from the parent
     * independently.
     */
    private PollResponsesFragment injectPollResponsesFragment(PollResponsesFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Alert manager from the parent; PollOptionDetailFragment receives the same binding through
      // its own members injector.
      PollResponsesFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Creates PollResponsesFragment subcomponents and checks the fragment is not null.
   */
  public static final class PollResponsesFragmentSubcomponentFactory implements ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollResponsesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent create(
        PollResponsesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PollResponsesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollOptionDetailFragment with the CoreFragment base members and an alert manager, the
   * same set as PollResponsesFragment.
   */
  public static final class PollOptionDetailFragmentSubcomponentImpl implements ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollOptionDetailFragmentSubcomponentImpl pollOptionDetailFragmentSubcomponentImpl = this;

    public PollOptionDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PollOptionDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollOptionDetailFragment fragment) {
      injectPollOptionDetailFragment(fragment);
    }

    private PollOptionDetailFragment injectPollOptionDetailFragment(
        PollOptionDetailFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Uses PollOptionDetailFragment_MembersInjector, because the alert manager field is declared
      // on this fragment class, not on a shared base.
      PollOptionDetailFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Creates PollOptionDetailFragment subcomponents tied to the shared parent.
   */
  public static final class PollOptionDetailFragmentSubcomponentFactory implements ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollOptionDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent create(
        PollOptionDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PollOptionDetailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollOptionDetailActivity with only the CoreActivity base members.
   */
  public static final class PollOptionDetailActivitySubcomponentImpl implements ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollOptionDetailActivitySubcomponentImpl pollOptionDetailActivitySubcomponentImpl = this;

    public PollOptionDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PollOptionDetailActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollOptionDetailActivity activity) {
      injectPollOptionDetailActivity(activity);
    }

    /**
     * Same two-step base injection as RecordAudioActivity; the activity gets nothing beyond the
     * injector and the view model factory.
     */
    private PollOptionDetailActivity injectPollOptionDetailActivity(
        PollOptionDetailActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PollOptionDetailActivity subcomponents, rejecting a null activity.
   */
  public static final class PollOptionDetailActivitySubcomponentFactory implements ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollOptionDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent create(
        PollOptionDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PollOptionDetailActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects PocketGuidePageActivity with the CoreActivity base members only.
   */
  public static final class PocketGuidePageActivitySubcomponentImpl implements ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PocketGuidePageActivitySubcomponentImpl pocketGuidePageActivitySubcomponentImpl = this;

    public PocketGuidePageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PocketGuidePageActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PocketGuidePageActivity activity) {
      injectPocketGuidePageActivity(activity);
    }

    /**
     * Sets the dispatcher, then the view model factory, on the given activity and returns it.
     */
    private PocketGuidePageActivity injectPocketGuidePageActivity(
        PocketGuidePageActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PocketGuidePageActivity subcomponents from the shared parent.
   */
  public static final class PocketGuidePageActivitySubcomponentFactory implements ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PocketGuidePageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent create(
        PocketGuidePageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PocketGuidePageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for PocketGuideFileFragment. Unlike the other fragments, it writes no
   * CoreFragment members at all.
   */
  public static final class PocketGuideFileFragmentSubcomponentImpl implements ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PocketGuideFileFragmentSubcomponentImpl pocketGuideFileFragmentSubcomponentImpl = this;

    public PocketGuideFileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PocketGuideFileFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    // The fragment has no members to inject.
    @Override
    public void inject(PocketGuideFileFragment fragment) {
    }
  }

  /**
   * Creates PocketGuideFileFragment subcomponents. The null check is kept even though inject
   * leaves the fragment untouched.
   */
  public static final class PocketGuideFileFragmentSubcomponentFactory implements ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PocketGuideFileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent create(
        PocketGuideFileFragment fragment) {
      // Rejects a null fragment, as all factories do, regardless of the empty inject.
      Preconditions.checkNotNull(fragment);
      return new PocketGuideFileFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PocketGuideActivity with the CoreActivity base members only.
   */
  public static final class PocketGuideActivitySubcomponentImpl implements ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PocketGuideActivitySubcomponentImpl pocketGuideActivitySubcomponentImpl = this;

    public PocketGuideActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PocketGuideActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PocketGuideActivity activity) {
      injectPocketGuideActivity(activity);
    }

    /**
     * Writes the base injector and the view model factory into the activity and returns the same
     * reference, which inject ignores.
     */
    private PocketGuideActivity injectPocketGuideActivity(PocketGuideActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PocketGuideActivity subcomponents; like every factory here, it holds only the parent
   * component reference.
   */
  public static final class PocketGuideActivitySubcomponentFactory implements ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PocketGuideActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent create(
        PocketGuideActivity activity) {
      // Null check before building the subcomponent; a NullPointerException here means the caller
      // passed no activity.
      Preconditions.checkNotNull(activity);
      return new PocketGuideActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /*
   * Builds the per-screen injectors that dagger.android uses to fill dependencies into the app's
   * activities and fragments. Each screen has a factory and an Impl. The factory takes a non-null
   * screen instance and returns an Impl bound to the shared AppComponentImpl. The Impl's inject
   * method then writes members into that instance, asking AppComponentImpl for each value at the
   * moment of injection. Apart from that parent reference, none of these classes keeps any state, so
   * the only order needed is to create through the factory and then call inject on the instance.
   */
  // Injector subcomponents for several activities and fragments, with the code that injects their members.

  /**
   * Injector for OAuthRedirectUriReceiverActivity. It sets only the two members every core
   * activity receives, and nothing specific to this screen.
   */
  public static final class OAuthRedirectUriReceiverActivitySubcomponentImpl implements ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent {
    private final OAuthRedirectUriReceiverActivitySubcomponentImpl oAuthRedirectUriReceiverActivitySubcomponentImpl = this;

    /**
     * Parent component that supplies every injected value. It is fixed at construction, and every
     * Impl built by the same factory shares it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the parent component. Values are looked up from it when inject runs, not here, so
     * building the subcomponent does no injection work.
     */
    public OAuthRedirectUriReceiverActivitySubcomponentImpl(AppComponentImpl appComponentImpl, OAuthRedirectUriReceiverActivity oAuthRedirectUriReceiverActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Typed entry point; it delegates to the private method so both inject overloads end up on the
     * same code.
     */
    @Override
    public void inject(OAuthRedirectUriReceiverActivity oAuthRedirectUriReceiverActivityParam) {
      injectOAuthRedirectUriReceiverActivity(oAuthRedirectUriReceiverActivityParam);
    }

    /**
     * Sets the AndroidInjector first and then the ViewModel factory, each fetched from the parent
     * component at call time. It returns the same instance it was given.
     */
    private OAuthRedirectUriReceiverActivity injectOAuthRedirectUriReceiverActivity(OAuthRedirectUriReceiverActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory that dagger.android calls to get an injector for one OAuthRedirectUriReceiverActivity.
   * Every Impl it creates shares this factory's parent component.
   */
  public static final class OAuthRedirectUriReceiverActivitySubcomponentFactory implements ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public OAuthRedirectUriReceiverActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    /**
     * Stores the parent component that is handed on to each Impl this factory creates.
     */
    private OAuthRedirectUriReceiverActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent create(OAuthRedirectUriReceiverActivity oAuthRedirectUriReceiverActivityParam) {
      // Rejects a null activity with NullPointerException, so an Impl is never built without a
      // target instance.
      Preconditions.checkNotNull(oAuthRedirectUriReceiverActivityParam);
      return new OAuthRedirectUriReceiverActivitySubcomponentImpl(appComponentImpl, oAuthRedirectUriReceiverActivityParam);
    }
  }

  /**
   * Injector for NotSupportedMapFragment. The target is a fragment, so it writes through the
   * CoreFragment members injector rather than the activity one, and it adds nothing beyond the two
   * core members.
   */
  public static final class NotSupportedMapFragmentSubcomponentImpl implements ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent {
    private final NotSupportedMapFragmentSubcomponentImpl notSupportedMapFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public NotSupportedMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, NotSupportedMapFragment notSupportedMapFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(NotSupportedMapFragment notSupportedMapFragmentParam) {
      injectNotSupportedMapFragment(notSupportedMapFragmentParam);
    }

    /**
     * Same two core members as the activities get, from the same parent methods, but set with
     * CoreFragment_MembersInjector to match the fragment base type.
     */
    private NotSupportedMapFragment injectNotSupportedMapFragment(NotSupportedMapFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for NotSupportedMapFragment injectors, built the same way as the activity factories in
   * this class.
   */
  public static final class NotSupportedMapFragmentSubcomponentFactory implements ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public NotSupportedMapFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private NotSupportedMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent create(NotSupportedMapFragment notSupportedMapFragmentParam) {
      // A null fragment raises NullPointerException before any Impl exists.
      Preconditions.checkNotNull(notSupportedMapFragmentParam);
      return new NotSupportedMapFragmentSubcomponentImpl(appComponentImpl, notSupportedMapFragmentParam);
    }
  }

  /**
   * Injector for MyContactsActivity. On top of the core members it sets a drawer manager.
   */
  public static final class MyContactsActivitySubcomponentImpl implements ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent {
    private final MyContactsActivitySubcomponentImpl myContactsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MyContactsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MyContactsActivity myContactsActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MyContactsActivity myContactsActivityParam) {
      injectMyContactsActivity(myContactsActivityParam);
    }

    /**
     * Core members go in first, then the drawer manager from drawerMenuManager(). All three values
     * come from the parent component when this runs, not when the Impl was built.
     */
    private MyContactsActivity injectMyContactsActivity(MyContactsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      MyContactsActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Factory that pairs a MyContactsActivity with a new Impl holding the shared parent component.
   */
  public static final class MyContactsActivitySubcomponentFactory implements ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MyContactsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MyContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent create(MyContactsActivity myContactsActivityParam) {
      // A null activity throws NullPointerException here, so inject never runs on a missing
      // instance.
      Preconditions.checkNotNull(myContactsActivityParam);
      return new MyContactsActivitySubcomponentImpl(appComponentImpl, myContactsActivityParam);
    }
  }

  /**
   * Injector for MediaPlayerActivity. Like the OAuth redirect activity, it receives only the two
   * core members.
   */
  public static final class MediaPlayerActivitySubcomponentImpl implements ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent {
    private final MediaPlayerActivitySubcomponentImpl mediaPlayerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MediaPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MediaPlayerActivity mediaPlayerActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MediaPlayerActivity mediaPlayerActivityParam) {
      injectMediaPlayerActivity(mediaPlayerActivityParam);
    }

    /**
     * Writes the AndroidInjector and then the ViewModel factory, and returns the given activity.
     */
    private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for MediaPlayerActivity injectors. It holds the parent component and passes it to each
   * Impl.
   */
  public static final class MediaPlayerActivitySubcomponentFactory implements ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MediaPlayerActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MediaPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent create(MediaPlayerActivity mediaPlayerActivityParam) {
      // NullPointerException for a null activity, raised before the Impl is constructed.
      Preconditions.checkNotNull(mediaPlayerActivityParam);
      return new MediaPlayerActivitySubcomponentImpl(appComponentImpl, mediaPlayerActivityParam);
    }
  }

  /**
   * Injector for MapMarkersFragment. Its subcomponent type is declared under the AlertMapFragment
   * module interface, so the fragment class and the interface carry different names for the same
   * pairing.
   */
  public static final class MapMarkersFragmentSubcomponentImpl implements ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent {
    private final MapMarkersFragmentSubcomponentImpl mapMarkersFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MapMarkersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MapMarkersFragment mapMarkersFragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MapMarkersFragment mapMarkersFragmentParam) {
      injectMapMarkersFragment(mapMarkersFragmentParam);
    }

    /**
     * Sets the core fragment members, then a map fragment member taken from namedFragment().
     * MapActivity fills its own map fragment member from the same parent method.
     */
    private MapMarkersFragment injectMapMarkersFragment(MapMarkersFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      MapMarkersFragment_MembersInjector.injectMapFragment(instance, appComponentImpl.namedFragment());
      return instance;
    }
  }

  /**
   * Factory for MapMarkersFragment injectors, typed against the AlertMapFragment module's factory
   * interface.
   */
  public static final class MapMarkersFragmentSubcomponentFactory implements ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MapMarkersFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MapMarkersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent create(MapMarkersFragment mapMarkersFragmentParam) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(mapMarkersFragmentParam);
      return new MapMarkersFragmentSubcomponentImpl(appComponentImpl, mapMarkersFragmentParam);
    }
  }

  /**
   * Injector for MapActivity, the screen with the most members here. Beyond the core pair it sets
   * two fragments, a value from appServiceAvailability() and a location provider from
   * appLocationProvider().
   */
  public static final class MapActivitySubcomponentImpl implements ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent {
    private final MapActivitySubcomponentImpl mapActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MapActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MapActivity mapActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MapActivity mapActivityParam) {
      injectMapActivity(mapActivityParam);
    }

    /**
     * Each setter pulls its value from the parent component at call time. namedFragment() feeds
     * the map fragment member and namedFragment2() feeds the search fragment member, so swapping
     * those two calls would wire each fragment to the other's member.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      MapActivity_MembersInjector.injectMapFragment(instance, appComponentImpl.namedFragment());
      MapActivity_MembersInjector.injectMapSearchFragment(instance, appComponentImpl.namedFragment2());
      MapActivity_MembersInjector.injectApiAvailability(instance, appComponentImpl.appServiceAvailability());
      MapActivity_MembersInjector.injectLocationProvider(instance, appComponentImpl.appLocationProvider());
      return instance;
    }
  }

  /**
   * Factory for MapActivity injectors; it holds the parent component for every Impl it builds.
   */
  public static final class MapActivitySubcomponentFactory implements ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MapActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MapActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent create(MapActivity mapActivityParam) {
      // NullPointerException on a null activity, so no Impl is made for it.
      Preconditions.checkNotNull(mapActivityParam);
      return new MapActivitySubcomponentImpl(appComponentImpl, mapActivityParam);
    }
  }

  /**
   * Injector for LogoutManagementActivity, registered under the LogoutActivity module's
   * subcomponent type rather than one named after the class.
   */
  public static final class LogoutManagementActivitySubcomponentImpl implements ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent {
    private final LogoutManagementActivitySubcomponentImpl logoutManagementActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public LogoutManagementActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LogoutManagementActivity logoutActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LogoutManagementActivity logoutActivityParam) {
      injectLogoutManagementActivity(logoutActivityParam);
    }

    /**
     * After the core members it sets the auth configuration and the auth state manager.
     * LoginActivity receives the same two from the same parent methods.
     */
    private LogoutManagementActivity injectLogoutManagementActivity(LogoutManagementActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      LogoutManagementActivity_MembersInjector.injectAuthConfig(instance, appComponentImpl.authConfiguration());
      LogoutManagementActivity_MembersInjector.injectAuthStateManager(instance, appComponentImpl.authStateManager());
      return instance;
    }
  }

  /**
   * Factory for LogoutManagementActivity injectors, typed against the LogoutActivity module's
   * factory interface.
   */
  public static final class LogoutManagementActivitySubcomponentFactory implements ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public LogoutManagementActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private LogoutManagementActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent create(LogoutManagementActivity logoutActivityParam) {
      // A null activity throws NullPointerException before construction.
      Preconditions.checkNotNull(logoutActivityParam);
      return new LogoutManagementActivitySubcomponentImpl(appComponentImpl, logoutActivityParam);
    }
  }

  /**
   * Injector for LoginActivity. It adds an ApiConfig, the auth configuration, the auth state
   * manager and a legal helper to the core members.
   */
  public static final class LoginActivitySubcomponentImpl implements ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LoginActivity loginActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LoginActivity loginActivityParam) {
      injectLoginActivity(loginActivityParam);
    }

    /**
     * Core members come first, then the four login-specific values in the order shown. Each value
     * is fetched from the parent component as its setter runs.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Unlike the other values, ApiConfig is read through get() on the parent's
      // provideApiConfigurationProvider field and then cast. A value of another type stored there
      // would fail at this cast before the remaining members are set.
      LoginActivity_MembersInjector.injectApiConfig(instance, (ApiConfig) appComponentImpl.provideApiConfigurationProvider.get());
      LoginActivity_MembersInjector.injectAuthConfig(instance, appComponentImpl.authConfiguration());
      LoginActivity_MembersInjector.injectAuthStateManager(instance, appComponentImpl.authStateManager());
      LoginActivity_MembersInjector.injectLegalHelper(instance, appComponentImpl.legalHelper());
      return instance;
    }
  }

  /**
   * Factory for LoginActivity injectors; it holds the shared parent component.
   */
  public static final class LoginActivitySubcomponentFactory implements ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public LoginActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent create(LoginActivity loginActivityParam) {
      // Rejects a null LoginActivity with NullPointerException.
      Preconditions.checkNotNull(loginActivityParam);
      return new LoginActivitySubcomponentImpl(appComponentImpl, loginActivityParam);
    }
  }

  /**
   * Injector for LocationAlertsSettingsActivity. On top of the core members it sets a map data
   * source.
   */
  public static final class LocationAlertsSettingsActivitySubcomponentImpl implements ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent {
    private final LocationAlertsSettingsActivitySubcomponentImpl locationAlertsSettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public LocationAlertsSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LocationAlertsSettingsActivity locationAlertsSettingsActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LocationAlertsSettingsActivity locationAlertsSettingsActivityParam) {
      injectLocationAlertsSettingsActivity(locationAlertsSettingsActivityParam);
    }

    /**
     * Writes the core pair, then the map data source from mapDataSource(), and returns the same
     * activity.
     */
    private LocationAlertsSettingsActivity injectLocationAlertsSettingsActivity(LocationAlertsSettingsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      LocationAlertsSettingsActivity_MembersInjector.injectMapDataSource(instance, appComponentImpl.mapDataSource());
      return instance;
    }
  }

  /**
   * Factory for LocationAlertsSettingsActivity injectors, passing the parent component to each new
   * Impl.
   */
  public static final class LocationAlertsSettingsActivitySubcomponentFactory implements ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public LocationAlertsSettingsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private LocationAlertsSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent create(LocationAlertsSettingsActivity locationAlertsSettingsActivityParam) {
      // A null activity raises NullPointerException, so inject is never reached for it.
      Preconditions.checkNotNull(locationAlertsSettingsActivityParam);
      return new LocationAlertsSettingsActivitySubcomponentImpl(appComponentImpl, locationAlertsSettingsActivityParam);
    }
  }

  /**
   * Injector for IncidentsV1Fragment. It adds a translate helper to the core fragment members.
   */
  public static final class IncidentsV1FragmentSubcomponentImpl implements ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease.IncidentsV1FragmentSubcomponent {
    private final IncidentsV1FragmentSubcomponentImpl incidentsV1FragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentsV1FragmentSubcomponentImpl(AppComponentImpl appComponentImpl, IncidentsV1Fragment incidentsV1FragmentParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentsV1Fragment incidentsV1FragmentParam) {
      injectIncidentsV1Fragment(incidentsV1FragmentParam);
    }

    /**
     * Uses CoreFragment_MembersInjector for the core pair because the target is a fragment, then
     * sets the translate helper from listViewTranslationHelper().
     */
    private IncidentsV1Fragment injectIncidentsV1Fragment(IncidentsV1Fragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      IncidentsV1Fragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      return instance;
    }
  }

  /*
   * Builds the injectors for the incident screens. Each Factory holds the shared AppComponentImpl;
   * its create call rejects a null screen and returns a SubcomponentImpl bound to that same
   * component. The SubcomponentImpl's inject call then copies dependencies from AppComponentImpl
   * into the activity or fragment through the CoreActivity, CoreFragment and screen-specific
   * MembersInjector helpers. Every dependency comes from the one AppComponentImpl, so a screen must
   * go through create and then inject before it uses any injected field. Every screen gets an
   * Android injector and a view-model factory; IncidentsV1Activity also gets a network manager, and
   * the two events fragments also get a list translation helper.
   *
   * Groups the factory and subcomponent classes; it has no instance members of its own, so all
   * shared state lives in the AppComponentImpl passed to each nested class.
   *
   * Creates the subcomponent that injects an IncidentsV1Fragment, handing the implementation the
   * component this factory was built with.
   */
  public static final class IncidentsV1FragmentSubcomponentFactory implements ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease.IncidentsV1FragmentSubcomponent.Factory {
    /**
     * The application-level component that supplies every dependency; it is set once in the
     * constructor and passed unchanged to each subcomponent this factory creates.
     */
    private final AppComponentImpl appComponentImpl;

    private IncidentsV1FragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Public entry point for code outside DaggerAppComponent, which cannot reach the private
     * one-argument constructor; it hands off to that constructor, so both paths store the same
     * component.
     */
    public IncidentsV1FragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    /**
     * Fails fast with a NullPointerException from Preconditions.checkNotNull when the fragment is
     * null, so no subcomponent is ever built for a missing screen; otherwise it returns a new
     * subcomponent on each call.
     */
    @Override
    public ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease.IncidentsV1FragmentSubcomponent create(
        IncidentsV1Fragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new IncidentsV1FragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Creates the subcomponent for IncidentsV1Activity; like the other factories it stores only the
   * application component and builds a new implementation per create call.
   */
  public static final class IncidentsV1ActivitySubcomponentFactory implements ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentsV1ActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentsV1ActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent create(
        IncidentsV1Activity activity) {
      // The null check comes before construction, so a null activity throws here and not later
      // during injection.
      Preconditions.checkNotNull(activity);
      return new IncidentsV1ActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects IncidentsV1Activity; unlike the other activity subcomponents it adds a third,
   * screen-specific dependency after the two base-class ones.
   */
  public static final class IncidentsV1ActivitySubcomponentImpl implements ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent {
    private final IncidentsV1ActivitySubcomponentImpl incidentsV1ActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the component is kept; the activity passed here is not stored, and the instance to fill
     * is supplied again through inject.
     */
    public IncidentsV1ActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentsV1Activity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Entry point called with the activity to fill; the filled instance returned by the helper is
     * discarded because the caller already holds it.
     */
    @Override
    public void inject(IncidentsV1Activity activity) {
      injectIncidentsV1Activity(activity);
    }

    /**
     * Sets the CoreActivity fields first and the IncidentsV1Activity field last, so the base-class
     * members are in place before the subclass's own; each value is requested from
     * appComponentImpl at the time of the call.
     */
    private IncidentsV1Activity injectIncidentsV1Activity(IncidentsV1Activity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Only this activity receives the network manager, so code in IncidentsV1Activity can rely
      // on it while the other incident activities cannot.
      IncidentsV1Activity_MembersInjector.injectNetworkManager(instance, appComponentImpl.networkManager());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentTypesSearchFragment, passing along the component it
   * holds.
   */
  public static final class IncidentTypesSearchFragmentSubcomponentFactory implements ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease.IncidentTypesSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentTypesSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentTypesSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease.IncidentTypesSearchFragmentSubcomponent create(
        IncidentTypesSearchFragment fragment) {
      // A null fragment throws here, before any subcomponent is allocated.
      Preconditions.checkNotNull(fragment);
      return new IncidentTypesSearchFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects IncidentTypesSearchFragment with only the two CoreFragment fields; it adds no
   * dependency of its own.
   */
  public static final class IncidentTypesSearchFragmentSubcomponentImpl implements ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease.IncidentTypesSearchFragmentSubcomponent {
    private final IncidentTypesSearchFragmentSubcomponentImpl incidentTypesSearchFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentTypesSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentTypesSearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentTypesSearchFragment fragment) {
      injectIncidentTypesSearchFragment(fragment);
    }

    /**
     * Fills the Android injector and then the view-model factory, both taken from
     * appComponentImpl, and returns the same instance it was given.
     */
    private IncidentTypesSearchFragment injectIncidentTypesSearchFragment(
        IncidentTypesSearchFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentSummaryFragment; each create call yields a fresh
   * implementation sharing the one application component.
   */
  public static final class IncidentSummaryFragmentSubcomponentFactory implements ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease.IncidentSummaryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentSummaryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentSummaryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease.IncidentSummaryFragmentSubcomponent create(
        IncidentSummaryFragment fragment) {
      // Rejects a null fragment with a NullPointerException before the implementation is built.
      Preconditions.checkNotNull(fragment);
      return new IncidentSummaryFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects IncidentSummaryFragment with the two CoreFragment fields only.
   */
  public static final class IncidentSummaryFragmentSubcomponentImpl implements ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease.IncidentSummaryFragmentSubcomponent {
    private final IncidentSummaryFragmentSubcomponentImpl incidentSummaryFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentSummaryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentSummaryFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentSummaryFragment fragment) {
      injectIncidentSummaryFragment(fragment);
    }

    /**
     * Same two-step fill as the other plain fragments: Android injector, then view-model factory,
     * each read from appComponentImpl when called.
     */
    private IncidentSummaryFragment injectIncidentSummaryFragment(IncidentSummaryFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentSummaryActivity from the stored application component.
   */
  public static final class IncidentSummaryActivitySubcomponentFactory implements ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentSummaryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentSummaryActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent create(
        IncidentSummaryActivity activity) {
      // A null activity throws here instead of producing a subcomponent.
      Preconditions.checkNotNull(activity);
      return new IncidentSummaryActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects IncidentSummaryActivity with only the CoreActivity fields, unlike IncidentsV1Activity,
   * which also gets a network manager.
   */
  public static final class IncidentSummaryActivitySubcomponentImpl implements ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent {
    private final IncidentSummaryActivitySubcomponentImpl incidentSummaryActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentSummaryActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentSummaryActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentSummaryActivity activity) {
      injectIncidentSummaryActivity(activity);
    }

    /**
     * Sets the Android injector before the view-model factory, both through
     * CoreActivity_MembersInjector, and returns the instance unchanged in identity.
     */
    private IncidentSummaryActivity injectIncidentSummaryActivity(IncidentSummaryActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentSelectionFragment from the shared application component.
   */
  public static final class IncidentSelectionFragmentSubcomponentFactory implements ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease.IncidentSelectionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease.IncidentSelectionFragmentSubcomponent create(
        IncidentSelectionFragment fragment) {
      // Null fragments are refused here with a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new IncidentSelectionFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects IncidentSelectionFragment with the two CoreFragment fields and nothing else.
   */
  public static final class IncidentSelectionFragmentSubcomponentImpl implements ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease.IncidentSelectionFragmentSubcomponent {
    private final IncidentSelectionFragmentSubcomponentImpl incidentSelectionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentSelectionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentSelectionFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentSelectionFragment fragment) {
      injectIncidentSelectionFragment(fragment);
    }

    /**
     * Fills the base-class fields from appComponentImpl and returns the same fragment.
     */
    private IncidentSelectionFragment injectIncidentSelectionFragment(
        IncidentSelectionFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentSelectionActivity, which hosts the selection fragments
   * injected by the neighbouring subcomponents.
   */
  public static final class IncidentSelectionActivitySubcomponentFactory implements ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentSelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentSelectionActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent create(
        IncidentSelectionActivity activity) {
      // A null activity throws before the implementation is created.
      Preconditions.checkNotNull(activity);
      return new IncidentSelectionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects IncidentSelectionActivity with the CoreActivity fields only.
   */
  public static final class IncidentSelectionActivitySubcomponentImpl implements ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent {
    private final IncidentSelectionActivitySubcomponentImpl incidentSelectionActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentSelectionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentSelectionActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentSelectionActivity activity) {
      injectIncidentSelectionActivity(activity);
    }

    /**
     * Android injector first, then view-model factory; both values come from appComponentImpl at
     * call time.
     */
    private IncidentSelectionActivity injectIncidentSelectionActivity(
        IncidentSelectionActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentReportNewFragment, passing on the stored component.
   */
  public static final class IncidentReportNewFragmentSubcomponentFactory implements ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease.IncidentReportNewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentReportNewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentReportNewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease.IncidentReportNewFragmentSubcomponent create(
        IncidentReportNewFragment fragment) {
      // Throws on a null fragment, so the implementation is never built without one.
      Preconditions.checkNotNull(fragment);
      return new IncidentReportNewFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects IncidentReportNewFragment with only the two CoreFragment fields.
   */
  public static final class IncidentReportNewFragmentSubcomponentImpl implements ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease.IncidentReportNewFragmentSubcomponent {
    private final IncidentReportNewFragmentSubcomponentImpl incidentReportNewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentReportNewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentReportNewFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentReportNewFragment fragment) {
      injectIncidentReportNewFragment(fragment);
    }

    /**
     * Fills the base-class fields in the usual order and returns the same instance.
     */
    private IncidentReportNewFragment injectIncidentReportNewFragment(
        IncidentReportNewFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentEventsListFragment from the shared application component.
   */
  public static final class IncidentEventsListFragmentSubcomponentFactory implements ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentEventsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentEventsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsListFragmentSubcomponent create(
        IncidentEventsListFragment fragment) {
      // The null check guards the create call; a null fragment ends in a NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new IncidentEventsListFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects IncidentEventsListFragment; besides the two base fields it receives the list
   * translation helper.
   */
  public static final class IncidentEventsListFragmentSubcomponentImpl implements ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsListFragmentSubcomponent {
    private final IncidentEventsListFragmentSubcomponentImpl incidentEventsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentEventsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentEventsListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentEventsListFragment fragment) {
      injectIncidentEventsListFragment(fragment);
    }

    /**
     * The two CoreFragment fields are set before the translation helper, so base-class members are
     * in place before the subclass's own.
     */
    private IncidentEventsListFragment injectIncidentEventsListFragment(
        IncidentEventsListFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The helper comes from appComponentImpl.listViewTranslationHelper(), the same source
      // IncidentEventsFragment uses, so both events screens draw their translation helper from one
      // place.
      IncidentEventsListFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      return instance;
    }
  }

  /**
   * Creates the subcomponent for IncidentEventsFragment, storing only the application component.
   */
  public static final class IncidentEventsFragmentSubcomponentFactory implements ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private IncidentEventsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    public IncidentEventsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsFragmentSubcomponent create(
        IncidentEventsFragment fragment) {
      // A null fragment throws here before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      return new IncidentEventsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects IncidentEventsFragment; like the events list fragment it gets a translation helper on
   * top of the base fields.
   */
  public static final class IncidentEventsFragmentSubcomponentImpl implements ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsFragmentSubcomponent {
    private final IncidentEventsFragmentSubcomponentImpl incidentEventsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentEventsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentEventsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentEventsFragment fragment) {
      injectIncidentEventsFragment(fragment);
    }

    /**
     * Android injector, then view-model factory, then the translation helper through
     * IncidentEventsFragment_MembersInjector; the fragment is returned as given.
     */
    private IncidentEventsFragment injectIncidentEventsFragment(IncidentEventsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      IncidentEventsFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      return instance;
    }
  }

  /**
   * Events activity subcomponent; it adds two screen-specific managers on top of the core activity
   * injection.
   *
   * Injects IncidentEventsActivity; it keeps the application component just as the other activity
   * subcomponents do.
   */
  public static final class IncidentEventsActivitySubcomponentImpl implements ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent {
    private final IncidentEventsActivitySubcomponentImpl incidentEventsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentEventsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentEventsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Delegates to injectIncidentEventsActivity with the activity to fill.
     */
    @Override
    public void inject(IncidentEventsActivity activity) {
      injectIncidentEventsActivity(activity);
    }

    /**
     * Injects in two stages: first the fields the activity inherits from its core base type, then
     * the fields declared on IncidentEventsActivity itself.
     */
    private IncidentEventsActivity injectIncidentEventsActivity(IncidentEventsActivity instance) {
      // Base-class injector field, set exactly as for the details activity.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Screen-specific fields follow the core ones; the alert manager comes from the component's
      // alertManager accessor.
      IncidentEventsActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      // The value comes from drawerMenuManager while the setter is named injectDrawerManager; keep
      // the pair matched if either side is renamed.
      IncidentEventsActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      // Returns the activity with all four fields set.
      return instance;
    }
  }

  /*
   * Builds the injectors for the incident screens: each Factory takes the activity or fragment being
   * created, rejects null, and returns a SubcomponentImpl bound to the shared AppComponentImpl.
   * Calling inject on that subcomponent fills the fields the screen inherits from its core base
   * type. The CoreActivity or CoreFragment members injector sets them, passing in the dispatching
   * Android injector and view model factory that AppComponentImpl supplies. The component reference
   * is the only state any of these objects hold; the screen itself is handed over again at inject
   * time rather than kept from construction. The events activity additionally receives an alert
   * manager and a drawer menu manager after its core fields.
   *
   * Every injector type is a static nested class, so each must carry its AppComponentImpl explicitly
   * rather than reaching it through an enclosing instance.
   */

  /**
   * Fragment subcomponent whose only working state is the shared AppComponentImpl; it calls the
   * component's accessors on every inject, so the fragment receives whatever those accessors
   * return at that moment.
   */
  public static final class IncidentDetailsActivitiesFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent {
    private final IncidentDetailsActivitiesFragmentSubcomponentImpl incidentDetailsActivitiesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not stored; the subcomponent stays tied to the component, and the
     * concrete fragment arrives again through inject.
     */
    public IncidentDetailsActivitiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsActivitiesFragment incidentDetailsActivitiesFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsActivitiesFragment fragment) {
      // Delegates to the private helper; the helper returns the instance, but inject is void so
      // that value is dropped here.
      injectIncidentDetailsActivitiesFragment(fragment);
    }

    private IncidentDetailsActivitiesFragment injectIncidentDetailsActivitiesFragment(
        IncidentDetailsActivitiesFragment instance) {
      // Hands the fragment the component's dispatching injector, the dagger.android type that
      // looks up the right subcomponent factory for a given class.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Supplies the view model factory from the same component, so every screen injected through
      // this class draws its factory from one AppComponentImpl.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Returns the very object it was given, now with both core fields set, which lets the helper
      // be chained even though inject ignores the result.
      return instance;
    }
  }

  /**
   * Factory for the details activity; each create call builds a new subcomponent, so two activity
   * instances never share one.
   */
  public static final class IncidentDetailsActivitySubcomponentFactory
      implements ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Public entry point that ignores its int argument and forwards to the private constructor,
     * leaving the component reference as the factory's only state.
     */
    public IncidentDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent create(
        IncidentDetailsActivity activity) {
      // Throws NullPointerException on a null activity before any subcomponent exists, so
      // create(null) fails here and nothing is constructed.
      checkNotNull(activity);
      // The activity is passed along, but the subcomponent's constructor keeps only the component.
      return new IncidentDetailsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Activity counterpart of the fragment subcomponents: the same two dependencies, but set through
   * CoreActivity's members injector, so they land on fields of the activity base type.
   */
  public static final class IncidentDetailsActivitySubcomponentImpl implements
      ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent {
    private final IncidentDetailsActivitySubcomponentImpl incidentDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Like the fragment constructors, it takes the activity only to match the factory call; the
     * activity itself is left unstored.
     */
    public IncidentDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsActivity incidentDetailsActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsActivity activity) {
      injectIncidentDetailsActivity(activity);
    }

    private IncidentDetailsActivity injectIncidentDetailsActivity(IncidentDetailsActivity instance) {
      // Activity injection sets the dispatching injector first, the same order used for fragments.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model factory comes from the same appComponentImpl accessor the fragments use, so
      // activities and fragments share one source for it.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Same object as passed in; no copy is made.
      return instance;
    }
  }

  /**
   * Alerts-tab factory; its shape matches the other factories, so changing how one creates
   * subcomponents means changing all of them alike.
   */
  public static final class IncidentDetailsAlertsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The int parameter plays no part; only the component is kept.
     */
    public IncidentDetailsAlertsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsAlertsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent create(
        IncidentDetailsAlertsFragment fragment) {
      // A null alerts fragment is refused here, before the subcomponent constructor runs.
      checkNotNull(fragment);
      return new IncidentDetailsAlertsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Holds nothing fragment-specific, so one instance could inject any
   * IncidentDetailsAlertsFragment handed to inject, not just the one given at creation.
   */
  public static final class IncidentDetailsAlertsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent {
    private final IncidentDetailsAlertsFragmentSubcomponentImpl incidentDetailsAlertsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsAlertsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsAlertsFragment incidentDetailsAlertsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsAlertsFragment fragment) {
      injectIncidentDetailsAlertsFragment(fragment);
    }

    private IncidentDetailsAlertsFragment injectIncidentDetailsAlertsFragment(
        IncidentDetailsAlertsFragment instance) {
      // Sets the base fragment's injector field through CoreFragment_MembersInjector, since that
      // field belongs to the core base class.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Completes the two-field core injection; the alerts fragment gets nothing beyond these.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Chats-tab factory; create is the only way shown in this class to obtain a chats subcomponent
   * bound to appComponentImpl.
   */
  public static final class IncidentDetailsChatsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsChatsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsChatsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent create(
        IncidentDetailsChatsFragment fragment) {
      // Null check happens in the factory, so the subcomponent constructor itself never sees a
      // null from this path.
      checkNotNull(fragment);
      return new IncidentDetailsChatsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Chats subcomponent; the component reference set in its constructor is what every later inject
   * call reads.
   */
  public static final class IncidentDetailsChatsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent {
    private final IncidentDetailsChatsFragmentSubcomponentImpl incidentDetailsChatsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsChatsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsChatsFragment incidentDetailsChatsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsChatsFragment fragment) {
      injectIncidentDetailsChatsFragment(fragment);
    }

    private IncidentDetailsChatsFragment injectIncidentDetailsChatsFragment(
        IncidentDetailsChatsFragment instance) {
      // The injector and factory are looked up on each call, not cached in this subcomponent.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Event-tab factory, built with the shared component and reused for every create call it
   * receives.
   */
  public static final class IncidentDetailsEventFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsEventFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsEventFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Worked path for an IncidentDetailsEventFragment f: create(f) checks f for null, then builds
     * an Impl holding appComponentImpl; a later inject(f) sets f's dispatching injector and then
     * its view model factory.
     */
    @Override
    public ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent create(
        IncidentDetailsEventFragment fragment) {
      checkNotNull(fragment);
      return new IncidentDetailsEventFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Event-tab subcomponent; its injection is exactly the two core fields, with no screen-specific
   * members.
   */
  public static final class IncidentDetailsEventFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent {
    private final IncidentDetailsEventFragmentSubcomponentImpl incidentDetailsEventFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsEventFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsEventFragment incidentDetailsEventFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsEventFragment fragment) {
      injectIncidentDetailsEventFragment(fragment);
    }

    private IncidentDetailsEventFragment injectIncidentDetailsEventFragment(
        IncidentDetailsEventFragment instance) {
      // Fills the base-class injector field on the event fragment.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Then the view model factory; after this line the fragment's core fields are both set.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for the top-level details fragment, as opposed to the per-tab fragments around it.
   */
  public static final class IncidentDetailsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent create(
        IncidentDetailsFragment fragment) {
      // Rejects null so that a missing fragment surfaces at creation time rather than later during
      // injection.
      checkNotNull(fragment);
      return new IncidentDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The details fragment gets the same core injection as its tabs; anything it needs beyond that
   * is not supplied here.
   */
  public static final class IncidentDetailsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent {
    private final IncidentDetailsFragmentSubcomponentImpl incidentDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsFragment incidentDetailsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsFragment fragment) {
      injectIncidentDetailsFragment(fragment);
    }

    private IncidentDetailsFragment injectIncidentDetailsFragment(IncidentDetailsFragment instance) {
      // Uses the fragment members injector, not the activity one, because this screen is a
      // fragment even though it hosts the detail tabs.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Polls-tab factory holding only the component reference it was built with.
   */
  public static final class IncidentDetailsPollsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsPollsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsPollsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent create(
        IncidentDetailsPollsFragment fragment) {
      // Null is refused before construction, matching every other factory here.
      checkNotNull(fragment);
      return new IncidentDetailsPollsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Polls subcomponent; as with its siblings, the fragment passed to the constructor is discarded.
   */
  public static final class IncidentDetailsPollsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent {
    private final IncidentDetailsPollsFragmentSubcomponentImpl incidentDetailsPollsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsPollsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsPollsFragment incidentDetailsPollsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsPollsFragment fragment) {
      injectIncidentDetailsPollsFragment(fragment);
    }

    private IncidentDetailsPollsFragment injectIncidentDetailsPollsFragment(
        IncidentDetailsPollsFragment instance) {
      // The same dispatching injector accessor serves every screen in this class.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Task-lists factory; note the lower-case "lists" in the type name, which the interface name
   * repeats and must match.
   */
  public static final class IncidentDetailsTasklistsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasklistsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsTasklistsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent create(
        IncidentDetailsTasklistsFragment fragment) {
      // Fails with NullPointerException on null input before any object is built.
      checkNotNull(fragment);
      return new IncidentDetailsTasklistsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Task-lists subcomponent whose inject path is the standard two-field core injection.
   */
  public static final class IncidentDetailsTasklistsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent {
    private final IncidentDetailsTasklistsFragmentSubcomponentImpl incidentDetailsTasklistsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasklistsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsTasklistsFragment incidentDetailsTasklistsFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsTasklistsFragment fragment) {
      injectIncidentDetailsTasklistsFragment(fragment);
    }

    private IncidentDetailsTasklistsFragment injectIncidentDetailsTasklistsFragment(
        IncidentDetailsTasklistsFragment instance) {
      // Sets the base injector field on the task-lists fragment.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Tasks-tab factory, distinct from the task-lists one though built the same way.
   */
  public static final class IncidentDetailsTasksFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent create(
        IncidentDetailsTasksFragment fragment) {
      // Null guard at the factory boundary, as for the other tabs.
      checkNotNull(fragment);
      return new IncidentDetailsTasksFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Tasks subcomponent; the only thing changing between sibling fragment subcomponents is the
   * fragment type they accept.
   */
  public static final class IncidentDetailsTasksFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent {
    private final IncidentDetailsTasksFragmentSubcomponentImpl incidentDetailsTasksFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsTasksFragment incidentDetailsTasksFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(IncidentDetailsTasksFragment fragment) {
      injectIncidentDetailsTasksFragment(fragment);
    }

    private IncidentDetailsTasksFragment injectIncidentDetailsTasksFragment(
        IncidentDetailsTasksFragment instance) {
      // Core injection for the tasks fragment: injector first, then view model factory on the next
      // line.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for the events activity, the one screen here whose injection goes past the core
   * fields.
   */
  public static final class IncidentEventsActivitySubcomponentFactory
      implements ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentEventsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentEventsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent create(
        IncidentEventsActivity activity) {
      // A null events activity throws here, so the subcomponent never handles a missing screen.
      checkNotNull(activity);
      return new IncidentEventsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /*
   * Supplies dependencies to activities and fragments through one pair of nested classes per screen
   * type. A Factory keeps the shared AppComponentImpl, rejects a null screen instance in create, and
   * returns a new SubcomponentImpl tied to that component. The subcomponent's inject then fetches
   * each dependency from AppComponentImpl and passes it to a MembersInjector setter, which writes it
   * onto the screen object in place. The only shared state is the AppComponentImpl reference, which
   * every factory and subcomponent reads and none replaces. A caller must call create before inject,
   * because only create yields an object with inject.
   *
   * Holds no state of its own; each nested class gets everything it hands out from the
   * AppComponentImpl passed to its constructor.
   *
   * Each create call on this factory returns a new subcomponent for an
   * IncidentDetailsActivitiesFragment, built on the stored component.
   */
  public static final class IncidentDetailsActivitiesFragmentSubcomponentFactory implements
      ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent.Factory {
    /**
     * The component that every subcomponent built by this factory reads its dependencies from; it
     * is final, so it cannot change after construction.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the private constructor, which keeps only the component.
     */
    public IncidentDetailsActivitiesFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    /**
     * Sets the single field; every later create call reuses this one component.
     */
    private IncidentDetailsActivitiesFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent create(
        IncidentDetailsActivitiesFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on a null fragment, so a missing
      // instance fails here rather than later during injection.
      Preconditions.checkNotNull(fragment);
      // No caching: two calls with the same fragment give two separate subcomponents that share
      // one AppComponentImpl.
      return new IncidentDetailsActivitiesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fills in only the two core activity fields of an ImageViewerActivity; no field specific to
   * this screen is set.
   */
  public static final class ImageViewerActivitySubcomponentImpl implements
      ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent {
    private final ImageViewerActivitySubcomponentImpl imageViewerActivitySubcomponentImpl = this;

    /**
     * Every value that inject hands out comes from this component, so this subcomponent holds no
     * dependency objects of its own.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the component; inject fills whichever ImageViewerActivity it is given later, not
     * the one passed here.
     */
    public ImageViewerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ImageViewerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The helper's return value is ignored because the fields are set on the given instance in
     * place.
     */
    @Override
    public void inject(ImageViewerActivity activity) {
      injectImageViewerActivity(activity);
    }

    /**
     * Sets the Android injector first and the view-model factory second, each fetched from the
     * component at the moment of the call.
     */
    private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity instance) {
      // The injector is typed over Object, so the activity receives one injector that covers every
      // type the component supports, not one for a single class.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory comes from the same component as every other screen's, so all
      // screens get it from one source.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Returns the same instance it was given, now filled in; it is not a copy.
      return instance;
    }
  }

  /**
   * Like the other factories here: it keeps one component, and create checks for null and then
   * builds a new subcomponent.
   */
  public static final class ImageViewerActivitySubcomponentFactory implements
      ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the private constructor; only the component is stored.
     */
    public ImageViewerActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private ImageViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent create(
        ImageViewerActivity activity) {
      // A null activity ends here with NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      // A new subcomponent for each call, bound to the component this factory was built with.
      return new ImageViewerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Uses GoogleMapSearchFragment_MembersInjector rather than the core fragment injector, so its
   * setters target the members declared for this fragment class.
   */
  public static final class GoogleMapSearchFragmentSubcomponentImpl implements
      ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent {
    private final GoogleMapSearchFragmentSubcomponentImpl googleMapSearchFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not kept; only the component reference is stored.
     */
    public GoogleMapSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GoogleMapSearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GoogleMapSearchFragment fragment) {
      injectGoogleMapSearchFragment(fragment);
    }

    /**
     * Sets the same two dependencies as the core screens, the injector and then the view-model
     * factory, each taken from the component.
     */
    private GoogleMapSearchFragment injectGoogleMapSearchFragment(GoogleMapSearchFragment instance) {
      GoogleMapSearchFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GoogleMapSearchFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds GoogleMapSearchFragment subcomponents; each one gets the component stored here.
   */
  public static final class GoogleMapSearchFragmentSubcomponentFactory implements
      ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public GoogleMapSearchFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private GoogleMapSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent create(
        GoogleMapSearchFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new GoogleMapSearchFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Like the search fragment's subcomponent, but with one more dependency: an analytics manager.
   */
  public static final class GoogleMapFragmentSubcomponentImpl implements
      ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent {
    private final GoogleMapFragmentSubcomponentImpl googleMapFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public GoogleMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GoogleMapFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GoogleMapFragment fragment) {
      injectGoogleMapFragment(fragment);
    }

    /**
     * Three setters run in sequence; analytics is set last, after the injector and the view-model
     * factory.
     */
    private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
      GoogleMapFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GoogleMapFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Analytics is the only dependency here beyond the common pair; a new field on this fragment
      // needs its own setter line here as well.
      GoogleMapFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.analyticsManager());
      return instance;
    }
  }

  /**
   * Factory for GoogleMapFragment subcomponents; it has no state other than the component.
   */
  public static final class GoogleMapFragmentSubcomponentFactory implements
      ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public GoogleMapFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private GoogleMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent create(
        GoogleMapFragment fragment) {
      // Checks for null first, so a subcomponent is never built for a null fragment.
      Preconditions.checkNotNull(fragment);
      return new GoogleMapFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fills only the core activity fields of a FileBrowserActivity, through
   * CoreActivity_MembersInjector.
   */
  public static final class FileBrowserActivitySubcomponentImpl implements
      ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent {
    private final FileBrowserActivitySubcomponentImpl fileBrowserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public FileBrowserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FileBrowserActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FileBrowserActivity activity) {
      injectFileBrowserActivity(activity);
    }

    /**
     * Same two steps as the other core activities: set the injector, then the view-model factory,
     * each taken fresh from the component.
     */
    private FileBrowserActivity injectFileBrowserActivity(FileBrowserActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates FileBrowserActivity subcomponents on demand; it keeps nothing between calls except the
   * component.
   */
  public static final class FileBrowserActivitySubcomponentFactory implements
      ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public FileBrowserActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private FileBrowserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent create(
        FileBrowserActivity activity) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(activity);
      return new FileBrowserActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Like the file browser subcomponent: only the two core activity fields are set on a
   * FacilityDetailsActivity.
   */
  public static final class FacilityDetailsActivitySubcomponentImpl implements
      ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent {
    private final FacilityDetailsActivitySubcomponentImpl facilityDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public FacilityDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FacilityDetailsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FacilityDetailsActivity activity) {
      injectFacilityDetailsActivity(activity);
    }

    /**
     * Uses the shared core activity setters, since this activity has no extra fields to inject.
     */
    private FacilityDetailsActivity injectFacilityDetailsActivity(FacilityDetailsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Each create returns a new FacilityDetailsActivity subcomponent bound to the stored component.
   */
  public static final class FacilityDetailsActivitySubcomponentFactory implements
      ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public FacilityDetailsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private FacilityDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent create(
        FacilityDetailsActivity activity) {
      // Null check before construction, as in the other factories.
      Preconditions.checkNotNull(activity);
      return new FacilityDetailsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * The only activity subcomponent here that sets a field of its own after the core ones: a
   * fragment for the facilities screen.
   */
  public static final class FacilitiesActivitySubcomponentImpl implements
      ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent {
    private final FacilitiesActivitySubcomponentImpl facilitiesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public FacilitiesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FacilitiesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FacilitiesActivity activity) {
      injectFacilitiesActivity(activity);
    }

    /**
     * Core fields are set first through CoreActivity_MembersInjector, and then the fragment
     * through FacilitiesActivity_MembersInjector.
     */
    private FacilitiesActivity injectFacilitiesActivity(FacilitiesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The activity receives the fragment returned by the component's namedFragment rather than
      // creating one itself, so the component decides which fragment class it gets.
      FacilitiesActivity_MembersInjector.injectMapFragment(instance, appComponentImpl.namedFragment());
      return instance;
    }
  }

  /**
   * Factory for FacilitiesActivity subcomponents; each create shares the same component.
   */
  public static final class FacilitiesActivitySubcomponentFactory implements
      ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public FacilitiesActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private FacilitiesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent create(
        FacilitiesActivity activity) {
      // Throws NullPointerException on a null activity before any injection setup.
      Preconditions.checkNotNull(activity);
      return new FacilitiesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Uses CoreFragment_MembersInjector, the fragment version of the core setters, for an
   * EsriMapFragment.
   */
  public static final class EsriMapFragmentSubcomponentImpl implements
      ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent {
    private final EsriMapFragmentSubcomponentImpl esriMapFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public EsriMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EsriMapFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(EsriMapFragment fragment) {
      injectEsriMapFragment(fragment);
    }

    /**
     * Sets the injector and the view-model factory through the fragment-level core setters; no
     * map-specific field is set.
     */
    private EsriMapFragment injectEsriMapFragment(EsriMapFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds EsriMapFragment subcomponents from the stored component.
   */
  public static final class EsriMapFragmentSubcomponentFactory implements
      ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public EsriMapFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private EsriMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent create(
        EsriMapFragment fragment) {
      // A null fragment is rejected here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new EsriMapFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Sets only the core activity fields of an EsriMapActivity; compare the fragment variant, which
   * uses the fragment setters.
   */
  public static final class EsriMapActivitySubcomponentImpl implements
      ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent {
    private final EsriMapActivitySubcomponentImpl esriMapActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public EsriMapActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EsriMapActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(EsriMapActivity activity) {
      injectEsriMapActivity(activity);
    }

    /**
     * The same two core activity setters, with values fetched from the component on each inject
     * call.
     */
    private EsriMapActivity injectEsriMapActivity(EsriMapActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for EsriMapActivity subcomponents; create checks for null and then builds a new
   * subcomponent.
   */
  public static final class EsriMapActivitySubcomponentFactory implements
      ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public EsriMapActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private EsriMapActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent create(
        EsriMapActivity activity) {
      // Null check before construction.
      Preconditions.checkNotNull(activity);
      return new EsriMapActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * An EnterEmailFragment needs only the core fragment dependencies, so this subcomponent sets
   * just the injector and the view-model factory.
   */
  public static final class EnterEmailFragmentSubcomponentImpl implements
      ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent {
    private final EnterEmailFragmentSubcomponentImpl enterEmailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public EnterEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EnterEmailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(EnterEmailFragment fragment) {
      injectEnterEmailFragment(fragment);
    }

    /**
     * Core fragment setters only; a field added to this fragment needs its own line here.
     */
    private EnterEmailFragment injectEnterEmailFragment(EnterEmailFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates EnterEmailFragment subcomponents, each bound to the same component.
   */
  public static final class EnterEmailFragmentSubcomponentFactory implements
      ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public EnterEmailFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private EnterEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent create(
        EnterEmailFragment fragment) {
      // Throws NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment);
      return new EnterEmailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Adds a drawer menu manager after the core fragment fields.
   */
  public static final class DrawerMenuFragmentSubcomponentImpl implements
      ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent {
    private final DrawerMenuFragmentSubcomponentImpl drawerMenuFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public DrawerMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DrawerMenuFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DrawerMenuFragment fragment) {
      injectDrawerMenuFragment(fragment);
    }

    /**
     * The order is the injector, then the view-model factory, then the drawer manager; each value
     * comes from the component.
     */
    private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The manager comes from the component's drawerMenuManager, so this fragment uses whatever
      // instance the component supplies instead of building one.
      DrawerMenuFragment_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Creates subcomponents for DrawerMenuFragment, each bound to the stored application component.
   *
   * Holds the component that DrawerMenuFragment subcomponents would read their dependencies from.
   */
  public static final class DrawerMenuFragmentSubcomponentFactory implements
      ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the private constructor; only the component is stored.
     */
    public DrawerMenuFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    /**
     * Private, so it can only be reached from code inside DaggerAppComponent.
     *
     * Stores the component, fixed for this factory's lifetime.
     */
    private DrawerMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent create(
        DrawerMenuFragment instance) {
      // Rejects a null fragment before any subcomponent is constructed.
      Preconditions.checkNotNull(instance);
      return new DrawerMenuFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /*
   * Builds per-screen injectors for activities and fragments, each drawing its dependencies from one
   * shared AppComponentImpl. Every screen type has a Factory whose create method rejects a null
   * target and returns a new SubcomponentImpl bound to the same application component. That Impl's
   * inject method then fills the target's fields in place. It always sets the base-class members
   * (the dispatching Android injector and the view-model factory) first, through
   * CoreActivity_MembersInjector or CoreFragment_MembersInjector, then any screen-specific members.
   * Callers obtain a subcomponent from create and then call inject on it; none of these objects
   * keeps state beyond the application component reference.
   */
  // Generated Dagger component. The nested subcomponent factories and implementations
  // wire each activity's or fragment's members from the application component.

  /**
   * Hands out CreateAlertActivity subcomponents. Every subcomponent it creates shares the single
   * AppComponentImpl given at construction, so all alert-creation screens draw their dependencies
   * from the same application component.
   */
  public static final class CreateAlertActivitySubcomponentFactory implements ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Public constructor that forwards to the private one, so the final field is assigned in
     * exactly one place.
     */
    public CreateAlertActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent create(
        CreateAlertActivity instance) {
      // Throws a NullPointerException when no activity is supplied, so a subcomponent is never
      // built for a missing target.
      Preconditions.checkNotNull(instance);
      // A new subcomponent is built on every call and nothing is cached. Two calls for the same
      // activity therefore yield two distinct objects that share one application component.
      return new CreateAlertActivitySubcomponentImpl(appComponentImpl, instance);
    }

    /**
     * Only this constructor writes appComponentImpl, and the field is final, so the factory's
     * component cannot change after construction.
     */
    private CreateAlertActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a ContentSharedActivity with the two base-activity members plus a drawer menu manager.
   */
  public static final class ContentSharedActivitySubcomponentImpl implements ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent {
    private final ContentSharedActivitySubcomponentImpl contentSharedActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the application component is stored. The activity passed here is not kept; the object
     * to fill arrives again through inject, so the subcomponent holds no reference to a particular
     * screen.
     */
    public ContentSharedActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentSharedActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContentSharedActivity instance) {
      // The helper's return value is dropped because injection changes the argument in place.
      injectContentSharedActivity(instance);
    }

    /**
     * Writes fields in a fixed order: core activity members first, then the drawer manager. A new
     * screen-specific member would be added after the two core calls, following the same pattern.
     */
    private ContentSharedActivity injectContentSharedActivity(
        ContentSharedActivity instance) {
      // Each application-component accessor is called again on every injection. Whether the
      // returned object is shared across screens is decided inside AppComponentImpl, not here.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The drawer menu manager is the only member specific to this activity and is set last.
      ContentSharedActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Creates ContentSharedActivity subcomponents by the same path as the other factories: a null
   * check, then a new Impl bound to the stored application component.
   */
  public static final class ContentSharedActivitySubcomponentFactory implements ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContentSharedActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent create(
        ContentSharedActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContentSharedActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private ContentSharedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Produces ContentPageFragment subcomponents from the shared application component, one new Impl
   * per create call.
   */
  public static final class ContentPageFragmentSubcomponentFactory implements ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContentPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent create(
        ContentPageFragment instance) {
      // A null fragment throws here, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new ContentPageFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private ContentPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Fills a ContentPageFragment with the base-fragment members, then a network manager and a
   * translation helper.
   */
  public static final class ContentPageFragmentSubcomponentImpl implements ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent {
    private final ContentPageFragmentSubcomponentImpl contentPageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ContentPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentPageFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContentPageFragment instance) {
      injectContentPageFragment(instance);
    }

    /**
     * Uses CoreFragment_MembersInjector rather than the activity injector because the target is a
     * fragment. The two screen-specific members follow the core ones.
     */
    private ContentPageFragment injectContentPageFragment(ContentPageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // By the time inject returns, the fragment holds all four values: the Android injector, the
      // view-model factory, the network manager and the translation helper.
      ContentPageFragment_MembersInjector.injectNetworkManager(instance, appComponentImpl.networkManager());
      ContentPageFragment_MembersInjector.injectTranslationHelper(instance, appComponentImpl.translationHelper());
      return instance;
    }
  }

  /**
   * Produces ContentFolderFragment subcomponents, each a new Impl tied to the stored application
   * component.
   */
  public static final class ContentFolderFragmentSubcomponentFactory implements ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContentFolderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent create(
        ContentFolderFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ContentFolderFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private ContentFolderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Wires a ContentFolderFragment the same way as the content page fragment, except that it
   * receives only a network manager and no translation helper.
   */
  public static final class ContentFolderFragmentSubcomponentImpl implements ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent {
    private final ContentFolderFragmentSubcomponentImpl contentFolderFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ContentFolderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentFolderFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContentFolderFragment instance) {
      injectContentFolderFragment(instance);
    }

    /**
     * Core fragment members go first, then the one folder-specific dependency.
     */
    private ContentFolderFragment injectContentFolderFragment(ContentFolderFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      ContentFolderFragment_MembersInjector.injectNetworkManager(instance, appComponentImpl.networkManager());
      return instance;
    }
  }

  /**
   * Produces ContactDetailsActivity subcomponents after rejecting a null activity.
   */
  public static final class ContactDetailsActivitySubcomponentFactory implements ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContactDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent create(
        ContactDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContactDetailsActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private ContactDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a ContactDetailsActivity with the base-activity members plus the application
   * configuration.
   */
  public static final class ContactDetailsActivitySubcomponentImpl implements ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent {
    private final ContactDetailsActivitySubcomponentImpl contactDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ContactDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactDetailsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContactDetailsActivity instance) {
      injectContactDetailsActivity(instance);
    }

    /**
     * Follows the shared order: Android injector, view-model factory, then the configuration
     * object.
     */
    private ContactDetailsActivity injectContactDetailsActivity(ContactDetailsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The value from appConfig() is the only extra member for this screen.
      ContactDetailsActivity_MembersInjector.injectConfig(instance, appComponentImpl.appConfig());
      return instance;
    }
  }

  /**
   * Injects a CmsPageActivity with only the two base-activity members; this screen gets no
   * dependencies of its own.
   */
  public static final class CmsPageActivitySubcomponentImpl implements ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent {
    private final CmsPageActivitySubcomponentImpl cmsPageActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CmsPageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CmsPageActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CmsPageActivity instance) {
      injectCmsPageActivity(instance);
    }

    /**
     * Both values come from the application component at injection time, not when the subcomponent
     * is built.
     */
    private CmsPageActivity injectCmsPageActivity(CmsPageActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Activity factory whose subcomponent injects only the shared activity fields.
   */
  public static final class CmsPageActivitySubcomponentFactory implements ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public CmsPageActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private CmsPageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent create(CmsPageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CmsPageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects a CreatePollActivity with the base-activity members and an alert manager, the same
   * extra dependency that CreateAlertActivity receives.
   */
  public static final class CreatePollActivitySubcomponentImpl implements ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent {
    private final CreatePollActivitySubcomponentImpl createPollActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CreatePollActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreatePollActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreatePollActivity instance) {
      injectCreatePollActivity(instance);
    }

    /**
     * Core members go first, then the alert manager, so the activity has all three fields once
     * inject returns.
     */
    private CreatePollActivity injectCreatePollActivity(CreatePollActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The alert manager comes from the same accessor used for CreateAlertActivity, so both
      // screens get whatever alertManager() returns.
      CreatePollActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Produces CreatePollActivity subcomponents, one new Impl per create call.
   */
  public static final class CreatePollActivitySubcomponentFactory implements ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public CreatePollActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent create(
        CreatePollActivity instance) {
      // A null activity throws here instead of yielding a subcomponent with no target.
      Preconditions.checkNotNull(instance);
      return new CreatePollActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private CreatePollActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a CreatePollResponsesActivity with only the two base-activity members. Unlike
   * CreatePollActivity, it receives no alert manager.
   */
  public static final class CreatePollResponsesActivitySubcomponentImpl implements ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent {
    private final CreatePollResponsesActivitySubcomponentImpl createPollResponsesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CreatePollResponsesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreatePollResponsesActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreatePollResponsesActivity instance) {
      injectCreatePollResponsesActivity(instance);
    }

    /**
     * Sets the Android injector and then the view-model factory, and returns the same object it
     * was given.
     */
    private CreatePollResponsesActivity injectCreatePollResponsesActivity(
        CreatePollResponsesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Produces CreatePollResponsesActivity subcomponents from the stored application component.
   */
  public static final class CreatePollResponsesActivitySubcomponentFactory implements ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public CreatePollResponsesActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent create(
        CreatePollResponsesActivity instance) {
      // Fails with a NullPointerException on a null activity before building the Impl.
      Preconditions.checkNotNull(instance);
      return new CreatePollResponsesActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private CreatePollResponsesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent built by the CreateAlertActivity factory; it injects the base-activity members
   * plus an alert manager.
   */
  public static final class CreateAlertActivitySubcomponentImpl implements ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent {
    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CreateAlertActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreateAlertActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreateAlertActivity instance) {
      injectCreateAlertActivity(instance);
    }

    /**
     * Same order as every other activity injector: core members first, then the screen's own.
     */
    private CreateAlertActivity injectCreateAlertActivity(CreateAlertActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The alert manager is the only dependency specific to alert creation.
      CreateAlertActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Produces DisclaimerActivity subcomponents, rejecting a null activity before building one.
   */
  public static final class DisclaimerActivitySubcomponentFactory implements ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public DisclaimerActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent create(
        DisclaimerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DisclaimerActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private DisclaimerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a DisclaimerActivity with only the two base-activity members.
   */
  public static final class DisclaimerActivitySubcomponentImpl implements ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent {
    private final DisclaimerActivitySubcomponentImpl disclaimerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public DisclaimerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DisclaimerActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DisclaimerActivity instance) {
      injectDisclaimerActivity(instance);
    }

    /**
     * The activity is changed in place and returned. The caller, inject, ignores the return value.
     */
    private DisclaimerActivity injectDisclaimerActivity(DisclaimerActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Produces DisclaimerFragment subcomponents, one new Impl per create call, all sharing the
   * stored application component.
   */
  public static final class DisclaimerFragmentSubcomponentFactory implements ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public DisclaimerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent create(
        DisclaimerFragment instance) {
      // A null fragment stops here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new DisclaimerFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private DisclaimerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a DisclaimerFragment through the fragment injectors rather than the activity ones,
   * since its base type is a fragment.
   */
  public static final class DisclaimerFragmentSubcomponentImpl implements ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent {
    private final DisclaimerFragmentSubcomponentImpl disclaimerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public DisclaimerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DisclaimerFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DisclaimerFragment instance) {
      injectDisclaimerFragment(instance);
    }

    /**
     * Only the base-fragment members are set; this fragment has no screen-specific dependencies.
     */
    private DisclaimerFragment injectDisclaimerFragment(DisclaimerFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /*
   * Wires dependencies into a fixed set of chat, content, banner and beacon screens. A caller first
   * gives the Builder an AppModule and calls build, which creates the AppComponentImpl root. Each
   * nested Factory keeps that root, rejects a null screen, and returns a new per-screen
   * subcomponent. Calling inject on that subcomponent fills the screen's fields from the root's
   * provider methods, starting with the two fields shared by all activities or all fragments and
   * then adding any fields specific to that screen. All state lives in the root; the factories and
   * subcomponents only hold a reference to it.
   *
   * Holds only nested types. The Builder is the way into the graph, and every factory and
   * subcomponent below receives the same AppComponentImpl that the Builder produced.
   */
  public static final class CmsMenuActivitySubcomponentFactory implements ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent.Factory {
    /**
     * The root whose provider methods supply every value this factory's subcomponents inject. It
     * is set once and never replaced.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code inside DaggerAppComponent can create this factory, and always with an
     * existing root.
     */
    private CmsMenuActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent create(CmsMenuActivity activity) {
      // Fails fast with an exception when the activity is null, before any subcomponent is
      // created. Later factories in this class use the same guard.
      Preconditions.checkNotNull(activity);
      // Nothing here caches the result, so each create call returns a new subcomponent that shares
      // the one root. Two calls for the same activity give two distinct objects.
      return new CmsMenuActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Same shape as the CmsMenuActivity factory. The subcomponent it returns also injects a drawer
   * manager after the shared activity fields.
   */
  public static final class ChatSharedActivitySubcomponentFactory implements ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatSharedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent create(ChatSharedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatSharedActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fragment factory. Its subcomponent injects only the two fields shared by all fragments.
   */
  public static final class ChatParticipantsFragmentSubcomponentFactory implements ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatParticipantsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent create(ChatParticipantsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatParticipantsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory for the screen with the most injected fields. Its subcomponent sets six extra
   * fields after the shared fragment ones.
   */
  public static final class ChatMessagesFragmentSubcomponentFactory implements ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatMessagesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent create(ChatMessagesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatMessagesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory whose subcomponent adds a single translation helper field.
   */
  public static final class ChatDetailsFragmentSubcomponentFactory implements ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent create(ChatDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory whose subcomponent adds nothing beyond the shared fragment fields.
   */
  public static final class ChatCreateFragmentSubcomponentFactory implements ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatCreateFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent create(ChatCreateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatCreateFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory whose subcomponent adds a list-view translation helper and a chat provider.
   */
  public static final class ChatChannelsFragmentSubcomponentFactory implements ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatChannelsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent create(ChatChannelsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatChannelsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Activity factory whose subcomponent injects only the shared activity fields.
   */
  public static final class BeaconPromptActivitySubcomponentFactory implements ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BeaconPromptActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent create(BeaconPromptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BeaconPromptActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fragment factory whose subcomponent injects only the shared fragment fields.
   */
  public static final class BannerFragmentSubcomponentFactory implements ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent create(BannerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BannerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Subcomponent that fills the injectable fields of an AppFirebaseService. It resolves every
   * dependency either by building a new object from the parent's accessors or by calling the
   * parent directly, so it has no providers of its own.
   */
  public static final class AppFirebaseServiceSubcomponentImpl implements ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent {
    private final AppFirebaseServiceSubcomponentImpl appFirebaseServiceSubcomponentImpl = this;

    /**
     * The only state this subcomponent keeps. Every handler factory below reads session,
     * analytics, preferences and other shared objects through this reference, so all subcomponents
     * see the same parent-level objects.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Entry point used after create: it fills the given service's fields in place. The returned
     * instance from the private helper is dropped because the same object is mutated.
     */
    @Override
    public void inject(AppFirebaseService service) {
      injectAppFirebaseService(service);
    }

    /**
     * Stores only the parent component. The service argument is accepted to match the factory's
     * create signature, and the object to fill arrives again through inject.
     */
    public AppFirebaseServiceSubcomponentImpl(AppComponentImpl appComponentImpl, AppFirebaseService service) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Writes the five handler fields in a fixed order: chat, beacon, alert, test, tasklist. Each
     * of the chat, alert, test and tasklist handlers is built by a fresh constructor call here, so
     * two injected services never share those handler objects. The beacon handler is the one
     * exception and comes from the parent component's accessor instead. The service is returned
     * only so the helper can be chained, and inject ignores the result.
     */
    private AppFirebaseService injectAppFirebaseService(AppFirebaseService service) {
      AppFirebaseService_MembersInjector.injectChatHandler(service, chatNotificationHandler());
      // The beacon handler is the only one resolved by the parent rather than built locally, so
      // how many instances exist is decided by AppComponentImpl, not by this subcomponent.
      AppFirebaseService_MembersInjector.injectBeaconHandler(service,
          appComponentImpl.beaconNotificationHandler());
      AppFirebaseService_MembersInjector.injectAlertHandler(service, alertNotificationHandler());
      AppFirebaseService_MembersInjector.injectTestHandler(service, testNotificationHandler());
      AppFirebaseService_MembersInjector.injectTasklistHandler(service, tasklistNotificationHandler());
      // Returning the same instance means a caller can treat this as a builder step; no copy is
      // made.
      return service;
    }

    /**
     * Builds a new AlertNotificationHandler on every call from five parent-level dependencies:
     * session, analytics, shared preferences, alert manager and drawer menu manager. The arguments
     * are evaluated left to right, so the parent's accessors are called in that order.
     */
    public AlertNotificationHandler alertNotificationHandler() {
      return new AlertNotificationHandler(appComponentImpl.session(), appComponentImpl.analyticsManager(),
          appComponentImpl.sharedPrefManager(), appComponentImpl.alertManager(),
          appComponentImpl.drawerMenuManager());
    }

    /**
     * Builds a new ChatNotificationHandler on every call. It mixes direct parent accessors, raw
     * provider lookups, a lazily resolved chat client and two module factory calls, listed in the
     * constructor's parameter order.
     */
    public ChatNotificationHandler chatNotificationHandler() {
      // The application provider is a raw Provider, so get() returns Object and the cast to
      // Application is needed. The chat client provider is wrapped with DoubleCheck.lazy, so it is
      // not resolved until the handler first calls get() on the Lazy. After that first call the
      // same value is returned for that Lazy. The scheduler comes from a static factory call, and
      // the foreground object from AppModule through the parent's appModule field.
      return new ChatNotificationHandler(appComponentImpl.session(),
          (Application) appComponentImpl.providesApplicationProvider.get(),
          DoubleCheck.lazy(appComponentImpl.provideSendBirdProvider), appComponentImpl.drawerMenuManager(),
          CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(),
          AppModule_ProvidesForegroundFactory.providesForeground(appComponentImpl.appModule),
          appComponentImpl.sharedPrefManager(), appComponentImpl.analyticsManager(),
          appComponentImpl.appConfig());
    }

    /**
     * Builds a new TasklistNotificationHandler on every call. It uses the session, the Application
     * (cast from the raw provider's Object result), a main-thread bus obtained from AppModule
     * through its static factory, and analytics.
     */
    public TasklistNotificationHandler tasklistNotificationHandler() {
      return new TasklistNotificationHandler(appComponentImpl.session(),
          (Application) appComponentImpl.providesApplicationProvider.get(),
          AppModule_ProvideMainThreadBusFactory.provideMainThreadBus(appComponentImpl.appModule),
          appComponentImpl.analyticsManager());
    }

    /**
     * The simplest handler: a new TestNotificationHandler built from only session and analytics on
     * every call.
     */
    public TestNotificationHandler testNotificationHandler() {
      return new TestNotificationHandler(appComponentImpl.session(), appComponentImpl.analyticsManager());
    }
  }

  /**
   * Collects the one module the caller must supply and turns it into the root component. Call
   * appModule before build.
   */
  public static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until appModule is called. build checks for that null.
     */
    private AppModule appModule;

    private Builder() {
    }

    @Override
    public Builder appModule(AppModule module) {
      // checkNotNull returns its argument, so a single step both rejects null and stores the
      // module. A second call replaces the first module.
      this.appModule = Preconditions.checkNotNull(module);
      // Returns the same builder so the calls can be chained, as in builder.appModule(m).build().
      return this;
    }

    @Override
    public AppComponent build() {
      // Reads the field once, so the null check and the constructor argument use the same value.
      AppModule appModule = this.appModule;
      if (appModule == null) {
        // The message is the module's canonical class name followed by " must be set". It is
        // thrown when build runs before appModule.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Only AppModule comes from the caller. The other five modules are built fresh on each call,
      // so calling build twice gives two separate roots that share only the AppModule instance.
      return new AppComponentImpl(appModule, new SecurityModule(), new DataModule(), new AuthModule(),
          new ChatModule(), new ContentModule());
    }
  }

  /**
   * Per-activity subcomponent. It holds only the root, and every value it injects is fetched from
   * the root when inject runs.
   */
  public static final class CmsMenuActivitySubcomponentImpl implements ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent {
    private final CmsMenuActivitySubcomponentImpl cmsMenuActivitySubcomponentImpl = this;

    /**
     * Shared root reference, used by every injection step in this class.
     */
    private final AppComponentImpl appComponentImpl;

    public CmsMenuActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CmsMenuActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CmsMenuActivity cmsMenuActivity) {
      // Delegates to the private helper and discards its return value. The activity is changed in
      // place.
      injectCmsMenuActivity(cmsMenuActivity);
    }

    private CmsMenuActivity injectCmsMenuActivity(CmsMenuActivity instance) {
      // Base-activity fields are set first, so fields declared in the activity's superclass are
      // filled before any subclass-specific field. The other subcomponents here follow the same
      // order.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each field value comes from a separate call to the root at injection time. Whether that
      // call returns a shared or a new instance is up to the root.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class ChatSharedActivitySubcomponentImpl implements ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent {
    private final ChatSharedActivitySubcomponentImpl chatSharedActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatSharedActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ChatSharedActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatSharedActivity chatSharedActivity) {
      injectChatSharedActivity(chatSharedActivity);
    }

    /**
     * Sets the two base-activity fields, then the drawer manager. It is the only activity
     * subcomponent here that injects something beyond the base fields.
     */
    private ChatSharedActivity injectChatSharedActivity(ChatSharedActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The drawer manager comes from the root's drawerMenuManager provider.
      ChatSharedActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  public static final class ChatParticipantsFragmentSubcomponentImpl implements ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent {
    private final ChatParticipantsFragmentSubcomponentImpl chatParticipantsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatParticipantsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatParticipantsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatParticipantsFragment chatParticipantsFragment) {
      injectChatParticipantsFragment(chatParticipantsFragment);
    }

    /**
     * Uses the fragment injector rather than the activity injector, because this screen is a
     * fragment. Only the base fields are set.
     */
    private ChatParticipantsFragment injectChatParticipantsFragment(ChatParticipantsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class ChatMessagesFragmentSubcomponentImpl implements ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent {
    private final ChatMessagesFragmentSubcomponentImpl chatMessagesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatMessagesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatMessagesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatMessagesFragment chatMessagesFragment) {
      injectChatMessagesFragment(chatMessagesFragment);
    }

    /**
     * Sets the two base-fragment fields, then six chat-specific fields in a fixed order: list
     * translation helper, translation cache, location provider, service availability, chat
     * provider and map provider.
     */
    private ChatMessagesFragment injectChatMessagesFragment(ChatMessagesFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Uses the list-view translation helper, the same one the channels fragment gets, rather
      // than the plain translation helper used by the details fragment.
      ChatMessagesFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      ChatMessagesFragment_MembersInjector.injectTranslationCache(instance, appComponentImpl.translationCache());
      ChatMessagesFragment_MembersInjector.injectLocationProvider(instance, appComponentImpl.appLocationProvider());
      ChatMessagesFragment_MembersInjector.injectApiAvailability(instance, appComponentImpl.appServiceAvailability());
      // Comes from the same root provider as the chat provider injected into the channels
      // fragment.
      ChatMessagesFragment_MembersInjector.injectChatProvider(instance, appComponentImpl.sendbirdChatProvider());
      ChatMessagesFragment_MembersInjector.injectMapProvider(instance, appComponentImpl.appMapProvider());
      return instance;
    }
  }

  public static final class ChatDetailsFragmentSubcomponentImpl implements ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent {
    private final ChatDetailsFragmentSubcomponentImpl chatDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatDetailsFragment chatDetailsFragment) {
      injectChatDetailsFragment(chatDetailsFragment);
    }

    /**
     * After the base-fragment fields, adds the root's plain translationHelper, not the list-view
     * variant.
     */
    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      ChatDetailsFragment_MembersInjector.injectTranslationHelper(instance, appComponentImpl.translationHelper());
      return instance;
    }
  }

  public static final class ChatCreateFragmentSubcomponentImpl implements ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent {
    private final ChatCreateFragmentSubcomponentImpl chatCreateFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatCreateFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatCreateFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatCreateFragment chatCreateFragment) {
      injectChatCreateFragment(chatCreateFragment);
    }

    /**
     * Sets only the two base-fragment fields. Any other value the create screen needs must come
     * through its view model factory or android injector.
     */
    private ChatCreateFragment injectChatCreateFragment(ChatCreateFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class ChatChannelsFragmentSubcomponentImpl implements ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent {
    private final ChatChannelsFragmentSubcomponentImpl chatChannelsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatChannelsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatChannelsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatChannelsFragment chatChannelsFragment) {
      injectChatChannelsFragment(chatChannelsFragment);
    }

    /**
     * Sets the base-fragment fields, then two of the six extras the messages fragment receives:
     * the list translation helper and the chat provider.
     */
    private ChatChannelsFragment injectChatChannelsFragment(ChatChannelsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      ChatChannelsFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      ChatChannelsFragment_MembersInjector.injectChatProvider(instance, appComponentImpl.sendbirdChatProvider());
      return instance;
    }
  }

  public static final class BeaconPromptActivitySubcomponentImpl implements ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent {
    private final BeaconPromptActivitySubcomponentImpl beaconPromptActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public BeaconPromptActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BeaconPromptActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BeaconPromptActivity beaconPromptActivity) {
      injectBeaconPromptActivity(beaconPromptActivity);
    }

    /**
     * Uses the activity injector and sets only the two base-activity fields.
     */
    private BeaconPromptActivity injectBeaconPromptActivity(BeaconPromptActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class BannerFragmentSubcomponentImpl implements ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent {
    private final BannerFragmentSubcomponentImpl bannerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public BannerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BannerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BannerFragment bannerFragment) {
      injectBannerFragment(bannerFragment);
    }

    /**
     * Uses the fragment injector and sets only the two base-fragment fields, the same as the
     * participants and create fragments.
     */
    private BannerFragment injectBannerFragment(BannerFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /*
   * Builds and hands out the application's dependency graph with Dagger: AppComponentImpl keeps the
   * module objects and a large set of Provider fields, and its constructor runs twelve initialize
   * steps in a fixed order. AppFirebaseServiceSubcomponentFactory creates an
   * AppFirebaseServiceSubcomponentImpl tied to that parent component for an AppFirebaseService
   * instance. Calling inject on that subcomponent builds five notification handlers and writes them
   * into the service through AppFirebaseService_MembersInjector. Every handler draws its
   * collaborators from the parent component, so the parent must be fully constructed before any
   * subcomponent is created or used. The subcomponents share no state of their own beyond the
   * reference to the parent.
   *
   * Holder for the component implementation and its subcomponent types, which are static nested
   * classes. It declares no instance state of its own, so all shared state lives in
   * AppComponentImpl.
   */

  /**
   * Factory that Dagger's per-instance injection calls to obtain a subcomponent for one
   * AppFirebaseService. Each create call returns a new subcomponent bound to the same parent.
   */
  public static final class AppFirebaseServiceSubcomponentFactory
      implements ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent.Factory {
    /**
     * Parent component passed on to every subcomponent this factory creates.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Rejects a null service, then wraps the parent in a new subcomponent. With a non-null
     * service, create(s) gives a new AppFirebaseServiceSubcomponentImpl whose only field points at
     * this factory's parent.
     */
    @Override
    public ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent create(AppFirebaseService service) {
      // Preconditions.checkNotNull throws NullPointerException for null, so a null service fails
      // here rather than later inside inject.
      Preconditions.checkNotNull(service);
      return new AppFirebaseServiceSubcomponentImpl(appComponentImpl, service);
    }

    /**
     * Private, so only code nested in DaggerAppComponent can create a factory. That keeps each
     * factory tied to the component that created it.
     */
    private AppFirebaseServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Every factory and subcomponent below holds a reference to one instance of this class and calls
   * its accessor methods, so anything shared across screens is reached through here.
   *
   * Implements AppComponent by holding provider fields and module instances and combining them
   * on demand. The provider fields must all be assigned before any accessor runs, since every
   * method reads them without a null check.
   *
   * Keeps one provider field per class and pairs each with its key only inside the map method. A
   * field's name is the key class's simple name with a lowercased first letter, followed by
   * SubcomponentFactoryProvider; that naming is the only link between field and key, because the
   * fields are raw dagger.internal.Provider and nothing in their type ties one to a class. A
   * nested class contributes only its simple name, so the field for AppUpdateManager.Receiver is
   * receiverSubcomponentFactoryProvider.
   *
   * Offers two routes to the same bindings: Provider fields defer construction until get() is
   * called, while accessor methods build a value immediately by calling a module method with
   * freshly resolved arguments.
   *
   * Its fields are not final and are only filled in by the initialize steps, so any field read
   * before its step has run is still null.
   *
   * Concrete AppComponent whose Provider fields make up the graph. Every field stays null until
   * an initialize method assigns it, so a binding read before initialize5 and initialize6 have
   * run would be null. The fields are package-private, so other classes in this package can
   * reach the same provider objects.
   *
   * Concrete component that owns all the provider fields. Every factory it hands out keeps a
   * reference back to this instance, so one AppComponentImpl is shared by all the fragment
   * factories created from it.
   *
   * Implements AppComponent by keeping one Provider per subcomponent Factory type. As a static
   * nested class it holds no reference to a DaggerAppComponent instance, so each factory it hands
   * out is given this component explicitly through its constructor.
   *
   * Implements AppComponent by keeping every binding as a provider field. The two initialize
   * methods fill these fields in order, each one reading fields set earlier, and view-model
   * providers are built last on top of the data-source providers.
   *
   * Implements AppComponent by holding every binding as a raw dagger.internal.Provider field.
   * Nothing is built when a field is assigned; objects are created only when get() is called on a
   * provider.
   *
   * Root component implementation, which also serves as the KxApp injector. It holds the modules
   * and the raw Provider fields that the subcomponents reach through their appComponentImpl
   * reference.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Value for AboutAppActivity.class, the first activity entry put, right after the service and
     * receiver entries.
     *
     * The fields ending in SubcomponentFactoryProvider are filled by initialize, and each get() on
     * them hands back a factory that holds a reference to this component.
     *
     * The Provider fields are raw, package-private and non-final, so get() returns Object and
     * callers must cast, as chatNotificationHandler does for the Application. None of these fields
     * is assigned in the constructor body itself.
     */
    Provider aboutAppActivitySubcomponentFactoryProvider;

    /**
     * Value for AccountDeleteActivity.class; the map method copies this reference at build time,
     * so a map already built keeps the old provider if the field is reassigned later.
     */
    Provider accountDeleteActivitySubcomponentFactoryProvider;

    /**
     * Value for ActiveBannerFragment.class; its entry is put between GoogleMapSearchFragment and
     * the incident detail fragments, not with the other fragment names starting with A.
     *
     * Providers of fragment subcomponent factories, one per fragment. The fields use the raw
     * Provider type; the concrete factory type appears only in the get override assigned in
     * initialize5 or initialize6.
     */
    Provider activeBannerFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertChannelsActivity.class, put just after the AlertDetailsActivity entry.
     */
    Provider alertChannelsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsActivity.class; this field is declared after the attachments fragment
     * field, yet its entry is put long before any fragment entry, so field order and insertion
     * order are unrelated.
     */
    Provider alertDetailsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsAttachmentsFragment.class, the first key of the fragment entries and
     * the first of six AlertDetails fragment keys put one after another.
     *
     * The only fragment factory in the set is still held under an ActivityModule_ type and wired
     * exactly like the activity ones; it is the last field declared and the last one assigned in
     * initialize3.
     */
    Provider alertDetailsAttachmentsFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsDirectoriesFragment.class, put second among the fragment entries.
     *
     * Each field uses the raw Provider type, so get on it returns Object and a reader must cast to
     * the matching Factory type. None is final and each is null until initialize4 assigns it.
     */
    Provider alertDetailsDirectoriesFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsLocationFragment.class, third of the six consecutive AlertDetails
     * fragment entries.
     */
    Provider alertDetailsLocationFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsMessageFragment.class; the map method reads it with no null check, so
     * whatever it holds at call time is what gets put.
     */
    Provider alertDetailsMessageFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsRecipientsActivity.class; the fragment AlertDetailsRecipientsFragment
     * has a separate field and entry, since a lookup by one class never finds the other.
     */
    Provider alertDetailsRecipientsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsRecipientsFragment.class, the counterpart of the separate
     * AlertDetailsRecipientsActivity entry.
     */
    Provider alertDetailsRecipientsFragmentSubcomponentFactoryProvider;

    /**
     * Raw dagger.internal.Provider fields: get() returns Object, which is why the accessors
     * below cast results such as the Application and the ApiConfig. These fields are
     * package-visible and not final, so they are assigned after the object is built rather
     * than in a declaration.
     *
     * Providers are raw dagger.internal.Provider types, so every get() yields Object and callers
     * cast it, as in (ApiConfig) provideApiConfigurationProvider.get(); a mismatched binding would
     * only surface as a ClassCastException at that cast.
     */
    Provider alertDetailsRecipientsViewModelProvider;

    /**
     * Value for AlertDetailsSeverityFragment.class, the last of the six AlertDetails fragment
     * entries; MapMarkersFragment is put right after it.
     */
    Provider alertDetailsSeverityFragmentSubcomponentFactoryProvider;

    Provider alertDetailsViewModelProvider;

    Provider alertDraftsViewModelProvider;

    /**
     * Value for AlertGeoFencesActivity.class, put between AlertChannelsActivity and
     * AlertMunicipalsActivity.
     */
    Provider alertGeoFencesActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertMessageEditorActivity.class, a class from the create subpackage; the key is
     * the Class object itself, so the entry still matches if the class moves, as long as the
     * import follows it.
     */
    Provider alertMessageEditorActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertMunicipalsActivity.class, put just before AlertDetailsRecipientsActivity.
     */
    Provider alertMunicipalsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertNextdoorGroupsFragment.class, put right after MapMarkersFragment.
     *
     * Fields are listed alphabetically, but initialize4 assigns them in a different order. No
     * provider reads another field, so that order has no effect on the result.
     */
    Provider alertNextdoorGroupsFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertSelectDirectoriesActivity.class; its entry is put between
     * SelectContactsActivity and SelectGroupsActivity, not among the other Alert activities.
     *
     * The holder type says SelectDirectoriesActivity but the subcomponent and the field carry an
     * Alert prefix, and this field is the last one assigned in initialize2, which ends the first
     * half of the set.
     */
    Provider alertSelectDirectoriesActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertSelectRecipientsActivity.class, likewise put among the Select activities,
     * right after SelectGroupsActivity.
     *
     * Same naming split as the directories field: the holder is SelectRecipientsActivity while the
     * subcomponent, field and factory class add the Alert prefix.
     */
    Provider alertSelectRecipientsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertSenderActivity.class, put after AlertMessageEditorActivity.
     */
    Provider alertSenderActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertSenderFragment.class, kept apart from AlertSenderActivity's field; lookup is
     * by exact class, so each screen type needs its own entry.
     */
    Provider alertSenderFragmentSubcomponentFactoryProvider;

    Provider alertSenderViewModelProvider;

    /**
     * Value for AlertSentRecipientsFragment.class, put between AlertNextdoorGroupsFragment and
     * AlertSenderFragment.
     */
    Provider alertSentRecipientsFragmentSubcomponentFactoryProvider;

    Provider alertSentRecipientsViewModelProvider;

    /**
     * Value for AlertSettingsFragment.class, from the create subpackage like the message fragments
     * that follow it.
     */
    Provider alertSettingsFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertSocialMessageFragment.class, put just before AlertsReceivedListFragment.
     */
    Provider alertSocialMessageFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertTemplatesActivity.class; its entry is put near the end of the activity
     * entries, after TasklistTemplatesActivity.
     *
     * The holder is named TemplatesActivity while the subcomponent, field and factory class carry
     * the Alert prefix; it sits apart from tasklistTemplates, which is a separate type with its
     * own factory.
     */
    Provider alertTemplatesActivitySubcomponentFactoryProvider;

    Provider alertTemplatesViewModelProvider;

    /**
     * Value for AlertTextMessageFragment.class, put after AlertsReceivedListFragment.
     */
    Provider alertTextMessageFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertVoiceMessageFragment.class, put just before ApiConfigFragment.
     */
    Provider alertVoiceMessageFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertsReceivedActivity.class, put between AlertSenderActivity and
     * ApiConfigActivity.
     */
    Provider alertsReceivedActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertsReceivedListFragment.class, put between AlertSocialMessageFragment and
     * AlertTextMessageFragment.
     *
     * The factory type for this field is nested under ActivityModule_AlertsReceivedFragment, a
     * name that does not match the field, so search by that module name when tracing it.
     */
    Provider alertsReceivedListFragmentSubcomponentFactoryProvider;

    Provider alertsReceivedViewModelProvider;

    /**
     * Value for AlertsSentActivity.class; its entry sits between CmsPageActivity and
     * ContactDetailsActivity, away from the other Alert activities.
     */
    Provider alertsSentActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertsSentFragment.class; its entry sits after ChatParticipantsFragment and before
     * ContentFolderFragment.
     *
     * Its factory type lives under ActivityModule_CommunicationSentFragment rather than a module
     * named after alerts sent.
     */
    Provider alertsSentFragmentSubcomponentFactoryProvider;

    Provider alertsSentViewModelProvider;

    /**
     * Value for ApiConfigActivity.class, one of the two apiconfig keys along with
     * ApiConfigFragment.
     */
    Provider apiConfigActivitySubcomponentFactoryProvider;

    /**
     * Value for ApiConfigFragment.class, put right after the alert message fragments.
     */
    Provider apiConfigFragmentSubcomponentFactoryProvider;

    Provider apiConfigViewModelProvider;

    /**
     * Value for AppFirebaseService.class, the very first entry put and the only service key in the
     * map.
     */
    Provider appFirebaseServiceSubcomponentFactoryProvider;

    /**
     * Value for BannerFragment.class, a key separate from ActiveBannerFragment.class, which has
     * its own field.
     */
    Provider bannerFragmentSubcomponentFactoryProvider;

    /**
     * View model provider fields such as this one are filled in initialize10 from each view
     * model's _Factory.create, taking the shared providers below as constructor dependencies.
     */
    Provider baseViewModelProvider;

    /**
     * Passed, together with the map data source, into the BeaconWorker factory.
     */
    Provider beaconNotificationHandlerProvider;

    /**
     * Value for BeaconPromptActivity.class, put between ApiConfigActivity and ChatSharedActivity.
     */
    Provider beaconPromptActivitySubcomponentFactoryProvider;

    /**
     * Assigned in initialize10 from ChannelsDataSource_Factory, using channelsStoreProvider, so
     * channelsStoreProvider must be set first.
     */
    Provider channelsDataSourceProvider;

    Provider channelsStoreProvider;

    /**
     * Value for ChatChannelsFragment.class, the first of five chat fragment entries put one after
     * another.
     */
    Provider chatChannelsFragmentSubcomponentFactoryProvider;

    Provider chatChannelsViewModelProvider;

    /**
     * Value for ChatCreateFragment.class, second of the consecutive chat fragment entries.
     */
    Provider chatCreateFragmentSubcomponentFactoryProvider;

    Provider chatCreateViewModelProvider;

    /**
     * Value for ChatDetailsFragment.class, third of the consecutive chat fragment entries.
     */
    Provider chatDetailsFragmentSubcomponentFactoryProvider;

    Provider chatDetailsViewModelProvider;

    /**
     * Value for ChatMessagesFragment.class, fourth of the consecutive chat fragment entries.
     */
    Provider chatMessagesFragmentSubcomponentFactoryProvider;

    Provider chatMessagesViewModelProvider;

    /**
     * Handed to sendbirdChatProvider() only inside DoubleCheck.lazy, so the notification
     * handler is not requested when the chat provider is built.
     */
    Provider chatNotificationHandlerProvider;

    /**
     * Value for ChatParticipantsFragment.class, last of the chat fragment entries, followed by
     * AlertsSentFragment.
     */
    Provider chatParticipantsFragmentSubcomponentFactoryProvider;

    Provider chatParticipantsViewModelProvider;

    /**
     * Value for ChatSharedActivity.class, the only chat activity key in the map.
     */
    Provider chatSharedActivitySubcomponentFactoryProvider;

    Provider chatSharedViewModelProvider;

    /**
     * Value for CmsMenuActivity.class, a class from the v2 content package, put before
     * CmsPageActivity.
     */
    Provider cmsMenuActivitySubcomponentFactoryProvider;

    Provider cmsMenuViewModelProvider;

    /**
     * Value for CmsPageActivity.class, also from the v2 content package; AlertsSentActivity is put
     * right after it.
     */
    Provider cmsPageActivitySubcomponentFactoryProvider;

    Provider connectionViewModelProvider;

    /**
     * Value for ContactDetailsActivity.class, put between AlertsSentActivity and
     * ContentSharedActivity.
     */
    Provider contactDetailsActivitySubcomponentFactoryProvider;

    Provider contactDetailsViewModelProvider;

    /**
     * Value for ContentFolderFragment.class, put right after AlertsSentFragment.
     */
    Provider contentFolderFragmentSubcomponentFactoryProvider;

    Provider contentFolderViewModelProvider;

    Provider contentIndexerProvider;

    /**
     * Value for ContentPageFragment.class, put just before DisclaimerFragment.
     */
    Provider contentPageFragmentSubcomponentFactoryProvider;

    Provider contentPageViewModelProvider;

    /**
     * Value for ContentSharedActivity.class, put right after ContactDetailsActivity.
     */
    Provider contentSharedActivitySubcomponentFactoryProvider;

    Provider contentSharedViewModelProvider;

    /**
     * Value for CreateAlertActivity.class, put between ContentSharedActivity and
     * CreatePollActivity.
     */
    Provider createAlertActivitySubcomponentFactoryProvider;

    Provider createAlertViewModelProvider;

    /**
     * Value for CreatePollActivity.class, distinct from CreatePollResponsesActivity.class, which
     * has its own field.
     */
    Provider createPollActivitySubcomponentFactoryProvider;

    /**
     * Value for CreatePollResponsesActivity.class, put just before DisclaimerActivity.
     */
    Provider createPollResponsesActivitySubcomponentFactoryProvider;

    /**
     * Value for DisclaimerActivity.class; DisclaimerFragment is a separate key with its own field.
     */
    Provider disclaimerActivitySubcomponentFactoryProvider;

    /**
     * Value for DisclaimerFragment.class, put between ContentPageFragment and DrawerMenuFragment.
     */
    Provider disclaimerFragmentSubcomponentFactoryProvider;

    Provider disclaimerViewModelProvider;

    /**
     * Value for DrawerMenuFragment.class, put just before EnterEmailFragment.
     */
    Provider drawerMenuFragmentSubcomponentFactoryProvider;

    /**
     * The fields are package-private and not final because the initialize methods assign them
     * after construction. They use the raw dagger.internal.Provider type, so the type each one
     * yields is fixed only by the factory stored in it.
     */
    Provider drawerMenuViewModelProvider;

    /**
     * Value for EnterEmailFragment.class, one of the login package keys along with LoginActivity,
     * LogoutManagementActivity, OAuthRedirectUriReceiverActivity, SessionFragment and
     * SessionStatusActivity.
     */
    Provider enterEmailFragmentSubcomponentFactoryProvider;

    Provider enterEmailViewModelProvider;

    /**
     * Value for EsriMapActivity.class, put between DisclaimerActivity and FacilitiesActivity.
     */
    Provider esriMapActivitySubcomponentFactoryProvider;

    /**
     * Value for EsriMapFragment.class, put just before GoogleMapFragment.
     */
    Provider esriMapFragmentSubcomponentFactoryProvider;

    /**
     * Value for FacilitiesActivity.class, a class from the map package, put just before
     * FacilityDetailsActivity.
     */
    Provider facilitiesActivitySubcomponentFactoryProvider;

    /**
     * Value for FacilityDetailsActivity.class, a class from the contacts package despite sitting
     * next to FacilitiesActivity.
     *
     * Assigned second in initialize2; like every field here, its type argument must name exactly
     * the Factory type that the anonymous Provider assigned to it returns, or the assignment will
     * not compile.
     */
    Provider facilityDetailsActivitySubcomponentFactoryProvider;

    Provider facilityDetailsViewModelProvider;

    /**
     * factoryProvider through factoryProvider4 serve BeaconWorker, CacheWorker, ContentWorker
     * and NotificationWorker in that order, as the worker map shows; changing a number here
     * means changing that map too.
     *
     * BeaconWorker's factory, built from the map data source, the beacon notification handler and
     * a scheduler.
     *
     * The numbered factoryProvider fields carry no distinguishing name, so which binding each
     * holds can be found only where it is assigned. Going by the suffix alone is not enough.
     */
    Provider factoryProvider;

    /**
     * CacheWorker's factory, which draws on the cache manager, both stores, the network provider
     * and the session.
     */
    Provider factoryProvider2;

    /**
     * ContentWorker's factory; it is set in initialize8 but consumes the content manager,
     * downloader and indexer providers made in initialize7.
     */
    Provider factoryProvider3;

    /**
     * NotificationWorker's factory, whose only input is the registration data source.
     */
    Provider factoryProvider4;

    Provider feedbackDataSourceProvider;

    /**
     * Value for FileBrowserActivity.class, put between FacilityDetailsActivity and
     * ImageViewerActivity.
     */
    Provider fileBrowserActivitySubcomponentFactoryProvider;

    /**
     * Value for GoogleMapFragment.class; GoogleMapSearchFragment is a separate key put right after
     * it.
     */
    Provider googleMapFragmentSubcomponentFactoryProvider;

    /**
     * Value for GoogleMapSearchFragment.class, whose entry is followed by ActiveBannerFragment.
     */
    Provider googleMapSearchFragmentSubcomponentFactoryProvider;

    /**
     * Value for ImageViewerActivity.class, put just before IncidentDetailsActivity.
     */
    Provider imageViewerActivitySubcomponentFactoryProvider;

    /**
     * Value for IncidentDetailsActivitiesFragment.class; despite the word Activities in its name,
     * its entry is put among the fragment entries, and it must not be confused with the
     * IncidentDetailsActivity field below.
     */
    Provider incidentDetailsActivitiesFragmentSubcomponentFactoryProvider;

    /**
     * Value for IncidentDetailsActivity.class, the activity that comes first among the incident
     * activity entries.
     */
    Provider incidentDetailsActivitySubcomponentFactoryProvider;

    /**
     * Value for IncidentDetailsAlertsFragment.class, second of the incident detail fragment
     * entries.
     */
    Provider incidentDetailsAlertsFragmentSubcomponentFactoryProvider;

    /**
     * Value for IncidentDetailsChatsFragment.class, third of the incident detail fragment entries.
     */
    Provider incidentDetailsChatsFragmentSubcomponentFactoryProvider;

    /**
     * Value for IncidentDetailsEventFragment.class, put before IncidentDetailsFragment.
     */
    Provider incidentDetailsEventFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsPollsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsTasklistsFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsTasksFragmentSubcomponentFactoryProvider;

    Provider incidentDetailsViewModelProvider;

    Provider incidentEventsActivitySubcomponentFactoryProvider;

    Provider incidentEventsFragmentSubcomponentFactoryProvider;

    Provider incidentEventsListFragmentSubcomponentFactoryProvider;

    Provider incidentEventsViewModelProvider;

    Provider incidentReportNewFragmentSubcomponentFactoryProvider;

    Provider incidentSelectionActivitySubcomponentFactoryProvider;

    Provider incidentSelectionFragmentSubcomponentFactoryProvider;

    Provider incidentSelectionViewModelProvider;

    Provider incidentSummaryActivitySubcomponentFactoryProvider;

    Provider incidentSummaryFragmentSubcomponentFactoryProvider;

    Provider incidentTypesSearchFragmentSubcomponentFactoryProvider;

    /**
     * The V1 in the field name comes straight from the holder and subcomponent type names; it is
     * kept as it stands so the field still matches IncidentsV1ActivitySubcomponentFactory in
     * initialize2.
     */
    Provider incidentsV1ActivitySubcomponentFactoryProvider;

    Provider incidentsV1FragmentSubcomponentFactoryProvider;

    Provider incidentsV1ViewModelProvider;

    Provider locationAlertsSettingsActivitySubcomponentFactoryProvider;

    /**
     * Value for LoginActivity.class, put between LocationAlertsSettingsActivity and
     * LogoutManagementActivity.
     */
    Provider loginActivitySubcomponentFactoryProvider;

    Provider loginViewModelProvider;

    /**
     * The field is named after the LogoutManagementActivitySubcomponent it serves, while its
     * holder type is ActivityModule_LogoutActivity, so a search for either name alone finds only
     * half of this binding.
     */
    Provider logoutManagementActivitySubcomponentFactoryProvider;

    Provider mapActivitySubcomponentFactoryProvider;

    /**
     * Its factory type comes from ActivityModule_AlertMapFragment. Renaming either the field or
     * the module does not rename the other.
     */
    Provider mapMarkersFragmentSubcomponentFactoryProvider;

    Provider mapViewModelProvider;

    Provider mediaPlayerActivitySubcomponentFactoryProvider;

    Provider messagesDataSourceProvider;

    Provider messagesStoreProvider;

    Provider myContactsActivitySubcomponentFactoryProvider;

    Provider notSupportedMapFragmentSubcomponentFactoryProvider;

    /**
     * The holder type spells Oauth while the subcomponent, the field and the factory class spell
     * OAuth; keep each spelling as it stands, because the Java names are case-sensitive and must
     * match their declarations exactly.
     */
    Provider oAuthRedirectUriReceiverActivitySubcomponentFactoryProvider;

    Provider pocketGuideActivitySubcomponentFactoryProvider;

    Provider pocketGuideFileFragmentSubcomponentFactoryProvider;

    Provider pocketGuidePageActivitySubcomponentFactoryProvider;

    Provider pocketGuideViewModelProvider;

    Provider pollOptionDetailActivitySubcomponentFactoryProvider;

    Provider pollOptionDetailFragmentSubcomponentFactoryProvider;

    Provider pollOptionDetailViewModelProvider;

    Provider pollResponsesFragmentSubcomponentFactoryProvider;

    Provider pollResponsesViewModelProvider;

    Provider pollResultResponsesFragmentSubcomponentFactoryProvider;

    Provider pollResultResponsesViewModelProvider;

    /**
     * The provide and provides fields hold the services and data sources that view models
     * depend on. Several of them, such as providesApplicationProvider and
     * provideAnalyticsProvider, are read by the methods below but assigned nowhere in them, so
     * they must already be set.
     *
     * The provide/provides fields are module-backed bindings that many view model factories read.
     * Each must hold its provider before any create call that takes it runs, because create keeps
     * the value the field held at that moment.
     */
    Provider provideAlertsDataSourceProvider;

    Provider provideAnalyticsProvider;

    /**
     * Source of ApiConfig for registrationDataSource(), sendbirdWrapper() and
     * translationDataSource(); each of them calls get() and casts, so the provider must yield
     * an ApiConfig instance.
     */
    Provider provideApiConfigurationProvider;

    Provider provideAppConfigurationProvider;

    Provider provideAppGeocodeProvider;

    Provider provideAppServiceAvailabilityProvider;

    Provider provideAssetsDataSourceProvider;

    Provider provideBundleDataSourceProvider;

    Provider provideCachePathProvider;

    Provider provideCacheStoreProvider;

    Provider provideContactsDataSourceProvider;

    Provider provideContentApiClientProvider;

    Provider provideContentDaoProvider;

    Provider provideContentDatabaseProvider;

    Provider provideDirectoriesDataSourceProvider;

    Provider provideFacilitiesDataSourceProvider;

    Provider provideFilesDataSourceProvider;

    Provider provideGsonProvider;

    Provider provideIncidentsStoreProvider;

    Provider provideIncidentsV1DataSourceProvider;

    Provider provideIncidentsV2DataSourceProvider;

    Provider provideJobsDataSourceProvider;

    Provider provideLocationProvider;

    Provider provideMainThreadBusProvider;

    Provider provideMapDataSourceProvider;

    Provider provideOttoBusProvider;

    Provider providePolicyManagerProvider;

    /**
     * Providers of module bindings, all assigned at the end of initialize6. Only the
     * application and API configuration providers are wrapped in DoubleCheck; the rest are
     * unscoped.
     */
    Provider providePrefManagerProvider;

    Provider provideRecipientsDataSourceProvider;

    Provider provideRegistrationDataSourceProvider;

    Provider provideSearchesDataSourceProvider;

    /**
     * Holds a DelegateFactory rather than the module factory, so consumers capture this object
     * before the real SendBird factory exists.
     */
    Provider provideSendBirdProvider;

    Provider provideSettingsDataSourceProvider;

    Provider provideSurveysDataSourceProvider;

    Provider provideSyncStoreProvider;

    Provider provideTamarackClientProvider;

    Provider provideTaskListsDataSourceProvider;

    Provider provideThemeManagerProvider;

    Provider provideTranslationCacheProvider;

    Provider provideTranslationDataSourceProvider;

    Provider provideTranslationHelperProvider;

    Provider provideTranslationServiceProvider;

    Provider provideUserDataSourceProvider;

    Provider providesAlertManagerProvider;

    Provider providesAppAuthConfigurationProvider;

    Provider providesAppUpdateManagerProvider;

    /**
     * Read by nearly every accessor and cast to Application; a provider that returned anything
     * else would fail with a ClassCastException at the first accessor call, not at assignment.
     *
     * Read directly by the chat and tasklist handler factories, whose get() result is cast to
     * Application. A non-Application value here would fail at that cast with ClassCastException.
     */
    Provider providesApplicationProvider;

    Provider providesAuthConfigurationProvider;

    Provider providesAuthStateManagerProvider;

    /**
     * Passed only as a DoubleCheck.lazy into the token provider, so the authorization service
     * is built on first use, not when oAuth2TokenProvider() is called.
     */
    Provider providesAuthorizationServiceProvider;

    Provider providesBackgroundRunnerProvider;

    Provider providesCacheManagerProvider;

    Provider providesCmsDataSourceProvider;

    Provider providesContentDownloaderProvider;

    Provider providesContentManagerProvider;

    Provider providesContentStoreProvider;

    Provider providesCountryDataSourceProvider;

    Provider providesDeviceStateProvider;

    Provider providesDrawerMenuManagerProvider;

    Provider providesForegroundProvider;

    Provider providesMetaDataSourceProvider;

    Provider providesNetworkProvider;

    Provider providesSessionProvider;

    Provider providesSeverityAssessmentDataSourceProvider;

    Provider providesTemplatesDataSourceProvider;

    Provider providesTokenProvider;

    Provider quickActionsFragmentSubcomponentFactoryProvider;

    Provider receiverSubcomponentFactoryProvider;

    Provider recordAudioActivitySubcomponentFactoryProvider;

    Provider resolveLocationSettingsActivitySubcomponentFactoryProvider;

    Provider searchDetailsActivitySubcomponentFactoryProvider;

    Provider searchDetailsFragmentSubcomponentFactoryProvider;

    Provider searchDetailsViewModelProvider;

    Provider searchEditActivitySubcomponentFactoryProvider;

    Provider searchEditFragmentSubcomponentFactoryProvider;

    Provider searchEditViewModelProvider;

    Provider selectContactsActivitySubcomponentFactoryProvider;

    Provider selectContactsFragmentSubcomponentFactoryProvider;

    Provider selectContactsViewModelProvider;

    /**
     * First field assigned in initialize3, so it stays null until initialize3 has run, even if
     * initialize2 has already completed.
     */
    Provider selectGroupsActivitySubcomponentFactoryProvider;

    Provider selectGroupsFragmentSubcomponentFactoryProvider;

    Provider selectGroupsViewModelProvider;

    Provider selectSearchesActivitySubcomponentFactoryProvider;

    Provider selectSearchesFragmentSubcomponentFactoryProvider;

    Provider selectSearchesViewModelProvider;

    Provider selectSurveyActivitySubcomponentFactoryProvider;

    Provider sendFeedbackActivitySubcomponentFactoryProvider;

    /**
     * sendbirdConnectionProvider, sendbirdDataSourceProvider and sessionManagerProvider reach
     * sendbirdChatProvider() only through lazy wrappers, so the chat provider can be built
     * without any of them existing yet.
     */
    Provider sendbirdConnectionProvider;

    Provider sendbirdDataSourceProvider;

    Provider sendbirdWrapperProvider;

    Provider sessionFragmentSubcomponentFactoryProvider;

    Provider sessionManagerProvider;

    /**
     * The holder type is ActivityModule_SessionManagementActivity but the subcomponent and field
     * are named SessionStatus; the factory created for it in initialize3 is
     * SessionStatusActivitySubcomponentFactory.
     */
    Provider sessionStatusActivitySubcomponentFactoryProvider;

    Provider sessionViewModelProvider;

    Provider settingsActivitySubcomponentFactoryProvider;

    Provider settingsFragmentSubcomponentFactoryProvider;

    Provider severityAssessmentActivitySubcomponentFactoryProvider;

    Provider severityAssessmentFragmentSubcomponentFactoryProvider;

    Provider severityCommentFragmentSubcomponentFactoryProvider;

    Provider severityQuestionFragmentSubcomponentFactoryProvider;

    Provider splashActivitySubcomponentFactoryProvider;

    Provider surveyActivitySubcomponentFactoryProvider;

    Provider surveyResponsesActivitySubcomponentFactoryProvider;

    Provider syncHistoryActivitySubcomponentFactoryProvider;

    Provider syncHistoryFragmentSubcomponentFactoryProvider;

    Provider syncHistoryViewModelProvider;

    Provider syncResultsActivitySubcomponentFactoryProvider;

    Provider syncResultsFragmentSubcomponentFactoryProvider;

    Provider syncResultsViewModelProvider;

    Provider taskDetailActivitySubcomponentFactoryProvider;

    Provider taskDetailFragmentSubcomponentFactoryProvider;

    Provider taskDetailViewModelProvider;

    Provider taskFormActivitySubcomponentFactoryProvider;

    Provider tasklistActivationActivitySubcomponentFactoryProvider;

    Provider tasklistActivationViewModelProvider;

    /**
     * The holder type writes TaskList with a capital L while the subcomponent and field write
     * Tasklist; in initialize3 this field is assigned after the tasklists field even though it is
     * declared before it.
     */
    Provider tasklistDetailActivitySubcomponentFactoryProvider;

    Provider tasklistDetailFragmentSubcomponentFactoryProvider;

    Provider tasklistDetailViewModelProvider;

    Provider tasklistFormActivitySubcomponentFactoryProvider;

    Provider tasklistFormViewModelProvider;

    Provider tasklistSelectUsersActivitySubcomponentFactoryProvider;

    Provider tasklistSelectUsersViewModelProvider;

    Provider tasklistTemplatesActivitySubcomponentFactoryProvider;

    Provider tasklistTemplatesViewModelProvider;

    /**
     * The holder is ActivityModule_TasklistActivity but the subcomponent and field use the plural
     * Tasklists. Assignment order differs from declaration order with no effect, since no provider
     * reads another field.
     */
    Provider tasklistsActivitySubcomponentFactoryProvider;

    Provider tasklistsFragmentSubcomponentFactoryProvider;

    Provider tasklistsViewModelProvider;

    /**
     * Declared and assigned like every other provider; nothing in the shown code treats this test
     * subcomponent differently from the rest.
     */
    Provider testActivitySubcomponentFactoryProvider;

    /**
     * viewModelProvider through viewModelProvider16 serve the nested ViewModel classes in map
     * order: ActiveBannerFragment, AlertDetailsDirectoriesFragment, AlertGeoFencesActivity,
     * AlertMunicipalsActivity, AlertSocialMessageFragment, BannerFragment, FacilitiesActivity,
     * FileBrowserActivity, the four IncidentDetails fragments, RecordAudioActivity,
     * SelectSurveyActivity, SurveyActivity and SurveyResponsesActivity.
     *
     * The ViewModel provider for ActiveBannerFragment, fed by the incidents V2 and task lists data
     * sources.
     *
     * Like the factory providers, the numbered viewModelProvider fields are told apart only by
     * their suffix, so look up each assignment before reusing one.
     */
    Provider viewModelProvider;

    /**
     * The numbered view-model fields are named only by number: 7 holds the facilities activity
     * model, 8 the file browser model, 9 to 12 the incident-detail fragment models, 13 the
     * audio recording model, and 14 to 16 the survey models.
     */
    Provider viewModelProvider10;

    Provider viewModelProvider11;

    Provider viewModelProvider12;

    Provider viewModelProvider13;

    Provider viewModelProvider14;

    Provider viewModelProvider15;

    Provider viewModelProvider16;

    /**
     * The numbered fields hold factories for nested ViewModel classes: 2 for the directories
     * fragment, 3 for geo-fences, 4 for municipals and 5 for the social message fragment, as
     * assigned in initialize9.
     */
    Provider viewModelProvider2;

    Provider viewModelProvider3;

    Provider viewModelProvider4;

    Provider viewModelProvider5;

    /**
     * Holds the provider built from BannerFragment_ViewModel_Factory; the name is kept as it
     * stands.
     */
    Provider viewModelProvider6;

    Provider viewModelProvider7;

    Provider viewModelProvider8;

    Provider viewModelProvider9;

    Provider webViewActivitySubcomponentFactoryProvider;

    Provider webViewFragmentSubcomponentFactoryProvider;

    /**
     * Inside the anonymous Providers below, this refers to the anonymous object, so the
     * factories receive the component through this field instead. Field initializers run
     * before any constructor body, so the field is already set when the initialize methods
     * create those Providers.
     *
     * Gives the anonymous Provider classes a name for the enclosing component. Inside their get
     * methods, this means the Provider itself, so without this field each factory call would need
     * the qualified AppComponentImpl.this form. It is set during construction, so it is already
     * non-null when any provider built by initialize4 runs.
     *
     * Alias for the component itself, needed because inside each anonymous Provider the keyword
     * this means the Provider, not the component. Being a final field with an initializer, it is
     * set during instance initialization, before initialize2 or initialize3 can be called, so
     * every get() below passes a non-null component.
     *
     * Self reference handed to every subcomponent factory so that the factories can reach this
     * component's provider fields.
     *
     * Self-reference that lets code in this class name the root component the same way the
     * subcomponents do. It is set during field initialization, before the constructor body runs.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Passed as the first argument to each module provider call below, so those provider methods
     * run against this one module instance.
     *
     * Module instances passed as the first argument to the static factory methods, which call
     * the module's provide method on them; CoreModule is reached through companion statics
     * instead and needs no instance.
     *
     * Kept as a field because subcomponents read it directly, for example to obtain the foreground
     * object and the main-thread bus through AppModule's static factories.
     */
    private final AppModule appModule;

    private final AuthModule authModule;

    private final SecurityModule securityModule;

    private final ChatModule chatModule;

    /**
     * Each module instance is passed as the first argument to its static module factory methods,
     * so these final fields must be set before any accessor runs.
     */
    private final DataModule dataModule;

    /**
     * Takes one instance of each module; nothing here checks them for null. ContentModule is not
     * stored in a field and reaches only the initialize steps as an argument.
     */
    public AppComponentImpl(AppModule appModuleParam, SecurityModule securityModuleParam,
        DataModule dataModuleParam, AuthModule authModuleParam, ChatModule chatModuleParam,
        ContentModule contentModuleParam) {
      // The module fields are assigned before any initialize step runs, so code reached from those
      // steps that reads a module field finds it set rather than null.
      this.chatModule = chatModuleParam;
      this.dataModule = dataModuleParam;
      this.securityModule = securityModuleParam;
      this.authModule = authModuleParam;
      this.appModule = appModuleParam;

      // Runs the twelve initialize steps in a fixed sequence with the same module arguments. Any
      // step that reads a provider field assigned by an earlier step depends on this order, so
      // reordering or splitting the calls must keep earlier assignments ahead of their readers.
      initialize(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize2(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize3(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize4(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize5(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize6(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize7(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize8(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize9(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize10(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize11(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
      initialize12(appModuleParam, securityModuleParam, dataModuleParam, authModuleParam, chatModuleParam, contentModuleParam);
    }

    /**
     * Fills the application object's injectable members by delegating to injectKxApp. This has to
     * happen only after construction has finished all twelve initialize steps.
     */
    @Override
    public void inject(KxApp app) {
      injectKxApp(app);
    }

    /*
     * Builds the application-wide Dagger dependency graph: AppComponentImpl keeps one Provider field
     * per binding, and its initialize methods fill those fields so that later lookups can call get()
     * on them. initialize registers the per-screen subcomponent factory providers, each an anonymous
     * Provider tied to this component. initialize10 links data sources, stores and view models by
     * passing Provider fields into each Factory.create call. Each call receives a field's current
     * value, so the order of assignments is a dependency order: every field a call reads must already
     * be set. One binding here, the CMS data source, is wrapped in DoubleCheck so that a single
     * instance is shared.
     *
     * Outer holder for the component implementation; only the nested AppComponentImpl carries state
     * and logic.
     */

    // Each subcomponent factory is created anew on every get().
    private void initialize(final AppModule appModule, final SecurityModule securityModule,
        final DataModule dataModule, final AuthModule authModule, final ChatModule chatModule,
        final ContentModule contentModule) {
      // Every anonymous provider in this method follows one pattern: get() constructs a new
      // factory from this component and the constant 0. Reading appComponentImpl through
      // AppComponentImpl.this makes the factory point at the enclosing component, not at the
      // anonymous Provider.
      this.appFirebaseServiceSubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent.Factory get() {
          // No caching happens here, so two get() calls return two distinct factory objects that
          // share the same component.
          return new AppFirebaseServiceSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // Same pattern as the service factory above, here for the update-manager receiver
      // subcomponent.
      this.receiverSubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent.Factory get() {
          return new ReceiverSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.aboutAppActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent.Factory get() {
          return new AboutAppActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.accountDeleteActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent.Factory get() {
          return new AccountDeleteActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertDetailsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent.Factory get() {
          return new AlertDetailsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertChannelsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent.Factory get() {
          return new AlertChannelsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertGeoFencesActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease.AlertGeoFencesActivitySubcomponent.Factory get() {
          return new AlertGeoFencesActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertMunicipalsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease.AlertMunicipalsActivitySubcomponent.Factory get() {
          return new AlertMunicipalsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertDetailsRecipientsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsActivitySubcomponent.Factory get() {
          return new AlertDetailsRecipientsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertMessageEditorActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent.Factory get() {
          return new AlertMessageEditorActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertSenderActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease.AlertSenderActivitySubcomponent.Factory get() {
          return new AlertSenderActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.alertsReceivedActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent.Factory get() {
          return new AlertsReceivedActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.apiConfigActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent.Factory get() {
          return new ApiConfigActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.beaconPromptActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent.Factory get() {
          return new BeaconPromptActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.chatSharedActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent.Factory get() {
          return new ChatSharedActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cmsMenuActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent.Factory get() {
          return new CmsMenuActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.cmsPageActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent.Factory get() {
          return new CmsPageActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // The field name says AlertsSent while the module type says CommunicationSentActivity; the
      // provider returns AlertsSentActivitySubcomponentFactory for that module's factory type.
      this.alertsSentActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent.Factory get() {
          return new AlertsSentActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.contactDetailsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent.Factory get() {
          return new ContactDetailsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.contentSharedActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent.Factory get() {
          return new ContentSharedActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.createAlertActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent.Factory get() {
          return new CreateAlertActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.createPollActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent.Factory get() {
          return new CreatePollActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.createPollResponsesActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent.Factory get() {
          return new CreatePollResponsesActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      this.disclaimerActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent.Factory get() {
          return new DisclaimerActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
      // Last subcomponent factory provider assigned here. The assignment order in this method does
      // not matter, because none of these providers reads another field until get() is called.
      this.esriMapActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent.Factory get() {
          return new EsriMapActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
        }
      };
    }

    /**
     * Wires the data, store and view model providers. The order of statements is significant: a
     * field passed into create is read at that point, so a reordering that moves a use above its
     * assignment would pass whatever the field held at that moment.
     */
    private void initialize10(final AppModule appModule, final SecurityModule securityModule,
        final DataModule dataModule, final AuthModule authModule, final ChatModule chatModule,
        final ContentModule contentModule) {
      // Must come before viewModelProvider6 and createAlertViewModelProvider below, since both
      // take this provider as a dependency.
      this.provideSettingsDataSourceProvider = DataModule_ProvideSettingsDataSourceFactory.create(dataModule, provideApiConfigurationProvider, providesTokenProvider, providePrefManagerProvider, provideThemeManagerProvider);
      // CoreModule_Companion_ProvidesSchedulerFactory.create() is called again at each use in this
      // method, rather than the result being stored in a field.
      this.viewModelProvider6 = BannerFragment_ViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providePolicyManagerProvider, provideSettingsDataSourceProvider);
      // Assigned before baseViewModelProvider, which takes it as its final argument; the scheduler
      // and event-bus providers are passed in alongside the session and network providers.
      this.providesAppUpdateManagerProvider = AppModule_ProvidesAppUpdateManagerFactory.create(appModule, providesApplicationProvider, providesSessionProvider, providesNetworkProvider, providePrefManagerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideApiConfigurationProvider, provideOttoBusProvider);
      // Built after providesAppUpdateManagerProvider so that the base view model factory captures
      // the assigned provider.
      this.baseViewModelProvider = BaseViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideThemeManagerProvider, providePrefManagerProvider, providePolicyManagerProvider, providesSessionProvider, providesAppUpdateManagerProvider);
      // The store depends only on the application and the chat wrapper providers, so it can be
      // created first in the channels chain: store, then data source, then view model.
      this.channelsStoreProvider = ChannelsStore_Factory.create(providesApplicationProvider, sendbirdWrapperProvider);
      // Takes channelsStoreProvider from the previous line; swapping these two statements would
      // hand the data source factory the field's earlier value.
      this.channelsDataSourceProvider = ChannelsDataSource_Factory.create(provideSendBirdProvider, sendbirdWrapperProvider, channelsStoreProvider, providePrefManagerProvider);
      this.chatChannelsViewModelProvider = ChatChannelsViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, channelsDataSourceProvider, provideSendBirdProvider);
      // The create and details chat view models take sendbirdDataSourceProvider directly, not
      // channelsDataSourceProvider, so they do not depend on the store chain above.
      this.chatCreateViewModelProvider = ChatCreateViewModel_Factory.create(provideSendBirdProvider, sendbirdDataSourceProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), providePolicyManagerProvider, providesSessionProvider, provideAnalyticsProvider);
      this.chatDetailsViewModelProvider = ChatDetailsViewModel_Factory.create(provideSendBirdProvider, sendbirdDataSourceProvider, provideAnalyticsProvider, CoreModule_Companion_ProvidesSchedulerFactory.create());
      // Starts the messages chain, which mirrors the channels one: the store on this line, then
      // the data source, then chatMessagesViewModelProvider.
      this.messagesStoreProvider = MessagesStore_Factory.create(providesApplicationProvider, sendbirdWrapperProvider);
      // Needs messagesStoreProvider from the line before, and it is itself needed by
      // chatMessagesViewModelProvider on the next line.
      this.messagesDataSourceProvider = MessagesDataSource_Factory.create(provideSendBirdProvider, sendbirdDataSourceProvider, messagesStoreProvider, provideAnalyticsProvider);
      this.chatMessagesViewModelProvider = ChatMessagesViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, messagesDataSourceProvider, provideSendBirdProvider);
      // The participants view model combines recipients, contacts and alerts data sources with the
      // chat providers; all of these fields must already be assigned.
      this.chatParticipantsViewModelProvider = ChatParticipantsViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideContactsDataSourceProvider, provideAlertsDataSourceProvider, sendbirdDataSourceProvider, provideSendBirdProvider);
      this.chatSharedViewModelProvider = ChatSharedViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSendBirdProvider, sendbirdDataSourceProvider, providePrefManagerProvider, providesNetworkProvider);
      // DoubleCheck.provider memoizes the wrapped factory, so every get() after the first returns
      // the same CMS data source instance. The other providers here are not wrapped, so each get()
      // on them calls through to its factory again.
      this.providesCmsDataSourceProvider = DoubleCheck.provider(DataModule_ProvidesCmsDataSourceFactory.create(dataModule, providesApplicationProvider));
      // Receives the memoized provider, so all CMS menu view models built from it share one data
      // source.
      this.cmsMenuViewModelProvider = CmsMenuViewModel_Factory.create(CoreModule_Companion_ProvidesSchedulerFactory.create(), providesCmsDataSourceProvider);
      this.contactDetailsViewModelProvider = ContactDetailsViewModel_Factory.create(provideContactsDataSourceProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
      this.contentFolderViewModelProvider = ContentFolderViewModel_Factory.create(provideContentDaoProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
      this.contentPageViewModelProvider = ContentPageViewModel_Factory.create(CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providesContentStoreProvider);
      // Created here, just before its only use in this method, from the app module and the
      // application provider.
      this.providesDeviceStateProvider = AppModule_ProvidesDeviceStateFactory.create(appModule, providesApplicationProvider);
      // The content shared view model depends on providesContentManagerProvider and the device
      // state provider assigned on the previous line.
      this.contentSharedViewModelProvider = ContentSharedViewModel_Factory.create(providesContentManagerProvider, providesDeviceStateProvider);
      // The files and jobs data sources are assigned here because createAlertViewModelProvider
      // takes both of them; both rely on provideTamarackClientProvider being set.
      this.provideFilesDataSourceProvider = DataModule_ProvideFilesDataSourceFactory.create(dataModule, provideTamarackClientProvider, providesApplicationProvider);
      this.provideJobsDataSourceProvider = DataModule_ProvideJobsDataSourceFactory.create(dataModule, provideTamarackClientProvider, providesSessionProvider);
      // Has the widest dependency list in the component: fourteen providers, covering alerts,
      // contacts, incidents, surveys, settings, files, jobs, location, alert manager, policy and
      // app configuration. Each of these fields must be assigned before this line.
      this.createAlertViewModelProvider = CreateAlertViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideAlertsDataSourceProvider, provideContactsDataSourceProvider, provideIncidentsV2DataSourceProvider, provideSurveysDataSourceProvider, provideSettingsDataSourceProvider, provideFilesDataSourceProvider, provideJobsDataSourceProvider, provideLocationProvider, providesAlertManagerProvider, providePolicyManagerProvider, provideAppConfigurationProvider);
      // Final assignment; the disclaimer view model reads the user data source and the policy
      // manager providers, along with the shared application, scheduler and analytics providers.
      this.disclaimerViewModelProvider = DisclaimerViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideUserDataSourceProvider, providePolicyManagerProvider);
    }

        /*
         * Wires part of a dependency graph: AppComponentImpl keeps one provider per service or view model
         * in its fields, and initialize11 and initialize12 fill some of those fields by passing
         * already-set provider fields to each factory's create method. Each assignment reads fields that
         * must already hold their providers, so the order of statements inside each method, and running
         * initialize11 before initialize12, is what keeps every dependency set before it is used.
         * Data-source providers are usually set just before the view models that need them. Fields that
         * these methods read but never assign must be set before either method runs, or the factories will
         * receive null.
         *
         * Serves only as the enclosing class for AppComponentImpl. That nested class is static, so
         * building it needs no outer instance.
         */

        /**
         * Sets the bundle, facilities, assets, incidents V1 and geocode providers, plus the
         * view-model providers from the drawer menu through viewModelProvider13. Of the module
         * parameters, only dataModule and appModule are read here.
         */
        private void initialize11(AppModule appModule, SecurityModule securityModule, DataModule dataModule, AuthModule authModule, ChatModule chatModule, ContentModule contentModule) {
            // Assigned first because drawerMenuViewModelProvider on the next line and
            // pocketGuideViewModelProvider further down both read it. If this line moved below
            // them, they would capture null. It is also read later by sessionViewModelProvider in
            // initialize12.
            this.provideBundleDataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideBundleDataSourceFactory.create(dataModule, providesApplicationProvider, providePrefManagerProvider, provideThemeManagerProvider, providesSessionProvider);
            // Takes eight providers, and their position must match the parameter order of
            // DrawerMenuViewModel_Factory.create. The scheduler provider is built inline by a
            // fresh create call rather than read from a field, and every view model below does the
            // same.
            this.drawerMenuViewModelProvider = com.lornenex.communicator.ui.drawer.DrawerMenuViewModel_Factory.create(providesDrawerMenuManagerProvider, sessionManagerProvider, provideUserDataSourceProvider, providesCmsDataSourceProvider, provideBundleDataSourceProvider, provideAppConfigurationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideMainThreadBusProvider);
            // Needs only the application, the scheduler and analytics, so it does not depend on
            // anything assigned earlier in this method.
            this.enterEmailViewModelProvider = com.lornenex.communicator.ui.login.EnterEmailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
            // Set before viewModelProvider7 because that facilities view model receives this field
            // as its fourth argument.
            this.provideFacilitiesDataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideFacilitiesDataSourceFactory.create(dataModule, provideApiConfigurationProvider, providesSessionProvider, providesTokenProvider);
            this.viewModelProvider7 = com.lornenex.communicator.ui.map.FacilitiesActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideFacilitiesDataSourceProvider);
            // The assets source is built only from the provideTamarackClientProvider field. It is
            // assigned just before facilityDetailsViewModelProvider, which reads it.
            this.provideAssetsDataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideAssetsDataSourceFactory.create(dataModule, provideTamarackClientProvider);
            this.facilityDetailsViewModelProvider = com.lornenex.communicator.ui.contacts.FacilityDetailsViewModel_Factory.create(provideAssetsDataSourceProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
            // Reads provideFilesDataSourceProvider, which neither initialize method assigns.
            // viewModelProvider13 at the end of this method reads the same field.
            this.viewModelProvider8 = com.lornenex.communicator.ui.files.FileBrowserActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideFilesDataSourceProvider);
            // viewModelProvider9 through 12 each take the application, scheduler and analytics
            // first, then the sources their incident-detail tab needs, plus the Otto bus for
            // activities, task lists and tasks.
            this.viewModelProvider9 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, provideOttoBusProvider);
            // The chats tab differs from its siblings by taking the two Sendbird providers instead
            // of a data source and the bus. Both of those fields are only read here.
            this.viewModelProvider10 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, sendbirdDataSourceProvider, sendbirdWrapperProvider);
            this.viewModelProvider11 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideOttoBusProvider);
            this.viewModelProvider12 = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideOttoBusProvider);
            // Incident details, events and selection all share the incidents V2 source and the
            // policy manager provider, and only the events model also gets the Otto bus.
            this.incidentDetailsViewModelProvider = com.lornenex.communicator.ui.incident.events.details.IncidentDetailsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider);
            this.incidentEventsViewModelProvider = com.lornenex.communicator.ui.incident.events.IncidentEventsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider, provideOttoBusProvider);
            this.incidentSelectionViewModelProvider = com.lornenex.communicator.ui.incident.selection.IncidentSelectionViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider);
            // Set here and read by incidentsV1ViewModelProvider on the next line. It is also read
            // in initialize12 by tasklistDetailViewModelProvider and
            // tasklistFormViewModelProvider, which is one reason initialize12 must come second.
            this.provideIncidentsV1DataSourceProvider = com.lornenex.communicator.di.DataModule_ProvideIncidentsV1DataSourceFactory.create(dataModule, provideTamarackClientProvider);
            this.incidentsV1ViewModelProvider = com.lornenex.communicator.ui.incident.v1.IncidentsV1ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providePrefManagerProvider, provideIncidentsV1DataSourceProvider);
            // Breaks the usual pattern of application, scheduler and analytics first. It passes
            // configuration, auth and session providers, with the scheduler last, matching its own
            // factory's parameter order.
            this.loginViewModelProvider = com.lornenex.communicator.ui.login.LoginViewModel_Factory.create(provideApiConfigurationProvider, providesAuthConfigurationProvider, providesAuthStateManagerProvider, sessionManagerProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create());
            // Built from appModule rather than dataModule. It is set just before
            // mapViewModelProvider, which takes it as its last argument.
            this.provideAppGeocodeProvider = AppModule_ProvideAppGeocodeProviderFactory.create(appModule, provideAppConfigurationProvider, providesApplicationProvider);
            this.mapViewModelProvider = com.lornenex.communicator.ui.map.MapViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideAppGeocodeProvider);
            this.pocketGuideViewModelProvider = com.lornenex.communicator.ui.content.v1.PocketGuideViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideBundleDataSourceProvider);
            // The three poll view models all read provideAlertsDataSourceProvider. The responses
            // model takes only that source and the scheduler, with the source first.
            this.pollOptionDetailViewModelProvider = com.lornenex.communicator.ui.poll.PollOptionDetailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideAlertsDataSourceProvider);
            this.pollResponsesViewModelProvider = com.lornenex.communicator.ui.poll.PollResponsesViewModel_Factory.create(provideAlertsDataSourceProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create());
            this.pollResultResponsesViewModelProvider = com.lornenex.communicator.ui.poll.PollResultResponsesViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideAlertsDataSourceProvider);
            // viewModelProvider13 is the last assignment here, and it reuses the files data-source
            // field also read by viewModelProvider8.
            this.viewModelProvider13 = com.lornenex.communicator.ui.core.RecordAudioActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideFilesDataSourceProvider);
        }

        /**
         * Sets the contact-selection, survey, session, sync and task-list view-model providers. It
         * must run after initialize11, because sessionViewModelProvider reads the bundle provider
         * and two task-list models read the incidents V1 provider, all of which initialize11
         * assigns.
         */
        private void initialize12(AppModule appModule, SecurityModule securityModule, DataModule dataModule, AuthModule authModule, ChatModule chatModule, ContentModule contentModule) {
            // The search details and edit models share provideSearchesDataSourceProvider. Details
            // also reads the recipients source, which the selection models below read too.
            this.searchDetailsViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SearchDetailsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSearchesDataSourceProvider, provideRecipientsDataSourceProvider);
            this.searchEditViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SearchEditViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSearchesDataSourceProvider);
            this.selectContactsViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SelectContactsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideContactsDataSourceProvider);
            // Groups and searches selection differ from contacts selection by also taking
            // providesSessionProvider as their last argument.
            this.selectGroupsViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SelectGroupsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideContactsDataSourceProvider, providesSessionProvider);
            this.selectSearchesViewModelProvider = com.lornenex.communicator.ui.contacts.selection.SelectSearchesViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideSearchesDataSourceProvider, providesSessionProvider);
            this.viewModelProvider14 = com.lornenex.communicator.ui.survey.SelectSurveyActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSurveysDataSourceProvider);
            // Assigned directly before sessionViewModelProvider, its only reader, and built from
            // appModule and the app configuration provider.
            this.provideAppServiceAvailabilityProvider = AppModule_ProvideAppServiceAvailabilityFactory.create(appModule, provideAppConfigurationProvider);
            // The widest set of inputs in these methods: 22 providers, drawn from session, data
            // sources, caches, chat, auth and configuration. It reads
            // provideBundleDataSourceProvider from initialize11 and the availability provider from
            // the line above, so moving either method or line would pass null for them.
            this.sessionViewModelProvider = com.lornenex.communicator.ui.login.SessionViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, sessionManagerProvider, providesSessionProvider, provideUserDataSourceProvider, provideIncidentsV2DataSourceProvider, provideRegistrationDataSourceProvider, provideDirectoriesDataSourceProvider, provideBundleDataSourceProvider, provideSettingsDataSourceProvider, providePrefManagerProvider, provideAppConfigurationProvider, providesCacheManagerProvider, providesContentManagerProvider, provideSendBirdProvider, providesBackgroundRunnerProvider, providePolicyManagerProvider, providesAuthStateManagerProvider, providesAuthorizationServiceProvider, providesAuthConfigurationProvider, provideAppServiceAvailabilityProvider);
            // viewModelProvider15 is the only survey model that also takes auth state, theme and
            // alert manager providers. viewModelProvider14 and 16 take only the surveys data
            // source beyond the common three.
            this.viewModelProvider15 = com.lornenex.communicator.ui.survey.SurveyActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSurveysDataSourceProvider, providesAuthStateManagerProvider, provideThemeManagerProvider, providesAlertManagerProvider);
            this.viewModelProvider16 = com.lornenex.communicator.ui.survey.SurveyResponsesActivity_ViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSurveysDataSourceProvider);
            // Both sync models read the sync store and the cache manager. The results model adds
            // session and task-list providers.
            this.syncHistoryViewModelProvider = com.lornenex.communicator.ui.sync.SyncHistoryViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSyncStoreProvider, providesCacheManagerProvider);
            this.syncResultsViewModelProvider = com.lornenex.communicator.ui.sync.SyncResultsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideSyncStoreProvider, providesCacheManagerProvider, providesSessionProvider, provideTaskListsDataSourceProvider);
            // Task detail gets the translation service and helper, while tasklist detail below
            // gets the translation cache and helper instead, so the two receive different
            // translation inputs.
            this.taskDetailViewModelProvider = com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providesSessionProvider, provideTaskListsDataSourceProvider, provideTranslationServiceProvider, provideTranslationHelperProvider);
            this.tasklistActivationViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistActivationViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, providePolicyManagerProvider);
            // Reads provideIncidentsV1DataSourceProvider, which was assigned in initialize11.
            this.tasklistDetailViewModelProvider = com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideIncidentsV1DataSourceProvider, provideTranslationCacheProvider, provideTranslationHelperProvider);
            // The task-list form takes both incidents V1 and V2 sources together with the
            // recipients source and the policy manager, eight providers in all.
            this.tasklistFormViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistFormViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, provideRecipientsDataSourceProvider, provideIncidentsV1DataSourceProvider, provideIncidentsV2DataSourceProvider, providePolicyManagerProvider);
            this.tasklistSelectUsersViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideRecipientsDataSourceProvider, provideAppConfigurationProvider);
            this.tasklistsViewModelProvider = com.lornenex.communicator.ui.tasklist.TasklistsViewModel_Factory.create(providesApplicationProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, provideTaskListsDataSourceProvider, providePolicyManagerProvider);
            // Passes the task-lists source first and the application not at all, which differs
            // from the other task-list models. The argument order must match
            // TasklistTemplatesViewModel_Factory.create.
            this.tasklistTemplatesViewModelProvider = com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesViewModel_Factory.create(provideTaskListsDataSourceProvider, com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
        }

    /*
     * Hands out, for each of fifty subcomponent Factory types named after app activities and one
     * fragment, a Provider whose get() builds a new factory bound to the enclosing AppComponentImpl.
     * AppComponentImpl declares one Provider field per Factory type. initialize2 fills the first
     * twenty-five fields and initialize3 the other twenty-five, each with an anonymous Provider that
     * passes the component alias and the value 0 to a factory constructor. The fields read null until
     * those two methods have run, so both must finish before any field is read. No factory object
     * exists until its provider's get() is called, and every call makes a new one.
     *
     * Outer holder whose only shown member is the nested AppComponentImpl; being final, it cannot be
     * subclassed, so any change to how the component is built has to be made in this class itself.
     */

    /**
     * Assigns the first twenty-five provider fields, from facilities through
     * alertSelectDirectories. Each statement only creates a Provider object and constructs no
     * factory, so the method does little work. Together with initialize3 it must complete before
     * anything reads these fields, or the read returns null and a later get() call fails with a
     * NullPointerException.
     */
    private void initialize2(final AppModule appModuleParam, final SecurityModule securityModuleParam,
        final DataModule dataModuleParam, final AuthModule authModuleParam,
        final ChatModule chatModuleParam, final ContentModule contentModuleParam) {
      // An anonymous Provider is stored here, not a factory. Each get() call builds a new
      // FacilitiesActivitySubcomponentFactory, so two calls return two distinct objects, and a
      // caller that needs one shared factory has to keep the first result itself.
      this.facilitiesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent.Factory get() {
          // The factory gets the enclosing component through appComponentImpl plus the literal 0.
          // Every provider in both initialize methods passes the same pair, so a new entry copied
          // from this one keeps both arguments unchanged.
          return new FacilitiesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.facilityDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.Factory get() {
          return new FacilityDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.fileBrowserActivitySubcomponentFactoryProvider = new Provider<ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.Factory get() {
          return new FileBrowserActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.imageViewerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.Factory get() {
          return new ImageViewerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Same shape as the facilities provider. The get() reads no other field, which is why it
      // makes no difference whether this assignment comes before or after any other in the method.
      this.incidentDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.Factory get() {
          return new IncidentDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.incidentEventsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.Factory get() {
          return new IncidentEventsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.incidentSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent.Factory get() {
          return new IncidentSelectionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.incidentSummaryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent.Factory get() {
          return new IncidentSummaryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.incidentsV1ActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent.Factory get() {
          return new IncidentsV1ActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The get( ) signature broken across two lines is still the plain no-argument get() required
      // by Provider, so @Override holds, and it returns a new
      // LocationAlertsSettingsActivitySubcomponentFactory on every call.
      this.locationAlertsSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.Factory get(
            ) {
          return new LocationAlertsSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The factory class built here, LogoutManagementActivitySubcomponentFactory, follows the
      // subcomponent name and not the ActivityModule_LogoutActivity holder name, matching the
      // field it is assigned to.
      this.logoutManagementActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.Factory get(
            ) {
          return new LogoutManagementActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mapActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.Factory get(
            ) {
          return new MapActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mediaPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.Factory get(
            ) {
          return new MediaPlayerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.myContactsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.Factory get(
            ) {
          return new MyContactsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Builds OAuthRedirectUriReceiverActivitySubcomponentFactory with the capitalised OAuth
      // spelling, while the type argument uses the holder's Oauth spelling; both spellings must
      // stay exactly as they are for the code to compile.
      this.oAuthRedirectUriReceiverActivitySubcomponentFactoryProvider = new Provider<ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.Factory get(
            ) {
          return new OAuthRedirectUriReceiverActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pocketGuideActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.Factory get(
            ) {
          return new PocketGuideActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pocketGuidePageActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.Factory get(
            ) {
          return new PocketGuidePageActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.pollOptionDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.Factory get(
            ) {
          return new PollOptionDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.recordAudioActivitySubcomponentFactoryProvider = new Provider<ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.Factory get(
            ) {
          return new RecordAudioActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Like the others, this provider holds no state of its own beyond its link to the component,
      // so replacing the field with a new Provider later would only change what subsequent get()
      // calls return.
      this.resolveLocationSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.Factory get(
            ) {
          return new ResolveLocationSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.searchDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.Factory get(
            ) {
          return new SearchDetailsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.searchEditActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.Factory get(
            ) {
          return new SearchEditActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.selectContactsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.Factory get(
            ) {
          return new SelectContactsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Last assignment in initialize2. After this line all twenty-five fields from facilities
      // through alertSelectDirectories are non-null, but the fields assigned by initialize3 are
      // still null.
      this.alertSelectDirectoriesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent.Factory get(
            ) {
          return new AlertSelectDirectoriesActivitySubcomponentFactory(appComponentImpl);
        }
      };
    }

    /**
     * Assigns the remaining twenty-five provider fields, from selectGroups through
     * alertDetailsAttachmentsFragment, taking the same six module arguments as initialize2.
     * Because no provider created here reads a field set by initialize2, the two methods do not
     * depend on each other, but both must finish before the component's providers are used.
     */
    private void initialize3(final AppModule appModuleParam, final SecurityModule securityModuleParam,
        final DataModule dataModuleParam, final AuthModule authModuleParam,
        final ChatModule chatModuleParam, final ContentModule contentModuleParam) {
      // First assignment of initialize3. It relies only on appComponentImpl, which field
      // initialization has already set, and not on anything initialize2 assigns.
      this.selectGroupsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent.Factory get(
            ) {
          return new SelectGroupsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The factory built here is AlertSelectRecipientsActivitySubcomponentFactory, matching the
      // Alert-prefixed subcomponent and field rather than the SelectRecipientsActivity holder
      // name.
      this.alertSelectRecipientsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent.Factory get(
            ) {
          return new AlertSelectRecipientsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.selectSearchesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.Factory get(
            ) {
          return new SelectSearchesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.selectSurveyActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent.Factory get(
            ) {
          return new SelectSurveyActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.sendFeedbackActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent.Factory get(
            ) {
          return new SendFeedbackActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Builds SessionStatusActivitySubcomponentFactory for the field whose holder type is
      // ActivityModule_SessionManagementActivity, so the factory follows the subcomponent name
      // here too.
      this.sessionStatusActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent.Factory get(
            ) {
          return new SessionStatusActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent.Factory get(
            ) {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.severityAssessmentActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent.Factory get(
            ) {
          return new SeverityAssessmentActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Each call to this get() builds a fresh SplashActivitySubcomponentFactory; nothing here
      // caches it, so callers that hold on to a factory keep their own reference.
      this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.Factory get(
            ) {
          return new SplashActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.surveyActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.Factory get(
            ) {
          return new SurveyActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.surveyResponsesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.Factory get(
            ) {
          return new SurveyResponsesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.syncHistoryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.Factory get(
            ) {
          return new SyncHistoryActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.syncResultsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.Factory get(
            ) {
          return new SyncResultsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.taskDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.Factory get(
            ) {
          return new TaskDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.taskFormActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.Factory get(
            ) {
          return new TaskFormActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tasklistActivationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.Factory get(
            ) {
          return new TasklistActivationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Assigned before tasklistDetail although declared after it. The order is harmless because
      // each get() only constructs its own factory and touches no other provider field.
      this.tasklistsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease.TasklistsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease.TasklistsActivitySubcomponent.Factory get(
            ) {
          return new TasklistsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The TaskListDetail holder, with its capital L, pairs here with
      // TasklistDetailActivitySubcomponentFactory; the type argument and the factory class must
      // keep their differing spellings.
      this.tasklistDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease.TasklistDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease.TasklistDetailActivitySubcomponent.Factory get(
            ) {
          return new TasklistDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tasklistFormActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease.TasklistFormActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease.TasklistFormActivitySubcomponent.Factory get(
            ) {
          return new TasklistFormActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tasklistSelectUsersActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease.TasklistSelectUsersActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease.TasklistSelectUsersActivitySubcomponent.Factory get(
            ) {
          return new TasklistSelectUsersActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.tasklistTemplatesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease.TasklistTemplatesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease.TasklistTemplatesActivitySubcomponent.Factory get(
            ) {
          return new TasklistTemplatesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Builds AlertTemplatesActivitySubcomponentFactory for the TemplatesActivity holder. It is a
      // different factory from the TasklistTemplates one assigned just above, so the two fields
      // must not be swapped.
      this.alertTemplatesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.Factory get(
            ) {
          return new AlertTemplatesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.testActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease.TestActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease.TestActivitySubcomponent.Factory get(
            ) {
          return new TestActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease.WebViewActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease.WebViewActivitySubcomponent.Factory get(
            ) {
          return new WebViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Last assignment of initialize3 and of the whole set: once it runs, all fifty provider
      // fields are non-null. The fragment factory is built with the same component alias and 0 as
      // the activity factories.
      this.alertDetailsAttachmentsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsAttachmentsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsAttachmentsFragmentSubcomponent.Factory get(
            ) {
          // Returns a new AlertDetailsAttachmentsFragmentSubcomponentFactory on every call, so
          // this fragment factory, like all the others, is never shared between callers by this
          // code.
          return new AlertDetailsAttachmentsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
    }

    /*
     * Wires one subcomponent factory per fragment screen into an application-level component, so each
     * screen can obtain its own factory when it is needed. AppComponentImpl holds one Provider field
     * per fragment, and initialize4 fills each field with an anonymous Provider whose get builds a
     * fresh factory tied back to the enclosing component through appComponentImpl. The fields stay
     * null until initialize4 has run, so it must finish before anything reads them. Every factory
     * receives the same two arguments, the component itself and the constant 0, so the providers share
     * no state beyond that one component reference.
     *
     * Final outer holder with no members of its own here; it only scopes the nested implementation
     * class.
     */

    // Creates the providers for the fragment subcomponent factories.
    @SuppressWarnings("unchecked")
    private void initialize4(final AppModule appModule, final SecurityModule securityModule,
        final DataModule dataModule, final AuthModule authModule, final ChatModule chatModule,
        final ContentModule contentModule) {
      // No provider caches its factory: every get call constructs a new one. Two calls therefore
      // yield two distinct factory objects that share the same component.
      this.alertDetailsDirectoriesFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsDirectoriesFragmentSubcomponent.Factory>() {
        // get takes no arguments and does nothing beyond one allocation, so it never returns null.
        @Override
        public ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsDirectoriesFragmentSubcomponent.Factory get() {
          // Passes the shared component and the constant 0, the same pair every factory in this
          // method receives. Changing that constructor's parameters means updating all twenty-five
          // call sites together.
          return new AlertDetailsDirectoriesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Same pattern as its neighbours; only the factory type differs. The class constructed in
      // get must be a subtype of the Factory named in the generic argument, or compilation fails.
      this.alertDetailsLocationFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent.Factory get() {
          return new AlertDetailsLocationFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertDetailsMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent.Factory get() {
          return new AlertDetailsMessageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertDetailsRecipientsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent.Factory get() {
          return new AlertDetailsRecipientsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertDetailsSeverityFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent.Factory get() {
          return new AlertDetailsSeverityFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Assigned sixth here although the field sorts last among the declarations. The module
      // prefix is ActivityModule_AlertMapFragment while the field and subcomponent say MapMarkers.
      this.mapMarkersFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent.Factory get() {
          return new MapMarkersFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertNextdoorGroupsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent.Factory get() {
          return new AlertNextdoorGroupsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertSentRecipientsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent.Factory get() {
          return new AlertSentRecipientsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertSenderFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent.Factory get() {
          return new AlertSenderFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertSettingsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent.Factory get() {
          return new AlertSettingsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertSocialMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent.Factory get() {
          return new AlertSocialMessageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Tracing one call: reading alertsReceivedListFragmentSubcomponentFactoryProvider and
      // calling get twice produces two AlertsReceivedListFragmentSubcomponentFactory objects. Both
      // were built with this same appComponentImpl and 0.
      this.alertsReceivedListFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent.Factory get() {
          return new AlertsReceivedListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertTextMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent.Factory get() {
          return new AlertTextMessageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.alertVoiceMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent.Factory get() {
          return new AlertVoiceMessageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.apiConfigFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent.Factory get() {
          return new ApiConfigFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.bannerFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent.Factory get() {
          return new BannerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // The chat providers that follow are independent of one another. Each only captures
      // appComponentImpl, so they can be reordered or removed one at a time without affecting the
      // rest.
      this.chatChannelsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent.Factory get() {
          return new ChatChannelsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chatCreateFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent.Factory get() {
          return new ChatCreateFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chatDetailsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent.Factory get() {
          return new ChatDetailsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chatMessagesFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent.Factory get() {
          return new ChatMessagesFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.chatParticipantsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent.Factory get() {
          return new ChatParticipantsFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Fills alertsSentFragmentSubcomponentFactoryProvider from the CommunicationSent module's
      // nested AlertsSentFragmentSubcomponent.Factory type.
      this.alertsSentFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent.Factory get() {
          return new AlertsSentFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.contentFolderFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent.Factory get() {
          return new ContentFolderFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.contentPageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent.Factory get() {
          return new ContentPageFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // Last assignment in the method. Once it completes, all twenty-five provider fields are
      // non-null; before that point, a field not yet reached still reads as null.
      this.disclaimerFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent.Factory get() {
          // The argument 0 here matches every other factory in this method, so no factory is
          // distinguished from another by this constructor argument.
          return new DisclaimerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
    }

        /*
         * Builds the app's Dagger dependency graph. The nested component keeps one Provider for each
         * fragment subcomponent factory and one for each module binding, and its initialize methods fill
         * those fields. The fragment providers create a new subcomponent factory on every get, and each
         * factory is tied back to the component. The module bindings are chained so that each factory
         * receives the providers it depends on. Some of these bindings are wrapped in DoubleCheck, so the
         * component builds them once and shares them, while the rest go back to their module on every get.
         * Each binding captures whatever provider fields exist when it is created, so those fields must be
         * assigned in dependency order.
         *
         * Outer holder for the component implementation; the shown code declares no state or behaviour of
         * its own here.
         */

        /**
         * Assigns the first run of fragment factory providers. Creating one of these Providers
         * does no work and reads no other field, since nothing is built until a caller invokes
         * get. The order of assignments inside this method therefore has no effect on the result.
         */
        private void initialize5(final AppModule appModule, final SecurityModule securityModule, final DataModule dataModule, final AuthModule authModule, final ChatModule chatModule, final ContentModule contentModule) {
            // Each get returns a new DrawerMenuFragmentSubcomponentFactory, so two calls give two
            // distinct factories. The component reference lets subcomponents built from a factory
            // draw on the component's bindings. The second argument is the same 0 that every
            // factory in both initialize methods receives.
            this.drawerMenuFragmentSubcomponentFactoryProvider = new Provider() {
                // The override narrows get's return type to the subcomponent Factory. Callers that
                // read it through the raw Provider field still get an Object and must cast it.
                @Override
                public ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent.Factory get() {
                    return new DrawerMenuFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.enterEmailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent.Factory get() {
                    return new EnterEmailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.esriMapFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent.Factory get() {
                    return new EsriMapFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.googleMapFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent.Factory get() {
                    return new GoogleMapFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.googleMapSearchFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent.Factory get() {
                    return new GoogleMapSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // This field is declared first but assigned here. That ordering is harmless, because
            // no fragment provider depends on another field when it is created.
            this.activeBannerFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent.Factory get() {
                    return new ActiveBannerFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentDetailsActivitiesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsActivitiesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentDetailsAlertsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsAlertsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentDetailsChatsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsChatsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentDetailsEventFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsEventFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Like the other providers, this one builds a factory that keeps no state between
            // calls. A subcomponent created for one fragment instance is never reused for another.
            this.incidentDetailsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentDetailsPollsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsPollsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentDetailsTasklistsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsTasklistsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentDetailsTasksFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsTasksFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentEventsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsFragmentSubcomponent.Factory get() {
                    return new IncidentEventsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentEventsListFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsListFragmentSubcomponent.Factory get() {
                    return new IncidentEventsListFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentReportNewFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease.IncidentReportNewFragmentSubcomponent.Factory get() {
                    return new IncidentReportNewFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentSelectionFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease.IncidentSelectionFragmentSubcomponent.Factory get() {
                    return new IncidentSelectionFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentSummaryFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease.IncidentSummaryFragmentSubcomponent.Factory get() {
                    return new IncidentSummaryFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentsV1FragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease.IncidentsV1FragmentSubcomponent.Factory get() {
                    return new IncidentsV1FragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.incidentTypesSearchFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease.IncidentTypesSearchFragmentSubcomponent.Factory get() {
                    return new IncidentTypesSearchFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.notSupportedMapFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent.Factory get() {
                    return new NotSupportedMapFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.pocketGuideFileFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent.Factory get() {
                    return new PocketGuideFileFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.pollOptionDetailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent.Factory get() {
                    return new PollOptionDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Last provider assigned in this method; initialize6 continues with the rest of the
            // fragment list.
            this.pollResponsesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent.Factory get() {
                    return new PollResponsesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
        }

        /**
         * Assigns the remaining fragment factory providers and then every module binding. The
         * fragment block could sit anywhere, but the module bindings must follow dependency order
         * among themselves. Each create call captures the current value of the provider fields it
         * is handed, so a field that was still null at that moment would stay null inside the
         * factory. That would fail only later, when get is called.
         */
        private void initialize6(final AppModule appModule, final SecurityModule securityModule, final DataModule dataModule, final AuthModule authModule, final ChatModule chatModule, final ContentModule contentModule) {
            // Continues the fragment list from initialize5 with the same pattern: a new factory on
            // every get, tied to this component.
            this.pollResultResponsesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent.Factory get() {
                    return new PollResultResponsesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.quickActionsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent.Factory get() {
                    return new QuickActionsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.searchDetailsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent.Factory get() {
                    return new SearchDetailsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.searchEditFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent.Factory get() {
                    return new SearchEditFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.selectContactsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent.Factory get() {
                    return new SelectContactsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.selectGroupsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent.Factory get() {
                    return new SelectGroupsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.selectSearchesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent.Factory get() {
                    return new SelectSearchesFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // The module method here is named for session management while the subcomponent and
            // factory are named SessionFragment. The provider simply pairs that method's Factory
            // type with SessionFragmentSubcomponentFactory.
            this.sessionFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease.SessionFragmentSubcomponent.Factory get() {
                    return new SessionFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.settingsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease.SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.severityAssessmentFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentFragmentSubcomponent.Factory get() {
                    return new SeverityAssessmentFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.severityCommentFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease.SeverityCommentFragmentSubcomponent.Factory get() {
                    return new SeverityCommentFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.severityQuestionFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease.SeverityQuestionFragmentSubcomponent.Factory get() {
                    return new SeverityQuestionFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.syncHistoryFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent.Factory get() {
                    return new SyncHistoryFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.syncResultsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent.Factory get() {
                    return new SyncResultsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Task detail and tasklist detail get separate factories. A change to one
            // subcomponent's bindings does not carry over to the other.
            this.taskDetailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent.Factory get() {
                    return new TaskDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.tasklistDetailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease.TasklistDetailFragmentSubcomponent.Factory get() {
                    return new TasklistDetailFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            this.tasklistsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease.TasklistsFragmentSubcomponent.Factory get() {
                    return new TasklistsFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // Final fragment provider. After it the method moves to module bindings, which, unlike
            // the providers above, depend on one another.
            this.webViewFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease.WebViewFragmentSubcomponent.Factory get() {
                    return new WebViewFragmentSubcomponentFactory(appComponentImpl);
                }
            };
            // DoubleCheck makes the first get call the module's application factory and cache the
            // result, using double-checked locking so concurrent first calls still produce one
            // value. Every later get returns that cached instance. This line must come first,
            // because the preference, API configuration, location and auth state factories below
            // all capture this field when they are created.
            this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModule));
            // Unscoped binding: every get asks the module for a preference manager again, passing
            // the single cached application. The local copy is what the next line hands to the API
            // configuration factory.
            Provider providePrefManagerProvider = AppModule_ProvidePrefManagerFactory.create(appModule, this.providesApplicationProvider);
            this.providePrefManagerProvider = providePrefManagerProvider;
            // Scoped binding built from the application and preference manager providers. Suppose
            // get is called twice. The first call runs the module method once, pulling one
            // preference manager at that moment, and the second call returns the same
            // configuration without touching the module or the preference provider again.
            this.provideApiConfigurationProvider = DoubleCheck.provider(AppModule_ProvideApiConfigurationFactory.create(appModule, this.providesApplicationProvider, providePrefManagerProvider));
            // Unscoped binding: each get goes back to the module with the shared application. The
            // component keeps no location instance of its own.
            this.provideLocationProvider = AppModule_ProvideLocationProviderFactory.create(appModule, this.providesApplicationProvider);
            Provider providesAuthConfigurationProvider = AuthModule_ProvidesAuthConfigurationFactory.create(authModule, this.provideApiConfigurationProvider);
            this.providesAuthConfigurationProvider = providesAuthConfigurationProvider;
            // Auth state manager built from the application and the auth configuration provider.
            // It is not wrapped in DoubleCheck, so the component itself caches nothing here. Each
            // get goes back to the module, which in turn asks the auth configuration provider
            // again.
            this.providesAuthStateManagerProvider = AuthModule_ProvidesAuthStateManagerFactory.create(authModule, this.providesApplicationProvider, providesAuthConfigurationProvider);
            // Reads the field rather than the local copy; both hold the same provider, assigned
            // just above. This binding is unscoped too, so each get pulls a fresh value through
            // the auth configuration and, behind it, the one cached API configuration.
            this.providesAppAuthConfigurationProvider = AuthModule_ProvidesAppAuthConfigurationFactory.create(authModule, this.providesAuthConfigurationProvider);
        }

    /*
     * Wires the app's object graph with Dagger. Each field of the component holds a Provider for one
     * binding, and the two initialization steps build these providers from module factories. Each
     * factory is handed providers made earlier, so a later get() resolves its whole dependency chain
     * on demand. initialize7 builds the auth, token, API client, cache and content providers.
     * initialize8 reads several of those to build the worker factories and the chat, session and
     * data-source providers, so initialize7 must run first. A SendBird binding that its own dependents
     * need is closed with a DelegateFactory.
     */

    /**
     * Each provider is assigned before a later line passes it on: the session feeds app
     * configuration, which feeds analytics, which feeds the token provider. Moving a line above
     * its inputs would pass a null field. The application, pref manager, auth state manager, API
     * configuration, location and app-auth configuration providers are read but not set here, so
     * they must already be assigned when this runs.
     */
    private void initialize7(final AppModule appModuleParam, final SecurityModule securityModuleParam,
        final DataModule dataModuleParam, final AuthModule authModuleParam,
        final ChatModule chatModuleParam, final ContentModule contentModuleParam) {
      // The authorization service is only used below, as an input to the token provider.
      this.providesAuthorizationServiceProvider = AuthModule_ProvidesAuthorizationServiceFactory.create(authModuleParam, providesApplicationProvider, providesAppAuthConfigurationProvider);
      this.providesSessionProvider = AuthModule_ProvidesSessionFactory.create(authModuleParam, providesAuthStateManagerProvider, providePrefManagerProvider, providesApplicationProvider);
      this.provideAppConfigurationProvider = AppModule_ProvideAppConfigurationFactory.create(appModuleParam, providesApplicationProvider, providePrefManagerProvider, providesSessionProvider);
      this.provideAnalyticsProvider = AppModule_ProvideAnalyticsFactory.create(appModuleParam, providesApplicationProvider, providePrefManagerProvider, provideAppConfigurationProvider);
      // This one token provider is shared by the Tamarack client, the content API client and, in
      // initialize8, the incidents, contacts, searches and directories sources, so every
      // authenticated client draws on the same provider object.
      this.providesTokenProvider = DataModule_ProvidesTokenProviderFactory.create(dataModuleParam, providesAuthStateManagerProvider, providesAuthorizationServiceProvider, provideAnalyticsProvider);
      this.provideTamarackClientProvider = DataModule_ProvideTamarackClientFactory.create(dataModuleParam, provideApiConfigurationProvider, providesTokenProvider);
      this.provideMapDataSourceProvider = DataModule_ProvideMapDataSourceFactory.create(dataModuleParam, provideLocationProvider, providePrefManagerProvider, provideTamarackClientProvider);
      this.beaconNotificationHandlerProvider = BeaconNotificationHandler_Factory.create(providesSessionProvider, providePrefManagerProvider, provideAnalyticsProvider);
      // The scheduler factory is created inline by each consumer instead of being kept in a field,
      // so each caller gets its own factory object.
      this.factoryProvider = BeaconWorker_Factory_Factory.create(provideMapDataSourceProvider, beaconNotificationHandlerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create());
      this.provideMainThreadBusProvider = AppModule_ProvideMainThreadBusFactory.create(appModuleParam);
      // Built from the application provider alone; the cache manager, CacheWorker and, later, the
      // SendBird factory and banner ViewModel all reuse it.
      this.providesNetworkProvider = CoreModule_Companion_ProvidesNetworkFactory.create(providesApplicationProvider);
      this.providesCacheManagerProvider = AppModule_ProvidesCacheManagerFactory.create(appModuleParam, providesApplicationProvider, provideMainThreadBusProvider, providesNetworkProvider);
      this.providePolicyManagerProvider = SecurityModule_ProvidePolicyManagerFactory.create(securityModuleParam, providesApplicationProvider);
      this.provideCacheStoreProvider = DataModule_ProvideCacheStoreFactory.create(dataModuleParam, providesApplicationProvider, providePolicyManagerProvider);
      this.provideSyncStoreProvider = DataModule_ProvideSyncStoreFactory.create(dataModuleParam, providesApplicationProvider);
      // Nine inputs are passed positionally, so their order must match the parameter order of
      // CacheWorker's factory create method.
      this.factoryProvider2 = CacheWorker_Factory_Factory.create(providesCacheManagerProvider, provideCacheStoreProvider, provideSyncStoreProvider, provideAnalyticsProvider, providePolicyManagerProvider, providesSessionProvider, provideTamarackClientProvider, providePrefManagerProvider, providesNetworkProvider);
      this.provideContentDatabaseProvider = ContentModule_ProvideContentDatabaseFactory.create(contentModuleParam, providesApplicationProvider);
      // The DAO provider wraps the database provider, and the content store and indexer below both
      // depend on this DAO.
      this.provideContentDaoProvider = ContentModule_ProvideContentDaoFactory.create(contentModuleParam, provideContentDatabaseProvider);
      this.provideGsonProvider = ContentModule_ProvideGsonFactory.create(contentModuleParam);
      this.provideContentApiClientProvider = ContentModule_ProvideContentApiClientFactory.create(contentModuleParam, provideApiConfigurationProvider, providesTokenProvider);
      this.provideCachePathProvider = ContentModule_ProvideCachePathFactory.create(contentModuleParam, providesApplicationProvider);
      // The content store combines the DAO, Gson, the content API client and the cache path. It is
      // needed by the content manager, the indexer and the downloader, so it has to be set before
      // all three.
      this.providesContentStoreProvider = ContentModule_ProvidesContentStoreFactory.create(contentModuleParam, provideContentDaoProvider, provideGsonProvider, provideContentApiClientProvider, provideCachePathProvider);
      this.providesContentManagerProvider = AppModule_ProvidesContentManagerFactory.create(appModuleParam, providesApplicationProvider, providesContentStoreProvider, providePrefManagerProvider, provideContentDatabaseProvider);
      // The same indexer provider goes to the downloader below and to ContentWorker's factory in
      // initialize8.
      this.contentIndexerProvider = ContentIndexer_Factory.create(provideContentDaoProvider, providesContentStoreProvider, ContentIndexer_HtmlProcessor_Factory.create(), provideAnalyticsProvider);
      this.providesContentDownloaderProvider = ContentModule_ProvidesContentDownloaderFactory.create(contentModuleParam, providesApplicationProvider, providePrefManagerProvider, providesContentStoreProvider, contentIndexerProvider);
    }

    /**
     * Reads the content manager, downloader, indexer, policy manager, Tamarack client and session
     * providers that initialize7 sets, which is why the call order between the two steps matters.
     */
    private void initialize8(final AppModule appModuleParam, final SecurityModule securityModuleParam,
        final DataModule dataModuleParam, final AuthModule authModuleParam,
        final ChatModule chatModuleParam, final ContentModule contentModuleParam) {
      this.factoryProvider3 = ContentWorker_Factory_Factory.create(providesContentManagerProvider, providesContentDownloaderProvider, contentIndexerProvider, providePrefManagerProvider, provideAnalyticsProvider, providePolicyManagerProvider, providesSessionProvider);
      // The registration data source is shared by the NotificationWorker factory and the session
      // manager below.
      this.provideRegistrationDataSourceProvider = DataModule_ProvideRegistrationDataSourceFactory.create(dataModuleParam, providePrefManagerProvider, provideAnalyticsProvider, providesSessionProvider, provideTamarackClientProvider, provideApiConfigurationProvider);
      this.factoryProvider4 = NotificationWorker_Factory_Factory.create(provideRegistrationDataSourceProvider);
      // The wrapper needs only the API configuration; the connection, the data source and the
      // SendBird factory all reuse this one provider.
      this.sendbirdWrapperProvider = SendbirdWrapper_Factory.create(provideApiConfigurationProvider);
      this.sendbirdConnectionProvider = SendbirdConnection_Factory.create(sendbirdWrapperProvider, providePolicyManagerProvider, providePrefManagerProvider, provideAnalyticsProvider, providesSessionProvider);
      this.sendbirdDataSourceProvider = SendbirdDataSource_Factory.create(sendbirdWrapperProvider, providePrefManagerProvider, provideTamarackClientProvider);
      this.provideThemeManagerProvider = AppModule_ProvideThemeManagerFactory.create(appModuleParam, providesApplicationProvider, providePrefManagerProvider, providesSessionProvider);
      // Placeholder that breaks the dependency cycle; its delegate is set further down.
      this.provideSendBirdProvider = new DelegateFactory();
      this.providesBackgroundRunnerProvider = AppModule_ProvidesBackgroundRunnerFactory.create(appModuleParam);
      // DoubleCheck memoizes the factory, so every get() returns one shared country data source
      // for the component's lifetime. The other providers in these two steps go back to their
      // factory on each get().
      this.providesCountryDataSourceProvider = DoubleCheck.provider(DataModule_ProvidesCountryDataSourceFactory.create(dataModuleParam, providePrefManagerProvider, provideAnalyticsProvider, providesBackgroundRunnerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create()));
      // The session manager receives the SendBird placeholder, not the real factory, so asking for
      // a SessionManager before the delegate is set fails inside DelegateFactory.
      this.sessionManagerProvider = SessionManager_Factory.create(providesApplicationProvider, providePrefManagerProvider, provideThemeManagerProvider, provideSendBirdProvider, providesContentManagerProvider, providesCountryDataSourceProvider, provideRegistrationDataSourceProvider, provideAnalyticsProvider, providesAuthStateManagerProvider, providesSessionProvider);
      this.provideOttoBusProvider = AppModule_ProvideOttoBusFactory.create(appModuleParam);
      this.provideUserDataSourceProvider = DataModule_ProvideUserDataSourceFactory.create(dataModuleParam, provideTamarackClientProvider, providesSessionProvider, providePrefManagerProvider, provideOttoBusProvider);
      // The drawer menu manager depends on the session manager, so it indirectly reaches the
      // SendBird placeholder as well.
      this.providesDrawerMenuManagerProvider = AppModule_ProvidesDrawerMenuManagerFactory.create(appModuleParam, providesApplicationProvider, providePolicyManagerProvider, sessionManagerProvider, providePrefManagerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider);
      this.providesForegroundProvider = AppModule_ProvidesForegroundFactory.create(appModuleParam);
      // The chat notification handler is the second consumer that captures the SendBird
      // placeholder.
      this.chatNotificationHandlerProvider = ChatNotificationHandler_Factory.create(providesSessionProvider, providesApplicationProvider, provideSendBirdProvider, providesDrawerMenuManagerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), providesForegroundProvider, providePrefManagerProvider, provideAnalyticsProvider, provideAppConfigurationProvider);
      // The real SendBird factory takes sessionManagerProvider and
      // chatNotificationHandlerProvider, both of which already hold the placeholder. This forms
      // the cycle SendBird to SessionManager to SendBird, which a direct constructor chain could
      // not express.
      ChatModule_ProvideSendBirdProviderFactory sendBirdFactory = ChatModule_ProvideSendBirdProviderFactory.create(chatModuleParam, providesApplicationProvider, sendbirdWrapperProvider, sendbirdConnectionProvider, sendbirdDataSourceProvider, sessionManagerProvider, provideUserDataSourceProvider, chatNotificationHandlerProvider, provideAnalyticsProvider, providePrefManagerProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), providesSessionProvider, provideMainThreadBusProvider, providesNetworkProvider);
      // The delegate can only be attached once the factory above exists, and it must be attached
      // before any provider in the cycle is asked for an instance. Dagger's DelegateFactory also
      // refuses a second delegate, so this runs once per component.
      DelegateFactory.setDelegate(provideSendBirdProvider, sendBirdFactory);
      this.connectionViewModelProvider = ConnectionFragment_ConnectionViewModel_Factory.create(providesApplicationProvider);
      this.provideIncidentsStoreProvider = DataModule_ProvideIncidentsStoreFactory.create(dataModuleParam, providesApplicationProvider);
      // The incidents V2 source uses the token provider and the incidents store directly instead
      // of the Tamarack client.
      this.provideIncidentsV2DataSourceProvider = DataModule_ProvideIncidentsV2DataSourceFactory.create(dataModuleParam, provideApiConfigurationProvider, providesTokenProvider, providesApplicationProvider, provideIncidentsStoreProvider);
      this.provideTaskListsDataSourceProvider = DataModule_ProvideTaskListsDataSourceFactory.create(dataModuleParam, provideTamarackClientProvider, provideCacheStoreProvider, providesSessionProvider);
      // The two data sources built just above must exist first, because this ViewModel takes them
      // as inputs.
      this.viewModelProvider = ActiveBannerFragment_ViewModel_Factory.create(providesApplicationProvider, CoreModule_Companion_ProvidesSchedulerFactory.create(), provideAnalyticsProvider, providePrefManagerProvider, providePolicyManagerProvider, providesNetworkProvider, provideIncidentsV2DataSourceProvider, provideTaskListsDataSourceProvider);
      // The contacts, searches and directories sources all combine the API configuration, app
      // configuration, session and token providers, so any of them resolves the same auth chain.
      this.provideContactsDataSourceProvider = DataModule_ProvideContactsDataSourceFactory.create(dataModuleParam, provideTamarackClientProvider, provideApiConfigurationProvider, provideAppConfigurationProvider, providesSessionProvider, providesTokenProvider);
      this.provideSearchesDataSourceProvider = DataModule_ProvideSearchesDataSourceFactory.create(dataModuleParam, provideApiConfigurationProvider, provideAppConfigurationProvider, providesSessionProvider, providesTokenProvider, providesApplicationProvider);
      this.provideDirectoriesDataSourceProvider = DataModule_ProvideDirectoriesDataSourceFactory.create(dataModuleParam, providesApplicationProvider, providePrefManagerProvider, provideAnalyticsProvider, provideApiConfigurationProvider, providesSessionProvider, providesTokenProvider, provideAppConfigurationProvider);
    }

    /*
     * Assembles the app's object graph with Dagger. A component implementation holds the module
     * instances and a set of raw Provider fields, and it wires those providers to one another so each
     * view model factory can later build its view model with its data sources. It also exposes
     * accessor methods that build objects at once by calling module provide methods directly. Data
     * flows from the application, session, preference and API configuration bindings into API clients
     * and data sources, then into view model factories. initialize9 must run only after every provider
     * field it reads has been assigned, and injectKxApp uses both stored providers and accessors to
     * fill the application's fields.
     *
     * Declares no members of its own; all graph state lives in the nested AppComponentImpl.
     */

    // Wires the recipient, alert, translation and template providers and their view models.
    @SuppressWarnings("unchecked")
    private void initialize9(
        final AppModule appModuleParam,
        final SecurityModule securityModuleParam,
        final DataModule dataModuleParam,
        final AuthModule authModuleParam,
        final ChatModule chatModuleParam,
        final ContentModule contentModuleParam) {
      // Assigned first because the two recipient view model factories below receive this field's
      // value at the moment create is called; moving it after them would hand them null. Its own
      // contacts, searches and directories inputs must already be set when initialize9 starts.
      this.provideRecipientsDataSourceProvider =
          DataModule_ProvideRecipientsDataSourceFactory.create(
              dataModuleParam,
              provideContactsDataSourceProvider,
              provideSearchesDataSourceProvider,
              provideDirectoriesDataSourceProvider);
      // Each view model factory gets its own
      // CoreModule_Companion_ProvidesSchedulerFactory.create() result rather than a shared field,
      // so the scheduler binding has no stored provider in this component.
      this.viewModelProvider2 =
          AlertDetailsDirectoriesFragment_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideRecipientsDataSourceProvider);
      this.alertDetailsRecipientsViewModelProvider =
          AlertDetailsRecipientsViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideRecipientsDataSourceProvider,
              provideAppConfigurationProvider);
      // This alerts source feeds six view model factories below (details, geo-fences, municipals,
      // sent recipients, received and sent), so it must stay above all of them.
      this.provideAlertsDataSourceProvider =
          DataModule_ProvideAlertsDataSourceFactory.create(
              dataModuleParam, provideTamarackClientProvider, providesApplicationProvider, providesSessionProvider);
      this.providesSeverityAssessmentDataSourceProvider =
          DataModule_ProvidesSeverityAssessmentDataSourceFactory.create(
              dataModuleParam, provideTamarackClientProvider, providesApplicationProvider);
      this.provideSurveysDataSourceProvider =
          DataModule_ProvideSurveysDataSourceFactory.create(
              dataModuleParam, providesSessionProvider, provideApiConfigurationProvider, providesTokenProvider);
      // Argument order (preferences, session, application, API client) matches the
      // FeedbackDataSource constructor used by feedbackDataSource(), so both routes build the
      // object from the same bindings.
      this.feedbackDataSourceProvider =
          FeedbackDataSource_Factory.create(
              providePrefManagerProvider,
              providesSessionProvider,
              providesApplicationProvider,
              provideTamarackClientProvider);
      // Uses the same module method as alertManager(), but here the manager is built only when a
      // consumer calls get(); the session manager, preference and main-thread bus providers must
      // already be set.
      this.providesAlertManagerProvider =
          AppModule_ProvidesAlertManagerFactory.create(
              appModuleParam, sessionManagerProvider, providePrefManagerProvider, provideMainThreadBusProvider);
      this.provideTranslationDataSourceProvider =
          AppModule_ProvideTranslationDataSourceFactory.create(
              appModuleParam,
              provideAnalyticsProvider,
              providesApplicationProvider,
              provideApiConfigurationProvider);
      this.providesMetaDataSourceProvider =
          DataModule_ProvidesMetaDataSourceFactory.create(
              dataModuleParam,
              provideTamarackClientProvider,
              providePrefManagerProvider);
      this.provideTranslationCacheProvider =
          AppModule_ProvideTranslationCacheFactory.create(appModuleParam, providesApplicationProvider);
      // The translation chain is built bottom-up: the data source, metadata source and cache come
      // first, then this service, then the helper, and the details view model last; each step
      // reads fields set by the steps before it, so reordering them passes null along the chain.
      this.provideTranslationServiceProvider =
          AppModule_ProvideTranslationServiceFactory.create(
              appModuleParam,
              provideTranslationDataSourceProvider,
              providesMetaDataSourceProvider,
              provideTranslationCacheProvider);
      this.provideTranslationHelperProvider =
          AppModule_ProvideTranslationHelperFactory.create(
              appModuleParam, provideTranslationServiceProvider, providePolicyManagerProvider);
      // The widest factory here, taking ten providers. It must stay below the alerts, severity,
      // survey, feedback, alert manager and translation helper assignments, since it reads each of
      // those fields.
      this.alertDetailsViewModelProvider =
          AlertDetailsViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider,
              providesSeverityAssessmentDataSourceProvider,
              provideSurveysDataSourceProvider,
              feedbackDataSourceProvider,
              providesAlertManagerProvider,
              providePrefManagerProvider,
              provideTranslationHelperProvider);
      this.viewModelProvider3 =
          AlertGeoFencesActivity_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider,
              providesAlertManagerProvider);
      this.viewModelProvider4 =
          AlertMunicipalsActivity_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider);
      // Drafts need neither the application nor analytics, only the scheduler and the preference
      // manager.
      this.alertDraftsViewModelProvider =
          AlertDraftsViewModel_Factory.create(
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              providePrefManagerProvider);
      this.alertSenderViewModelProvider =
          AlertSenderViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider);
      this.alertSentRecipientsViewModelProvider =
          AlertSentRecipientsViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAlertsDataSourceProvider);
      this.viewModelProvider5 =
          AlertSocialMessageFragment_ViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider);
      this.alertsReceivedViewModelProvider =
          AlertsReceivedViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              provideAppConfigurationProvider,
              providePrefManagerProvider,
              provideAlertsDataSourceProvider,
              providesAlertManagerProvider,
              provideOttoBusProvider);
      this.alertsSentViewModelProvider =
          AlertsSentViewModel_Factory.create(
              providesApplicationProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider,
              providePrefManagerProvider,
              provideAlertsDataSourceProvider);
      // The templates source is created just before its only consumer in this method,
      // alertTemplatesViewModelProvider; swapping the two would pass null to that factory.
      this.providesTemplatesDataSourceProvider =
          DataModule_ProvidesTemplatesDataSourceFactory.create(
              dataModuleParam, provideTamarackClientProvider, providesSessionProvider);
      this.alertTemplatesViewModelProvider =
          AlertTemplatesViewModel_Factory.create(
              providesTemplatesDataSourceProvider,
              CoreModule_Companion_ProvidesSchedulerFactory.create(),
              provideAnalyticsProvider);
      // The auth state manager provider is not assigned in this method, so this factory relies on
      // initialization that ran before initialize9.
      this.apiConfigViewModelProvider =
          ApiConfigViewModel_Factory.create(
              provideApiConfigurationProvider,
              providesAuthStateManagerProvider,
              providePrefManagerProvider);
    }

    /**
     * Fills the application's injected fields and returns the same instance. Each accessor builds
     * its value at call time, so analyticsManager() runs twice here: once for injectAnalytics and
     * once inside appUpdateManager(). The analytics field and the update manager's analytics
     * argument are therefore the results of two separate module calls.
     */
    private KxApp injectKxApp(KxApp instance) {
      // The dispatching injector is built over a fresh class-to-factory map on each call;
      // dagger.android uses it to route injection by the runtime class of the object being
      // injected.
      DaggerApplication_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());

      KxApp_MembersInjector.injectAnalytics(instance, analyticsManager());
      KxApp_MembersInjector.injectPrefManager(instance, sharedPrefManager());
      // The API config comes through the stored provider, not an accessor, so the app receives
      // whatever instance that provider's get() returns.
      KxApp_MembersInjector.injectApiConfig(instance, (ApiConfig) provideApiConfigurationProvider.get());
      KxApp_MembersInjector.injectAppUpdate(instance, appUpdateManager());
      KxApp_MembersInjector.injectSession(instance, session());
      KxApp_MembersInjector.injectWorkerFactory(instance, appWorkerFactory());
      // The background runner and the scheduler come from static module methods called directly,
      // with no stored provider or accessor in between.
      KxApp_MembersInjector.injectBackgroundRunner(instance, AppModule_ProvidesBackgroundRunnerFactory.providesBackgroundRunner(appModule));
      KxApp_MembersInjector.injectScheduler(instance, CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler());
      return instance;
    }

    /**
     * Wraps a map from worker class to a provider of its child factory; a new map and a new
     * AppWorkerFactory are made on every call.
     */
    public AppWorkerFactory appWorkerFactory() {
      return new AppWorkerFactory((Map) mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    /**
     * Unchecked because both the map and the injector are raw types.
     */
    @SuppressWarnings("unchecked")
    public DispatchingAndroidInjector dispatchingAndroidInjectorOfObject() {
      Map map = mapOfClassOfAndProviderOfAndroidInjectorFactoryOf();
      return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
    }

    /**
     * Builds eagerly on every call by resolving the session manager, preference manager and
     * main-thread bus through direct calls, whereas providesAlertManagerProvider defers all of
     * this until get().
     */
    public AlertManager alertManager() {
      return AppModule_ProvidesAlertManagerFactory.providesAlertManager(appModule, sessionManager(), sharedPrefManager(), AppModule_ProvideMainThreadBusFactory.provideMainThreadBus(appModule));
    }

    /**
     * Resolves apiClient() first, which itself calls oAuth2TokenProvider(), so every call also
     * runs the client module method again.
     */
    public AlertsDataSource alertsDataSource() {
      return DataModule_ProvideAlertsDataSourceFactory.provideAlertsDataSource(dataModule, apiClient(), (Application) providesApplicationProvider.get(), session());
    }

    /**
     * Shows the nesting: one call runs sharedPrefManager() directly and again inside appConfig(),
     * which also calls session(). The analytics object is therefore built from an app config
     * created during this same call.
     */
    public AnalyticsManager analyticsManager() {
      return AppModule_ProvideAnalyticsFactory.provideAnalytics(appModule, (Application) providesApplicationProvider.get(), sharedPrefManager(), appConfig());
    }

    /**
     * Combines the API config from its provider with the result of oAuth2TokenProvider(); the
     * alerts, feedback and map data sources all reach the client through this method.
     */
    public ApiClient apiClient() {
      return DataModule_ProvideTamarackClientFactory.provideTamarackClient(dataModule, (ApiConfig) provideApiConfigurationProvider.get(), oAuth2TokenProvider());
    }

    /**
     * Several accessors (analytics, map provider, service availability, legal helper) each call
     * this, so each of them gets the app config from its own call rather than a shared one.
     */
    public AppConfig appConfig() {
      return AppModule_ProvideAppConfigurationFactory.provideAppConfiguration(appModule, (Application) providesApplicationProvider.get(), sharedPrefManager(), session());
    }

    public AppLocationProvider appLocationProvider() {
      return AppModule_ProvideLocationProviderFactory.provideLocationProvider(appModule, (Application) providesApplicationProvider.get());
    }

    public AppMapProvider appMapProvider() {
      return AppModule_ProvideAppMapProviderFactory.provideAppMapProvider(appModule, appConfig());
    }

    public AppServiceAvailability appServiceAvailability() {
      return AppModule_ProvideAppServiceAvailabilityFactory.provideAppServiceAvailability(appModule, appConfig());
    }

    public AppUpdateManager appUpdateManager() {
      // Java evaluates these nine arguments left to right, so the session, network manager,
      // preferences, scheduler, analytics, API config and bus are resolved in that order before
      // the module method runs; an exception in one stops the rest.
      return AppModule_ProvidesAppUpdateManagerFactory.providesAppUpdateManager(appModule, (Application) providesApplicationProvider.get(), session(), networkManager(), sharedPrefManager(), CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(), analyticsManager(), (ApiConfig) provideApiConfigurationProvider.get(), AppModule_ProvideOttoBusFactory.provideOttoBus(appModule));
    }

    /**
     * Reads the API configuration provider on each call; authStateManager() depends on this method
     * for its configuration.
     */
    public AuthConfiguration authConfiguration() {
      return AuthModule_ProvidesAuthConfigurationFactory.providesAuthConfiguration(authModule, (ApiConfig) provideApiConfigurationProvider.get());
    }

    /**
     * Builds the auth configuration afresh on every call before passing it to the module method,
     * together with the application.
     */
    public AuthStateManager authStateManager() {
      return AuthModule_ProvidesAuthStateManagerFactory.providesAuthStateManager(authModule, (Application) providesApplicationProvider.get(), authConfiguration());
    }

    public BeaconNotificationHandler beaconNotificationHandler() {
      // Constructed directly rather than through a module method, from the session, preferences
      // and a freshly built analytics manager.
      return new BeaconNotificationHandler(session(), sharedPrefManager(), analyticsManager());
    }

    public BundleResources bundleResources() {
      return AppModule_ProvidesResourcesFactory.providesResources(appModule, (Application) providesApplicationProvider.get());
    }

    public DrawerMenuManager drawerMenuManager() {
      return AppModule_ProvidesDrawerMenuManagerFactory.providesDrawerMenuManager(appModule, (Application) providesApplicationProvider.get(), policyManager(), sessionManager(), sharedPrefManager(), CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(), analyticsManager());
    }

    public FeedbackDataSource feedbackDataSource() {
      // Uses the same bindings as FeedbackDataSource_Factory in initialize9, but resolves them at
      // once instead of deferring.
      return new FeedbackDataSource(sharedPrefManager(), session(), (Application) providesApplicationProvider.get(), apiClient());
    }

    public IncidentsStore incidentsStore() {
      return DataModule_ProvideIncidentsStoreFactory.provideIncidentsStore(dataModule, (Application) providesApplicationProvider.get());
    }

    public IncidentsV2DataSource incidentsV2DataSource() {
      // incidentsStore() is the last argument evaluated, after the API config, token provider and
      // application; the store comes from its own module method on each call.
      return DataModule_ProvideIncidentsV2DataSourceFactory.provideIncidentsV2DataSource(dataModule, (ApiConfig) provideApiConfigurationProvider.get(), oAuth2TokenProvider(), (Application) providesApplicationProvider.get(), incidentsStore());
    }

    public LegalHelper legalHelper() {
      return AppModule_ProvidesTermsOfServiceHelperFactory.providesTermsOfServiceHelper(appModule, sharedPrefManager(), appConfig());
    }

    public ListViewTranslationHelper listViewTranslationHelper() {
      // Resolves translationProvider() and policyManager() anew on each call, so two helpers
      // obtained this way are each built from their own results.
      return AppModule_ProvideListViewTranslationHelperFactory.provideListViewTranslationHelper(appModule, translationProvider(), policyManager());
    }

    public MapDataSource mapDataSource() {
      // Needs a location provider, preferences and an API client, each resolved here by its own
      // accessor or provider call.
      return DataModule_ProvideMapDataSourceFactory.provideMapDataSource(dataModule, appLocationProvider(), sharedPrefManager(), apiClient());
    }

    /*
     * Assembles, on demand, a table that ties each listed class to the provider held in a matching
     * field of AppComponentImpl: one service, AppUpdateManager's nested Receiver, 72 activities and 69
     * fragments. The fields are plain instance state. The map method reads every one of them at call
     * time, hands each class and provider pair to a builder sized for 143 entries, and returns what
     * that builder builds. Because values are read when the map is built, the provider fields have to
     * be assigned before the first call, and a field reassigned later only shows up in maps built
     * afterwards. Entries are matched by the exact Class object, so each subclass or nested class
     * needs an entry of its own.
     *
     * Outer holder for the component implementation; it declares no state of its own here, so all
     * fields and behaviour sit in the nested AppComponentImpl.
     */

    // Maps each injectable service, receiver, activity and fragment class to its subcomponent factory provider.
    public Map<Class<?>, javax.inject.Provider> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size must equal the number of put calls below: 2 entries that are not
      // screens, plus 72 activities from AboutAppActivity to WebViewActivity, plus 69 fragments
      // from AlertDetailsAttachmentsFragment to WebViewFragment, gives 143. As a positive constant
      // it always passes this check, but it has to be edited together with the entry list whenever
      // a class is added or removed.
      ImmutableMap.Builder<Class<?>, javax.inject.Provider> builder = ImmutableMap.builderWithExpectedSize(143);
      // A new builder is made on every call, so each call repeats all 143 puts using whatever the
      // fields hold at that moment.
      // The first two keys are not screens: a service class and a nested Receiver class.
      builder.put(AppFirebaseService.class, appFirebaseServiceSubcomponentFactoryProvider);
      // The key is the nested AppUpdateManager.Receiver class, not AppUpdateManager itself; Class
      // objects compare by identity, so a lookup with the outer class would not find this entry.
      builder.put(AppUpdateManager.Receiver.class, receiverSubcomponentFactoryProvider);
      // Activity entries start here and run through WebViewActivity. They are not strictly
      // alphabetical, since AlertsSentActivity follows CmsPageActivity and
      // AlertSelectDirectoriesActivity follows SelectContactsActivity, but a Map lookup by key
      // does not depend on insertion order.
      builder.put(AboutAppActivity.class, aboutAppActivitySubcomponentFactoryProvider);
      builder.put(AccountDeleteActivity.class, accountDeleteActivitySubcomponentFactoryProvider);
      builder.put(AlertDetailsActivity.class, alertDetailsActivitySubcomponentFactoryProvider);
      builder.put(AlertChannelsActivity.class, alertChannelsActivitySubcomponentFactoryProvider);
      builder.put(AlertGeoFencesActivity.class, alertGeoFencesActivitySubcomponentFactoryProvider);
      builder.put(AlertMunicipalsActivity.class, alertMunicipalsActivitySubcomponentFactoryProvider);
      builder.put(AlertDetailsRecipientsActivity.class, alertDetailsRecipientsActivitySubcomponentFactoryProvider);
      builder.put(AlertMessageEditorActivity.class, alertMessageEditorActivitySubcomponentFactoryProvider);
      builder.put(AlertSenderActivity.class, alertSenderActivitySubcomponentFactoryProvider);
      builder.put(AlertsReceivedActivity.class, alertsReceivedActivitySubcomponentFactoryProvider);
      builder.put(ApiConfigActivity.class, apiConfigActivitySubcomponentFactoryProvider);
      builder.put(BeaconPromptActivity.class, beaconPromptActivitySubcomponentFactoryProvider);
      builder.put(ChatSharedActivity.class, chatSharedActivitySubcomponentFactoryProvider);
      builder.put(CmsMenuActivity.class, cmsMenuActivitySubcomponentFactoryProvider);
      builder.put(CmsPageActivity.class, cmsPageActivitySubcomponentFactoryProvider);
      builder.put(AlertsSentActivity.class, alertsSentActivitySubcomponentFactoryProvider);
      builder.put(ContactDetailsActivity.class, contactDetailsActivitySubcomponentFactoryProvider);
      builder.put(ContentSharedActivity.class, contentSharedActivitySubcomponentFactoryProvider);
      builder.put(CreateAlertActivity.class, createAlertActivitySubcomponentFactoryProvider);
      builder.put(CreatePollActivity.class, createPollActivitySubcomponentFactoryProvider);
      builder.put(CreatePollResponsesActivity.class, createPollResponsesActivitySubcomponentFactoryProvider);
      builder.put(DisclaimerActivity.class, disclaimerActivitySubcomponentFactoryProvider);
      builder.put(EsriMapActivity.class, esriMapActivitySubcomponentFactoryProvider);
      builder.put(FacilitiesActivity.class, facilitiesActivitySubcomponentFactoryProvider);
      builder.put(FacilityDetailsActivity.class, facilityDetailsActivitySubcomponentFactoryProvider);
      builder.put(FileBrowserActivity.class, fileBrowserActivitySubcomponentFactoryProvider);
      builder.put(ImageViewerActivity.class, imageViewerActivitySubcomponentFactoryProvider);
      builder.put(IncidentDetailsActivity.class, incidentDetailsActivitySubcomponentFactoryProvider);
      builder.put(IncidentEventsActivity.class, incidentEventsActivitySubcomponentFactoryProvider);
      builder.put(IncidentSelectionActivity.class, incidentSelectionActivitySubcomponentFactoryProvider);
      builder.put(IncidentSummaryActivity.class, incidentSummaryActivitySubcomponentFactoryProvider);
      builder.put(IncidentsV1Activity.class, incidentsV1ActivitySubcomponentFactoryProvider);
      builder.put(LocationAlertsSettingsActivity.class, locationAlertsSettingsActivitySubcomponentFactoryProvider);
      builder.put(LoginActivity.class, loginActivitySubcomponentFactoryProvider);
      builder.put(LogoutManagementActivity.class, logoutManagementActivitySubcomponentFactoryProvider);
      builder.put(MapActivity.class, mapActivitySubcomponentFactoryProvider);
      builder.put(MediaPlayerActivity.class, mediaPlayerActivitySubcomponentFactoryProvider);
      builder.put(MyContactsActivity.class, myContactsActivitySubcomponentFactoryProvider);
      builder.put(OAuthRedirectUriReceiverActivity.class, oAuthRedirectUriReceiverActivitySubcomponentFactoryProvider);
      builder.put(PocketGuideActivity.class, pocketGuideActivitySubcomponentFactoryProvider);
      builder.put(PocketGuidePageActivity.class, pocketGuidePageActivitySubcomponentFactoryProvider);
      builder.put(PollOptionDetailActivity.class, pollOptionDetailActivitySubcomponentFactoryProvider);
      builder.put(RecordAudioActivity.class, recordAudioActivitySubcomponentFactoryProvider);
      builder.put(ResolveLocationSettingsActivity.class, resolveLocationSettingsActivitySubcomponentFactoryProvider);
      builder.put(SearchDetailsActivity.class, searchDetailsActivitySubcomponentFactoryProvider);
      builder.put(SearchEditActivity.class, searchEditActivitySubcomponentFactoryProvider);
      builder.put(SelectContactsActivity.class, selectContactsActivitySubcomponentFactoryProvider);
      builder.put(AlertSelectDirectoriesActivity.class, alertSelectDirectoriesActivitySubcomponentFactoryProvider);
      builder.put(SelectGroupsActivity.class, selectGroupsActivitySubcomponentFactoryProvider);
      builder.put(AlertSelectRecipientsActivity.class, alertSelectRecipientsActivitySubcomponentFactoryProvider);
      builder.put(SelectSearchesActivity.class, selectSearchesActivitySubcomponentFactoryProvider);
      builder.put(SelectSurveyActivity.class, selectSurveyActivitySubcomponentFactoryProvider);
      builder.put(SendFeedbackActivity.class, sendFeedbackActivitySubcomponentFactoryProvider);
      builder.put(SessionStatusActivity.class, sessionStatusActivitySubcomponentFactoryProvider);
      builder.put(SettingsActivity.class, settingsActivitySubcomponentFactoryProvider);
      builder.put(SeverityAssessmentActivity.class, severityAssessmentActivitySubcomponentFactoryProvider);
      builder.put(SplashActivity.class, splashActivitySubcomponentFactoryProvider);
      builder.put(SurveyActivity.class, surveyActivitySubcomponentFactoryProvider);
      builder.put(SurveyResponsesActivity.class, surveyResponsesActivitySubcomponentFactoryProvider);
      builder.put(SyncHistoryActivity.class, syncHistoryActivitySubcomponentFactoryProvider);
      builder.put(SyncResultsActivity.class, syncResultsActivitySubcomponentFactoryProvider);
      builder.put(TaskDetailActivity.class, taskDetailActivitySubcomponentFactoryProvider);
      builder.put(TaskFormActivity.class, taskFormActivitySubcomponentFactoryProvider);
      builder.put(TasklistActivationActivity.class, tasklistActivationActivitySubcomponentFactoryProvider);
      builder.put(TasklistsActivity.class, tasklistsActivitySubcomponentFactoryProvider);
      builder.put(TasklistDetailActivity.class, tasklistDetailActivitySubcomponentFactoryProvider);
      builder.put(TasklistFormActivity.class, tasklistFormActivitySubcomponentFactoryProvider);
      builder.put(TasklistSelectUsersActivity.class, tasklistSelectUsersActivitySubcomponentFactoryProvider);
      builder.put(TasklistTemplatesActivity.class, tasklistTemplatesActivitySubcomponentFactoryProvider);
      builder.put(AlertTemplatesActivity.class, alertTemplatesActivitySubcomponentFactoryProvider);
      builder.put(TestActivity.class, testActivitySubcomponentFactoryProvider);
      builder.put(WebViewActivity.class, webViewActivitySubcomponentFactoryProvider);
      // Fragment entries start here; 69 of them follow, ending with WebViewFragment.
      builder.put(AlertDetailsAttachmentsFragment.class, alertDetailsAttachmentsFragmentSubcomponentFactoryProvider);
      builder.put(AlertDetailsDirectoriesFragment.class, alertDetailsDirectoriesFragmentSubcomponentFactoryProvider);
      builder.put(AlertDetailsLocationFragment.class, alertDetailsLocationFragmentSubcomponentFactoryProvider);
      builder.put(AlertDetailsMessageFragment.class, alertDetailsMessageFragmentSubcomponentFactoryProvider);
      builder.put(AlertDetailsRecipientsFragment.class, alertDetailsRecipientsFragmentSubcomponentFactoryProvider);
      builder.put(AlertDetailsSeverityFragment.class, alertDetailsSeverityFragmentSubcomponentFactoryProvider);
      // MapMarkersFragment comes from the map package yet is put among the alert fragment entries;
      // only its key matters for lookup, not its position.
      builder.put(MapMarkersFragment.class, mapMarkersFragmentSubcomponentFactoryProvider);
      builder.put(AlertNextdoorGroupsFragment.class, alertNextdoorGroupsFragmentSubcomponentFactoryProvider);
      builder.put(AlertSentRecipientsFragment.class, alertSentRecipientsFragmentSubcomponentFactoryProvider);
      builder.put(AlertSenderFragment.class, alertSenderFragmentSubcomponentFactoryProvider);
      builder.put(AlertSettingsFragment.class, alertSettingsFragmentSubcomponentFactoryProvider);
      builder.put(AlertSocialMessageFragment.class, alertSocialMessageFragmentSubcomponentFactoryProvider);
      builder.put(AlertsReceivedListFragment.class, alertsReceivedListFragmentSubcomponentFactoryProvider);
      builder.put(AlertTextMessageFragment.class, alertTextMessageFragmentSubcomponentFactoryProvider);
      builder.put(AlertVoiceMessageFragment.class, alertVoiceMessageFragmentSubcomponentFactoryProvider);
      builder.put(ApiConfigFragment.class, apiConfigFragmentSubcomponentFactoryProvider);
      builder.put(BannerFragment.class, bannerFragmentSubcomponentFactoryProvider);
      builder.put(ChatChannelsFragment.class, chatChannelsFragmentSubcomponentFactoryProvider);
      builder.put(ChatCreateFragment.class, chatCreateFragmentSubcomponentFactoryProvider);
      builder.put(ChatDetailsFragment.class, chatDetailsFragmentSubcomponentFactoryProvider);
      builder.put(ChatMessagesFragment.class, chatMessagesFragmentSubcomponentFactoryProvider);
      builder.put(ChatParticipantsFragment.class, chatParticipantsFragmentSubcomponentFactoryProvider);
      builder.put(AlertsSentFragment.class, alertsSentFragmentSubcomponentFactoryProvider);
      builder.put(ContentFolderFragment.class, contentFolderFragmentSubcomponentFactoryProvider);
      builder.put(ContentPageFragment.class, contentPageFragmentSubcomponentFactoryProvider);
      builder.put(DisclaimerFragment.class, disclaimerFragmentSubcomponentFactoryProvider);
      builder.put(DrawerMenuFragment.class, drawerMenuFragmentSubcomponentFactoryProvider);
      builder.put(EnterEmailFragment.class, enterEmailFragmentSubcomponentFactoryProvider);
      builder.put(EsriMapFragment.class, esriMapFragmentSubcomponentFactoryProvider);
      builder.put(GoogleMapFragment.class, googleMapFragmentSubcomponentFactoryProvider);
      builder.put(GoogleMapSearchFragment.class, googleMapSearchFragmentSubcomponentFactoryProvider);
      // ActiveBannerFragment's entry opens the run of incident package fragments that continues
      // through IncidentTypesSearchFragment.
      builder.put(ActiveBannerFragment.class, activeBannerFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsActivitiesFragment.class, incidentDetailsActivitiesFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsAlertsFragment.class, incidentDetailsAlertsFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsChatsFragment.class, incidentDetailsChatsFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsEventFragment.class, incidentDetailsEventFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsFragment.class, incidentDetailsFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsPollsFragment.class, incidentDetailsPollsFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsTasklistsFragment.class, incidentDetailsTasklistsFragmentSubcomponentFactoryProvider);
      builder.put(IncidentDetailsTasksFragment.class, incidentDetailsTasksFragmentSubcomponentFactoryProvider);
      builder.put(IncidentEventsFragment.class, incidentEventsFragmentSubcomponentFactoryProvider);
      builder.put(IncidentEventsListFragment.class, incidentEventsListFragmentSubcomponentFactoryProvider);
      builder.put(IncidentReportNewFragment.class, incidentReportNewFragmentSubcomponentFactoryProvider);
      builder.put(IncidentSelectionFragment.class, incidentSelectionFragmentSubcomponentFactoryProvider);
      builder.put(IncidentSummaryFragment.class, incidentSummaryFragmentSubcomponentFactoryProvider);
      builder.put(IncidentsV1Fragment.class, incidentsV1FragmentSubcomponentFactoryProvider);
      builder.put(IncidentTypesSearchFragment.class, incidentTypesSearchFragmentSubcomponentFactoryProvider);
      builder.put(NotSupportedMapFragment.class, notSupportedMapFragmentSubcomponentFactoryProvider);
      builder.put(PocketGuideFileFragment.class, pocketGuideFileFragmentSubcomponentFactoryProvider);
      builder.put(PollOptionDetailFragment.class, pollOptionDetailFragmentSubcomponentFactoryProvider);
      builder.put(PollResponsesFragment.class, pollResponsesFragmentSubcomponentFactoryProvider);
      builder.put(PollResultResponsesFragment.class, pollResultResponsesFragmentSubcomponentFactoryProvider);
      builder.put(QuickActionsFragment.class, quickActionsFragmentSubcomponentFactoryProvider);
      builder.put(SearchDetailsFragment.class, searchDetailsFragmentSubcomponentFactoryProvider);
      builder.put(SearchEditFragment.class, searchEditFragmentSubcomponentFactoryProvider);
      builder.put(SelectContactsFragment.class, selectContactsFragmentSubcomponentFactoryProvider);
      builder.put(SelectGroupsFragment.class, selectGroupsFragmentSubcomponentFactoryProvider);
      builder.put(SelectSearchesFragment.class, selectSearchesFragmentSubcomponentFactoryProvider);
      builder.put(SessionFragment.class, sessionFragmentSubcomponentFactoryProvider);
      builder.put(SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider);
      builder.put(SeverityAssessmentFragment.class, severityAssessmentFragmentSubcomponentFactoryProvider);
      builder.put(SeverityCommentFragment.class, severityCommentFragmentSubcomponentFactoryProvider);
      builder.put(SeverityQuestionFragment.class, severityQuestionFragmentSubcomponentFactoryProvider);
      builder.put(SyncHistoryFragment.class, syncHistoryFragmentSubcomponentFactoryProvider);
      builder.put(SyncResultsFragment.class, syncResultsFragmentSubcomponentFactoryProvider);
      builder.put(TaskDetailFragment.class, taskDetailFragmentSubcomponentFactoryProvider);
      builder.put(TasklistDetailFragment.class, tasklistDetailFragmentSubcomponentFactoryProvider);
      builder.put(TasklistsFragment.class, tasklistsFragmentSubcomponentFactoryProvider);
      builder.put(WebViewFragment.class, webViewFragmentSubcomponentFactoryProvider);
      // The returned map is what buildOrThrow produces from the 143 puts. Each key above appears
      // exactly once, so no two puts target the same class.
      return builder.buildOrThrow();
    }

        /*
         * Wires the app's object graph. AppComponentImpl keeps providers for every view model and
         * background worker and hands them out as maps keyed by class. It also assembles services such as
         * sessions, chat, policy, sync and translation by passing its module instances and the results of
         * its other accessors into static module factory methods. Most accessors start from the shared
         * application provider and shared preferences, and several of them chain: sessionManager() calls
         * sendbirdChatProvider(), which calls sendbirdWrapper() and session(). No accessor stores its
         * result, so every call goes back through the module method. Lazy wrappers put off building
         * objects that are only needed later.
         *
         * Outer holder whose only shown content is the component implementation below; callers reach the
         * graph through AppComponentImpl.
         */

        /**
         * Builds a new four-entry map on every call from the same stored provider objects, so
         * callers holding an older map still see the same factories. ImmutableMap.of rejects null
         * keys and values, so all four factory fields must be set first; it also rejects duplicate
         * keys.
         */
        public Map<Class<? extends ListenableWorker>, javax.inject.Provider> mapOfClassOfAndProviderOfChildWorkerFactory() {
            return ImmutableMap.<Class<? extends ListenableWorker>, javax.inject.Provider>of(
                    BeaconWorker.class, factoryProvider,
                    CacheWorker.class, factoryProvider2,
                    ContentWorker.class, factoryProvider3,
                    NotificationWorker.class, factoryProvider4);
        }

        /**
         * Builds a 72-entry map from view model class to provider; the expected size of 72 matches
         * the number of put calls, so adding an entry without raising it only costs a resize.
         * buildOrThrow throws IllegalArgumentException if a class is put twice, and ImmutableMap
         * throws NullPointerException on an unset field. EsriMapViewModel,
         * IncidentFilterViewModel, MapSearchViewModel and WebViewModel get a provider from their
         * factory's static create() each time the map is built, not from a stored field.
         */
        public Map<Class<? extends ViewModel>, javax.inject.Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider>builderWithExpectedSize(72).put(ConnectionFragment.ConnectionViewModel.class, connectionViewModelProvider).put(ActiveBannerFragment.ViewModel.class, viewModelProvider).put(AlertDetailsDirectoriesFragment.ViewModel.class, viewModelProvider2).put(AlertDetailsRecipientsViewModel.class, alertDetailsRecipientsViewModelProvider).put(AlertDetailsViewModel.class, alertDetailsViewModelProvider).put(AlertGeoFencesActivity.ViewModel.class, viewModelProvider3).put(AlertMunicipalsActivity.ViewModel.class, viewModelProvider4).put(AlertDraftsViewModel.class, alertDraftsViewModelProvider).put(AlertSenderViewModel.class, alertSenderViewModelProvider).put(AlertSentRecipientsViewModel.class, alertSentRecipientsViewModelProvider).put(AlertSocialMessageFragment.ViewModel.class, viewModelProvider5).put(AlertsReceivedViewModel.class, alertsReceivedViewModelProvider).put(AlertsSentViewModel.class, alertsSentViewModelProvider).put(AlertTemplatesViewModel.class, alertTemplatesViewModelProvider).put(ApiConfigViewModel.class, apiConfigViewModelProvider).put(BannerFragment.ViewModel.class, viewModelProvider6).put(BaseViewModel.class, baseViewModelProvider).put(ChatChannelsViewModel.class, chatChannelsViewModelProvider).put(ChatCreateViewModel.class, chatCreateViewModelProvider).put(ChatDetailsViewModel.class, chatDetailsViewModelProvider).put(ChatMessagesViewModel.class, chatMessagesViewModelProvider).put(ChatParticipantsViewModel.class, chatParticipantsViewModelProvider).put(ChatSharedViewModel.class, chatSharedViewModelProvider).put(CmsMenuViewModel.class, cmsMenuViewModelProvider).put(ContactDetailsViewModel.class, contactDetailsViewModelProvider).put(ContentFolderViewModel.class, contentFolderViewModelProvider).put(ContentPageViewModel.class, contentPageViewModelProvider).put(ContentSharedViewModel.class, contentSharedViewModelProvider).put(CreateAlertViewModel.class, createAlertViewModelProvider).put(DisclaimerViewModel.class, disclaimerViewModelProvider).put(DrawerMenuViewModel.class, drawerMenuViewModelProvider).put(EnterEmailViewModel.class, enterEmailViewModelProvider).put(EsriMapViewModel.class, EsriMapViewModel_Factory.create()).put(FacilitiesActivity.ViewModel.class, viewModelProvider7).put(FacilityDetailsViewModel.class, facilityDetailsViewModelProvider).put(FileBrowserActivity.ViewModel.class, viewModelProvider8).put(IncidentDetailsActivitiesFragment.ViewModel.class, viewModelProvider9).put(IncidentDetailsChatsFragment.ViewModel.class, viewModelProvider10).put(IncidentDetailsTasklistsFragment.ViewModel.class, viewModelProvider11).put(IncidentDetailsTasksFragment.ViewModel.class, viewModelProvider12).put(IncidentDetailsViewModel.class, incidentDetailsViewModelProvider).put(IncidentEventsViewModel.class, incidentEventsViewModelProvider).put(IncidentFilterViewModel.class, IncidentFilterViewModel_Factory.create()).put(IncidentSelectionViewModel.class, incidentSelectionViewModelProvider).put(IncidentsV1ViewModel.class, incidentsV1ViewModelProvider).put(LoginViewModel.class, loginViewModelProvider).put(MapSearchViewModel.class, MapSearchViewModel_Factory.create()).put(MapViewModel.class, mapViewModelProvider).put(PocketGuideViewModel.class, pocketGuideViewModelProvider).put(PollOptionDetailViewModel.class, pollOptionDetailViewModelProvider).put(PollResponsesViewModel.class, pollResponsesViewModelProvider).put(PollResultResponsesViewModel.class, pollResultResponsesViewModelProvider).put(RecordAudioActivity.ViewModel.class, viewModelProvider13).put(SearchDetailsViewModel.class, searchDetailsViewModelProvider).put(SearchEditViewModel.class, searchEditViewModelProvider).put(SelectContactsViewModel.class, selectContactsViewModelProvider).put(SelectGroupsViewModel.class, selectGroupsViewModelProvider).put(SelectSearchesViewModel.class, selectSearchesViewModelProvider).put(SelectSurveyActivity.ViewModel.class, viewModelProvider14).put(SessionViewModel.class, sessionViewModelProvider).put(SurveyActivity.ViewModel.class, viewModelProvider15).put(SurveyResponsesActivity.ViewModel.class, viewModelProvider16).put(SyncHistoryViewModel.class, syncHistoryViewModelProvider).put(SyncResultsViewModel.class, syncResultsViewModelProvider).put(TaskDetailViewModel.class, taskDetailViewModelProvider).put(TasklistActivationViewModel.class, tasklistActivationViewModelProvider).put(TasklistDetailViewModel.class, tasklistDetailViewModelProvider).put(TasklistFormViewModel.class, tasklistFormViewModelProvider).put(TasklistSelectUsersViewModel.class, tasklistSelectUsersViewModelProvider).put(TasklistsViewModel.class, tasklistsViewModelProvider).put(TasklistTemplatesViewModel.class, tasklistTemplatesViewModelProvider).put(WebViewModel.class, WebViewModel_Factory.create()).buildOrThrow();
        }

        /**
         * Combines apiClient() and shared preferences through DataModule; each call builds the
         * preferences dependency again via sharedPrefManager().
         */
        public MetaDataSource metaDataSource() {
            return DataModule_ProvidesMetaDataSourceFactory.providesMetaDataSource(dataModule, apiClient(), sharedPrefManager());
        }

        /**
         * Both fragment accessors pass appConfig() into AppModule, which chooses the Fragment
         * returned; namedFragment() serves the map and namedFragment2() serves map search, and
         * their return type is only Fragment.
         */
        public Fragment namedFragment() {
            return AppModule_ProvidesMapFragmentFactory.providesMapFragment(appModule, appConfig());
        }

        public Fragment namedFragment2() {
            return AppModule_ProvidesMapSearchFragmentFactory.providesMapSearchFragment(appModule, appConfig());
        }

        /**
         * Uses the CoreModule companion's static factory with only the Application, so no module
         * instance is involved.
         */
        public NetworkManager networkManager() {
            return CoreModule_Companion_ProvidesNetworkFactory.providesNetwork((Application) providesApplicationProvider.get());
        }

        /**
         * The authorization service is wrapped with DoubleCheck.lazy, which calls the provider's
         * get() at most once, on the first get() of the Lazy, and reuses that value afterwards;
         * each call of this method makes a new wrapper, so the reuse holds only within one token
         * provider.
         */
        public OAuth2TokenProvider oAuth2TokenProvider() {
            return DataModule_ProvidesTokenProviderFactory.providesTokenProvider(dataModule, authStateManager(), DoubleCheck.lazy(providesAuthorizationServiceProvider), analyticsManager());
        }

        /**
         * SecurityModule builds the policy manager from the Application alone; each call asks the
         * module again.
         */
        public PolicyManager policyManager() {
            return SecurityModule_ProvidePolicyManagerFactory.providePolicyManager(securityModule, (Application) providesApplicationProvider.get());
        }

        /**
         * Gathers preferences, analytics, session(), the API client and the ApiConfig; session()
         * itself pulls in authStateManager() and preferences, so one call reaches the preferences
         * factory twice.
         */
        public RegistrationDataSource registrationDataSource() {
            return DataModule_ProvideRegistrationDataSourceFactory.provideRegistrationDataSource(dataModule, sharedPrefManager(), analyticsManager(), session(), apiClient(), (ApiConfig) provideApiConfigurationProvider.get());
        }

        /**
         * The largest assembly here: sendbirdWrapper(), session(), analytics, preferences,
         * networkManager(), a scheduler from the CoreModule companion and AppModule's main-thread
         * bus are built eagerly on every call, while the connection, data source, session manager,
         * user data source and notification handler arrive as Lazy values. Because the session
         * manager is lazy here, sessionManager() can build this object eagerly without first
         * needing a SessionManager.
         */
        public SendbirdChatProvider sendbirdChatProvider() {
            return ChatModule_ProvideSendBirdProviderFactory.provideSendBirdProvider(chatModule, (Application) providesApplicationProvider.get(), sendbirdWrapper(), DoubleCheck.lazy(sendbirdConnectionProvider), DoubleCheck.lazy(sendbirdDataSourceProvider), DoubleCheck.lazy(sessionManagerProvider), DoubleCheck.lazy(provideUserDataSourceProvider), DoubleCheck.lazy(chatNotificationHandlerProvider), analyticsManager(), sharedPrefManager(), CoreModule_Companion_ProvidesSchedulerFactory.providesScheduler(), session(), AppModule_ProvideMainThreadBusFactory.provideMainThreadBus(appModule), networkManager());
        }

        /**
         * Built directly through the constructor with the current ApiConfig, so each call yields a
         * separate wrapper.
         */
        public SendbirdWrapper sendbirdWrapper() {
            return new SendbirdWrapper((ApiConfig) provideApiConfigurationProvider.get());
        }

        /**
         * AuthModule derives the session from the auth state manager, preferences and Application;
         * many accessors call this, and nothing in this class keeps a single Session between those
         * calls.
         */
        public Session session() {
            return AuthModule_ProvidesSessionFactory.providesSession(authModule, authStateManager(), sharedPrefManager(), (Application) providesApplicationProvider.get());
        }

        /**
         * Built through the constructor, with sendbirdChatProvider(), registrationDataSource() and
         * themeManager() all built eagerly on each call; the content manager and country data
         * source are lazy and are resolved only when the session manager first asks for them.
         */
        public SessionManager sessionManager() {
            return new SessionManager((Application) providesApplicationProvider.get(), sharedPrefManager(), themeManager(), sendbirdChatProvider(), DoubleCheck.lazy(providesContentManagerProvider), DoubleCheck.lazy(providesCountryDataSourceProvider), registrationDataSource(), analyticsManager(), authStateManager(), session());
        }

        /**
         * Passes the API client and Application to DataModule; no shared state is kept here
         * between calls.
         */
        public SeverityAssessmentDataSource severityAssessmentDataSource() {
            return DataModule_ProvidesSeverityAssessmentDataSourceFactory.providesSeverityAssessmentDataSource(dataModule, apiClient(), (Application) providesApplicationProvider.get());
        }

        /**
         * Called by most other accessors; AppModule decides whether repeated calls share
         * preferences, since this method caches nothing.
         */
        public SharedPrefManager sharedPrefManager() {
            return AppModule_ProvidePrefManagerFactory.providePrefManager(appModule, (Application) providesApplicationProvider.get());
        }

        /**
         * DataModule builds the sync store from the Application only.
         */
        public SyncStore syncStore() {
            return DataModule_ProvideSyncStoreFactory.provideSyncStore(dataModule, (Application) providesApplicationProvider.get());
        }

        /**
         * Combines preferences with session(), so building a theme manager also builds a session
         * each time.
         */
        public ThemeManager themeManager() {
            return AppModule_ProvideThemeManagerFactory.provideThemeManager(appModule, (Application) providesApplicationProvider.get(), sharedPrefManager(), session());
        }

        /**
         * AppModule builds the translation cache from the Application only;
         * translationDataSource() does not receive it.
         */
        public TranslationCache translationCache() {
            return AppModule_ProvideTranslationCacheFactory.provideTranslationCache(appModule, (Application) providesApplicationProvider.get());
        }

        /**
         * Uses analytics, the Application and the current ApiConfig; the ApiConfig is read afresh
         * on each call through its provider.
         */
        public TranslationDataSource translationDataSource() {
            return AppModule_ProvideTranslationDataSourceFactory.provideTranslationDataSource(appModule, analyticsManager(), (Application) providesApplicationProvider.get(), (ApiConfig) provideApiConfigurationProvider.get());
        }

    /**
     * Builds the helper by first resolving translationProvider() and policyManager() and handing
     * both to the module. Each call runs the whole chain again; whether the result is a fresh
     * object depends on the module's provider method.
     */
    public TranslationHelper translationHelper() {
      return AppModule_ProvideTranslationHelperFactory.provideTranslationHelper(appModule, translationProvider(), policyManager());
    }

    /**
     * Resolves three inputs in argument order (translation data source, metadata source,
     * translation cache) and passes them to the module's provider, which returns the
     * TranslationProvider used by translationHelper().
     */
    public TranslationProvider translationProvider() {
      return AppModule_ProvideTranslationServiceFactory.provideTranslationService(appModule, translationDataSource(), metaDataSource(), translationCache());
    }

    /**
     * Wraps the map from each ViewModel class to its provider, so a screen can ask the factory for
     * a view model by class. A new factory object is built on every call, which means two screens
     * injected one after the other receive separate factory instances backed by the same kind of
     * map.
     */
    public ViewModelFactory viewModelFactory() {
      return new ViewModelFactory((Map) mapOfClassOfAndProviderOfViewModel());
    }
  }

  /*
   * Connects the app's activities and fragments to their dependencies using Dagger's Android
   * injection pattern. AppComponentImpl is the root: it holds the AppModule and builds shared
   * objects such as the translation helper, translation provider and view model factory. Each screen
   * type has a Factory which takes the screen instance, rejects null, and creates a subcomponent
   * bound to that same root. The subcomponent's inject method then fills the screen's fields through
   * members-injector helpers, setting the base-class Android injector and view model factory before
   * any screen-specific collaborators. A subcomponent keeps nothing of its own except the link back
   * to the root, so every dependency a screen receives is obtained from AppComponentImpl.
   *
   * Serves as a container for the root component and for one factory and subcomponent pair per
   * screen type.
   */

  /**
   * Creates the subcomponent that injects an ApiConfigFragment; it only needs the root, captured
   * at construction.
   */
  public static final class ApiConfigFragmentSubcomponentFactory implements ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code inside DaggerAppComponent can create this factory and tie it to a
     * root.
     */
    private ApiConfigFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent create(ApiConfigFragment arg0) {
      // A null fragment fails here with a NullPointerException, before any subcomponent is built.
      Preconditions.checkNotNull(arg0);
      // Each call returns a new subcomponent; nothing is cached between calls, but all of them
      // share the same root.
      return new ApiConfigFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ApiConfigFragmentSubcomponentImpl implements ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent {
    private final ApiConfigFragmentSubcomponentImpl apiConfigFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ApiConfigFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ApiConfigFragment arg0Param) {
      // Only the root reference is kept; the fragment is handed over again later through inject.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ApiConfigFragment arg0) {
      // The injecting method returns the same instance it is given, and that return value is
      // discarded here because inject is void.
      injectApiConfigFragment(arg0);
    }

    /**
     * Sets only the two fields declared by the core fragment base class; this screen receives
     * nothing beyond them.
     */
    private ApiConfigFragment injectApiConfigFragment(ApiConfigFragment instance) {
      // Installs the dispatching injector first, so the fragment can in turn hand out injection to
      // objects it hosts.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for the ApiConfigActivity subcomponent; it follows the same null check and create
   * steps as the fragment factory above.
   */
  public static final class ApiConfigActivitySubcomponentFactory implements ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ApiConfigActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent create(ApiConfigActivity arg0) {
      // Rejects a null activity with a NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(arg0);
      return new ApiConfigActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class ApiConfigActivitySubcomponentImpl implements ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent {
    private final ApiConfigActivitySubcomponentImpl apiConfigActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ApiConfigActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ApiConfigActivity arg0Param) {
      // Keeps only the root; the activity passed to the constructor is not stored.
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ApiConfigActivity arg0) {
      injectApiConfigActivity(arg0);
    }

    /**
     * Fills just the core activity base-class fields, the dispatching injector first and then the
     * view model factory.
     */
    private ApiConfigActivity injectApiConfigActivity(ApiConfigActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsSentFragment, a screen that also needs the alert manager.
   */
  public static final class AlertsSentFragmentSubcomponentFactory implements ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsSentFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent create(AlertsSentFragment arg0) {
      // A null fragment stops here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertsSentFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsSentFragmentSubcomponentImpl implements ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent {
    private final AlertsSentFragmentSubcomponentImpl alertsSentFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertsSentFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsSentFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsSentFragment arg0) {
      injectAlertsSentFragment(arg0);
    }

    /**
     * Base-class fields are set first and the alert manager last; each value is fetched from the
     * root at the moment of injection.
     */
    private AlertsSentFragment injectAlertsSentFragment(AlertsSentFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The alert manager comes from the root, so this fragment and the other screens that ask for
      // it go through the same root accessor.
      AlertsSentFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsSentActivity, which adds a drawer manager on top of the core
   * activity fields.
   */
  public static final class AlertsSentActivitySubcomponentFactory implements ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsSentActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent create(AlertsSentActivity arg0) {
      // A null activity is rejected with a NullPointerException before construction.
      Preconditions.checkNotNull(arg0);
      return new AlertsSentActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsSentActivitySubcomponentImpl implements ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent {
    private final AlertsSentActivitySubcomponentImpl alertsSentActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertsSentActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsSentActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsSentActivity arg0) {
      injectAlertsSentActivity(arg0);
    }

    /**
     * Core activity fields are set first, then the drawer manager.
     */
    private AlertsSentActivity injectAlertsSentActivity(AlertsSentActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The root's drawerMenuManager() supplies the value for the field the injector names drawer
      // manager.
      AlertsSentActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsReceivedListFragment, which receives the most screen-specific
   * fields of any fragment here.
   */
  public static final class AlertsReceivedListFragmentSubcomponentFactory implements ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsReceivedListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent create(
        AlertsReceivedListFragment arg0) {
      // A null fragment fails with a NullPointerException at this point.
      Preconditions.checkNotNull(arg0);
      return new AlertsReceivedListFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsReceivedListFragmentSubcomponentImpl implements ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent {
    private final AlertsReceivedListFragmentSubcomponentImpl alertsReceivedListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertsReceivedListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsReceivedListFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsReceivedListFragment arg0) {
      injectAlertsReceivedListFragment(arg0);
    }

    /**
     * Sets five fields in a fixed sequence: the two base-class fields, then the translate helper,
     * the alert manager and the app config.
     */
    private AlertsReceivedListFragment injectAlertsReceivedListFragment(
        AlertsReceivedListFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The translate helper is filled from listViewTranslationHelper(), not from
      // translationHelper(), so a change to the root's translationHelper() wiring has no effect on
      // this list.
      AlertsReceivedListFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      AlertsReceivedListFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      // App config is taken from the root at the time this fragment is injected.
      AlertsReceivedListFragment_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertsReceivedActivity, which needs both the alert manager and the
   * drawer manager.
   */
  public static final class AlertsReceivedActivitySubcomponentFactory implements ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertsReceivedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent create(
        AlertsReceivedActivity arg0) {
      // A null activity is rejected here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertsReceivedActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertsReceivedActivitySubcomponentImpl implements ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent {
    private final AlertsReceivedActivitySubcomponentImpl alertsReceivedActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertsReceivedActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertsReceivedActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertsReceivedActivity arg0) {
      injectAlertsReceivedActivity(arg0);
    }

    /**
     * After the core fields, the alert manager is set before the drawer manager; each comes from
     * its own root accessor.
     */
    private AlertsReceivedActivity injectAlertsReceivedActivity(AlertsReceivedActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      AlertsReceivedActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      AlertsReceivedActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertVoiceMessageFragment; this fragment gets only the base-class
   * fields.
   */
  public static final class AlertVoiceMessageFragmentSubcomponentFactory implements ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertVoiceMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent create(
        AlertVoiceMessageFragment arg0) {
      // A null fragment fails here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertVoiceMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertVoiceMessageFragmentSubcomponentImpl implements ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent {
    private final AlertVoiceMessageFragmentSubcomponentImpl alertVoiceMessageFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertVoiceMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertVoiceMessageFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertVoiceMessageFragment arg0) {
      injectAlertVoiceMessageFragment(arg0);
    }

    /**
     * Only the core fragment fields are set, so any other field on this fragment must be filled by
     * the fragment itself.
     */
    private AlertVoiceMessageFragment injectAlertVoiceMessageFragment(
        AlertVoiceMessageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertTextMessageFragment, which uses the same two-field injection as
   * the voice message fragment.
   */
  public static final class AlertTextMessageFragmentSubcomponentFactory implements ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertTextMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent create(
        AlertTextMessageFragment arg0) {
      // Rejects a null fragment with a NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(arg0);
      return new AlertTextMessageFragmentSubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertTextMessageFragmentSubcomponentImpl implements ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent {
    private final AlertTextMessageFragmentSubcomponentImpl alertTextMessageFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertTextMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertTextMessageFragment arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertTextMessageFragment arg0) {
      injectAlertTextMessageFragment(arg0);
    }

    /**
     * Sets the dispatching injector and the view model factory, and nothing else.
     */
    private AlertTextMessageFragment injectAlertTextMessageFragment(
        AlertTextMessageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds subcomponents for AlertTemplatesActivity, which adds the alert manager to the core
   * activity fields.
   */
  public static final class AlertTemplatesActivitySubcomponentFactory implements ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AlertTemplatesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent create(
        AlertTemplatesActivity arg0) {
      // A null activity stops here with a NullPointerException.
      Preconditions.checkNotNull(arg0);
      return new AlertTemplatesActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AlertTemplatesActivitySubcomponentImpl implements ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent {
    private final AlertTemplatesActivitySubcomponentImpl alertTemplatesActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public AlertTemplatesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertTemplatesActivity arg0Param) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertTemplatesActivity arg0) {
      injectAlertTemplatesActivity(arg0);
    }

    /**
     * Core activity fields come first, then the alert manager taken from the root.
     */
    private AlertTemplatesActivity injectAlertTemplatesActivity(AlertTemplatesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      AlertTemplatesActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Subcomponent for AlertSocialMessageFragment. Like the rest, it keeps only the parent reference
   * and reads dependencies from it during inject.
   *
   * Subcomponent for AlertSocialMessageFragment; like the others, it reaches the shared
   * dependencies through its root reference.
   */
  public static final class AlertSocialMessageFragmentSubcomponentImpl implements ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent {
    private final AlertSocialMessageFragmentSubcomponentImpl alertSocialMessageFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the helper, which sets fields on the given fragment.
     *
     * Passes the fragment on to this subcomponent's injecting method, which fills the fragment's
     * fields.
     */
    @Override
    public void inject(AlertSocialMessageFragment arg0) {
      injectAlertSocialMessageFragment(arg0);
    }

    public AlertSocialMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSocialMessageFragment fragment) {
      // Only the parent is stored; the fragment must be passed again to inject.
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Base fragment fields only: the android injector and the view-model factory, both taken from
     * the parent at call time.
     */
    private AlertSocialMessageFragment injectAlertSocialMessageFragment(
        AlertSocialMessageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Generated Dagger component. The nested subcomponent implementations and factories wire
   * each screen's fragment or activity to the shared application component, injecting its
   * dependencies into the screen's members.
   */

  /**
   * Factory for the AlertSettingsFragment subcomponent. create pairs the one shared
   * AppComponentImpl with a fragment instance and returns a subcomponent whose inject method fills
   * that fragment's fields. The factory keeps no other state, so one instance can serve any number
   * of create calls.
   */
  public static final class AlertSettingsFragmentSubcomponentFactory implements ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent.Factory {
    // The int argument is ignored.
    public AlertSettingsFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      // Delegates to the private constructor, so only the component reference is stored.
      this(impl);
    }

    /**
     * Private, so outside code builds this factory only through the two-argument public
     * constructor.
     */
    private AlertSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The shared parent component. Every subcomponent this factory creates gets this same
     * reference, so all of them draw their dependencies from one AppComponentImpl.
     */
    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent create(
        AlertSettingsFragment alertSettingsFragment) {
      // Dagger's checkNotNull throws a NullPointerException on a null fragment. The failure
      // therefore points at this call and not at a later field assignment inside inject.
      Preconditions.checkNotNull(alertSettingsFragment);
      // A new subcomponent is built on every call and nothing is cached, so two fragment instances
      // never share one subcomponent.
      return new AlertSettingsFragmentSubcomponentImpl(appComponentImpl, alertSettingsFragment);
    }
  }

  /**
   * Same pattern as the settings factory, for AlertSelectRecipientsActivity. The activity passed
   * to create is checked for null and then handed to a fresh subcomponent.
   */
  public static final class AlertSelectRecipientsActivitySubcomponentFactory implements ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent.Factory {
    // The int argument is ignored.
    public AlertSelectRecipientsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      // Delegates to the private constructor. The int has no effect on the factory's state or
      // behaviour.
      this(impl);
    }

    private AlertSelectRecipientsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The parent component passed on to every subcomponent built here.
     */
    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent create(
        AlertSelectRecipientsActivity alertSelectRecipientsActivity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      Preconditions.checkNotNull(alertSelectRecipientsActivity);
      return new AlertSelectRecipientsActivitySubcomponentImpl(appComponentImpl, alertSelectRecipientsActivity);
    }
  }

  /**
   * Factory for AlertSelectDirectoriesActivity. Its subcomponent injects only the two base fields
   * shared by all activities.
   */
  public static final class AlertSelectDirectoriesActivitySubcomponentFactory implements ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent.Factory {
    // The int argument is ignored.
    public AlertSelectDirectoriesActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertSelectDirectoriesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent create(
        AlertSelectDirectoriesActivity alertSelectDirectoriesActivity) {
      // Null check first; create never returns a subcomponent for a null screen.
      Preconditions.checkNotNull(alertSelectDirectoriesActivity);
      return new AlertSelectDirectoriesActivitySubcomponentImpl(appComponentImpl, alertSelectDirectoriesActivity);
    }
  }

  /**
   * Factory for AlertNextdoorGroupsFragment. Its subcomponent also injects a data source taken
   * from the parent.
   */
  public static final class AlertNextdoorGroupsFragmentSubcomponentFactory implements ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent.Factory {
    // The int argument is ignored.
    public AlertNextdoorGroupsFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertNextdoorGroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent create(
        AlertNextdoorGroupsFragment alertNextdoorGroupsFragment) {
      // Rejects null before building the subcomponent.
      Preconditions.checkNotNull(alertNextdoorGroupsFragment);
      return new AlertNextdoorGroupsFragmentSubcomponentImpl(appComponentImpl, alertNextdoorGroupsFragment);
    }
  }

  /**
   * Factory for AlertMunicipalsActivity. It works the same way as the other activity factories.
   */
  public static final class AlertMunicipalsActivitySubcomponentFactory implements ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease.AlertMunicipalsActivitySubcomponent.Factory {
    // The int argument is ignored.
    public AlertMunicipalsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertMunicipalsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease.AlertMunicipalsActivitySubcomponent create(
        AlertMunicipalsActivity alertMunicipalsActivity) {
      Preconditions.checkNotNull(alertMunicipalsActivity);
      return new AlertMunicipalsActivitySubcomponentImpl(appComponentImpl, alertMunicipalsActivity);
    }
  }

  /**
   * Factory for the message editor subcomponent. Only its private one-argument constructor appears
   * here, and Java nesting lets DaggerAppComponent call it, so instances are made from inside this
   * outer class.
   *
   * Factory for AlertMessageEditorActivity. It follows the same null-check-then-construct steps.
   */
  public static final class AlertMessageEditorActivitySubcomponentFactory implements ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent.Factory {
    // The int argument is ignored.
    public AlertMessageEditorActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertMessageEditorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Parent component passed to every subcomponent this factory creates. All of their
     * dependencies are resolved through it, so it must be fully built before create is first
     * called.
     */
    private final AppComponentImpl appComponentImpl;

    // A new subcomponent is returned on every call, each bound to the same parent, so two editor
    // activities never share one subcomponent object.
    // fails fast on a null activity
    @Override
    public ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent create(
        AlertMessageEditorActivity alertMessageEditorActivity) {
      Preconditions.checkNotNull(alertMessageEditorActivity);
      return new AlertMessageEditorActivitySubcomponentImpl(appComponentImpl, alertMessageEditorActivity);
    }
  }

  /**
   * Subcomponent for one AlertSettingsFragment. It holds only the parent reference. Every value it
   * injects is requested from AppComponentImpl when inject runs, not when the subcomponent is
   * built.
   */
  public static final class AlertSettingsFragmentSubcomponentImpl implements ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent {
    private final AlertSettingsFragmentSubcomponentImpl alertSettingsFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is accepted but not stored. The instance to fill must be passed again
     * to inject.
     */
    public AlertSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSettingsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    /**
     * Entry point that receives the screen instance. The helper's return value is dropped because
     * injection works by setting fields on the object passed in.
     */
    @Override
    public void inject(AlertSettingsFragment fragment) {
      injectAlertSettingsFragment(fragment);
    }

    /**
     * Sets fields in a fixed order: first the base fields declared for CoreFragment, then the one
     * field this fragment adds. It returns the same instance it was given.
     */
    private AlertSettingsFragment injectAlertSettingsFragment(AlertSettingsFragment instance) {
      // Asks the parent for dispatchingAndroidInjectorOfObject on each call. Whether that yields a
      // new object or a shared one is decided in AppComponentImpl, not here.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Every subcomponent in this class injects the same two base fields through the CoreFragment
      // or CoreActivity injector helpers. A base field added later would need a matching line in
      // each inject method.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Only this screen also receives bundleResources. Removing this line leaves that field unset
      // after inject returns.
      AlertSettingsFragment_MembersInjector.injectBundleResources(instance, appComponentImpl.bundleResources());
      return instance;
    }
  }

  /**
   * Subcomponent for AlertSelectRecipientsActivity. It injects the base activity fields plus an
   * app configuration object.
   */
  public static final class AlertSelectRecipientsActivitySubcomponentImpl implements ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent {
    private final AlertSelectRecipientsActivitySubcomponentImpl alertSelectRecipientsActivitySubcomponentImpl = this;

    public AlertSelectRecipientsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSelectRecipientsActivity activity) {
      // Stores the parent only; the activity argument is not kept.
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    /**
     * Called with the activity to fill; it must be the live instance, since fields are set on it
     * directly.
     */
    @Override
    public void inject(AlertSelectRecipientsActivity activity) {
      injectAlertSelectRecipientsActivity(activity);
    }

    /**
     * Fills base activity fields first, then the activity's own field, and returns the same
     * object.
     */
    private AlertSelectRecipientsActivity injectAlertSelectRecipientsActivity(
        AlertSelectRecipientsActivity instance) {
      // Activities use CoreActivity_MembersInjector, not the fragment variant, because the base
      // fields sit on the activity base class.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // appConfig is requested from the parent on each injection, so this activity sees whatever
      // instance AppComponentImpl supplies at that moment.
      AlertSelectRecipientsActivity_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      return instance;
    }
  }

  /**
   * Subcomponent for AlertSelectDirectoriesActivity. It needs nothing beyond the shared base
   * fields.
   */
  public static final class AlertSelectDirectoriesActivitySubcomponentImpl implements ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent {
    private final AlertSelectDirectoriesActivitySubcomponentImpl alertSelectDirectoriesActivitySubcomponentImpl = this;

    public AlertSelectDirectoriesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSelectDirectoriesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertSelectDirectoriesActivity activity) {
      injectAlertSelectDirectoriesActivity(activity);
    }

    /**
     * Sets only the injector and view-model factory; this activity declares no extra injected
     * members here.
     */
    private AlertSelectDirectoriesActivity injectAlertSelectDirectoriesActivity(
        AlertSelectDirectoriesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for AlertNextdoorGroupsFragment. Its inject adds a data source to the two base
   * fragment fields.
   */
  public static final class AlertNextdoorGroupsFragmentSubcomponentImpl implements ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent {
    private final AlertNextdoorGroupsFragmentSubcomponentImpl alertNextdoorGroupsFragmentSubcomponentImpl = this;

    public AlertNextdoorGroupsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertNextdoorGroupsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertNextdoorGroupsFragment fragment) {
      injectAlertNextdoorGroupsFragment(fragment);
    }

    /**
     * Base fields first, then the data source, all set on the passed instance, which is then
     * returned.
     */
    private AlertNextdoorGroupsFragment injectAlertNextdoorGroupsFragment(
        AlertNextdoorGroupsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The data source comes from alertsDataSource on the parent, so this fragment uses the same
      // source AppComponentImpl gives any other consumer of that method.
      AlertNextdoorGroupsFragment_MembersInjector.injectDataSource(instance, appComponentImpl.alertsDataSource());
      return instance;
    }
  }

  /**
   * Subcomponent for AlertMunicipalsActivity, limited to the two base activity fields.
   */
  public static final class AlertMunicipalsActivitySubcomponentImpl implements ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease.AlertMunicipalsActivitySubcomponent {
    private final AlertMunicipalsActivitySubcomponentImpl alertMunicipalsActivitySubcomponentImpl = this;

    public AlertMunicipalsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertMunicipalsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertMunicipalsActivity activity) {
      injectAlertMunicipalsActivity(activity);
    }

    /**
     * Returns the same activity after setting its injector and view-model factory.
     */
    private AlertMunicipalsActivity injectAlertMunicipalsActivity(AlertMunicipalsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for AlertMessageEditorActivity, again limited to the base activity fields.
   */
  public static final class AlertMessageEditorActivitySubcomponentImpl implements ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent {
    private final AlertMessageEditorActivitySubcomponentImpl alertMessageEditorActivitySubcomponentImpl = this;

    public AlertMessageEditorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertMessageEditorActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertMessageEditorActivity activity) {
      injectAlertMessageEditorActivity(activity);
    }

    /**
     * Same two assignments as the other plain activity subcomponents; the order matches theirs.
     */
    private AlertMessageEditorActivity injectAlertMessageEditorActivity(
        AlertMessageEditorActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for AlertSenderFragment. Like the others, it validates the fragment and wraps it with
   * the shared parent.
   */
  public static final class AlertSenderFragmentSubcomponentFactory implements ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent.Factory {
    // The int argument is ignored.
    public AlertSenderFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertSenderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent create(
        AlertSenderFragment alertSenderFragment) {
      // A null fragment stops here with a NullPointerException.
      Preconditions.checkNotNull(alertSenderFragment);
      // A fresh subcomponent is returned for each fragment instance.
      return new AlertSenderFragmentSubcomponentImpl(appComponentImpl, alertSenderFragment);
    }
  }

  /**
   * Subcomponent for AlertSenderFragment. It injects only the two base fragment fields.
   */
  public static final class AlertSenderFragmentSubcomponentImpl implements ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent {
    private final AlertSenderFragmentSubcomponentImpl alertSenderFragmentSubcomponentImpl = this;

    public AlertSenderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSenderFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertSenderFragment fragment) {
      injectAlertSenderFragment(fragment);
    }

    /**
     * Sets the injector and view-model factory on the instance and returns it unchanged otherwise.
     */
    private AlertSenderFragment injectAlertSenderFragment(AlertSenderFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for AlertSenderActivity. The shape is identical to the other activity factories.
   */
  public static final class AlertSenderActivitySubcomponentFactory implements ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease.AlertSenderActivitySubcomponent.Factory {
    // The int argument is ignored.
    public AlertSenderActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertSenderActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease.AlertSenderActivitySubcomponent create(
        AlertSenderActivity alertSenderActivity) {
      // Null input is rejected before construction.
      Preconditions.checkNotNull(alertSenderActivity);
      return new AlertSenderActivitySubcomponentImpl(appComponentImpl, alertSenderActivity);
    }
  }

  /**
   * Subcomponent for AlertSenderActivity, which injects the base activity fields only.
   */
  public static final class AlertSenderActivitySubcomponentImpl implements ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease.AlertSenderActivitySubcomponent {
    private final AlertSenderActivitySubcomponentImpl alertSenderActivitySubcomponentImpl = this;

    public AlertSenderActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSenderActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertSenderActivity activity) {
      injectAlertSenderActivity(activity);
    }

    /**
     * Uses the activity injector helpers because AlertSenderActivity is handled as a CoreActivity
     * subtype.
     */
    private AlertSenderActivity injectAlertSenderActivity(AlertSenderActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for AlertSentRecipientsFragment, following the same create steps.
   */
  public static final class AlertSentRecipientsFragmentSubcomponentFactory implements ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent.Factory {
    // The int argument is ignored.
    public AlertSentRecipientsFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertSentRecipientsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent create(
        AlertSentRecipientsFragment alertSentRecipientsFragment) {
      // A null fragment throws here, so no half-built subcomponent escapes.
      Preconditions.checkNotNull(alertSentRecipientsFragment);
      return new AlertSentRecipientsFragmentSubcomponentImpl(appComponentImpl, alertSentRecipientsFragment);
    }
  }

  /**
   * Subcomponent for AlertSentRecipientsFragment, limited to the base fragment fields.
   */
  public static final class AlertSentRecipientsFragmentSubcomponentImpl implements ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent {
    private final AlertSentRecipientsFragmentSubcomponentImpl alertSentRecipientsFragmentSubcomponentImpl = this;

    public AlertSentRecipientsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSentRecipientsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertSentRecipientsFragment fragment) {
      injectAlertSentRecipientsFragment(fragment);
    }

    /**
     * Base fragment fields only, set on the passed instance and returned.
     */
    private AlertSentRecipientsFragment injectAlertSentRecipientsFragment(
        AlertSentRecipientsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for AlertSocialMessageFragment, the last screen wired in this component.
   */
  public static final class AlertSocialMessageFragmentSubcomponentFactory implements ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent.Factory {
    // The int argument is ignored.
    public AlertSocialMessageFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private AlertSocialMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent create(
        AlertSocialMessageFragment alertSocialMessageFragment) {
      // Null check precedes construction, as in every factory here.
      Preconditions.checkNotNull(alertSocialMessageFragment);
      return new AlertSocialMessageFragmentSubcomponentImpl(appComponentImpl, alertSocialMessageFragment);
    }
  }

  /*
   * Builds per-screen injector subcomponents that fill the dependency fields of the alert detail,
   * recipient, geo-fence and message editor activities and fragments from one shared parent
   * component. Each screen type has a pair of classes. The factory's create takes the screen
   * instance, checks it for null and returns a new subcomponent bound to the parent. The
   * implementation's inject method then assigns fields on the instance it is given. Every
   * implementation first sets the two base-class fields declared on CoreActivity or CoreFragment,
   * the dispatching injector and the view-model factory, and then any fields declared on the screen
   * itself, all read from the parent's provision methods. The only shared state is the
   * AppComponentImpl reference each object holds, so create must run before inject and each create
   * call builds a fresh subcomponent.
   *
   * Generated Dagger component. These injector subcomponents and their factories wire the alert
   * detail, recipient, geo-fence and message editor screens from the application component.
   */

  /**
   * Injector for the geo-fence activity. It assigns only the two fields that every CoreActivity
   * receives and declares no screen-specific dependencies.
   */
  public static final class AlertGeoFencesActivitySubcomponentImpl
      implements ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease.AlertGeoFencesActivitySubcomponent {
    private final AlertGeoFencesActivitySubcomponentImpl alertGeoFencesActivitySubcomponentImpl = this;
    /**
     * Parent reference read by the injection helper below. It is the only dependency source this
     * subcomponent uses.
     */
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertGeoFencesActivity instance) {
      // Delegates to the private helper and ignores the instance it returns, because the fields
      // are assigned in place on the object the caller already holds.
      injectAlertGeoFencesActivity(instance);
    }

    public AlertGeoFencesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertGeoFencesActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Assigns base-class fields only. The target is mutated and also returned, which keeps the
     * helper's shape the same as the screen injectors that add more fields.
     */
    private AlertGeoFencesActivity injectAlertGeoFencesActivity(AlertGeoFencesActivity instance) {
      // The dispatching injector stored on the activity maps an object's class to a factory such
      // as the ones in this class, and injection is routed through that map. It is taken from the
      // parent, so every screen sees the same mapping.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each call asks the parent for the view-model factory. Whether one instance is shared
      // across screens is decided by the parent's provision method, not here.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for geo-fence subcomponents, with the same shape as every factory in this class: hold
   * the parent, reject a null activity, return a new subcomponent.
   */
  public static final class AlertGeoFencesActivitySubcomponentFactory
      implements ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease.AlertGeoFencesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Public entry point that delegates to the private constructor, so the parent field is
     * assigned in one place only.
     */
    public AlertGeoFencesActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease.AlertGeoFencesActivitySubcomponent create(
        AlertGeoFencesActivity instance) {
      // fails fast on a null activity
      instance.getClass();
      // The activity is checked before the subcomponent is built, so a null never reaches inject.
      return new AlertGeoFencesActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private AlertGeoFencesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Severity fragment injector. Besides the two CoreFragment fields it supplies the fragment's
   * severity assessment data source, which makes it the only fragment here with a data-source
   * dependency.
   */
  public static final class AlertDetailsSeverityFragmentSubcomponentImpl
      implements ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent {
    private final AlertDetailsSeverityFragmentSubcomponentImpl alertDetailsSeverityFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsSeverityFragment instance) {
      // The returned instance is dropped, because every assignment has already happened on the
      // passed fragment.
      injectAlertDetailsSeverityFragment(instance);
    }

    public AlertDetailsSeverityFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDetailsSeverityFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Three assignments in order. Trace for one fragment: the android injector, then the
     * view-model factory, then the data source.
     */
    private AlertDetailsSeverityFragment injectAlertDetailsSeverityFragment(AlertDetailsSeverityFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Subclass field set last, after the CoreFragment fields, following the hierarchy from base
      // type to screen type. A new dependency for this screen belongs after the two base calls.
      AlertDetailsSeverityFragment_MembersInjector.injectDataSource(instance, appComponentImpl.severityAssessmentDataSource());
      return instance;
    }
  }

  /**
   * Factory for severity subcomponents. It keeps only the parent and builds a new subcomponent per
   * fragment.
   */
  public static final class AlertDetailsSeverityFragmentSubcomponentFactory
      implements ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Delegates to the private constructor so the parent reference is stored in a single place.
     */
    public AlertDetailsSeverityFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent create(
        AlertDetailsSeverityFragment instance) {
      // fails fast on a null fragment
      instance.getClass();
      // Each call yields a distinct subcomponent tied to the shared parent. Two severity fragments
      // on screen at once get two subcomponents.
      return new AlertDetailsSeverityFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private AlertDetailsSeverityFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Recipients fragment injector. It sets only the two CoreFragment fields and declares no fields
   * of its own.
   */
  public static final class AlertDetailsRecipientsFragmentSubcomponentImpl
      implements ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent {
    private final AlertDetailsRecipientsFragmentSubcomponentImpl alertDetailsRecipientsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsRecipientsFragment instance) {
      injectAlertDetailsRecipientsFragment(instance);
    }

    public AlertDetailsRecipientsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDetailsRecipientsFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Two assignments, both on CoreFragment. Adding a recipients-specific dependency would mean a
     * third call here after these.
     */
    private AlertDetailsRecipientsFragment injectAlertDetailsRecipientsFragment(AlertDetailsRecipientsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for recipients fragment subcomponents, following the same null check and per-call
   * construction as the others.
   */
  public static final class AlertDetailsRecipientsFragmentSubcomponentFactory
      implements ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertDetailsRecipientsFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent create(
        AlertDetailsRecipientsFragment instance) {
      // fails fast on a null fragment
      instance.getClass();
      // A new subcomponent is built on every create call. None is reused between fragment
      // instances.
      return new AlertDetailsRecipientsFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private AlertDetailsRecipientsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Recipients activity injector. It sets the CoreActivity fields and also the alert manager.
   */
  public static final class AlertDetailsRecipientsActivitySubcomponentImpl
      implements ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsActivitySubcomponent {
    private final AlertDetailsRecipientsActivitySubcomponentImpl alertDetailsRecipientsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsRecipientsActivity instance) {
      injectAlertDetailsRecipientsActivity(instance);
    }

    public AlertDetailsRecipientsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDetailsRecipientsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Three assignments: the two base-class fields first, then the one field declared on the
     * recipients activity.
     */
    private AlertDetailsRecipientsActivity injectAlertDetailsRecipientsActivity(
        AlertDetailsRecipientsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The alert manager comes from the same parent method that feeds AlertDetailsActivity. A
      // change to how the parent provides it therefore affects both screens.
      AlertDetailsRecipientsActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Factory for recipients activity subcomponents, holding only the parent reference.
   */
  public static final class AlertDetailsRecipientsActivitySubcomponentFactory
      implements ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertDetailsRecipientsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsActivitySubcomponent create(
        AlertDetailsRecipientsActivity instance) {
      // fails fast on a null activity
      instance.getClass();
      // The activity is null-checked first, then wrapped in a new subcomponent bound to the shared
      // parent.
      return new AlertDetailsRecipientsActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private AlertDetailsRecipientsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Message fragment injector. It sets the CoreFragment fields plus the app configuration.
   */
  public static final class AlertDetailsMessageFragmentSubcomponentImpl
      implements ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent {
    private final AlertDetailsMessageFragmentSubcomponentImpl alertDetailsMessageFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsMessageFragment instance) {
      injectAlertDetailsMessageFragment(instance);
    }

    public AlertDetailsMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDetailsMessageFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Three assignments in base-to-subclass order: injector, view-model factory, app config.
     */
    private AlertDetailsMessageFragment injectAlertDetailsMessageFragment(
        AlertDetailsMessageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // App config is read from the same parent method used for AlertDetailsActivity, so both
      // screens see whatever the parent provides.
      AlertDetailsMessageFragment_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      return instance;
    }
  }

  /**
   * Factory for message fragment subcomponents. It shares the shape of every other factory in this
   * class.
   */
  public static final class AlertDetailsMessageFragmentSubcomponentFactory
      implements ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertDetailsMessageFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent create(
        AlertDetailsMessageFragment instance) {
      // fails fast on a null fragment
      instance.getClass();
      // Returns a new subcomponent per fragment, all bound to one parent.
      return new AlertDetailsMessageFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private AlertDetailsMessageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Location fragment injector. It sets only the two CoreFragment fields and declares no
   * dependencies of its own.
   */
  public static final class AlertDetailsLocationFragmentSubcomponentImpl
      implements ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent {
    private final AlertDetailsLocationFragmentSubcomponentImpl alertDetailsLocationFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsLocationFragment instance) {
      injectAlertDetailsLocationFragment(instance);
    }

    public AlertDetailsLocationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDetailsLocationFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Only base-class fields are assigned, so this helper matches the recipients, directories and
     * attachments fragment helpers line for line.
     */
    private AlertDetailsLocationFragment injectAlertDetailsLocationFragment(
        AlertDetailsLocationFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for location fragment subcomponents. It holds the parent and creates one subcomponent
   * per call.
   */
  public static final class AlertDetailsLocationFragmentSubcomponentFactory
      implements ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertDetailsLocationFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent create(
        AlertDetailsLocationFragment instance) {
      // fails fast on a null fragment
      instance.getClass();
      // The null check above runs before this line, so the subcomponent is only ever built for a
      // real fragment.
      return new AlertDetailsLocationFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private AlertDetailsLocationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Directories fragment injector. It assigns the two CoreFragment fields and nothing else.
   */
  public static final class AlertDetailsDirectoriesFragmentSubcomponentImpl
      implements ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsDirectoriesFragmentSubcomponent {
    private final AlertDetailsDirectoriesFragmentSubcomponentImpl alertDetailsDirectoriesFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsDirectoriesFragment instance) {
      injectAlertDetailsDirectoriesFragment(instance);
    }

    public AlertDetailsDirectoriesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDetailsDirectoriesFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Two base-class assignments. Any new field for this fragment would go after them to keep the
     * base-first order used throughout this class.
     */
    private AlertDetailsDirectoriesFragment injectAlertDetailsDirectoriesFragment(
        AlertDetailsDirectoriesFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for directories fragment subcomponents, with the same null check and construction as
   * its siblings.
   */
  public static final class AlertDetailsDirectoriesFragmentSubcomponentFactory
      implements ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsDirectoriesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertDetailsDirectoriesFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertDetailsDirectoriesFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsDirectoriesFragmentSubcomponent create(
        AlertDetailsDirectoriesFragment instance) {
      // fails fast on a null fragment
      instance.getClass();
      // A fresh subcomponent per create call, bound to the shared parent.
      return new AlertDetailsDirectoriesFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private AlertDetailsDirectoriesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Attachments fragment injector. Like the location and directories injectors, it sets only the
   * CoreFragment fields.
   */
  public static final class AlertDetailsAttachmentsFragmentSubcomponentImpl
      implements ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsAttachmentsFragmentSubcomponent {
    private final AlertDetailsAttachmentsFragmentSubcomponentImpl alertDetailsAttachmentsFragmentSubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsAttachmentsFragment instance) {
      injectAlertDetailsAttachmentsFragment(instance);
    }

    public AlertDetailsAttachmentsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertDetailsAttachmentsFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Two assignments on CoreFragment members. The fragment receives no attachment-specific
     * dependency from here.
     */
    private AlertDetailsAttachmentsFragment injectAlertDetailsAttachmentsFragment(
        AlertDetailsAttachmentsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for attachments fragment subcomponents, holding only the parent.
   */
  public static final class AlertDetailsAttachmentsFragmentSubcomponentFactory
      implements ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsAttachmentsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertDetailsAttachmentsFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    @Override
    public ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsAttachmentsFragmentSubcomponent create(
        AlertDetailsAttachmentsFragment instance) {
      // fails fast on a null fragment
      instance.getClass();
      // Builds and returns a new subcomponent after the null check, one per fragment instance.
      return new AlertDetailsAttachmentsFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private AlertDetailsAttachmentsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Alert details activity injector, the largest in this class. It sets five fields: the two
   * CoreActivity fields, then the alert manager, app config and drawer manager.
   */
  public static final class AlertDetailsActivitySubcomponentImpl
      implements ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent {
    private final AlertDetailsActivitySubcomponentImpl alertDetailsActivitySubcomponentImpl = this;
    private final AppComponentImpl appComponentImpl;

    @Override
    public void inject(AlertDetailsActivity instance) {
      injectAlertDetailsActivity(instance);
    }

    public AlertDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AlertDetailsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Trace for one activity: the android injector and view-model factory on CoreActivity, then
     * the alert manager, app config and drawer manager on the activity itself, five calls in all.
     */
    private AlertDetailsActivity injectAlertDetailsActivity(AlertDetailsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Same alert manager provision as the recipients activity, so both screens depend on the
      // parent's alert manager.
      AlertDetailsActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      // App config is shared with the message fragment through the same parent method.
      AlertDetailsActivity_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      // The drawer manager is injected only into this activity among the screens here. The
      // parent's drawerMenuManager supplies it, so changing either side means updating this line.
      AlertDetailsActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /*
   * Connects screen objects to the dependencies they need. Each screen type has a factory that
   * rejects a null instance and builds a per-screen subcomponent holding the shared
   * AppComponentImpl. That subcomponent's inject method then fills the screen's fields. No
   * subcomponent owns bindings of its own: every value is requested from AppComponentImpl at
   * injection time. Callers always go through create on a factory, then inject on the returned
   * subcomponent. Each injection sets the base-class fields (android injector and view-model
   * factory) before the screen-specific ones.
   *
   * Holds no state itself. Every nested factory and subcomponent gets what it needs only through the
   * AppComponentImpl passed to its constructor.
   *
   * Factory for AlertDetailsActivity. Its only work is the null check; it then hands the activity
   * and the app component to AlertDetailsActivitySubcomponentImpl.
   */
  public static final class AlertDetailsActivitySubcomponentFactory implements ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The int argument is ignored. This public constructor only delegates to the private one, so
     * outside callers must pass some int to build the factory.
     */
    public AlertDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AlertDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent create(AlertDetailsActivity instance) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists, so
      // injection code never sees null.
      Preconditions.checkNotNull(instance);
      return new AlertDetailsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Factory for AlertChannelsActivity, following the same create-then-inject pattern as the other
   * screens here.
   */
  public static final class AlertChannelsActivitySubcomponentFactory implements ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AlertChannelsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AlertChannelsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent create(
        AlertChannelsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AlertChannelsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AlertChannelsActivity. Its constructor keeps only the app component and not
   * the activity it is given, so inject works on whatever instance is passed to it.
   */
  public static final class AlertChannelsActivitySubcomponentImpl implements ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent {
    private final AlertChannelsActivitySubcomponentImpl alertChannelsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AlertChannelsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertChannelsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlertChannelsActivity instance) {
      // The helper's return value is discarded. Injection works only by setting fields on the
      // activity passed in.
      injectAlertChannelsActivity(instance);
    }

    private AlertChannelsActivity injectAlertChannelsActivity(AlertChannelsActivity instance) {
      // Sets the two fields every CoreActivity subclass receives first, from the same app-wide
      // methods every screen here uses, and only then the screen-specific alert manager.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The only field specific to this screen. A new dependency on AlertChannelsActivity needs
      // its own injector call here, after the base-class lines.
      AlertChannelsActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Factory for ActiveBannerFragment. The interface it implements sits under an
   * IncidentBannerFragment module name, but it builds and returns
   * ActiveBannerFragmentSubcomponentImpl.
   */
  public static final class ActiveBannerFragmentSubcomponentFactory implements ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ActiveBannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private ActiveBannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent create(
        ActiveBannerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ActiveBannerFragmentSubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same pattern as the activity subcomponents, but for a fragment. Its base fields therefore go
   * through CoreFragment_MembersInjector instead of CoreActivity_MembersInjector.
   */
  public static final class ActiveBannerFragmentSubcomponentImpl implements ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent {
    private final ActiveBannerFragmentSubcomponentImpl activeBannerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ActiveBannerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ActiveBannerFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ActiveBannerFragment instance) {
      injectActiveBannerFragment(instance);
    }

    private ActiveBannerFragment injectActiveBannerFragment(ActiveBannerFragment instance) {
      // The fragment gets the same dispatching injector and view-model factory as the activities,
      // taken from the same app component methods.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The setter is named injectDrawerManager but receives drawerMenuManager(). Changing either
      // side means matching the other.
      ActiveBannerFragment_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Factory for AccountDeleteActivity. Like the others, it only checks for null and passes the
   * shared app component through.
   */
  public static final class AccountDeleteActivitySubcomponentFactory implements ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AccountDeleteActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AccountDeleteActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent create(
        AccountDeleteActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountDeleteActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AccountDeleteActivity. It keeps the app component and ignores the activity
   * its constructor receives.
   */
  public static final class AccountDeleteActivitySubcomponentImpl implements ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent {
    private final AccountDeleteActivitySubcomponentImpl accountDeleteActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AccountDeleteActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountDeleteActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AccountDeleteActivity instance) {
      injectAccountDeleteActivity(instance);
    }

    /**
     * Order matches the other activities: the two core fields, then the one field this screen
     * declares.
     */
    private AccountDeleteActivity injectAccountDeleteActivity(AccountDeleteActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The activity's data source is whatever feedbackDataSource() returns. That app component
      // method, not this class, decides which object is supplied.
      AccountDeleteActivity_MembersInjector.injectDataSource(instance, appComponentImpl.feedbackDataSource());
      return instance;
    }
  }

  /**
   * Factory for AboutAppActivity, the only screen here that receives two screen-specific fields.
   */
  public static final class AboutAppActivitySubcomponentFactory implements ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public AboutAppActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private AboutAppActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent create(
        AboutAppActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AboutAppActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Subcomponent for AboutAppActivity. Like its siblings, it forwards every dependency request to
   * the app component.
   */
  public static final class AboutAppActivitySubcomponentImpl implements ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent {
    private final AboutAppActivitySubcomponentImpl aboutAppActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public AboutAppActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutAppActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AboutAppActivity instance) {
      injectAboutAppActivity(instance);
    }

    /**
     * Fills the core activity fields first, then the two configuration fields AboutAppActivity
     * declares.
     */
    private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // App config comes through an accessor method on the app component, like every other
      // dependency here.
      AboutAppActivity_MembersInjector.injectAppConfig(instance, appComponentImpl.appConfig());
      // Unlike every other field, the API config is read directly from the app component's
      // provideApiConfigurationProvider field and cast to ApiConfig. If that provider yields
      // another type, this line throws ClassCastException at injection time, not at compile time.
      AboutAppActivity_MembersInjector.injectApiConfig(instance, (ApiConfig) appComponentImpl.provideApiConfigurationProvider.get());
      return instance;
    }
  }
}
