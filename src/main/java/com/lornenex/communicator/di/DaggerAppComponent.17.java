/*
 * Builds the app's Dagger dependency graph. The nested component keeps one Provider for each
 * fragment subcomponent factory and one for each module binding, and its initialize methods fill
 * those fields. The fragment providers create a new subcomponent factory on every get, and each
 * factory is tied back to the component. The module bindings are chained so that each factory
 * receives the providers it depends on. Some of these bindings are wrapped in DoubleCheck, so the
 * component builds them once and shares them, while the rest go back to their module on every get.
 * Each binding captures whatever provider fields exist when it is created, so those fields must be
 * assigned in dependency order.
 */
package com.lornenex.communicator.di;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Outer holder for the component implementation; the shown code declares no state or behaviour of
 * its own here.
 */
public final class DaggerAppComponent {

    /**
     * Concrete AppComponent whose Provider fields make up the graph. Every field stays null until
     * an initialize method assigns it, so a binding read before initialize5 and initialize6 have
     * run would be null. The fields are package-private, so other classes in this package can
     * reach the same provider objects.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Providers of fragment subcomponent factories, one per fragment. The fields use the raw
         * Provider type; the concrete factory type appears only in the get override assigned in
         * initialize5 or initialize6.
         */
        Provider activeBannerFragmentSubcomponentFactoryProvider;
        Provider drawerMenuFragmentSubcomponentFactoryProvider;
        Provider enterEmailFragmentSubcomponentFactoryProvider;
        Provider esriMapFragmentSubcomponentFactoryProvider;
        Provider googleMapFragmentSubcomponentFactoryProvider;
        Provider googleMapSearchFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsActivitiesFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsAlertsFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsChatsFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsEventFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsPollsFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsTasklistsFragmentSubcomponentFactoryProvider;
        Provider incidentDetailsTasksFragmentSubcomponentFactoryProvider;
        Provider incidentEventsFragmentSubcomponentFactoryProvider;
        Provider incidentEventsListFragmentSubcomponentFactoryProvider;
        Provider incidentReportNewFragmentSubcomponentFactoryProvider;
        Provider incidentSelectionFragmentSubcomponentFactoryProvider;
        Provider incidentSummaryFragmentSubcomponentFactoryProvider;
        Provider incidentTypesSearchFragmentSubcomponentFactoryProvider;
        Provider incidentsV1FragmentSubcomponentFactoryProvider;
        Provider notSupportedMapFragmentSubcomponentFactoryProvider;
        Provider pocketGuideFileFragmentSubcomponentFactoryProvider;
        Provider pollOptionDetailFragmentSubcomponentFactoryProvider;
        Provider pollResponsesFragmentSubcomponentFactoryProvider;
        Provider pollResultResponsesFragmentSubcomponentFactoryProvider;
        Provider quickActionsFragmentSubcomponentFactoryProvider;
        Provider searchDetailsFragmentSubcomponentFactoryProvider;
        Provider searchEditFragmentSubcomponentFactoryProvider;
        Provider selectContactsFragmentSubcomponentFactoryProvider;
        Provider selectGroupsFragmentSubcomponentFactoryProvider;
        Provider selectSearchesFragmentSubcomponentFactoryProvider;
        Provider sessionFragmentSubcomponentFactoryProvider;
        Provider settingsFragmentSubcomponentFactoryProvider;
        Provider severityAssessmentFragmentSubcomponentFactoryProvider;
        Provider severityCommentFragmentSubcomponentFactoryProvider;
        Provider severityQuestionFragmentSubcomponentFactoryProvider;
        Provider syncHistoryFragmentSubcomponentFactoryProvider;
        Provider syncResultsFragmentSubcomponentFactoryProvider;
        Provider taskDetailFragmentSubcomponentFactoryProvider;
        Provider tasklistDetailFragmentSubcomponentFactoryProvider;
        Provider tasklistsFragmentSubcomponentFactoryProvider;
        Provider webViewFragmentSubcomponentFactoryProvider;
        /**
         * Providers of module bindings, all assigned at the end of initialize6. Only the
         * application and API configuration providers are wrapped in DoubleCheck; the rest are
         * unscoped.
         */
        Provider providePrefManagerProvider;
        Provider providesApplicationProvider;
        Provider provideApiConfigurationProvider;
        Provider provideLocationProvider;
        Provider providesAuthConfigurationProvider;
        Provider providesAuthStateManagerProvider;
        Provider providesAppAuthConfigurationProvider;
        /**
         * Inside the anonymous Providers below, this refers to the anonymous object, so the
         * factories receive the component through this field instead. Field initializers run
         * before any constructor body, so the field is already set when the initialize methods
         * create those Providers.
         */
        private final AppComponentImpl appComponentImpl = this;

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
                    return new DrawerMenuFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.enterEmailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent.Factory get() {
                    return new EnterEmailFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.esriMapFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent.Factory get() {
                    return new EsriMapFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.googleMapFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent.Factory get() {
                    return new GoogleMapFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.googleMapSearchFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent.Factory get() {
                    return new GoogleMapSearchFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            // This field is declared first but assigned here. That ordering is harmless, because
            // no fragment provider depends on another field when it is created.
            this.activeBannerFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentBannerFragment$app_v4_25_4_1_civicreadyRelease.ActiveBannerFragmentSubcomponent.Factory get() {
                    return new ActiveBannerFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentDetailsActivitiesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsActivitiesFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentDetailsAlertsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsAlertsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentDetailsChatsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsChatsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentDetailsEventFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsEventFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            // Like the other providers, this one builds a factory that keeps no state between
            // calls. A subcomponent created for one fragment instance is never reused for another.
            this.incidentDetailsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentDetailsPollsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsPollsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentDetailsTasklistsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsTasklistsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentDetailsTasksFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent.Factory get() {
                    return new IncidentDetailsTasksFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentEventsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentEventsFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsFragmentSubcomponent.Factory get() {
                    return new IncidentEventsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentEventsListFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentEventsListFragment$app_v4_25_4_1_civicreadyRelease.IncidentEventsListFragmentSubcomponent.Factory get() {
                    return new IncidentEventsListFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentReportNewFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentReportNewFragment$app_v4_25_4_1_civicreadyRelease.IncidentReportNewFragmentSubcomponent.Factory get() {
                    return new IncidentReportNewFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentSelectionFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentSelectionFragment$app_v4_25_4_1_civicreadyRelease.IncidentSelectionFragmentSubcomponent.Factory get() {
                    return new IncidentSelectionFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentSummaryFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentSummaryFragment$app_v4_25_4_1_civicreadyRelease.IncidentSummaryFragmentSubcomponent.Factory get() {
                    return new IncidentSummaryFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentsV1FragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease.IncidentsV1FragmentSubcomponent.Factory get() {
                    return new IncidentsV1FragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.incidentTypesSearchFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_IncidentTypesSearchFragment$app_v4_25_4_1_civicreadyRelease.IncidentTypesSearchFragmentSubcomponent.Factory get() {
                    return new IncidentTypesSearchFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.notSupportedMapFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent.Factory get() {
                    return new NotSupportedMapFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.pocketGuideFileFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent.Factory get() {
                    return new PocketGuideFileFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.pollOptionDetailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent.Factory get() {
                    return new PollOptionDetailFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            // Last provider assigned in this method; initialize6 continues with the rest of the
            // fragment list.
            this.pollResponsesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent.Factory get() {
                    return new PollResponsesFragmentSubcomponentFactory(appComponentImpl, 0);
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
                    return new PollResultResponsesFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.quickActionsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent.Factory get() {
                    return new QuickActionsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.searchDetailsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent.Factory get() {
                    return new SearchDetailsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.searchEditFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent.Factory get() {
                    return new SearchEditFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.selectContactsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent.Factory get() {
                    return new SelectContactsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.selectGroupsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent.Factory get() {
                    return new SelectGroupsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.selectSearchesFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent.Factory get() {
                    return new SelectSearchesFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            // The module method here is named for session management while the subcomponent and
            // factory are named SessionFragment. The provider simply pairs that method's Factory
            // type with SessionFragmentSubcomponentFactory.
            this.sessionFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease.SessionFragmentSubcomponent.Factory get() {
                    return new SessionFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.settingsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SettingsFragment$app_v4_25_4_1_civicreadyRelease.SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.severityAssessmentFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SeverityAssessmentFragment$app_v4_25_4_1_civicreadyRelease.SeverityAssessmentFragmentSubcomponent.Factory get() {
                    return new SeverityAssessmentFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.severityCommentFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease.SeverityCommentFragmentSubcomponent.Factory get() {
                    return new SeverityCommentFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.severityQuestionFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SeverityQuestionFragment$app_v4_25_4_1_civicreadyRelease.SeverityQuestionFragmentSubcomponent.Factory get() {
                    return new SeverityQuestionFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.syncHistoryFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent.Factory get() {
                    return new SyncHistoryFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.syncResultsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent.Factory get() {
                    return new SyncResultsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            // Task detail and tasklist detail get separate factories. A change to one
            // subcomponent's bindings does not carry over to the other.
            this.taskDetailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent.Factory get() {
                    return new TaskDetailFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.tasklistDetailFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease.TasklistDetailFragmentSubcomponent.Factory get() {
                    return new TasklistDetailFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            this.tasklistsFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease.TasklistsFragmentSubcomponent.Factory get() {
                    return new TasklistsFragmentSubcomponentFactory(appComponentImpl, 0);
                }
            };
            // Final fragment provider. After it the method moves to module bindings, which, unlike
            // the providers above, depend on one another.
            this.webViewFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease.WebViewFragmentSubcomponent.Factory get() {
                    return new WebViewFragmentSubcomponentFactory(appComponentImpl, 0);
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
    }

}
