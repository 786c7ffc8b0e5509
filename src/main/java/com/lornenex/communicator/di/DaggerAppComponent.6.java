/*
 * Builds the per-screen injectors that dagger.android uses to fill dependencies into the app's
 * activities and fragments. Each screen has a factory and an Impl. The factory takes a non-null
 * screen instance and returns an Impl bound to the shared AppComponentImpl. The Impl's inject
 * method then writes members into that instance, asking AppComponentImpl for each value at the
 * moment of injection. Apart from that parent reference, none of these classes keeps any state, so
 * the only order needed is to create through the factory and then call inject on the instance.
 */
package com.lornenex.communicator.di;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.ui.contacts.MyContactsActivity;
import com.lornenex.communicator.ui.contacts.MyContactsActivity_MembersInjector;
import com.lornenex.communicator.ui.core.MediaPlayerActivity;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment;
import com.lornenex.communicator.ui.incident.v1.IncidentsV1Fragment_MembersInjector;
import com.lornenex.communicator.ui.login.LoginActivity;
import com.lornenex.communicator.ui.login.LoginActivity_MembersInjector;
import com.lornenex.communicator.ui.login.LogoutManagementActivity;
import com.lornenex.communicator.ui.login.LogoutManagementActivity_MembersInjector;
import com.lornenex.communicator.ui.login.OAuthRedirectUriReceiverActivity;
import com.lornenex.communicator.ui.map.MapActivity;
import com.lornenex.communicator.ui.map.MapActivity_MembersInjector;
import com.lornenex.communicator.ui.map.MapMarkersFragment;
import com.lornenex.communicator.ui.map.MapMarkersFragment_MembersInjector;
import com.lornenex.communicator.ui.map.NotSupportedMapFragment;
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity;
import com.lornenex.communicator.ui.settings.LocationAlertsSettingsActivity_MembersInjector;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

// Injector subcomponents for several activities and fragments, with the code that injects their members.
public final class DaggerAppComponent {

  /**
   * Injector for OAuthRedirectUriReceiverActivity. It sets only the two members every core
   * activity receives, and nothing specific to this screen.
   */
  public static final class OAuthRedirectUriReceiverActivitySubcomponentImpl implements ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent {
    private final OAuthRedirectUriReceiverActivitySubcomponentImpl oAuthRedirectUriReceiverActivitySubcomponentImpl = this;

    /**
     * Parent component that supplies every injected value. It is fixed at construction, and every
     * Impl built by the same factory shares it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the parent component. Values are looked up from it when inject runs, not here, so
     * building the subcomponent does no injection work.
     */
    public OAuthRedirectUriReceiverActivitySubcomponentImpl(AppComponentImpl appComponentImpl, OAuthRedirectUriReceiverActivity oAuthRedirectUriReceiverActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Untyped entry point reached through AndroidInjector. The cast throws ClassCastException for
     * anything other than an OAuthRedirectUriReceiverActivity, before any member is set.
     */
    @Override
    public void inject(Object object) {
      inject((OAuthRedirectUriReceiverActivity) object);
    }

    /**
     * Typed entry point; it delegates to the private method so both inject overloads end up on the
     * same code.
     */
    @Override
    public void inject(OAuthRedirectUriReceiverActivity oAuthRedirectUriReceiverActivityParam) {
      injectOAuthRedirectUriReceiverActivity(oAuthRedirectUriReceiverActivityParam);
    }

    /**
     * Sets the AndroidInjector first and then the ViewModel factory, each fetched from the parent
     * component at call time. It returns the same instance it was given.
     */
    private OAuthRedirectUriReceiverActivity injectOAuthRedirectUriReceiverActivity(OAuthRedirectUriReceiverActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory that dagger.android calls to get an injector for one OAuthRedirectUriReceiverActivity.
   * Every Impl it creates shares this factory's parent component.
   */
  public static final class OAuthRedirectUriReceiverActivitySubcomponentFactory implements ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public OAuthRedirectUriReceiverActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    /**
     * Stores the parent component that is handed on to each Impl this factory creates.
     */
    private OAuthRedirectUriReceiverActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent create(OAuthRedirectUriReceiverActivity oAuthRedirectUriReceiverActivityParam) {
      // Rejects a null activity with NullPointerException, so an Impl is never built without a
      // target instance.
      Preconditions.checkNotNull(oAuthRedirectUriReceiverActivityParam);
      return new OAuthRedirectUriReceiverActivitySubcomponentImpl(appComponentImpl, oAuthRedirectUriReceiverActivityParam);
    }

    /**
     * Object overload reached through the AndroidInjector.Factory type. It casts and forwards to
     * the typed create. A null passes the cast and is then caught by the null check, while a wrong
     * type fails at the cast itself.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((OAuthRedirectUriReceiverActivity) object);
    }
  }

  /**
   * Injector for NotSupportedMapFragment. The target is a fragment, so it writes through the
   * CoreFragment members injector rather than the activity one, and it adds nothing beyond the two
   * core members.
   */
  public static final class NotSupportedMapFragmentSubcomponentImpl implements ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent {
    private final NotSupportedMapFragmentSubcomponentImpl notSupportedMapFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public NotSupportedMapFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, NotSupportedMapFragment notSupportedMapFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts the untyped argument; anything that is not a NotSupportedMapFragment throws
     * ClassCastException here.
     */
    @Override
    public void inject(Object object) {
      inject((NotSupportedMapFragment) object);
    }

    @Override
    public void inject(NotSupportedMapFragment notSupportedMapFragmentParam) {
      injectNotSupportedMapFragment(notSupportedMapFragmentParam);
    }

    /**
     * Same two core members as the activities get, from the same parent methods, but set with
     * CoreFragment_MembersInjector to match the fragment base type.
     */
    private NotSupportedMapFragment injectNotSupportedMapFragment(NotSupportedMapFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for NotSupportedMapFragment injectors, built the same way as the activity factories in
   * this class.
   */
  public static final class NotSupportedMapFragmentSubcomponentFactory implements ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public NotSupportedMapFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private NotSupportedMapFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_NotSupportedMapFragment$app_v4_25_4_1_civicreadyRelease.NotSupportedMapFragmentSubcomponent create(NotSupportedMapFragment notSupportedMapFragmentParam) {
      // A null fragment raises NullPointerException before any Impl exists.
      Preconditions.checkNotNull(notSupportedMapFragmentParam);
      return new NotSupportedMapFragmentSubcomponentImpl(appComponentImpl, notSupportedMapFragmentParam);
    }

    /**
     * Generic create. It casts to NotSupportedMapFragment and reuses the typed create, so the null
     * check runs for both paths.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((NotSupportedMapFragment) object);
    }
  }

  /**
   * Injector for MyContactsActivity. On top of the core members it sets a drawer manager.
   */
  public static final class MyContactsActivitySubcomponentImpl implements ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent {
    private final MyContactsActivitySubcomponentImpl myContactsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MyContactsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MyContactsActivity myContactsActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts to MyContactsActivity; any other type throws ClassCastException before injection
     * starts.
     */
    @Override
    public void inject(Object object) {
      inject((MyContactsActivity) object);
    }

    @Override
    public void inject(MyContactsActivity myContactsActivityParam) {
      injectMyContactsActivity(myContactsActivityParam);
    }

    /**
     * Core members go in first, then the drawer manager from drawerMenuManager(). All three values
     * come from the parent component when this runs, not when the Impl was built.
     */
    private MyContactsActivity injectMyContactsActivity(MyContactsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      MyContactsActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Factory that pairs a MyContactsActivity with a new Impl holding the shared parent component.
   */
  public static final class MyContactsActivitySubcomponentFactory implements ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MyContactsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MyContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_MyContactsActivity$app_v4_25_4_1_civicreadyRelease.MyContactsActivitySubcomponent create(MyContactsActivity myContactsActivityParam) {
      // A null activity throws NullPointerException here, so inject never runs on a missing
      // instance.
      Preconditions.checkNotNull(myContactsActivityParam);
      return new MyContactsActivitySubcomponentImpl(appComponentImpl, myContactsActivityParam);
    }

    /**
     * Object form of create. It casts, then defers to the typed overload and its null check.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((MyContactsActivity) object);
    }
  }

  /**
   * Injector for MediaPlayerActivity. Like the OAuth redirect activity, it receives only the two
   * core members.
   */
  public static final class MediaPlayerActivitySubcomponentImpl implements ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent {
    private final MediaPlayerActivitySubcomponentImpl mediaPlayerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MediaPlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MediaPlayerActivity mediaPlayerActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts the argument to MediaPlayerActivity; a mismatched type fails with ClassCastException.
     */
    @Override
    public void inject(Object object) {
      inject((MediaPlayerActivity) object);
    }

    @Override
    public void inject(MediaPlayerActivity mediaPlayerActivityParam) {
      injectMediaPlayerActivity(mediaPlayerActivityParam);
    }

    /**
     * Writes the AndroidInjector and then the ViewModel factory, and returns the given activity.
     */
    private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for MediaPlayerActivity injectors. It holds the parent component and passes it to each
   * Impl.
   */
  public static final class MediaPlayerActivitySubcomponentFactory implements ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MediaPlayerActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MediaPlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_MediaPlayerActivity$app_v4_25_4_1_civicreadyRelease.MediaPlayerActivitySubcomponent create(MediaPlayerActivity mediaPlayerActivityParam) {
      // NullPointerException for a null activity, raised before the Impl is constructed.
      Preconditions.checkNotNull(mediaPlayerActivityParam);
      return new MediaPlayerActivitySubcomponentImpl(appComponentImpl, mediaPlayerActivityParam);
    }

    /**
     * Generic create. The cast and forward keep one null check for both overloads.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((MediaPlayerActivity) object);
    }
  }

  /**
   * Injector for MapMarkersFragment. Its subcomponent type is declared under the AlertMapFragment
   * module interface, so the fragment class and the interface carry different names for the same
   * pairing.
   */
  public static final class MapMarkersFragmentSubcomponentImpl implements ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent {
    private final MapMarkersFragmentSubcomponentImpl mapMarkersFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MapMarkersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, MapMarkersFragment mapMarkersFragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts to MapMarkersFragment; any other object throws ClassCastException.
     */
    @Override
    public void inject(Object object) {
      inject((MapMarkersFragment) object);
    }

    @Override
    public void inject(MapMarkersFragment mapMarkersFragmentParam) {
      injectMapMarkersFragment(mapMarkersFragmentParam);
    }

    /**
     * Sets the core fragment members, then a map fragment member taken from namedFragment().
     * MapActivity fills its own map fragment member from the same parent method.
     */
    private MapMarkersFragment injectMapMarkersFragment(MapMarkersFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      MapMarkersFragment_MembersInjector.injectMapFragment(instance, appComponentImpl.namedFragment());
      return instance;
    }
  }

  /**
   * Factory for MapMarkersFragment injectors, typed against the AlertMapFragment module's factory
   * interface.
   */
  public static final class MapMarkersFragmentSubcomponentFactory implements ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MapMarkersFragmentSubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MapMarkersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_AlertMapFragment$app_v4_25_4_1_civicreadyRelease.MapMarkersFragmentSubcomponent create(MapMarkersFragment mapMarkersFragmentParam) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(mapMarkersFragmentParam);
      return new MapMarkersFragmentSubcomponentImpl(appComponentImpl, mapMarkersFragmentParam);
    }

    /**
     * Object overload. It casts to MapMarkersFragment and hands off to the typed create.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((MapMarkersFragment) object);
    }
  }

  /**
   * Injector for MapActivity, the screen with the most members here. Beyond the core pair it sets
   * two fragments, a value from appServiceAvailability() and a location provider from
   * appLocationProvider().
   */
  public static final class MapActivitySubcomponentImpl implements ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent {
    private final MapActivitySubcomponentImpl mapActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public MapActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MapActivity mapActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts to MapActivity; the wrong type throws ClassCastException before any setter runs.
     */
    @Override
    public void inject(Object object) {
      inject((MapActivity) object);
    }

    @Override
    public void inject(MapActivity mapActivityParam) {
      injectMapActivity(mapActivityParam);
    }

    /**
     * Each setter pulls its value from the parent component at call time. namedFragment() feeds
     * the map fragment member and namedFragment2() feeds the search fragment member, so swapping
     * those two calls would wire each fragment to the other's member.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      MapActivity_MembersInjector.injectMapFragment(instance, appComponentImpl.namedFragment());
      MapActivity_MembersInjector.injectMapSearchFragment(instance, appComponentImpl.namedFragment2());
      MapActivity_MembersInjector.injectApiAvailability(instance, appComponentImpl.appServiceAvailability());
      MapActivity_MembersInjector.injectLocationProvider(instance, appComponentImpl.appLocationProvider());
      return instance;
    }
  }

  /**
   * Factory for MapActivity injectors; it holds the parent component for every Impl it builds.
   */
  public static final class MapActivitySubcomponentFactory implements ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public MapActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private MapActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_MapActivity$app_v4_25_4_1_civicreadyRelease.MapActivitySubcomponent create(MapActivity mapActivityParam) {
      // NullPointerException on a null activity, so no Impl is made for it.
      Preconditions.checkNotNull(mapActivityParam);
      return new MapActivitySubcomponentImpl(appComponentImpl, mapActivityParam);
    }

    /**
     * Generic create. It casts to MapActivity and reuses the typed path, including its null check.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((MapActivity) object);
    }
  }

  /**
   * Injector for LogoutManagementActivity, registered under the LogoutActivity module's
   * subcomponent type rather than one named after the class.
   */
  public static final class LogoutManagementActivitySubcomponentImpl implements ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent {
    private final LogoutManagementActivitySubcomponentImpl logoutManagementActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public LogoutManagementActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LogoutManagementActivity logoutActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts to LogoutManagementActivity; other types fail with ClassCastException.
     */
    @Override
    public void inject(Object object) {
      inject((LogoutManagementActivity) object);
    }

    @Override
    public void inject(LogoutManagementActivity logoutActivityParam) {
      injectLogoutManagementActivity(logoutActivityParam);
    }

    /**
     * After the core members it sets the auth configuration and the auth state manager.
     * LoginActivity receives the same two from the same parent methods.
     */
    private LogoutManagementActivity injectLogoutManagementActivity(LogoutManagementActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      LogoutManagementActivity_MembersInjector.injectAuthConfig(instance, appComponentImpl.authConfiguration());
      LogoutManagementActivity_MembersInjector.injectAuthStateManager(instance, appComponentImpl.authStateManager());
      return instance;
    }
  }

  /**
   * Factory for LogoutManagementActivity injectors, typed against the LogoutActivity module's
   * factory interface.
   */
  public static final class LogoutManagementActivitySubcomponentFactory implements ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public LogoutManagementActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private LogoutManagementActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_LogoutActivity$app_v4_25_4_1_civicreadyRelease.LogoutManagementActivitySubcomponent create(LogoutManagementActivity logoutActivityParam) {
      // A null activity throws NullPointerException before construction.
      Preconditions.checkNotNull(logoutActivityParam);
      return new LogoutManagementActivitySubcomponentImpl(appComponentImpl, logoutActivityParam);
    }

    /**
     * Object overload. It casts, then forwards to the typed create.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((LogoutManagementActivity) object);
    }
  }

  /**
   * Injector for LoginActivity. It adds an ApiConfig, the auth configuration, the auth state
   * manager and a legal helper to the core members.
   */
  public static final class LoginActivitySubcomponentImpl implements ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LoginActivity loginActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts to LoginActivity; any other type throws ClassCastException before injection.
     */
    @Override
    public void inject(Object object) {
      inject((LoginActivity) object);
    }

    @Override
    public void inject(LoginActivity loginActivityParam) {
      injectLoginActivity(loginActivityParam);
    }

    /**
     * Core members come first, then the four login-specific values in the order shown. Each value
     * is fetched from the parent component as its setter runs.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Unlike the other values, ApiConfig is read through get() on the parent's
      // provideApiConfigurationProvider field and then cast. A value of another type stored there
      // would fail at this cast before the remaining members are set.
      LoginActivity_MembersInjector.injectApiConfig(instance, (ApiConfig) appComponentImpl.provideApiConfigurationProvider.get());
      LoginActivity_MembersInjector.injectAuthConfig(instance, appComponentImpl.authConfiguration());
      LoginActivity_MembersInjector.injectAuthStateManager(instance, appComponentImpl.authStateManager());
      LoginActivity_MembersInjector.injectLegalHelper(instance, appComponentImpl.legalHelper());
      return instance;
    }
  }

  /**
   * Factory for LoginActivity injectors; it holds the shared parent component.
   */
  public static final class LoginActivitySubcomponentFactory implements ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public LoginActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_LoginActivity$app_v4_25_4_1_civicreadyRelease.LoginActivitySubcomponent create(LoginActivity loginActivityParam) {
      // Rejects a null LoginActivity with NullPointerException.
      Preconditions.checkNotNull(loginActivityParam);
      return new LoginActivitySubcomponentImpl(appComponentImpl, loginActivityParam);
    }

    /**
     * Generic create. It casts to LoginActivity and shares the typed path and its null check.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((LoginActivity) object);
    }
  }

  /**
   * Injector for LocationAlertsSettingsActivity. On top of the core members it sets a map data
   * source.
   */
  public static final class LocationAlertsSettingsActivitySubcomponentImpl implements ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent {
    private final LocationAlertsSettingsActivitySubcomponentImpl locationAlertsSettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public LocationAlertsSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LocationAlertsSettingsActivity locationAlertsSettingsActivityParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts to LocationAlertsSettingsActivity; a wrong type throws ClassCastException.
     */
    @Override
    public void inject(Object object) {
      inject((LocationAlertsSettingsActivity) object);
    }

    @Override
    public void inject(LocationAlertsSettingsActivity locationAlertsSettingsActivityParam) {
      injectLocationAlertsSettingsActivity(locationAlertsSettingsActivityParam);
    }

    /**
     * Writes the core pair, then the map data source from mapDataSource(), and returns the same
     * activity.
     */
    private LocationAlertsSettingsActivity injectLocationAlertsSettingsActivity(LocationAlertsSettingsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      LocationAlertsSettingsActivity_MembersInjector.injectMapDataSource(instance, appComponentImpl.mapDataSource());
      return instance;
    }
  }

  /**
   * Factory for LocationAlertsSettingsActivity injectors, passing the parent component to each new
   * Impl.
   */
  public static final class LocationAlertsSettingsActivitySubcomponentFactory implements ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public LocationAlertsSettingsActivitySubcomponentFactory(AppComponentImpl impl, int i) {
      this(impl);
    }

    private LocationAlertsSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_LocationAlertsSettingsActivity$app_v4_25_4_1_civicreadyRelease.LocationAlertsSettingsActivitySubcomponent create(LocationAlertsSettingsActivity locationAlertsSettingsActivityParam) {
      // A null activity raises NullPointerException, so inject is never reached for it.
      Preconditions.checkNotNull(locationAlertsSettingsActivityParam);
      return new LocationAlertsSettingsActivitySubcomponentImpl(appComponentImpl, locationAlertsSettingsActivityParam);
    }

    /**
     * Object form of create. It casts and delegates, keeping a single null check.
     */
    @Override
    public AndroidInjector create(Object object) {
      return create((LocationAlertsSettingsActivity) object);
    }
  }

  /**
   * Injector for IncidentsV1Fragment. It adds a translate helper to the core fragment members.
   */
  public static final class IncidentsV1FragmentSubcomponentImpl implements ActivityModule_IncidentsV1Fragment$app_v4_25_4_1_civicreadyRelease.IncidentsV1FragmentSubcomponent {
    private final IncidentsV1FragmentSubcomponentImpl incidentsV1FragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentsV1FragmentSubcomponentImpl(AppComponentImpl appComponentImpl, IncidentsV1Fragment incidentsV1FragmentParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Casts to IncidentsV1Fragment; any other type fails with ClassCastException.
     */
    @Override
    public void inject(Object object) {
      inject((IncidentsV1Fragment) object);
    }

    @Override
    public void inject(IncidentsV1Fragment incidentsV1FragmentParam) {
      injectIncidentsV1Fragment(incidentsV1FragmentParam);
    }

    /**
     * Uses CoreFragment_MembersInjector for the core pair because the target is a fragment, then
     * sets the translate helper from listViewTranslationHelper().
     */
    private IncidentsV1Fragment injectIncidentsV1Fragment(IncidentsV1Fragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      IncidentsV1Fragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      return instance;
    }
  }

}
