/*
 * Wires AlertsReceivedListFragment into dagger.android by declaring a fragment-scoped subcomponent
 * and a factory binding for it, despite the module being named after AlertsReceivedFragment.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.received.AlertsReceivedListFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease.AlertsReceivedListFragmentSubcomponent.class)
public abstract class ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease {
  /**
   * The private constructor keeps this abstract holder from being instantiated; Dagger reads only
   * its annotations and abstract method.
   */
  private ActivityModule_AlertsReceivedFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertsReceivedListFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface AlertsReceivedListFragmentSubcomponent extends AndroidInjector<AlertsReceivedListFragment> {
    /**
     * The factory takes the fragment instance, which is then available to bindings inside the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertsReceivedListFragment> {}
  }
}
