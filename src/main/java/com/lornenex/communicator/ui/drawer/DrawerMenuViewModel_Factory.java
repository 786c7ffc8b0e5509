/*
 * Builds a DrawerMenuViewModel from eight dependencies: the drawer menu manager, session manager,
 * three data sources (user, CMS and bundle), app config, scheduler and main-thread event bus. The
 * constructor or create stores one provider for each. Every get call reads all eight providers
 * once, in a fixed order, and passes the values to newInstance, which calls the
 * DrawerMenuViewModel constructor. No instance is kept between calls, so each get returns a new
 * view model.
 */
package com.lornenex.communicator.ui.drawer;

import com.lornenex.communicator.auth.SessionManager;
import com.lornenex.communicator.config.AppConfig;
import com.lornenex.communicator.data.BundleDataSource;
import com.lornenex.communicator.data.CmsDataSource;
import com.lornenex.communicator.data.UserDataSource;
import com.lornenex.communicator.otto.MainThreadBus;
import com.lornenex.communicator.service.drawer.DrawerMenuManager;
import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Provider;

public final class DrawerMenuViewModel_Factory implements Provider<DrawerMenuViewModel> {
  private final Provider<DrawerMenuManager> menuManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<CmsDataSource> cmsDataSourceProvider;

  private final Provider<BundleDataSource> bundleDataSourceProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<RxScheduler> schedulerProvider;

  private final Provider<MainThreadBus> eventBusProvider;

  /**
   * Stores the eight providers in the order of the view model's constructor parameters, so that
   * get and newInstance can pass the values positionally.
   */
  public DrawerMenuViewModel_Factory(Provider<DrawerMenuManager> menuManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<CmsDataSource> cmsDataSourceProvider,
      Provider<BundleDataSource> bundleDataSourceProvider, Provider<AppConfig> configProvider,
      Provider<RxScheduler> schedulerProvider, Provider<MainThreadBus> eventBusProvider) {
    this.menuManagerProvider = menuManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.cmsDataSourceProvider = cmsDataSourceProvider;
    this.bundleDataSourceProvider = bundleDataSourceProvider;
    this.configProvider = configProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DrawerMenuViewModel get() {
    // One call performs eight provider reads, from menuManagerProvider to eventBusProvider. Any
    // provider that throws stops construction before the view model is created.
    return newInstance(menuManagerProvider.get(), sessionManagerProvider.get(), userDataSourceProvider.get(), cmsDataSourceProvider.get(), bundleDataSourceProvider.get(), configProvider.get(), schedulerProvider.get(), eventBusProvider.get());
  }

  public static DrawerMenuViewModel_Factory create(
      Provider<DrawerMenuManager> menuManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<CmsDataSource> cmsDataSourceProvider,
      Provider<BundleDataSource> bundleDataSourceProvider, Provider<AppConfig> configProvider,
      Provider<RxScheduler> schedulerProvider, Provider<MainThreadBus> eventBusProvider) {
    return new DrawerMenuViewModel_Factory(menuManagerProvider, sessionManagerProvider, userDataSourceProvider, cmsDataSourceProvider, bundleDataSourceProvider, configProvider, schedulerProvider, eventBusProvider);
  }

  /**
   * The parameter names differ from the provider fields: drawerMenu comes from
   * menuManagerProvider, session from sessionManagerProvider, userData, cmsData and bundleData
   * from the matching data-source providers, and eventBus from eventBusProvider. Each of the eight
   * parameters has a distinct type, so a reordered argument list would not compile.
   */
  public static DrawerMenuViewModel newInstance(DrawerMenuManager drawerMenu,
      SessionManager session, UserDataSource userData, CmsDataSource cmsData,
      BundleDataSource bundleData, AppConfig config, RxScheduler scheduler, MainThreadBus eventBus) {
    return new DrawerMenuViewModel(drawerMenu, session, userData, cmsData, bundleData, config, scheduler, eventBus);
  }
}
