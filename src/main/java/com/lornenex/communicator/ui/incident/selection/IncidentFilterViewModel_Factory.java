/*
 * Supplies IncidentFilterViewModel objects without dependencies: one shared factory is created
 * lazily in a holder class on first use, and each get builds a new view model.
 */
package com.lornenex.communicator.ui.incident.selection;

import dagger.internal.Provider;

public final class IncidentFilterViewModel_Factory implements Provider<IncidentFilterViewModel> {
  @Override
  public IncidentFilterViewModel get() {
    return newInstance();
  }

  public static IncidentFilterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IncidentFilterViewModel newInstance() {
    return new IncidentFilterViewModel();
  }

  public static final class InstanceHolder {
    static final IncidentFilterViewModel_Factory INSTANCE = new IncidentFilterViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
