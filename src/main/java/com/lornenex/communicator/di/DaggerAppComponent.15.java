/*
 * Hands out, for each of fifty subcomponent Factory types named after app activities and one
 * fragment, a Provider whose get() builds a new factory bound to the enclosing AppComponentImpl.
 * AppComponentImpl declares one Provider field per Factory type. initialize2 fills the first
 * twenty-five fields and initialize3 the other twenty-five, each with an anonymous Provider that
 * passes the component alias and the value 0 to a factory constructor. The fields read null until
 * those two methods have run, so both must finish before any field is read. No factory object
 * exists until its provider's get() is called, and every call makes a new one.
 */
package com.lornenex.communicator.di;

import dagger.internal.Provider;

/**
 * Outer holder whose only shown member is the nested AppComponentImpl; being final, it cannot be
 * subclassed, so any change to how the component is built has to be made in this class itself.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by keeping one Provider per subcomponent Factory type. As a static
   * nested class it holds no reference to a DaggerAppComponent instance, so each factory it hands
   * out is given this component explicitly through its constructor.
   */
  public static final class AppComponentImpl implements AppComponent {
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent.Factory> facilitiesActivitySubcomponentFactoryProvider;

    /**
     * Assigned second in initialize2; like every field here, its type argument must name exactly
     * the Factory type that the anonymous Provider assigned to it returns, or the assignment will
     * not compile.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.Factory> facilityDetailsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.Factory> fileBrowserActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.Factory> imageViewerActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.Factory> incidentDetailsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.Factory> incidentEventsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent.Factory> incidentSelectionActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent.Factory> incidentSummaryActivitySubcomponentFactoryProvider;

    /**
     * The V1 in the field name comes straight from the holder and subcomponent type names; it is
     * kept as it stands so the field still matches IncidentsV1ActivitySubcomponentFactory in
     * initialize2.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent.Factory> incidentsV1ActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.Factory> locationAlertsSettingsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    /**
     * The field is named after the LogoutManagementActivitySubcomponent it serves, while its
     * holder type is ActivityModule_LogoutActivity, so a search for either name alone finds only
     * half of this binding.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.Factory> logoutManagementActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.Factory> mapActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.Factory> mediaPlayerActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.Factory> myContactsActivitySubcomponentFactoryProvider;

    /**
     * The holder type spells Oauth while the subcomponent, the field and the factory class spell
     * OAuth; keep each spelling as it stands, because the Java names are case-sensitive and must
     * match their declarations exactly.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.Factory> oAuthRedirectUriReceiverActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.Factory> pocketGuideActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.Factory> pocketGuidePageActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.Factory> pollOptionDetailActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.Factory> recordAudioActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.Factory> resolveLocationSettingsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.Factory> searchDetailsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.Factory> searchEditActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.Factory> selectContactsActivitySubcomponentFactoryProvider;

    /**
     * The holder type says SelectDirectoriesActivity but the subcomponent and the field carry an
     * Alert prefix, and this field is the last one assigned in initialize2, which ends the first
     * half of the set.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent.Factory> alertSelectDirectoriesActivitySubcomponentFactoryProvider;

    /**
     * First field assigned in initialize3, so it stays null until initialize3 has run, even if
     * initialize2 has already completed.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent.Factory> selectGroupsActivitySubcomponentFactoryProvider;

    /**
     * Same naming split as the directories field: the holder is SelectRecipientsActivity while the
     * subcomponent, field and factory class add the Alert prefix.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent.Factory> alertSelectRecipientsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.Factory> selectSearchesActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent.Factory> selectSurveyActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent.Factory> sendFeedbackActivitySubcomponentFactoryProvider;

    /**
     * The holder type is ActivityModule_SessionManagementActivity but the subcomponent and field
     * are named SessionStatus; the factory created for it in initialize3 is
     * SessionStatusActivitySubcomponentFactory.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent.Factory> sessionStatusActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent.Factory> severityAssessmentActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.Factory> surveyActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.Factory> surveyResponsesActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.Factory> syncHistoryActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.Factory> syncResultsActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.Factory> taskDetailActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.Factory> taskFormActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.Factory> tasklistActivationActivitySubcomponentFactoryProvider;

    /**
     * The holder type writes TaskList with a capital L while the subcomponent and field write
     * Tasklist; in initialize3 this field is assigned after the tasklists field even though it is
     * declared before it.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease.TasklistDetailActivitySubcomponent.Factory> tasklistDetailActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease.TasklistFormActivitySubcomponent.Factory> tasklistFormActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease.TasklistSelectUsersActivitySubcomponent.Factory> tasklistSelectUsersActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease.TasklistTemplatesActivitySubcomponent.Factory> tasklistTemplatesActivitySubcomponentFactoryProvider;

    /**
     * The holder is ActivityModule_TasklistActivity but the subcomponent and field use the plural
     * Tasklists. Assignment order differs from declaration order with no effect, since no provider
     * reads another field.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease.TasklistsActivitySubcomponent.Factory> tasklistsActivitySubcomponentFactoryProvider;

    /**
     * The holder is named TemplatesActivity while the subcomponent, field and factory class carry
     * the Alert prefix; it sits apart from tasklistTemplates, which is a separate type with its
     * own factory.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.Factory> alertTemplatesActivitySubcomponentFactoryProvider;

    /**
     * Declared and assigned like every other provider; nothing in the shown code treats this test
     * subcomponent differently from the rest.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease.TestActivitySubcomponent.Factory> testActivitySubcomponentFactoryProvider;

    @SuppressWarnings("unchecked")
    Provider<ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    /**
     * The only fragment factory in the set is still held under an ActivityModule_ type and wired
     * exactly like the activity ones; it is the last field declared and the last one assigned in
     * initialize3.
     */
    @SuppressWarnings("unchecked")
    Provider<ActivityModule_AlertDetailsAttachmentsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsAttachmentsFragmentSubcomponent.Factory> alertDetailsAttachmentsFragmentSubcomponentFactoryProvider;

    /**
     * Alias for the component itself, needed because inside each anonymous Provider the keyword
     * this means the Provider, not the component. Being a final field with an initializer, it is
     * set during instance initialization, before initialize2 or initialize3 can be called, so
     * every get() below passes a non-null component.
     */
    private final AppComponentImpl appComponentImpl = this;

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
          return new FacilitiesActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.facilityDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.Factory get() {
          return new FacilityDetailsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.fileBrowserActivitySubcomponentFactoryProvider = new Provider<ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.Factory get() {
          return new FileBrowserActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.imageViewerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.Factory get() {
          return new ImageViewerActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Same shape as the facilities provider. The get() reads no other field, which is why it
      // makes no difference whether this assignment comes before or after any other in the method.
      this.incidentDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.Factory get() {
          return new IncidentDetailsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.incidentEventsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.Factory get() {
          return new IncidentEventsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.incidentSelectionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentSelectionActivity$app_v4_25_4_1_civicreadyRelease.IncidentSelectionActivitySubcomponent.Factory get() {
          return new IncidentSelectionActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.incidentSummaryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentSummaryActivity$app_v4_25_4_1_civicreadyRelease.IncidentSummaryActivitySubcomponent.Factory get() {
          return new IncidentSummaryActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.incidentsV1ActivitySubcomponentFactoryProvider = new Provider<ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_IncidentsV1Activity$app_v4_25_4_1_civicreadyRelease.IncidentsV1ActivitySubcomponent.Factory get() {
          return new IncidentsV1ActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // The get( ) signature broken across two lines is still the plain no-argument get() required
      // by Provider, so @Override holds, and it returns a new
      // LocationAlertsSettingsActivitySubcomponentFactory on every call.
      this.locationAlertsSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.Factory get(
            ) {
          return new LocationAlertsSettingsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // The factory class built here, LogoutManagementActivitySubcomponentFactory, follows the
      // subcomponent name and not the ActivityModule_LogoutActivity holder name, matching the
      // field it is assigned to.
      this.logoutManagementActivitySubcomponentFactoryProvider = new Provider<ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.Factory get(
            ) {
          return new LogoutManagementActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.mapActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.Factory get(
            ) {
          return new MapActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.mediaPlayerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.Factory get(
            ) {
          return new MediaPlayerActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.myContactsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.Factory get(
            ) {
          return new MyContactsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Builds OAuthRedirectUriReceiverActivitySubcomponentFactory with the capitalised OAuth
      // spelling, while the type argument uses the holder's Oauth spelling; both spellings must
      // stay exactly as they are for the code to compile.
      this.oAuthRedirectUriReceiverActivitySubcomponentFactoryProvider = new Provider<ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.Factory get(
            ) {
          return new OAuthRedirectUriReceiverActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.pocketGuideActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.Factory get(
            ) {
          return new PocketGuideActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.pocketGuidePageActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.Factory get(
            ) {
          return new PocketGuidePageActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.pollOptionDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.Factory get(
            ) {
          return new PollOptionDetailActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.recordAudioActivitySubcomponentFactoryProvider = new Provider<ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.Factory get(
            ) {
          return new RecordAudioActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Like the others, this provider holds no state of its own beyond its link to the component,
      // so replacing the field with a new Provider later would only change what subsequent get()
      // calls return.
      this.resolveLocationSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.Factory get(
            ) {
          return new ResolveLocationSettingsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.searchDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.Factory get(
            ) {
          return new SearchDetailsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.searchEditActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.Factory get(
            ) {
          return new SearchEditActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.selectContactsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.Factory get(
            ) {
          return new SelectContactsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Last assignment in initialize2. After this line all twenty-five fields from facilities
      // through alertSelectDirectories are non-null, but the fields assigned by initialize3 are
      // still null.
      this.alertSelectDirectoriesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectDirectoriesActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectDirectoriesActivitySubcomponent.Factory get(
            ) {
          return new AlertSelectDirectoriesActivitySubcomponentFactory(appComponentImpl, 0);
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
          return new SelectGroupsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // The factory built here is AlertSelectRecipientsActivitySubcomponentFactory, matching the
      // Alert-prefixed subcomponent and field rather than the SelectRecipientsActivity holder
      // name.
      this.alertSelectRecipientsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertSelectRecipientsActivitySubcomponent.Factory get(
            ) {
          return new AlertSelectRecipientsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.selectSearchesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.Factory get(
            ) {
          return new SelectSearchesActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.selectSurveyActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SelectSurveyActivity$app_v4_25_4_1_civicreadyRelease.SelectSurveyActivitySubcomponent.Factory get(
            ) {
          return new SelectSurveyActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.sendFeedbackActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SendFeedbackActivity$app_v4_25_4_1_civicreadyRelease.SendFeedbackActivitySubcomponent.Factory get(
            ) {
          return new SendFeedbackActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Builds SessionStatusActivitySubcomponentFactory for the field whose holder type is
      // ActivityModule_SessionManagementActivity, so the factory follows the subcomponent name
      // here too.
      this.sessionStatusActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SessionManagementActivity$app_v4_25_4_1_civicreadyRelease.SessionStatusActivitySubcomponent.Factory get(
            ) {
          return new SessionStatusActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SettingsActivity$app_v4_25_4_1_civicreadyRelease.SettingsActivitySubcomponent.Factory get(
            ) {
          return new SettingsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.severityAssessmentActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SeverityAssessmentActivity$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentActivitySubcomponent.Factory get(
            ) {
          return new SeverityAssessmentActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Each call to this get() builds a fresh SplashActivitySubcomponentFactory; nothing here
      // caches it, so callers that hold on to a factory keep their own reference.
      this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.Factory get(
            ) {
          return new SplashActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.surveyActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.Factory get(
            ) {
          return new SurveyActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.surveyResponsesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.Factory get(
            ) {
          return new SurveyResponsesActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.syncHistoryActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.Factory get(
            ) {
          return new SyncHistoryActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.syncResultsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.Factory get(
            ) {
          return new SyncResultsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.taskDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.Factory get(
            ) {
          return new TaskDetailActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.taskFormActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.Factory get(
            ) {
          return new TaskFormActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.tasklistActivationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.Factory get(
            ) {
          return new TasklistActivationActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Assigned before tasklistDetail although declared after it. The order is harmless because
      // each get() only constructs its own factory and touches no other provider field.
      this.tasklistsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease.TasklistsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease.TasklistsActivitySubcomponent.Factory get(
            ) {
          return new TasklistsActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // The TaskListDetail holder, with its capital L, pairs here with
      // TasklistDetailActivitySubcomponentFactory; the type argument and the factory class must
      // keep their differing spellings.
      this.tasklistDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease.TasklistDetailActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease.TasklistDetailActivitySubcomponent.Factory get(
            ) {
          return new TasklistDetailActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.tasklistFormActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease.TasklistFormActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease.TasklistFormActivitySubcomponent.Factory get(
            ) {
          return new TasklistFormActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.tasklistSelectUsersActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease.TasklistSelectUsersActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease.TasklistSelectUsersActivitySubcomponent.Factory get(
            ) {
          return new TasklistSelectUsersActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.tasklistTemplatesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease.TasklistTemplatesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease.TasklistTemplatesActivitySubcomponent.Factory get(
            ) {
          return new TasklistTemplatesActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Builds AlertTemplatesActivitySubcomponentFactory for the TemplatesActivity holder. It is a
      // different factory from the TasklistTemplates one assigned just above, so the two fields
      // must not be swapped.
      this.alertTemplatesActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TemplatesActivity$app_v4_25_4_1_civicreadyRelease.AlertTemplatesActivitySubcomponent.Factory get(
            ) {
          return new AlertTemplatesActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.testActivitySubcomponentFactoryProvider = new Provider<ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease.TestActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease.TestActivitySubcomponent.Factory get(
            ) {
          return new TestActivitySubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease.WebViewActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease.WebViewActivitySubcomponent.Factory get(
            ) {
          return new WebViewActivitySubcomponentFactory(appComponentImpl, 0);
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
          return new AlertDetailsAttachmentsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
    }
  }
}
