/*
 * Fills the dependency fields of an already constructed KxApp from nine providers, following
 * Dagger's members-injection contract rather than constructor injection. create() or the
 * constructor stores the providers, and injectMembers() later calls get() on each one and assigns
 * the result. Each static inject method sets exactly one field, so a single field can be set
 * without touching the others. Because these methods assign KxApp's fields directly, those fields
 * must stay visible within the package; making one private would stop this class from compiling.
 */
package com.lornenex.communicator;

import com.lornenex.communicator.auth.Session;
import com.lornenex.communicator.config.ApiConfig;
import com.lornenex.communicator.config.AppUpdateManager;
import com.lornenex.communicator.config.SharedPrefManager;
import com.lornenex.communicator.di.AppWorkerFactory;
import com.lornenex.communicator.service.analytics.AnalyticsManager;
import com.lornenex.communicator.util.BackgroundRunner;
import com.lornenex.core.utility.RxScheduler;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KxApp_MembersInjector implements MembersInjector<KxApp> {
  // Supplies the injector that KxApp inherits as a DaggerApplication; it is set through the
  // superclass's own members injector, not through a method here.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<ApiConfig> apiConfigProvider;

  private final Provider<AppUpdateManager> appUpdateProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AppWorkerFactory> workerFactoryProvider;

  private final Provider<BackgroundRunner> backgroundRunnerProvider;

  private final Provider<RxScheduler> schedulerProvider;

  // Only stores the providers; none of them is called until injectMembers runs.
  public KxApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<AppUpdateManager> appUpdateProvider,
      Provider<Session> sessionProvider,
      Provider<AppWorkerFactory> workerFactoryProvider,
      Provider<BackgroundRunner> backgroundRunnerProvider,
      Provider<RxScheduler> schedulerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.appUpdateProvider = appUpdateProvider;
    this.sessionProvider = sessionProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.backgroundRunnerProvider = backgroundRunnerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  // Static entry point taking the same nine providers in the same order as the constructor; it
  // resolves nothing itself.
  public static MembersInjector<KxApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<ApiConfig> apiConfigProvider,
      Provider<AppUpdateManager> appUpdateProvider,
      Provider<Session> sessionProvider,
      Provider<AppWorkerFactory> workerFactoryProvider,
      Provider<BackgroundRunner> backgroundRunnerProvider,
      Provider<RxScheduler> schedulerProvider) {
    return new KxApp_MembersInjector(androidInjectorProvider, analyticsProvider, prefManagerProvider, apiConfigProvider, appUpdateProvider, sessionProvider, workerFactoryProvider, backgroundRunnerProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(KxApp instance) {
    // The inherited injector is set first, then the app's own fields. Each get() runs at this
    // point, so if one provider throws, the fields after it in this sequence stay unset.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectApiConfig(instance, apiConfigProvider.get());
    injectAppUpdate(instance, appUpdateProvider.get());
    injectSession(instance, sessionProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectBackgroundRunner(instance, backgroundRunnerProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  // Assigns without a null check, so a null argument leaves the field null.
  public static void injectAnalytics(KxApp instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectApiConfig(KxApp instance, ApiConfig apiConfig) {
    instance.apiConfig = apiConfig;
  }

  public static void injectAppUpdate(KxApp instance, AppUpdateManager appUpdate) {
    instance.appUpdate = appUpdate;
  }

  public static void injectBackgroundRunner(KxApp instance, BackgroundRunner backgroundRunner) {
    instance.backgroundRunner = backgroundRunner;
  }

  public static void injectPrefManager(KxApp instance, SharedPrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectScheduler(KxApp instance, RxScheduler scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectSession(KxApp instance, Session session) {
    instance.session = session;
  }

  public static void injectWorkerFactory(KxApp instance, AppWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
