/*
 * Declares a FragmentScope Dagger subcomponent that injects SessionFragment, and a module, named
 * for session management, that registers it with the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.login.SessionFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease.SessionFragmentSubcomponent.class)
public abstract class ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SessionManagementFragment$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SessionFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SessionFragmentSubcomponent extends AndroidInjector<SessionFragment> {
    /**
     * The create method binds the given SessionFragment in a fresh subcomponent, whose inject
     * method then fills that fragment's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SessionFragment> {}
  }
}
