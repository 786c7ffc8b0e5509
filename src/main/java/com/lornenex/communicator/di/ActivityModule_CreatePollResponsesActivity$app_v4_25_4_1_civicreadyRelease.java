/*
 * Declares the activity-scoped subcomponent and factory binding that let dagger.android inject
 * CreatePollResponsesActivity.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.poll.CreatePollResponsesActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent.class)
public abstract class ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the CreatePollResponsesActivity subcomponent factory typed as the generic
   * AndroidInjector.Factory.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(CreatePollResponsesActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface CreatePollResponsesActivitySubcomponent extends AndroidInjector<CreatePollResponsesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreatePollResponsesActivity> {}
  }
}
