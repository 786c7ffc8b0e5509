/*
 * Declares a module that registers AlertDetailsRecipientsActivitySubcomponent, an ActivityScope
 * injector for AlertDetailsRecipientsActivity, as a child of any component that includes the
 * module. Activity-scoped bindings are shared for the life of one such subcomponent.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.recipients.AlertDetailsRecipientsActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease.AlertDetailsRecipientsActivitySubcomponent.class)
public abstract class ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_AlertDetailsRecipientsActivity$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * Returns the subcomponent's Factory as a raw AndroidInjector.Factory, the type through which
   * the activity's injector is created.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AlertDetailsRecipientsActivitySubcomponent.Factory builder);

  @Subcomponent
  @ActivityScope
  public interface AlertDetailsRecipientsActivitySubcomponent extends AndroidInjector<AlertDetailsRecipientsActivity> {
    @Override
    void inject(AlertDetailsRecipientsActivity instance);

    /**
     * create takes the activity instance and returns the injector that populates its dependencies
     * when inject is called.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDetailsRecipientsActivity> {
      @Override
      AndroidInjector<AlertDetailsRecipientsActivity> create(AlertDetailsRecipientsActivity instance);
    }
  }
}
