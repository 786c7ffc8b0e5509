/*
 * Supplies dependencies to activities and fragments through one pair of nested classes per screen
 * type. A Factory keeps the shared AppComponentImpl, rejects a null screen instance in create, and
 * returns a new SubcomponentImpl tied to that component. The subcomponent's inject then fetches
 * each dependency from AppComponentImpl and passes it to a MembersInjector setter, which writes it
 * onto the screen object in place. The only shared state is the AppComponentImpl reference, which
 * every factory and subcomponent reads and none replaces. A caller must call create before inject,
 * because only create yields an object with inject.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.FacilityDetailsActivity;
import com.lornenex.communicator.ui.core.ImageViewerActivity;
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment;
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment_MembersInjector;
import com.lornenex.communicator.ui.files.FileBrowserActivity;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment;
import com.lornenex.communicator.ui.login.EnterEmailFragment;
import com.lornenex.communicator.ui.map.EsriMapActivity;
import com.lornenex.communicator.ui.map.EsriMapFragment;
import com.lornenex.communicator.ui.map.FacilitiesActivity;
import com.lornenex.communicator.ui.map.FacilitiesActivity_MembersInjector;
import com.lornenex.communicator.ui.map.GoogleMapFragment;
import com.lornenex.communicator.ui.map.GoogleMapFragment_MembersInjector;
import com.lornenex.communicator.ui.map.GoogleMapSearchFragment;
import com.lornenex.communicator.ui.map.GoogleMapSearchFragment_MembersInjector;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds no state of its own; each nested class gets everything it hands out from the
 * AppComponentImpl passed to its constructor.
 */
public final class DaggerAppComponent {
  /**
   * Each create call on this factory returns a new subcomponent for an
   * IncidentDetailsActivitiesFragment, built on the stored component.
   */
  public static final class IncidentDetailsActivitiesFragmentSubcomponentFactory implements
      ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent.Factory {
    /**
     * The component that every subcomponent built by this factory reads its dependencies from; it
     * is final, so it cannot change after construction.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the private constructor, which keeps only the component.
     */
    public IncidentDetailsActivitiesFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    /**
     * Sets the single field; every later create call reuses this one component.
     */
    private IncidentDetailsActivitiesFragmentSubcomponentFactory(
        AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent create(
        IncidentDetailsActivitiesFragment fragment) {
      // Preconditions.checkNotNull throws NullPointerException on a null fragment, so a missing
      // instance fails here rather than later during injection.
      Preconditions.checkNotNull(fragment);
      // No caching: two calls with the same fragment give two separate subcomponents that share
      // one AppComponentImpl.
      return new IncidentDetailsActivitiesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fills in only the two core activity fields of an ImageViewerActivity; no field specific to
   * this screen is set.
   */
  public static final class ImageViewerActivitySubcomponentImpl implements
      ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent {
    private final ImageViewerActivitySubcomponentImpl imageViewerActivitySubcomponentImpl = this;

    /**
     * Every value that inject hands out comes from this component, so this subcomponent holds no
     * dependency objects of its own.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the component; inject fills whichever ImageViewerActivity it is given later, not
     * the one passed here.
     */
    public ImageViewerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ImageViewerActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The helper's return value is ignored because the fields are set on the given instance in
     * place.
     */
    @Override
    public void inject(ImageViewerActivity activity) {
      injectImageViewerActivity(activity);
    }

    /**
     * Sets the Android injector first and the view-model factory second, each fetched from the
     * component at the moment of the call.
     */
    private ImageViewerActivity injectImageViewerActivity(ImageViewerActivity instance) {
      // The injector is typed over Object, so the activity receives one injector that covers every
      // type the component supports, not one for a single class.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory comes from the same component as every other screen's, so all
      // screens get it from one source.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Returns the same instance it was given, now filled in; it is not a copy.
      return instance;
    }
  }

  /**
   * Like the other factories here: it keeps one component, and create checks for null and then
   * builds a new subcomponent.
   */
  public static final class ImageViewerActivitySubcomponentFactory implements
      ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the private constructor; only the component is stored.
     */
    public ImageViewerActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private ImageViewerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ImageViewerActivity$app_v4_25_4_1_civicreadyRelease.ImageViewerActivitySubcomponent create(
        ImageViewerActivity activity) {
      // A null activity ends here with NullPointerException before any subcomponent is created.
      Preconditions.checkNotNull(activity);
      // A new subcomponent for each call, bound to the component this factory was built with.
      return new ImageViewerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Uses GoogleMapSearchFragment_MembersInjector rather than the core fragment injector, so its
   * setters target the members declared for this fragment class.
   */
  public static final class GoogleMapSearchFragmentSubcomponentImpl implements
      ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent {
    private final GoogleMapSearchFragmentSubcomponentImpl googleMapSearchFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not kept; only the component reference is stored.
     */
    public GoogleMapSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GoogleMapSearchFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GoogleMapSearchFragment fragment) {
      injectGoogleMapSearchFragment(fragment);
    }

    /**
     * Sets the same two dependencies as the core screens, the injector and then the view-model
     * factory, each taken from the component.
     */
    private GoogleMapSearchFragment injectGoogleMapSearchFragment(GoogleMapSearchFragment instance) {
      GoogleMapSearchFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GoogleMapSearchFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds GoogleMapSearchFragment subcomponents; each one gets the component stored here.
   */
  public static final class GoogleMapSearchFragmentSubcomponentFactory implements
      ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public GoogleMapSearchFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private GoogleMapSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_GoogleMapSearchFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapSearchFragmentSubcomponent create(
        GoogleMapSearchFragment fragment) {
      // Rejects a null fragment with NullPointerException before construction.
      Preconditions.checkNotNull(fragment);
      return new GoogleMapSearchFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Like the search fragment's subcomponent, but with one more dependency: an analytics manager.
   */
  public static final class GoogleMapFragmentSubcomponentImpl implements
      ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent {
    private final GoogleMapFragmentSubcomponentImpl googleMapFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public GoogleMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        GoogleMapFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(GoogleMapFragment fragment) {
      injectGoogleMapFragment(fragment);
    }

    /**
     * Three setters run in sequence; analytics is set last, after the injector and the view-model
     * factory.
     */
    private GoogleMapFragment injectGoogleMapFragment(GoogleMapFragment instance) {
      GoogleMapFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      GoogleMapFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Analytics is the only dependency here beyond the common pair; a new field on this fragment
      // needs its own setter line here as well.
      GoogleMapFragment_MembersInjector.injectAnalytics(instance, appComponentImpl.analyticsManager());
      return instance;
    }
  }

  /**
   * Factory for GoogleMapFragment subcomponents; it has no state other than the component.
   */
  public static final class GoogleMapFragmentSubcomponentFactory implements
      ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public GoogleMapFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private GoogleMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_GoogleMapFragment$app_v4_25_4_1_civicreadyRelease.GoogleMapFragmentSubcomponent create(
        GoogleMapFragment fragment) {
      // Checks for null first, so a subcomponent is never built for a null fragment.
      Preconditions.checkNotNull(fragment);
      return new GoogleMapFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fills only the core activity fields of a FileBrowserActivity, through
   * CoreActivity_MembersInjector.
   */
  public static final class FileBrowserActivitySubcomponentImpl implements
      ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent {
    private final FileBrowserActivitySubcomponentImpl fileBrowserActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public FileBrowserActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FileBrowserActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(FileBrowserActivity activity) {
      injectFileBrowserActivity(activity);
    }

    /**
     * Same two steps as the other core activities: set the injector, then the view-model factory,
     * each taken fresh from the component.
     */
    private FileBrowserActivity injectFileBrowserActivity(FileBrowserActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates FileBrowserActivity subcomponents on demand; it keeps nothing between calls except the
   * component.
   */
  public static final class FileBrowserActivitySubcomponentFactory implements
      ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public FileBrowserActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private FileBrowserActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_FileBrowserActivity$app_v4_25_4_1_civicreadyRelease.FileBrowserActivitySubcomponent create(
        FileBrowserActivity activity) {
      // A null activity throws NullPointerException here.
      Preconditions.checkNotNull(activity);
      return new FileBrowserActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Like the file browser subcomponent: only the two core activity fields are set on a
   * FacilityDetailsActivity.
   */
  public static final class FacilityDetailsActivitySubcomponentImpl implements
      ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent {
    private final FacilityDetailsActivitySubcomponentImpl facilityDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public FacilityDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FacilityDetailsActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(FacilityDetailsActivity activity) {
      injectFacilityDetailsActivity(activity);
    }

    /**
     * Uses the shared core activity setters, since this activity has no extra fields to inject.
     */
    private FacilityDetailsActivity injectFacilityDetailsActivity(FacilityDetailsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Each create returns a new FacilityDetailsActivity subcomponent bound to the stored component.
   */
  public static final class FacilityDetailsActivitySubcomponentFactory implements
      ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public FacilityDetailsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private FacilityDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_FacilityDetailsActivity$app_v4_25_4_1_civicreadyRelease.FacilityDetailsActivitySubcomponent create(
        FacilityDetailsActivity activity) {
      // Null check before construction, as in the other factories.
      Preconditions.checkNotNull(activity);
      return new FacilityDetailsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * The only activity subcomponent here that sets a field of its own after the core ones: a
   * fragment for the facilities screen.
   */
  public static final class FacilitiesActivitySubcomponentImpl implements
      ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent {
    private final FacilitiesActivitySubcomponentImpl facilitiesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public FacilitiesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FacilitiesActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(FacilitiesActivity activity) {
      injectFacilitiesActivity(activity);
    }

    /**
     * Core fields are set first through CoreActivity_MembersInjector, and then the fragment
     * through FacilitiesActivity_MembersInjector.
     */
    private FacilitiesActivity injectFacilitiesActivity(FacilitiesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The activity receives the fragment returned by the component's namedFragment rather than
      // creating one itself, so the component decides which fragment class it gets.
      FacilitiesActivity_MembersInjector.injectMapFragment(instance, appComponentImpl.namedFragment());
      return instance;
    }
  }

  /**
   * Factory for FacilitiesActivity subcomponents; each create shares the same component.
   */
  public static final class FacilitiesActivitySubcomponentFactory implements
      ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public FacilitiesActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private FacilitiesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_FacilitiesActivity$app_v4_25_4_1_civicreadyRelease.FacilitiesActivitySubcomponent create(
        FacilitiesActivity activity) {
      // Throws NullPointerException on a null activity before any injection setup.
      Preconditions.checkNotNull(activity);
      return new FacilitiesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Uses CoreFragment_MembersInjector, the fragment version of the core setters, for an
   * EsriMapFragment.
   */
  public static final class EsriMapFragmentSubcomponentImpl implements
      ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent {
    private final EsriMapFragmentSubcomponentImpl esriMapFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public EsriMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EsriMapFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EsriMapFragment fragment) {
      injectEsriMapFragment(fragment);
    }

    /**
     * Sets the injector and the view-model factory through the fragment-level core setters; no
     * map-specific field is set.
     */
    private EsriMapFragment injectEsriMapFragment(EsriMapFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Builds EsriMapFragment subcomponents from the stored component.
   */
  public static final class EsriMapFragmentSubcomponentFactory implements
      ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public EsriMapFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private EsriMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_EsriMapFragment$app_v4_25_4_1_civicreadyRelease.EsriMapFragmentSubcomponent create(
        EsriMapFragment fragment) {
      // A null fragment is rejected here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new EsriMapFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Sets only the core activity fields of an EsriMapActivity; compare the fragment variant, which
   * uses the fragment setters.
   */
  public static final class EsriMapActivitySubcomponentImpl implements
      ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent {
    private final EsriMapActivitySubcomponentImpl esriMapActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public EsriMapActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        EsriMapActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EsriMapActivity activity) {
      injectEsriMapActivity(activity);
    }

    /**
     * The same two core activity setters, with values fetched from the component on each inject
     * call.
     */
    private EsriMapActivity injectEsriMapActivity(EsriMapActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for EsriMapActivity subcomponents; create checks for null and then builds a new
   * subcomponent.
   */
  public static final class EsriMapActivitySubcomponentFactory implements
      ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public EsriMapActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private EsriMapActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_EsriMapActivity$app_v4_25_4_1_civicreadyRelease.EsriMapActivitySubcomponent create(
        EsriMapActivity activity) {
      // Null check before construction.
      Preconditions.checkNotNull(activity);
      return new EsriMapActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * An EnterEmailFragment needs only the core fragment dependencies, so this subcomponent sets
   * just the injector and the view-model factory.
   */
  public static final class EnterEmailFragmentSubcomponentImpl implements
      ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent {
    private final EnterEmailFragmentSubcomponentImpl enterEmailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public EnterEmailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        EnterEmailFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(EnterEmailFragment fragment) {
      injectEnterEmailFragment(fragment);
    }

    /**
     * Core fragment setters only; a field added to this fragment needs its own line here.
     */
    private EnterEmailFragment injectEnterEmailFragment(EnterEmailFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates EnterEmailFragment subcomponents, each bound to the same component.
   */
  public static final class EnterEmailFragmentSubcomponentFactory implements
      ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public EnterEmailFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private EnterEmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_EnterEmailFragment$app_v4_25_4_1_civicreadyRelease.EnterEmailFragmentSubcomponent create(
        EnterEmailFragment fragment) {
      // Throws NullPointerException on a null fragment.
      Preconditions.checkNotNull(fragment);
      return new EnterEmailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Adds a drawer menu manager after the core fragment fields.
   */
  public static final class DrawerMenuFragmentSubcomponentImpl implements
      ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent {
    private final DrawerMenuFragmentSubcomponentImpl drawerMenuFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public DrawerMenuFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DrawerMenuFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DrawerMenuFragment fragment) {
      injectDrawerMenuFragment(fragment);
    }

    /**
     * The order is the injector, then the view-model factory, then the drawer manager; each value
     * comes from the component.
     */
    private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The manager comes from the component's drawerMenuManager, so this fragment uses whatever
      // instance the component supplies instead of building one.
      DrawerMenuFragment_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Holds the component that DrawerMenuFragment subcomponents would read their dependencies from.
   */
  public static final class DrawerMenuFragmentSubcomponentFactory implements
      ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Forwards to the private constructor; only the component is stored.
     */
    public DrawerMenuFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    /**
     * Stores the component, fixed for this factory's lifetime.
     */
    private DrawerMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

  }
}
