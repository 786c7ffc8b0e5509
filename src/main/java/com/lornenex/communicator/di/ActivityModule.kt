/*
 * Registers with dagger-android which activities, fragments and two further types the app's object
 * graph can inject, by declaring one abstract @ContributesAndroidInjector method per class. For
 * each method Dagger generates a subcomponent and binds its factory into a map keyed by the
 * returned class. A dispatching injector then picks the factory by the runtime class of the object
 * being injected. Every generated subcomponent is a child of whichever component installs this
 * module, so activity and fragment injectors are siblings that see only that parent's bindings
 * plus any type bound to their own scope. The scope annotation on each method becomes the scope of
 * its subcomponent, and the order of the declarations has no effect on lookup.
 */
package com.lornenex.communicator.di

import android.annotation.SuppressLint

import com.lornenex.communicator.config.AppUpdateManager
import com.lornenex.communicator.notification.AppFirebaseService
import com.lornenex.communicator.ui.alert.AlertChannelsActivity
import com.lornenex.communicator.ui.alert.AlertDetailsActivity
import com.lornenex.communicator.ui.alert.AlertDetailsAttachmentsFragment
import com.lornenex.communicator.ui.alert.AlertDetailsLocationFragment
import com.lornenex.communicator.ui.alert.AlertDetailsMessageFragment
import com.lornenex.communicator.ui.alert.AlertDetailsSeverityFragment
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity
import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity
import com.lornenex.communicator.ui.alert.AlertSenderActivity
import com.lornenex.communicator.ui.alert.AlertSenderFragment
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity
import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment
import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment
import com.lornenex.communicator.ui.alert.create.AlertTextMessageFragment
import com.lornenex.communicator.ui.alert.create.AlertVoiceMessageFragment
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedActivity
import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsFragment
import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsFragment
import com.lornenex.communicator.ui.alert.sent.AlertsSentActivity
import com.lornenex.communicator.ui.alert.sent.AlertsSentFragment
import com.lornenex.communicator.ui.alert.templates.AlertTemplatesActivity
import com.lornenex.communicator.ui.apiconfig.ApiConfigActivity
import com.lornenex.communicator.ui.apiconfig.ApiConfigFragment
import com.lornenex.communicator.ui.banner.BannerFragment
import com.lornenex.communicator.ui.beacon.BeaconPromptActivity
import com.lornenex.communicator.ui.chat.ChatChannelsFragment
import com.lornenex.communicator.ui.chat.ChatCreateFragment
import com.lornenex.communicator.ui.chat.ChatDetailsFragment
import com.lornenex.communicator.ui.chat.ChatMessagesFragment
import com.lornenex.communicator.ui.chat.ChatParticipantsFragment
import com.lornenex.communicator.ui.chat.ChatSharedActivity
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.contacts.FacilityDetailsActivity
import com.lornenex.communicator.ui.contacts.MyContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsActivity
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsFragment
import com.lornenex.communicator.ui.contacts.selection.SearchEditActivity
import com.lornenex.communicator.ui.contacts.selection.SearchEditFragment
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectContactsFragment
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsFragment
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesFragment
import com.lornenex.communicator.ui.content.ContentFolderFragment
import com.lornenex.communicator.ui.content.ContentPageFragment
import com.lornenex.communicator.ui.content.ContentSharedActivity
import com.lornenex.communicator.ui.content.v1.PocketGuideActivity
import com.lornenex.communicator.ui.content.v1.PocketGuideFileFragment
import com.lornenex.communicator.ui.content.v1.PocketGuidePageActivity
import com.lornenex.communicator.ui.content.v2.CmsMenuActivity
import com.lornenex.communicator.ui.content.v2.CmsPageActivity
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.ui.core.MediaPlayerActivity
import com.lornenex.communicator.ui.core.QuickActionsFragment
import com.lornenex.communicator.ui.core.RecordAudioActivity
import com.lornenex.communicator.ui.core.WebViewActivity
import com.lornenex.communicator.ui.core.WebViewFragment
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity
import com.lornenex.communicator.ui.disclaimer.DisclaimerFragment
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.files.FileBrowserActivity
import com.lornenex.communicator.ui.incident.events.ActiveBannerFragment
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity
import com.lornenex.communicator.ui.incident.events.IncidentEventsListFragment
import com.lornenex.communicator.ui.incident.events.IncidentSummaryActivity
import com.lornenex.communicator.ui.incident.events.IncidentSummaryFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsAlertsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsEventFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsPollsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment
import com.lornenex.communicator.ui.incident.selection.IncidentEventsFragment
import com.lornenex.communicator.ui.incident.selection.IncidentReportNewFragment
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionFragment
import com.lornenex.communicator.ui.incident.selection.IncidentTypesSearchFragment
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment
import com.lornenex.communicator.ui.login.EnterEmailFragment
import com.lornenex.communicator.ui.login.LoginActivity
import com.lornenex.communicator.ui.login.LogoutManagementActivity
import com.lornenex.communicator.ui.login.OAuthRedirectUriReceiverActivity
import com.lornenex.communicator.ui.login.SessionFragment
import com.lornenex.communicator.ui.login.SessionStatusActivity
import com.lornenex.communicator.ui.map.EsriMapActivity
import com.lornenex.communicator.ui.map.EsriMapFragment
import com.lornenex.communicator.ui.map.FacilitiesActivity
import com.lornenex.communicator.ui.map.GoogleMapFragment
import com.lornenex.communicator.ui.map.GoogleMapSearchFragment
import com.lornenex.communicator.ui.map.MapActivity
import com.lornenex.communicator.ui.map.MapMarkersFragment
import com.lornenex.communicator.ui.map.NotSupportedMapFragment
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity
import com.lornenex.communicator.ui.poll.CreatePollActivity
import com.lornenex.communicator.ui.poll.CreatePollResponsesActivity
import com.lornenex.communicator.ui.poll.PollOptionDetailActivity
import com.lornenex.communicator.ui.poll.PollOptionDetailFragment
import com.lornenex.communicator.ui.poll.PollResponsesFragment
import com.lornenex.communicator.ui.poll.PollResultResponsesFragment
import com.lornenex.communicator.ui.settings.AboutAppActivity
import com.lornenex.communicator.ui.settings.AccountDeleteActivity
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity
import com.lornenex.communicator.ui.settings.SendFeedbackActivity
import com.lornenex.communicator.ui.settings.SettingsActivity
import com.lornenex.communicator.ui.settings.SettingsFragment
import com.lornenex.communicator.ui.severity.SeverityAssessmentActivity
import com.lornenex.communicator.ui.severity.SeverityAssessmentFragment
import com.lornenex.communicator.ui.severity.SeverityCommentFragment
import com.lornenex.communicator.ui.severity.SeverityQuestionFragment
import com.lornenex.communicator.ui.splash.SplashActivity
import com.lornenex.communicator.ui.survey.SelectSurveyActivity
import com.lornenex.communicator.ui.survey.SurveyActivity
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity
import com.lornenex.communicator.ui.sync.SyncHistoryActivity
import com.lornenex.communicator.ui.sync.SyncHistoryFragment
import com.lornenex.communicator.ui.sync.SyncResultsActivity
import com.lornenex.communicator.ui.sync.SyncResultsFragment
import com.lornenex.communicator.ui.tasklist.TasklistsActivity
import com.lornenex.communicator.ui.tasklist.TasklistsFragment
import com.lornenex.communicator.ui.tasklist.activation.TaskFormActivity
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity
import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersActivity
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesActivity
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailFragment
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailFragment
import com.lornenex.communicator.ui.test.TestActivity
import com.lornenex.core.injection.ActivityScope
import com.lornenex.core.injection.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contains bindings for activities and fragments
 */
@Module
abstract class ActivityModule
{
    // Needs no body or parameters, since Dagger reads only the return type and the annotations.
    // The method name only shapes the names of the generated classes, so renaming it changes those
    // names but not which class gets injected.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun apiConfigActivity(): ApiConfigActivity

    // This fragment injector is a sibling of the ApiConfigActivity injector above, not its child.
    // Because the module declares no nested wiring, nothing an activity subcomponent creates is
    // visible here; only bindings from the installing component reach the fragment.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun apiConfigFragment(): ApiConfigFragment

    // The lint suppression covers this declaration alone. The binding is still generated and
    // installed like every other entry, so TestActivity can be injected in any build that compiles
    // this module into its component.
    @ActivityScope
    @ContributesAndroidInjector
    @SuppressLint("VisibleForTests")
    internal abstract fun testActivity(): TestActivity

    // Dagger-android creates a fresh subcomponent for each inject call. Any type bound with
    // @ActivityScope therefore lives once per SplashActivity instance: one object shared by all
    // its injected members, and a new one for the next instance.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun splashActivity(): SplashActivity

    // Dagger rejects a subcomponent whose scope equals that of an ancestor. @ActivityScope and
    // @FragmentScope must therefore stay distinct from the scope of the component that installs
    // this module, and from each other if entries ever get nested.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun oauthRedirectUriReceiverActivity(): OAuthRedirectUriReceiverActivity

    // Lookup matches the exact runtime class. A subclass of LoginActivity would not hit this entry
    // and needs its own method. A second method returning LoginActivity fails the build with a
    // duplicate map key.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun loginActivity(): LoginActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun logoutActivity(): LogoutManagementActivity

    // The method name and the returned SessionStatusActivity differ, and that is harmless: the
    // return type alone keys the binding. The same holds for logoutActivity above and for the
    // other mismatched names further down.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun sessionManagementActivity(): SessionStatusActivity

    // SessionFragment gets @FragmentScope rather than sharing the session activity's scope. Any
    // @FragmentScope object injected into it is new for each fragment instance and never handed to
    // SessionStatusActivity.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun sessionManagementFragment(): SessionFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun facilitiesActivity(): FacilitiesActivity

    // No modules attribute is given, so the generated subcomponent adds no bindings of its own.
    // Every dependency of GoogleMapSearchFragment's injected members must come from the installing
    // component or be constructor-injectable.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun googleMapSearchFragment(): GoogleMapSearchFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun googleMapFragment(): GoogleMapFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun esriMapFragment(): EsriMapFragment

    // GoogleMapFragment, EsriMapFragment and NotSupportedMapFragment each need an entry even if
    // they share a supertype. The dispatching injector matches the concrete class, so a fragment
    // type left out fails when it is injected.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun notSupportedMapFragment(): NotSupportedMapFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun mapActivity(): MapActivity

    // EsriMapActivity and MapActivity each get a separate subcomponent. Nothing scoped to one
    // activity instance is passed to the other, even when one starts the other.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun esriMapActivity(): EsriMapActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun drawerMenuFragment(): DrawerMenuFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun quickActionsFragment(): QuickActionsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun enterEmailFragment(): EnterEmailFragment

    // DisclaimerFragment is declared before its DisclaimerActivity. Either order yields the same
    // map, because entries are keyed by class and not by position.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun disclaimerFragment(): DisclaimerFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun disclaimerActivity(): DisclaimerActivity

    // AlertsSentActivity is keyed by its own class whatever the method is named. Its list fragment
    // is registered separately under communicationSentFragment further down.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun communicationSentActivity(): AlertsSentActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun chatMessagesFragment(): ChatMessagesFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun chatCreateFragment(): ChatCreateFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun chatParticipantsFragment(): ChatParticipantsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun chatDetailsFragment(): ChatDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun chatChannelsFragment(): ChatChannelsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun chatSharedActivity(): ChatSharedActivity

    // Each inject call builds a new subcomponent. A WebViewFragment that is recreated and injected
    // again therefore receives new @FragmentScope instances rather than those of the previous
    // object.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun webViewFragment(): WebViewFragment

    // WebViewActivity and WebViewFragment above are registered independently. Adding only one of
    // them would leave the other failing at injection time, not at compile time.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun webViewActivity(): WebViewActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun settingsFragment(): SettingsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun selectGroupsActivity(): SelectGroupsActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun selectGroupsFragment(): SelectGroupsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun selectSearchesActivity(): SelectSearchesActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun selectSearchesFragment(): SelectSearchesFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun searchDetailsActivity(): SearchDetailsActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun searchDetailsFragment(): SearchDetailsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun searchEditActivity(): SearchEditActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun searchEditFragment(): SearchEditFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun myContactsActivity(): MyContactsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun selectContactsActivity(): SelectContactsActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun selectContactsFragment(): SelectContactsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun contactDetailsActivity(): ContactDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun facilityDetailsActivity(): FacilityDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun settingsActivity(): SettingsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun resolveLocationSettingsActivity(): ResolveLocationSettingsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun locationAlertsSettingsActivity(): LocationAlertsSettingsActivity

    // The returned AlertSelectRecipientsActivity, not the shorter method name, decides which class
    // this injector serves.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun selectRecipientsActivity(): AlertSelectRecipientsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun selectDirectoriesActivity(): AlertSelectDirectoriesActivity

    // AlertDetailsDirectoriesFragment is scoped per fragment. Whatever activity hosts it, the
    // fragment cannot read objects held in that activity's @ActivityScope subcomponent.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsDirectoriesFragment(): AlertDetailsDirectoriesFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertChannelsActivity(): AlertChannelsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertGeoFencesActivity(): AlertGeoFencesActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertMunicipalsActivity(): AlertMunicipalsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertSenderActivity(): AlertSenderActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun syncHistoryActivity(): SyncHistoryActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun syncHistoryFragment(): SyncHistoryFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun syncResultsActivity(): SyncResultsActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun syncResultsFragment(): SyncResultsFragment

    // AlertSenderFragment and AlertSenderActivity are separate keys. Moving code from one to the
    // other means the member-injected fields move to a class with a different injector, but the
    // same parent bindings.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertSenderFragment(): AlertSenderFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertSettingsFragment(): AlertSettingsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertVoiceMessageFragment(): AlertVoiceMessageFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertTextMessageFragment(): AlertTextMessageFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertSocialMessageFragment(): AlertSocialMessageFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsAttachmentsFragment(): AlertDetailsAttachmentsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsLocationFragment(): AlertDetailsLocationFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsSeverityFragment(): AlertDetailsSeverityFragment

    // A fragment here cannot request any type bound with @ActivityScope. Its subcomponent carries
    // only @FragmentScope, and its parent cannot carry @ActivityScope because the activity
    // subcomponents are its children. That applies to every fragment entry in this module.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsMessageFragment(): AlertDetailsMessageFragment

    // Removing this entry leaves AlertDetailsActivity unregistered, and Dagger would not report
    // it. The failure appears only when the activity is injected and the dispatcher finds no
    // factory for its class.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsActivity(): AlertDetailsActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertMessageEditorActivity(): AlertMessageEditorActivity

    // CreateAlertActivity and the alert editor fragments listed above share nothing scoped. Each
    // gets its own subcomponent under the same parent.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun createAlertActivity(): CreateAlertActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun templatesActivity(): AlertTemplatesActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertsReceivedActivity(): AlertsReceivedActivity

    // This entry serves ActiveBannerFragment only. BannerFragment below is keyed separately, so an
    // ActiveBannerFragment is never injected through BannerFragment's factory, whatever their type
    // relation.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentBannerFragment(): ActiveBannerFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertsReceivedFragment(): AlertsReceivedListFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun severityAssessmentFragment(): SeverityAssessmentFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun severityQuestionFragment(): SeverityQuestionFragment

    // SeverityCommentFragment, SeverityQuestionFragment and SeverityAssessmentFragment each have a
    // distinct scope instance. A @FragmentScope object is not shared between them even when they
    // show together.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun severityCommentFragment(): SeverityCommentFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun severityAssessmentActivity(): SeverityAssessmentActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun recordAudioActivity(): RecordAudioActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun mediaPlayerActivity(): MediaPlayerActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun imageViewerActivity(): ImageViewerActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun contentSharedActivity(): ContentSharedActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun pocketGuideActivity(): PocketGuideActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun pocketGuidePageActivity(): PocketGuidePageActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun cmsMenuActivity(): CmsMenuActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun cmsPageActivity(): CmsPageActivity

    // PocketGuideFileFragment's subcomponent is created under the same parent as
    // PocketGuideActivity's. Both therefore see the same parent-scoped objects but none of each
    // other's scoped ones.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun pocketGuideFileFragment(): PocketGuideFileFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun contentPageFragment(): ContentPageFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun contentFolderFragment(): ContentFolderFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun fileBrowserActivity(): FileBrowserActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertSentRecipientsFragment(): AlertSentRecipientsFragment

    // The method name says alert map, but the key is MapMarkersFragment. Any screen that embeds a
    // MapMarkersFragment uses this same injector.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertMapFragment(): MapMarkersFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsRecipientsFragment(): AlertDetailsRecipientsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun alertDetailsRecipientsActivity(): AlertDetailsRecipientsActivity

    // Paired in name with communicationSentActivity, this registers AlertsSentFragment under its
    // own class key.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun communicationSentFragment(): AlertsSentFragment

    // BannerFragment and ActiveBannerFragment above must each stay listed. Deleting one affects
    // only injection of that exact class.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun bannerFragment(): BannerFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun alertNextdoorGroupsFragment(): AlertNextdoorGroupsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentTypesSearchFragment(): IncidentTypesSearchFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentSelectionFragment(): IncidentSelectionFragment

    // IncidentSelectionActivity and its fragments listed around it are all direct children of the
    // installing component. No fragment here is nested under this activity's subcomponent.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun incidentSelectionActivity(): IncidentSelectionActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentEventsListFragment(): IncidentEventsListFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentEventsFragment(): IncidentEventsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentReportNewFragment(): IncidentReportNewFragment

    // IncidentDetailsFragment and the incident detail fragments that follow are keyed one by one.
    // Adding a new detail fragment class needs a new method here before it can be injected.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsFragment(): IncidentDetailsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsActivity(): IncidentDetailsActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsAlertsFragment(): IncidentDetailsAlertsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsChatsFragment(): IncidentDetailsChatsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsEventFragment(): IncidentDetailsEventFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsActivitiesFragment(): IncidentDetailsActivitiesFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsPollsFragment(): IncidentDetailsPollsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsTasklistsFragment(): IncidentDetailsTasklistsFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentDetailsTasksFragment(): IncidentDetailsTasksFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun incidentsV1Activity(): IncidentsV1Activity

    // IncidentsV1Fragment and IncidentsV1Activity are independent entries. Each resolves its
    // dependencies from the parent component only.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentsV1Fragment(): IncidentsV1Fragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun pollOptionDetailActivity(): PollOptionDetailActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun pollOptionDetailFragment(): PollOptionDetailFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun createPollActivity(): CreatePollActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun createPollResponsesActivity(): CreatePollResponsesActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun pollResultResponsesFragment(): PollResultResponsesFragment

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun pollResponsesFragment(): PollResponsesFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun incidentSummaryActivity(): IncidentSummaryActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun incidentSummaryFragment(): IncidentSummaryFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun incidentEventsActivity(): IncidentEventsActivity

    // AboutAppActivity gets a new @ActivityScope subcomponent per instance. Scoped objects do not
    // outlive the activity object that was injected.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun aboutAppActivity(): AboutAppActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun sendFeedbackActivity(): SendFeedbackActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun accountDeleteActivity(): AccountDeleteActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun selectSurveyActivity(): SelectSurveyActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun surveyActivity(): SurveyActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun surveyResponsesActivity(): SurveyResponsesActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun taskFormActivity(): TaskFormActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun tasklistTemplatesActivity(): TasklistTemplatesActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun tasklistFormActivity(): TasklistFormActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun tasklistSelectUsersActivity(): TasklistSelectUsersActivity

    // BeaconPromptActivity is declared among the tasklist entries, and that placement has no
    // meaning. Position in this class affects neither scoping nor lookup.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun beaconPromptActivity(): BeaconPromptActivity

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun tasklistActivationActivity(): TasklistActivationActivity

    // The singular method name maps to TasklistsActivity; only the return type matters for the
    // key.
    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun tasklistActivity(): TasklistsActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun tasklistsFragment(): TasklistsFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun taskListDetailActivity(): TasklistDetailActivity

    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun tasklistDetailFragment(): TasklistDetailFragment

    @ActivityScope
    @ContributesAndroidInjector
    internal abstract fun taskDetailActivity(): TaskDetailActivity

    // This is the last fragment entry. Like every other one it is @FragmentScope and a sibling of
    // the activity injectors, so TaskDetailFragment sees none of TaskDetailActivity's scoped
    // objects.
    @FragmentScope
    @ContributesAndroidInjector
    internal abstract fun taskDetailFragment(): TaskDetailFragment

    // No scope annotation is given, so the generated subcomponent is unscoped. Any dependency
    // bound with @ActivityScope or @FragmentScope cannot be resolved here, because neither this
    // subcomponent nor its parent carries those scopes. The key is the nested Receiver class, not
    // AppUpdateManager itself.
    @ContributesAndroidInjector
    internal abstract fun providesAppUpdateManagerReceiver(): AppUpdateManager.Receiver

    // Also unscoped like the receiver entry above. Each injection of an AppFirebaseService builds
    // a fresh subcomponent, so unscoped dependencies are new every time, while parent-scoped ones
    // are shared with every other entry.
    @ContributesAndroidInjector
    internal abstract fun providesAppFirebaseService(): AppFirebaseService
}
