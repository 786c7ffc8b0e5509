/*
 * Declares a Dagger child graph for OAuthRedirectUriReceiverActivity so the installing component
 * can create an injector for each instance of that activity.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.login.OAuthRedirectUriReceiverActivity;
import com.lornenex.core.injection.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease.OAuthRedirectUriReceiverActivitySubcomponent.class)
public abstract class ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease {
  private ActivityModule_OauthRedirectUriReceiverActivity$app_v4_25_4_1_civicreadyRelease() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(OAuthRedirectUriReceiverActivitySubcomponent.Factory builder);

  /**
   * With no modules listed, every dependency this activity's injection needs must come from the
   * parent component or from the activity instance bound by create.
   */
  @Subcomponent
  @ActivityScope
  public interface OAuthRedirectUriReceiverActivitySubcomponent extends AndroidInjector<OAuthRedirectUriReceiverActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OAuthRedirectUriReceiverActivity> {}
  }
}
