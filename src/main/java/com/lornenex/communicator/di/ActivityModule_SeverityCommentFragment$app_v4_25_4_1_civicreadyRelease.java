/*
 * Declares a FragmentScope Dagger subcomponent for SeverityCommentFragment, and a module whose
 * subcomponents attribute attaches it to the parent component.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.severity.SeverityCommentFragment;
import com.lornenex.core.injection.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease.SeverityCommentFragmentSubcomponent.class)
public abstract class ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_SeverityCommentFragment$app_v4_25_4_1_civicreadyRelease() {}

  /**
   * The method is abstract with no body; its parameter names the nested Factory, and it declares
   * the raw, unparameterized AndroidInjector.Factory as its return type.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SeverityCommentFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SeverityCommentFragmentSubcomponent extends AndroidInjector<SeverityCommentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SeverityCommentFragment> {}
  }
}
