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
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.ui.login.SessionFragment;
import com.lornenex.communicator.ui.login.SessionFragment_MembersInjector;
import com.lornenex.communicator.ui.login.SessionStatusActivity;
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
import com.lornenex.communicator.ui.survey.SelectSurveyActivity;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/*
 * Subcomponent implementations and factories for the severity, settings, session,
 * feedback and survey screens. Each injects its target using members of the shared
 * application component.
 */
public final class DaggerAppComponent {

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
}
