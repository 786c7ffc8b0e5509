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
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.AlertDetailsActivity;
import com.lornenex.communicator.ui.alert.AlertDetailsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertDetailsAttachmentsFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsLocationFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsMessageFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsMessageFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertDetailsSeverityFragment;
import com.lornenex.communicator.ui.alert.AlertDetailsSeverityFragment_MembersInjector;
import com.lornenex.communicator.ui.alert.AlertGeoFencesActivity;
import com.lornenex.communicator.ui.alert.create.AlertMessageEditorActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsDirectoriesFragment;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity_MembersInjector;
import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsFragment;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

/**
 * Generated Dagger component. These injector subcomponents and their factories wire the alert
 * detail, recipient, geo-fence and message editor screens from the application component.
 */
public final class DaggerAppComponent {

  /**
   * Factory for the message editor subcomponent. Only its private one-argument constructor appears
   * here, and Java nesting lets DaggerAppComponent call it, so instances are made from inside this
   * outer class.
   */
  public static final class AlertMessageEditorActivitySubcomponentFactory
      implements ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent.Factory {
    /**
     * Parent component passed to every subcomponent this factory creates. All of their
     * dependencies are resolved through it, so it must be fully built before create is first
     * called.
     */
    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_AlertMessageEditorActivity$app_v4_25_4_1_civicreadyRelease.AlertMessageEditorActivitySubcomponent create(
        AlertMessageEditorActivity instance) {
      // fails fast on a null activity
      instance.getClass();
      // A new subcomponent is returned on every call, each bound to the same parent, so two editor
      // activities never share one subcomponent object.
      return new AlertMessageEditorActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private AlertMessageEditorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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
}
