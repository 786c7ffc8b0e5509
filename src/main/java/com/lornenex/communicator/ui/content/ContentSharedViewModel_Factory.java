/*
 * Builds ContentSharedViewModel objects from a ContentManager provider and a DeviceState provider.
 * Each get call reads both once and returns a new view model through newInstance.
 */
package com.lornenex.communicator.ui.content;

import com.lornenex.communicator.service.content.ContentManager;
import com.lornenex.core.utility.DeviceState;

import dagger.internal.Provider;

public final class ContentSharedViewModel_Factory implements Provider<ContentSharedViewModel> {
  /**
   * Supplies the ContentManager passed as the first constructor argument. The workManager naming
   * carries through create and newInstance.
   */
  private final Provider<ContentManager> workManagerProvider;

  private final Provider<DeviceState> deviceStateProvider;

  public ContentSharedViewModel_Factory(Provider<ContentManager> workManagerProvider,
      Provider<DeviceState> deviceStateProvider) {
    this.workManagerProvider = workManagerProvider;
    this.deviceStateProvider = deviceStateProvider;
  }

  @Override
  public ContentSharedViewModel get() {
    return newInstance(workManagerProvider.get(), deviceStateProvider.get());
  }

  public static ContentSharedViewModel_Factory create(Provider<ContentManager> workManagerProvider,
      Provider<DeviceState> deviceStateProvider) {
    return new ContentSharedViewModel_Factory(workManagerProvider, deviceStateProvider);
  }

  /**
   * The argument order, content manager then device state, must match the constructor.
   */
  public static ContentSharedViewModel newInstance(ContentManager workManager,
      DeviceState deviceState) {
    return new ContentSharedViewModel(workManager, deviceState);
  }
}
