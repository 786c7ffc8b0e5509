/*
 * Declares a Dagger subcomponent that injects PollOptionDetailActivity under ActivityScope, plus
 * the module that lists it so the installing component can hand out its Factory.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.poll.PollOptionDetailActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.class)
public abstract class ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PollOptionDetailActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface PollOptionDetailActivitySubcomponent extends AndroidInjector<PollOptionDetailActivity> {
    /**
     * Calling create with the activity builds a fresh subcomponent bound to that one instance, and
     * its inject method then fills the activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PollOptionDetailActivity> {}
  }
}
