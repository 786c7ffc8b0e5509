/*
 * Supplies the RxScheduler from CoreModule.Companion.providesScheduler and fails on null. get
 * calls the module method again each time.
 */
package com.lornenex.core.injection;

import com.lornenex.core.utility.RxScheduler;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreModule_Companion_ProvidesSchedulerFactory implements Provider<RxScheduler> {
  @Override
  public RxScheduler get() {
    return providesScheduler();
  }

  public static CoreModule_Companion_ProvidesSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxScheduler providesScheduler() {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providesScheduler());
  }

  /**
   * The factory has no dependencies, so one instance is shared. The JVM builds INSTANCE on the
   * holder's first use, which create triggers.
   */
  public static final class InstanceHolder {
    static final CoreModule_Companion_ProvidesSchedulerFactory INSTANCE = new CoreModule_Companion_ProvidesSchedulerFactory();

    private InstanceHolder() {}
  }
}
