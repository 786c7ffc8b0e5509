/*
 * Supplies WebViewModel instances: one shared factory, created on first use of its nested holder
 * class, builds a new WebViewModel on every get call.
 */
package com.lornenex.communicator.ui.core;

import dagger.internal.Provider;

public final class WebViewModel_Factory implements Provider<WebViewModel> {
  @Override
  public WebViewModel get() {
    return newInstance();
  }

  public static WebViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewModel newInstance() {
    return new WebViewModel();
  }

  public static final class InstanceHolder {
    static final WebViewModel_Factory INSTANCE = new WebViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
