/*
 * Supplies a NetworkManager by passing the Application from appProvider to
 * CoreModule.Companion.providesNetwork. get repeats this on each call, with no caching here.
 */
package com.lornenex.core.injection;

import android.app.Application;

import com.lornenex.core.connectivity.NetworkManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreModule_Companion_ProvidesNetworkFactory implements Provider<NetworkManager> {
  private final Provider<Application> appProvider;

  public CoreModule_Companion_ProvidesNetworkFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NetworkManager get() {
    return providesNetwork(appProvider.get());
  }

  public static CoreModule_Companion_ProvidesNetworkFactory create(Provider<Application> appProvider) {
    return new CoreModule_Companion_ProvidesNetworkFactory(appProvider);
  }

  public static NetworkManager providesNetwork(Application app) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesNetwork(app));
  }
}
