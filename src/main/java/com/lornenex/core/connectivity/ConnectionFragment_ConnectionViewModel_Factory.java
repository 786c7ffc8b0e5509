/*
 * Builds a ConnectionFragment.ConnectionViewModel around the Application from appProvider. get
 * reads the provider and calls newInstance on every call, so nothing is cached here. The
 * constructor and create only capture the provider.
 */
package com.lornenex.core.connectivity;

import android.app.Application;

import dagger.internal.Provider;

public final class ConnectionFragment_ConnectionViewModel_Factory implements Provider<ConnectionFragment.ConnectionViewModel> {
  private final Provider<Application> appProvider;

  public ConnectionFragment_ConnectionViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ConnectionFragment.ConnectionViewModel get() {
    return newInstance(appProvider.get());
  }

  public static ConnectionFragment_ConnectionViewModel_Factory create(Provider<Application> appProvider) {
    return new ConnectionFragment_ConnectionViewModel_Factory(appProvider);
  }

  public static ConnectionFragment.ConnectionViewModel newInstance(Application app) {
    return new ConnectionFragment.ConnectionViewModel(app);
  }
}
