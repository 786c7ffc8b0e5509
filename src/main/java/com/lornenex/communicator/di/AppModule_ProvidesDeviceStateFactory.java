/*
 * Produces a DeviceState by resolving the Application provider and passing it to
 * AppModule.providesDeviceState. get hands off to the static providesDeviceState, which throws a
 * NullPointerException instead of returning a null result.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.core.utility.DeviceState;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesDeviceStateFactory implements Provider<DeviceState> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesDeviceStateFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceState get() {
    // The Application is fetched anew on every get call, and the module method runs each time.
    return providesDeviceState(module, applicationProvider.get());
  }

  public static AppModule_ProvidesDeviceStateFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesDeviceStateFactory(module, applicationProvider);
  }

  public static DeviceState providesDeviceState(AppModule module, Application application) {
    DeviceState deviceState = module.providesDeviceState(application);
    Preconditions.checkNotNullFromProvides(deviceState);
    return deviceState;
  }
}
