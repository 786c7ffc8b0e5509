/*
 * Creates the BundleResources object by feeding the Application from its provider into
 * AppModule.providesResources. get hands off to the static providesResources, which throws a
 * NullPointerException rather than return null.
 */
package com.lornenex.communicator.di;

import android.app.Application;

import com.lornenex.communicator.util.BundleResources;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvidesResourcesFactory implements Provider<BundleResources> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesResourcesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BundleResources get() {
    // Each get call resolves the Application and calls the module again; this class caches
    // nothing.
    return providesResources(module, applicationProvider.get());
  }

  public static AppModule_ProvidesResourcesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesResourcesFactory(module, applicationProvider);
  }

  public static BundleResources providesResources(AppModule module, Application application) {
    BundleResources resources = module.providesResources(application);
    Preconditions.checkNotNullFromProvides(resources);
    return resources;
  }
}
