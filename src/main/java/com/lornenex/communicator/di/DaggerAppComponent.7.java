/*
 * Builds the injectors for the incident screens. Each Factory holds the shared AppComponentImpl;
 * its create call rejects a null screen and returns a SubcomponentImpl bound to that same
 * component. The SubcomponentImpl's inject call then copies dependencies from AppComponentImpl
 * into the activity or fragment through the CoreActivity, CoreFragment and screen-specific
 * MembersInjector helpers. Every dependency comes from the one AppComponentImpl, so a screen must
 * go through create and then inject before it uses any injected field. Every screen gets an
 * Android injector and a view-model factory; IncidentsV1Activity also gets a network manager, and
 * the two events fragments also get a list translation helper.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity;
import com.lornenex.communicator.ui.incident.events.IncidentEventsListFragment;
import com.lornenex.communicator.ui.incident.events.IncidentEventsListFragment_MembersInjector;
import com.lornenex.communicator.ui.incident.events.IncidentSummaryActivity;
import com.lornenex.communicator.ui.incident.events.IncidentSummaryFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentEventsFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentEventsFragment_MembersInjector;
import com.lornenex.communicator.ui.incident.selection.IncidentReportNewFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionActivity;
import com.lornenex.communicator.ui.incident.selection.IncidentSelectionFragment;
import com.lornenex.communicator.ui.incident.selection.IncidentTypesSearchFragment;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Activity_MembersInjector;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Groups the factory and subcomponent classes; it has no instance members of its own, so all
 * shared state lives in the AppComponentImpl passed to each nested class.
 */
public final class DaggerAppComponent {
  /**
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
  }
}
