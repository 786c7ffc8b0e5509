/*
 * Builds the application-wide Dagger dependency graph: AppComponentImpl keeps one Provider field
 * per binding, and its initialize methods fill those fields so that later lookups can call get()
 * on them. initialize registers the per-screen subcomponent factory providers, each an anonymous
 * Provider tied to this component. initialize10 links data sources, stores and view models by
 * passing Provider fields into each Factory.create call. Each call receives a field's current
 * value, so the order of assignments is a dependency order: every field a call reads must already
 * be set. One binding here, the CMS data source, is wrapped in DoubleCheck so that a single
 * instance is shared.
 */
package com.lornenex.communicator.di;
import com.lornenex.communicator.data.ChannelsDataSource_Factory;
import com.lornenex.communicator.data.ChannelsStore_Factory;
import com.lornenex.communicator.data.MessagesDataSource_Factory;
import com.lornenex.communicator.data.MessagesStore_Factory;
import com.lornenex.communicator.ui.alert.create.CreateAlertViewModel_Factory;
import com.lornenex.communicator.ui.banner.BannerFragment_ViewModel_Factory;
import com.lornenex.communicator.ui.base.BaseViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatChannelsViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatCreateViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatDetailsViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatMessagesViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatParticipantsViewModel_Factory;
import com.lornenex.communicator.ui.chat.ChatSharedViewModel_Factory;
import com.lornenex.communicator.ui.contacts.ContactDetailsViewModel_Factory;
import com.lornenex.communicator.ui.content.ContentFolderViewModel_Factory;
import com.lornenex.communicator.ui.content.ContentPageViewModel_Factory;
import com.lornenex.communicator.ui.content.ContentSharedViewModel_Factory;
import com.lornenex.communicator.ui.content.v2.CmsMenuViewModel_Factory;
import com.lornenex.communicator.ui.disclaimer.DisclaimerViewModel_Factory;
import com.lornenex.core.injection.CoreModule_Companion_ProvidesSchedulerFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Outer holder for the component implementation; only the nested AppComponentImpl carries state
 * and logic.
 */
public final class DaggerAppComponent {

  /**
   * Implements AppComponent by holding every binding as a raw dagger.internal.Provider field.
   * Nothing is built when a field is assigned; objects are created only when get() is called on a
   * provider.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The fields ending in SubcomponentFactoryProvider are filled by initialize, and each get() on
     * them hands back a factory that holds a reference to this component.
     */
    Provider aboutAppActivitySubcomponentFactoryProvider;

    Provider accountDeleteActivitySubcomponentFactoryProvider;

    Provider alertChannelsActivitySubcomponentFactoryProvider;

    Provider alertDetailsActivitySubcomponentFactoryProvider;

    Provider alertDetailsRecipientsActivitySubcomponentFactoryProvider;

    Provider alertGeoFencesActivitySubcomponentFactoryProvider;

    Provider alertMessageEditorActivitySubcomponentFactoryProvider;

    Provider alertMunicipalsActivitySubcomponentFactoryProvider;

    Provider alertSenderActivitySubcomponentFactoryProvider;

    Provider alertsReceivedActivitySubcomponentFactoryProvider;

    Provider alertsSentActivitySubcomponentFactoryProvider;

    Provider apiConfigActivitySubcomponentFactoryProvider;

    Provider appFirebaseServiceSubcomponentFactoryProvider;

    /**
     * View model provider fields such as this one are filled in initialize10 from each view
     * model's _Factory.create, taking the shared providers below as constructor dependencies.
     */
    Provider baseViewModelProvider;

    Provider beaconPromptActivitySubcomponentFactoryProvider;

    /**
     * Assigned in initialize10 from ChannelsDataSource_Factory, using channelsStoreProvider, so
     * channelsStoreProvider must be set first.
     */
    Provider channelsDataSourceProvider;

    Provider channelsStoreProvider;

    Provider chatChannelsViewModelProvider;

    Provider chatCreateViewModelProvider;

    Provider chatDetailsViewModelProvider;

    Provider chatMessagesViewModelProvider;

    Provider chatParticipantsViewModelProvider;

    Provider chatSharedActivitySubcomponentFactoryProvider;

    Provider chatSharedViewModelProvider;

    Provider cmsMenuActivitySubcomponentFactoryProvider;

    Provider cmsMenuViewModelProvider;

    Provider cmsPageActivitySubcomponentFactoryProvider;

    Provider contactDetailsActivitySubcomponentFactoryProvider;

    Provider contactDetailsViewModelProvider;

    Provider contentFolderViewModelProvider;

    Provider contentPageViewModelProvider;

    Provider contentSharedActivitySubcomponentFactoryProvider;

    Provider contentSharedViewModelProvider;

    Provider createAlertActivitySubcomponentFactoryProvider;

    Provider createAlertViewModelProvider;

    Provider createPollActivitySubcomponentFactoryProvider;

    Provider createPollResponsesActivitySubcomponentFactoryProvider;

    Provider disclaimerActivitySubcomponentFactoryProvider;

    Provider disclaimerViewModelProvider;

    Provider esriMapActivitySubcomponentFactoryProvider;

    Provider messagesDataSourceProvider;

    Provider messagesStoreProvider;

    /**
     * The provide/provides fields are module-backed bindings that many view model factories read.
     * Each must hold its provider before any create call that takes it runs, because create keeps
     * the value the field held at that moment.
     */
    Provider provideAlertsDataSourceProvider;

    Provider provideAnalyticsProvider;

    Provider provideApiConfigurationProvider;

    Provider provideAppConfigurationProvider;

    Provider provideContactsDataSourceProvider;

    Provider provideContentDaoProvider;

    Provider provideFilesDataSourceProvider;

    Provider provideIncidentsV2DataSourceProvider;

    Provider provideJobsDataSourceProvider;

    Provider provideLocationProvider;

    Provider provideOttoBusProvider;

    Provider providePolicyManagerProvider;

    Provider providePrefManagerProvider;

    Provider provideRecipientsDataSourceProvider;

    Provider provideSendBirdProvider;

    Provider provideSettingsDataSourceProvider;

    Provider provideSurveysDataSourceProvider;

    Provider provideTamarackClientProvider;

    Provider provideThemeManagerProvider;

    Provider provideUserDataSourceProvider;

    Provider providesAlertManagerProvider;

    Provider providesAppUpdateManagerProvider;

    Provider providesApplicationProvider;

    Provider providesCmsDataSourceProvider;

    Provider providesContentManagerProvider;

    Provider providesContentStoreProvider;

    Provider providesDeviceStateProvider;

    Provider providesNetworkProvider;

    Provider providesSessionProvider;

    Provider providesTokenProvider;

    Provider receiverSubcomponentFactoryProvider;

    Provider sendbirdDataSourceProvider;

    Provider sendbirdWrapperProvider;

    /**
     * Holds the provider built from BannerFragment_ViewModel_Factory; the name is kept as it
     * stands.
     */
    Provider viewModelProvider6;

    /**
     * Self reference handed to every subcomponent factory so that the factories can reach this
     * component's provider fields.
     */
    private final AppComponentImpl appComponentImpl = this;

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
          return new AppFirebaseServiceSubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      // Same pattern as the service factory above, here for the update-manager receiver
      // subcomponent.
      this.receiverSubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent.Factory get() {
          return new ReceiverSubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.aboutAppActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AboutAppActivity$app_v4_25_4_1_civicreadyRelease.AboutAppActivitySubcomponent.Factory get() {
          return new AboutAppActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.accountDeleteActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AccountDeleteActivity$app_v4_25_4_1_civicreadyRelease.AccountDeleteActivitySubcomponent.Factory get() {
          return new AccountDeleteActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertDetailsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertDetailsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsActivitySubcomponent.Factory get() {
          return new AlertDetailsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertChannelsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertChannelsActivity$app_v4_25_4_1_civicreadyRelease.AlertChannelsActivitySubcomponent.Factory get() {
          return new AlertChannelsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertGeoFencesActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertGeoFencesActivity$app_v4_25_4_1_civicreadyRelease.AlertGeoFencesActivitySubcomponent.Factory get() {
          return new AlertGeoFencesActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertMunicipalsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertMunicipalsActivity$app_v4_25_4_1_civicreadyRelease.AlertMunicipalsActivitySubcomponent.Factory get() {
          return new AlertMunicipalsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertDetailsRecipientsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsActivitySubcomponent.Factory get() {
          return new AlertDetailsRecipientsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertMessageEditorActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent.Factory get() {
          return new AlertMessageEditorActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertSenderActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertSenderActivity$app_v4_25_4_1_civicreadyRelease.AlertSenderActivitySubcomponent.Factory get() {
          return new AlertSenderActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.alertsReceivedActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_AlertsReceivedActivity$app_v4_25_4_1_civicreadyRelease.AlertsReceivedActivitySubcomponent.Factory get() {
          return new AlertsReceivedActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.apiConfigActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ApiConfigActivity$app_v4_25_4_1_civicreadyRelease.ApiConfigActivitySubcomponent.Factory get() {
          return new ApiConfigActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.beaconPromptActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent.Factory get() {
          return new BeaconPromptActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.chatSharedActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent.Factory get() {
          return new ChatSharedActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.cmsMenuActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent.Factory get() {
          return new CmsMenuActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.cmsPageActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent.Factory get() {
          return new CmsPageActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      // The field name says AlertsSent while the module type says CommunicationSentActivity; the
      // provider returns AlertsSentActivitySubcomponentFactory for that module's factory type.
      this.alertsSentActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CommunicationSentActivity$app_v4_25_4_1_civicreadyRelease.AlertsSentActivitySubcomponent.Factory get() {
          return new AlertsSentActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.contactDetailsActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent.Factory get() {
          return new ContactDetailsActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.contentSharedActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent.Factory get() {
          return new ContentSharedActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.createAlertActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent.Factory get() {
          return new CreateAlertActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.createPollActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent.Factory get() {
          return new CreatePollActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.createPollResponsesActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent.Factory get() {
          return new CreatePollResponsesActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      this.disclaimerActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent.Factory get() {
          return new DisclaimerActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
        }
      };
      // Last subcomponent factory provider assigned here. The assignment order in this method does
      // not matter, because none of these providers reads another field until get() is called.
      this.esriMapActivitySubcomponentFactoryProvider = new Provider() {
        @Override
        public ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent.Factory get() {
          return new EsriMapActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl, 0);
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
  }
}
