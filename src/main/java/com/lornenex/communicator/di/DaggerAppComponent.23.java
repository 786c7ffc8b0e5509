package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertMunicipalsActivity;
import com.lornenex.communicator.ui.alert.AlertSenderActivity;
import com.lornenex.communicator.ui.alert.AlertSenderFragment;
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity;
import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment;
import com.lornenex.communicator.ui.alert.create.AlertNextdoorGroupsFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment;
import com.lornenex.communicator.ui.alert.create.AlertSettingsFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.create.AlertSocialMessageFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectDirectoriesActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertSelectRecipientsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.recipients.AlertSentRecipientsFragment;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Generated Dagger component. The nested subcomponent implementations and factories wire
 * each screen's fragment or activity to the shared application component, injecting its
 * dependencies into the screen's members.
 */
public final class DaggerAppComponent {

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

    private final AppComponentImpl appComponentImpl;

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

  /**
   * Subcomponent for AlertSocialMessageFragment. Like the rest, it keeps only the parent reference
   * and reads dependencies from it during inject.
   */
  public static final class AlertSocialMessageFragmentSubcomponentImpl implements ActivityModule_AlertSocialMessageFragment$app_v4_25_4_1_civicreadyRelease.AlertSocialMessageFragmentSubcomponent {

    public AlertSocialMessageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        AlertSocialMessageFragment fragment) {
      // Only the parent is stored; the fragment must be passed again to inject.
      this.appComponentImpl = appComponentImpl;


    }

    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the helper, which sets fields on the given fragment.
     */
    @Override
    public void inject(AlertSocialMessageFragment fragment) {
      injectAlertSocialMessageFragment(fragment);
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
}
