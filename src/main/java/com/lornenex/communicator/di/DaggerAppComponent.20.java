/*
 * Assembles, on demand, a table that ties each listed class to the provider held in a matching
 * field of AppComponentImpl: one service, AppUpdateManager's nested Receiver, 72 activities and 69
 * fragments. The fields are plain instance state. The map method reads every one of them at call
 * time, hands each class and provider pair to a builder sized for 143 entries, and returns what
 * that builder builds. Because values are read when the map is built, the provider fields have to
 * be assigned before the first call, and a field reassigned later only shows up in maps built
 * afterwards. Entries are matched by the exact Class object, so each subclass or nested class
 * needs an entry of its own.
 */
package com.lornenex.communicator.di;
import com.lornenex.communicator.config.AppUpdateManager;
import com.lornenex.communicator.notification.AppFirebaseService;
import com.lornenex.communicator.ui.alert.AlertChannelsActivity;
import com.lornenex.communicator.ui.alert.AlertDetailsActivity;
import com.lornenex.communicator.ui.alert.AlertDetailsAttachmentsFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsLocationFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsMessageFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsSeverityFragment;
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity;
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity;
import com.lornenex.communicator.ui.alert.AlertSenderActivity;
import com.lornenex.communicator.ui.alert.AlertSenderFragment;
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity;
import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment;
import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment;
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment;
import com.lornenex.communicator.ui.alert.create.AlertTextMessageFragment;
import com.lornenex.communicator.ui.alert.create.AlertVoiceMessageFragment;
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity;
import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsFragment;
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity;
import com.lornenex.communicator.ui.alert.sent.AlertsSentFragment;
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity;
import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity;
import com.lornenex.communicator.ui.apiconfig.ApiConfigFragment;
import com.lornenex.communicator.ui.banner.BannerFragment;
import com.lornenex.communicator.ui.beacon.BeaconPromptActivity;
import com.lornenex.communicator.ui.chat.ChatChannelsFragment;
import com.lornenex.communicator.ui.chat.ChatCreateFragment;
import com.lornenex.communicator.ui.chat.ChatDetailsFragment;
import com.lornenex.communicator.ui.chat.ChatMessagesFragment;
import com.lornenex.communicator.ui.chat.ChatParticipantsFragment;
import com.lornenex.communicator.ui.chat.ChatSharedActivity;
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity;
import com.lornenex.communicator.ui.contacts.FacilityDetailsActivity;
import com.lornenex.communicator.ui.contacts.MyContactsActivity;
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsActivity;
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsFragment;
import com.lornenex.communicator.ui.contacts.selection.SearchEditActivity;
import com.lornenex.communicator.ui.contacts.selection.SearchEditFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesFragment;
import com.lornenex.communicator.ui.content.ContentFolderFragment;
import com.lornenex.communicator.ui.content.ContentPageFragment;
import com.lornenex.communicator.ui.content.ContentSharedActivity;
import com.lornenex.communicator.ui.content.v1.PocketGuideActivity;
import com.lornenex.communicator.ui.content.v1.PocketGuideFileFragment;
import com.lornenex.communicator.ui.content.v1.PocketGuidePageActivity;
import com.lornenex.communicator.ui.content.v2.CmsMenuActivity;
import com.lornenex.communicator.ui.content.v2.CmsPageActivity;
import com.lornenex.communicator.ui.core.ImageViewerActivity;
import com.lornenex.communicator.ui.core.MediaPlayerActivity;
import com.lornenex.communicator.ui.core.QuickActionsFragment;
import com.lornenex.communicator.ui.core.RecordAudioActivity;
import com.lornenex.communicator.ui.core.WebViewActivity;
import com.lornenex.communicator.ui.core.WebViewFragment;
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity;
import com.lornenex.communicator.ui.disclaimer.DisclaimerFragment;
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment;
import com.lornenex.communicator.ui.files.FileBrowserActivity;
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment;
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity;
import com.lornenex.communicator.ui.incident.events.IncidentEventsListFragment;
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
import com.lornenex.communicator.ui.incident.selection.IncidentEventsFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentReportNewFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentTypesSearchFragment;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment;
import com.lornenex.communicator.ui.login.EnterEmailFragment;
import com.lornenex.communicator.ui.login.LoginActivity;
import com.lornenex.communicator.ui.login.LogoutManagementActivity;
import com.lornenex.communicator.ui.login.OAuthRedirectUriReceiverActivity;
import com.lornenex.communicator.ui.login.SessionFragment;
import com.lornenex.communicator.ui.login.SessionStatusActivity;
import com.lornenex.communicator.ui.map.EsriMapActivity;
import com.lornenex.communicator.ui.map.EsriMapFragment;
import com.lornenex.communicator.ui.map.FacilitiesActivity;
import com.lornenex.communicator.ui.map.GoogleMapFragment;
import com.lornenex.communicator.ui.map.GoogleMapSearchFragment;
import com.lornenex.communicator.ui.map.MapActivity;
import com.lornenex.communicator.ui.map.MapMarkersFragment;
import com.lornenex.communicator.ui.map.NotSupportedMapFragment;
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity;
import com.lornenex.communicator.ui.poll.CreatePollActivity;
import com.lornenex.communicator.ui.poll.CreatePollResponsesActivity;
import com.lornenex.communicator.ui.poll.PollOptionDetailActivity;
import com.lornenex.communicator.ui.poll.PollOptionDetailFragment;
import com.lornenex.communicator.ui.poll.PollResponsesFragment;
import com.lornenex.communicator.ui.poll.PollResultResponsesFragment;
import com.lornenex.communicator.ui.settings.AboutAppActivity;
import com.lornenex.communicator.ui.settings.AccountDeleteActivity;
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity;
import com.lornenex.communicator.ui.settings.SendFeedbackActivity;
import com.lornenex.communicator.ui.settings.SettingsActivity;
import com.lornenex.communicator.ui.settings.SettingsFragment;
import com.lornenex.communicator.ui.severity.SeverityAssessmentActivity;
import com.lornenex.communicator.ui.severity.SeverityAssessmentFragment;
import com.lornenex.communicator.ui.severity.SeverityCommentFragment;
import com.lornenex.communicator.ui.severity.SeverityQuestionFragment;
import com.lornenex.communicator.ui.splash.SplashActivity;
import com.lornenex.communicator.ui.survey.SelectSurveyActivity;
import com.lornenex.communicator.ui.survey.SurveyActivity;
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity;
import com.lornenex.communicator.ui.sync.SyncHistoryActivity;
import com.lornenex.communicator.ui.sync.SyncHistoryFragment;
import com.lornenex.communicator.ui.sync.SyncResultsActivity;
import com.lornenex.communicator.ui.sync.SyncResultsFragment;
import com.lornenex.communicator.ui.tasklist.TasklistsActivity;
import com.lornenex.communicator.ui.tasklist.TasklistsFragment;
import com.lornenex.communicator.ui.tasklist.activation.TaskFormActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesActivity;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailFragment;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailFragment;
import com.lornenex.communicator.ui.test.TestActivity;
import com.google.common.collect.Maps;
import dagger.internal.Provider;

import java.util.Map;

import org.brotli.dec.HuffmanTreeGroup;

/**
 * Outer holder for the component implementation; it declares no state of its own here, so all
 * fields and behaviour sit in the nested AppComponentImpl.
 */
public final class DaggerAppComponent {

  /**
   * Keeps one provider field per class and pairs each with its key only inside the map method. A
   * field's name is the key class's simple name with a lowercased first letter, followed by
   * SubcomponentFactoryProvider; that naming is the only link between field and key, because the
   * fields are raw dagger.internal.Provider and nothing in their type ties one to a class. A
   * nested class contributes only its simple name, so the field for AppUpdateManager.Receiver is
   * receiverSubcomponentFactoryProvider.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Value for AboutAppActivity.class, the first activity entry put, right after the service and
     * receiver entries.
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
     */
    Provider activeBannerFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertChannelsActivity.class, put just after the AlertDetailsActivity entry.
     */
    Provider alertChannelsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsAttachmentsFragment.class, the first key of the fragment entries and
     * the first of six AlertDetails fragment keys put one after another.
     */
    Provider alertDetailsAttachmentsFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsActivity.class; this field is declared after the attachments fragment
     * field, yet its entry is put long before any fragment entry, so field order and insertion
     * order are unrelated.
     */
    Provider alertDetailsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsRecipientsActivity.class; the fragment AlertDetailsRecipientsFragment
     * has a separate field and entry, since a lookup by one class never finds the other.
     */
    Provider alertDetailsRecipientsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsDirectoriesFragment.class, put second among the fragment entries.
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
     * Value for AlertDetailsRecipientsFragment.class, the counterpart of the separate
     * AlertDetailsRecipientsActivity entry.
     */
    Provider alertDetailsRecipientsFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertDetailsSeverityFragment.class, the last of the six AlertDetails fragment
     * entries; MapMarkersFragment is put right after it.
     */
    Provider alertDetailsSeverityFragmentSubcomponentFactoryProvider;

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
     */
    Provider alertNextdoorGroupsFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertSelectDirectoriesActivity.class; its entry is put between
     * SelectContactsActivity and SelectGroupsActivity, not among the other Alert activities.
     */
    Provider alertSelectDirectoriesActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertSelectRecipientsActivity.class, likewise put among the Select activities,
     * right after SelectGroupsActivity.
     */
    Provider alertSelectRecipientsActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertSenderActivity.class, put after AlertMessageEditorActivity.
     */
    Provider alertSenderActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertSentRecipientsFragment.class, put between AlertNextdoorGroupsFragment and
     * AlertSenderFragment.
     */
    Provider alertSentRecipientsFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertSenderFragment.class, kept apart from AlertSenderActivity's field; lookup is
     * by exact class, so each screen type needs its own entry.
     */
    Provider alertSenderFragmentSubcomponentFactoryProvider;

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
     */
    Provider alertTemplatesActivitySubcomponentFactoryProvider;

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
     */
    Provider alertsReceivedListFragmentSubcomponentFactoryProvider;

    /**
     * Value for AlertsSentActivity.class; its entry sits between CmsPageActivity and
     * ContactDetailsActivity, away from the other Alert activities.
     */
    Provider alertsSentActivitySubcomponentFactoryProvider;

    /**
     * Value for AlertsSentFragment.class; its entry sits after ChatParticipantsFragment and before
     * ContentFolderFragment.
     */
    Provider alertsSentFragmentSubcomponentFactoryProvider;

    /**
     * Value for ApiConfigActivity.class, one of the two apiconfig keys along with
     * ApiConfigFragment.
     */
    Provider apiConfigActivitySubcomponentFactoryProvider;

    /**
     * Value for ApiConfigFragment.class, put right after the alert message fragments.
     */
    Provider apiConfigFragmentSubcomponentFactoryProvider;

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
     * Value for BeaconPromptActivity.class, put between ApiConfigActivity and ChatSharedActivity.
     */
    Provider beaconPromptActivitySubcomponentFactoryProvider;

    /**
     * Value for ChatChannelsFragment.class, the first of five chat fragment entries put one after
     * another.
     */
    Provider chatChannelsFragmentSubcomponentFactoryProvider;

    /**
     * Value for ChatCreateFragment.class, second of the consecutive chat fragment entries.
     */
    Provider chatCreateFragmentSubcomponentFactoryProvider;

    /**
     * Value for ChatDetailsFragment.class, third of the consecutive chat fragment entries.
     */
    Provider chatDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Value for ChatMessagesFragment.class, fourth of the consecutive chat fragment entries.
     */
    Provider chatMessagesFragmentSubcomponentFactoryProvider;

    /**
     * Value for ChatParticipantsFragment.class, last of the chat fragment entries, followed by
     * AlertsSentFragment.
     */
    Provider chatParticipantsFragmentSubcomponentFactoryProvider;

    /**
     * Value for ChatSharedActivity.class, the only chat activity key in the map.
     */
    Provider chatSharedActivitySubcomponentFactoryProvider;

    /**
     * Value for CmsMenuActivity.class, a class from the v2 content package, put before
     * CmsPageActivity.
     */
    Provider cmsMenuActivitySubcomponentFactoryProvider;

    /**
     * Value for CmsPageActivity.class, also from the v2 content package; AlertsSentActivity is put
     * right after it.
     */
    Provider cmsPageActivitySubcomponentFactoryProvider;

    /**
     * Value for ContactDetailsActivity.class, put between AlertsSentActivity and
     * ContentSharedActivity.
     */
    Provider contactDetailsActivitySubcomponentFactoryProvider;

    /**
     * Value for ContentFolderFragment.class, put right after AlertsSentFragment.
     */
    Provider contentFolderFragmentSubcomponentFactoryProvider;

    /**
     * Value for ContentPageFragment.class, put just before DisclaimerFragment.
     */
    Provider contentPageFragmentSubcomponentFactoryProvider;

    /**
     * Value for ContentSharedActivity.class, put right after ContactDetailsActivity.
     */
    Provider contentSharedActivitySubcomponentFactoryProvider;

    /**
     * Value for CreateAlertActivity.class, put between ContentSharedActivity and
     * CreatePollActivity.
     */
    Provider createAlertActivitySubcomponentFactoryProvider;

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

    /**
     * Value for DrawerMenuFragment.class, put just before EnterEmailFragment.
     */
    Provider drawerMenuFragmentSubcomponentFactoryProvider;

    /**
     * Value for EnterEmailFragment.class, one of the login package keys along with LoginActivity,
     * LogoutManagementActivity, OAuthRedirectUriReceiverActivity, SessionFragment and
     * SessionStatusActivity.
     */
    Provider enterEmailFragmentSubcomponentFactoryProvider;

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
     */
    Provider facilityDetailsActivitySubcomponentFactoryProvider;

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

    /**
     * Value for LoginActivity.class, put between LocationAlertsSettingsActivity and
     * LogoutManagementActivity.
     */
    Provider loginActivitySubcomponentFactoryProvider;

    // Maps each injectable service, receiver, activity and fragment class to its subcomponent factory provider.
    public Map<Class<?>, javax.inject.Provider> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size must equal the number of put calls below: 2 entries that are not
      // screens, plus 72 activities from AboutAppActivity to WebViewActivity, plus 69 fragments
      // from AlertDetailsAttachmentsFragment to WebViewFragment, gives 143. As a positive constant
      // it always passes this check, but it has to be edited together with the entry list whenever
      // a class is added or removed.
      Maps.checkNonnegative(143, "expectedSize");
      // A new builder is made on every call, so each call repeats all 143 puts using whatever the
      // fields hold at that moment.
      HuffmanTreeGroup builder = new HuffmanTreeGroup(143);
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
  }
}
