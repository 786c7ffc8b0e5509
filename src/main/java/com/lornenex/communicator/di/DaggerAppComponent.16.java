/*
 * Wires one subcomponent factory per fragment screen into an application-level component, so each
 * screen can obtain its own factory when it is needed. AppComponentImpl holds one Provider field
 * per fragment, and initialize4 fills each field with an anonymous Provider whose get builds a
 * fresh factory tied back to the enclosing component through appComponentImpl. The fields stay
 * null until initialize4 has run, so it must finish before anything reads them. Every factory
 * receives the same two arguments, the component itself and the constant 0, so the providers share
 * no state beyond that one component reference.
 */
package com.lornenex.communicator.di;

import dagger.internal.Provider;

/**
 * Final outer holder with no members of its own here; it only scopes the nested implementation
 * class.
 */
public final class DaggerAppComponent {
  /**
   * Concrete component that owns all the provider fields. Every factory it hands out keeps a
   * reference back to this instance, so one AppComponentImpl is shared by all the fragment
   * factories created from it.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Each field uses the raw Provider type, so get on it returns Object and a reader must cast to
     * the matching Factory type. None is final and each is null until initialize4 assigns it.
     */
    Provider alertDetailsDirectoriesFragmentSubcomponentFactoryProvider;
    Provider alertDetailsLocationFragmentSubcomponentFactoryProvider;
    Provider alertDetailsMessageFragmentSubcomponentFactoryProvider;
    Provider alertDetailsRecipientsFragmentSubcomponentFactoryProvider;
    Provider alertDetailsSeverityFragmentSubcomponentFactoryProvider;
    /**
     * Fields are listed alphabetically, but initialize4 assigns them in a different order. No
     * provider reads another field, so that order has no effect on the result.
     */
    Provider alertNextdoorGroupsFragmentSubcomponentFactoryProvider;
    Provider alertSenderFragmentSubcomponentFactoryProvider;
    Provider alertSentRecipientsFragmentSubcomponentFactoryProvider;
    Provider alertSettingsFragmentSubcomponentFactoryProvider;
    Provider alertSocialMessageFragmentSubcomponentFactoryProvider;
    Provider alertTextMessageFragmentSubcomponentFactoryProvider;
    Provider alertVoiceMessageFragmentSubcomponentFactoryProvider;
    /**
     * The factory type for this field is nested under ActivityModule_AlertsReceivedFragment, a
     * name that does not match the field, so search by that module name when tracing it.
     */
    Provider alertsReceivedListFragmentSubcomponentFactoryProvider;
    /**
     * Its factory type lives under ActivityModule_CommunicationSentFragment rather than a module
     * named after alerts sent.
     */
    Provider alertsSentFragmentSubcomponentFactoryProvider;
    Provider apiConfigFragmentSubcomponentFactoryProvider;
    Provider bannerFragmentSubcomponentFactoryProvider;
    Provider chatChannelsFragmentSubcomponentFactoryProvider;
    Provider chatCreateFragmentSubcomponentFactoryProvider;
    Provider chatDetailsFragmentSubcomponentFactoryProvider;
    Provider chatMessagesFragmentSubcomponentFactoryProvider;
    Provider chatParticipantsFragmentSubcomponentFactoryProvider;
    Provider contentFolderFragmentSubcomponentFactoryProvider;
    Provider contentPageFragmentSubcomponentFactoryProvider;
    Provider disclaimerFragmentSubcomponentFactoryProvider;
    /**
     * Its factory type comes from ActivityModule_AlertMapFragment. Renaming either the field or
     * the module does not rename the other.
     */
    Provider mapMarkersFragmentSubcomponentFactoryProvider;
    /**
     * Gives the anonymous Provider classes a name for the enclosing component. Inside their get
     * methods, this means the Provider itself, so without this field each factory call would need
     * the qualified AppComponentImpl.this form. It is set during construction, so it is already
     * non-null when any provider built by initialize4 runs.
     */
    private final AppComponentImpl appComponentImpl = this;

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
          return new AlertDetailsDirectoriesFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Same pattern as its neighbours; only the factory type differs. The class constructed in
      // get must be a subtype of the Factory named in the generic argument, or compilation fails.
      this.alertDetailsLocationFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsLocationFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsLocationFragmentSubcomponent.Factory get() {
          return new AlertDetailsLocationFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertDetailsMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsMessageFragmentSubcomponent.Factory get() {
          return new AlertDetailsMessageFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertDetailsRecipientsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsFragmentSubcomponent.Factory get() {
          return new AlertDetailsRecipientsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertDetailsSeverityFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertDetailsSeverityFragment$app_v4_25_4_1_civicreadyRelease.AlertDetailsSeverityFragmentSubcomponent.Factory get() {
          return new AlertDetailsSeverityFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Assigned sixth here although the field sorts last among the declarations. The module
      // prefix is ActivityModule_AlertMapFragment while the field and subcomponent say MapMarkers.
      this.mapMarkersFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent.Factory get() {
          return new MapMarkersFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertNextdoorGroupsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertNextdoorGroupsFragment$app_v4_25_4_1_civicreadyRelease.AlertNextdoorGroupsFragmentSubcomponent.Factory get() {
          return new AlertNextdoorGroupsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertSentRecipientsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSentRecipientsFragment$app_v4_25_4_1_civicreadyRelease.AlertSentRecipientsFragmentSubcomponent.Factory get() {
          return new AlertSentRecipientsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertSenderFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSenderFragment$app_v4_25_4_1_civicreadyRelease.AlertSenderFragmentSubcomponent.Factory get() {
          return new AlertSenderFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertSettingsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSettingsFragment$app_v4_25_4_1_civicreadyRelease.AlertSettingsFragmentSubcomponent.Factory get() {
          return new AlertSettingsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertSocialMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent.Factory get() {
          return new AlertSocialMessageFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Tracing one call: reading alertsReceivedListFragmentSubcomponentFactoryProvider and
      // calling get twice produces two AlertsReceivedListFragmentSubcomponentFactory objects. Both
      // were built with this same appComponentImpl and 0.
      this.alertsReceivedListFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent.Factory get() {
          return new AlertsReceivedListFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertTextMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertTextMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertTextMessageFragmentSubcomponent.Factory get() {
          return new AlertTextMessageFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.alertVoiceMessageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_AlertVoiceMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertVoiceMessageFragmentSubcomponent.Factory get() {
          return new AlertVoiceMessageFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.apiConfigFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ApiConfigFragment$app_v4_25_4_1_civicreadyRelease.ApiConfigFragmentSubcomponent.Factory get() {
          return new ApiConfigFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.bannerFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent.Factory get() {
          return new BannerFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      // The chat providers that follow are independent of one another. Each only captures
      // appComponentImpl, so they can be reordered or removed one at a time without affecting the
      // rest.
      this.chatChannelsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent.Factory get() {
          return new ChatChannelsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.chatCreateFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent.Factory get() {
          return new ChatCreateFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.chatDetailsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent.Factory get() {
          return new ChatDetailsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.chatMessagesFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent.Factory get() {
          return new ChatMessagesFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.chatParticipantsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent.Factory get() {
          return new ChatParticipantsFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Fills alertsSentFragmentSubcomponentFactoryProvider from the CommunicationSent module's
      // nested AlertsSentFragmentSubcomponent.Factory type.
      this.alertsSentFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_CommunicationSentFragment$app_v4_25_4_1_civicreadyRelease.AlertsSentFragmentSubcomponent.Factory get() {
          return new AlertsSentFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.contentFolderFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent.Factory get() {
          return new ContentFolderFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      this.contentPageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent.Factory get() {
          return new ContentPageFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
      // Last assignment in the method. Once it completes, all twenty-five provider fields are
      // non-null; before that point, a field not yet reached still reads as null.
      this.disclaimerFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent.Factory>() {
        @Override
        public ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent.Factory get() {
          // The argument 0 here matches every other factory in this method, so no factory is
          // distinguished from another by this constructor argument.
          return new DisclaimerFragmentSubcomponentFactory(appComponentImpl, 0);
        }
      };
    }
  }
}
