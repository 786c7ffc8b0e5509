/*
 * Makes MapSearchViewModel instances with no dependencies through one shared factory.
 */
package com.lornenex.communicator.ui.map;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapSearchViewModel_Factory implements Provider<MapSearchViewModel> {
  @Override
  public MapSearchViewModel get() {
    return newInstance();
  }

  public static MapSearchViewModel_Factory create() {
    // Every call returns the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static MapSearchViewModel newInstance() {
    return new MapSearchViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Built on first use of the holder class.
     */
    static final MapSearchViewModel_Factory INSTANCE = new MapSearchViewModel_Factory();

    private InstanceHolder() {}
  }
}
