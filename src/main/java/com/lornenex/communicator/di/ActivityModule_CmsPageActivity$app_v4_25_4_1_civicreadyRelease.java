/*
 * Wires CmsPageActivity into dagger.android with an activity-scoped subcomponent and a factory
 * binding.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.content.v2.CmsPageActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declaring the subcomponent here attaches it as a child of whichever component installs this
 * module.
 */
@Module(subcomponents = ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent.class)
public abstract class ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(CmsPageActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface CmsPageActivitySubcomponent extends AndroidInjector<CmsPageActivity> {
    /**
     * The factory receives the activity, which bindings inside this subcomponent can then depend
     * on.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CmsPageActivity> {}
  }
}
