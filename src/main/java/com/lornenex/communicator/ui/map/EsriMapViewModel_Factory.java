/*
 * Hands out EsriMapViewModel instances that need no dependencies, through one shared factory
 * object.
 */
package com.lornenex.communicator.ui.map;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EsriMapViewModel_Factory implements Provider<EsriMapViewModel> {
  @Override
  public EsriMapViewModel get() {
    return newInstance();
  }

  public static EsriMapViewModel_Factory create() {
    // Returns the same holder instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static EsriMapViewModel newInstance() {
    return new EsriMapViewModel();
  }

  // The JVM builds INSTANCE the first time this class is touched, with thread-safe class
  // initialization.
  public static final class InstanceHolder {
    static final EsriMapViewModel_Factory INSTANCE = new EsriMapViewModel_Factory();

    private InstanceHolder() {}
  }
}
