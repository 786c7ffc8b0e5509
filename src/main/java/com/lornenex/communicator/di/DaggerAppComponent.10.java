/*
 * Builds per-screen injectors for activities and fragments, each drawing its dependencies from one
 * shared AppComponentImpl. Every screen type has a Factory whose create method rejects a null
 * target and returns a new SubcomponentImpl bound to the same application component. That Impl's
 * inject method then fills the target's fields in place. It always sets the base-class members
 * (the dispatching Android injector and the view-model factory) first, through
 * CoreActivity_MembersInjector or CoreFragment_MembersInjector, then any screen-specific members.
 * Callers obtain a subcomponent from create and then call inject on it; none of these objects
 * keeps state beyond the application component reference.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.alert.create.CreateAlertActivity;
import com.lornenex.communicator.ui.alert.create.CreateAlertActivity_MembersInjector;
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity;
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity_MembersInjector;
import com.lornenex.communicator.ui.content.ContentFolderFragment;
import com.lornenex.communicator.ui.content.ContentFolderFragment_MembersInjector;
import com.lornenex.communicator.ui.content.ContentPageFragment;
import com.lornenex.communicator.ui.content.ContentPageFragment_MembersInjector;
import com.lornenex.communicator.ui.content.ContentSharedActivity;
import com.lornenex.communicator.ui.content.ContentSharedActivity_MembersInjector;
import com.lornenex.communicator.ui.content.v2.CmsPageActivity;
import com.lornenex.communicator.ui.disclaimer.DisclaimerActivity;
import com.lornenex.communicator.ui.disclaimer.DisclaimerFragment;
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment;
import com.lornenex.communicator.ui.poll.CreatePollActivity;
import com.lornenex.communicator.ui.poll.CreatePollActivity_MembersInjector;
import com.lornenex.communicator.ui.poll.CreatePollResponsesActivity;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

// Generated Dagger component. The nested subcomponent factories and implementations
// wire each activity's or fragment's members from the application component.
public final class DaggerAppComponent {


  /**
   * Hands out CreateAlertActivity subcomponents. Every subcomponent it creates shares the single
   * AppComponentImpl given at construction, so all alert-creation screens draw their dependencies
   * from the same application component.
   */
  public static final class CreateAlertActivitySubcomponentFactory implements ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Public constructor that forwards to the private one, so the final field is assigned in
     * exactly one place.
     */
    public CreateAlertActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent create(
        CreateAlertActivity instance) {
      // Throws a NullPointerException when no activity is supplied, so a subcomponent is never
      // built for a missing target.
      Preconditions.checkNotNull(instance);
      // A new subcomponent is built on every call and nothing is cached. Two calls for the same
      // activity therefore yield two distinct objects that share one application component.
      return new CreateAlertActivitySubcomponentImpl(appComponentImpl, instance);
    }

    /**
     * Only this constructor writes appComponentImpl, and the field is final, so the factory's
     * component cannot change after construction.
     */
    private CreateAlertActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a ContentSharedActivity with the two base-activity members plus a drawer menu manager.
   */
  public static final class ContentSharedActivitySubcomponentImpl implements ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent {
    private final ContentSharedActivitySubcomponentImpl contentSharedActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the application component is stored. The activity passed here is not kept; the object
     * to fill arrives again through inject, so the subcomponent holds no reference to a particular
     * screen.
     */
    public ContentSharedActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentSharedActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContentSharedActivity instance) {
      // The helper's return value is dropped because injection changes the argument in place.
      injectContentSharedActivity(instance);
    }

    /**
     * Writes fields in a fixed order: core activity members first, then the drawer manager. A new
     * screen-specific member would be added after the two core calls, following the same pattern.
     */
    private ContentSharedActivity injectContentSharedActivity(
        ContentSharedActivity instance) {
      // Each application-component accessor is called again on every injection. Whether the
      // returned object is shared across screens is decided inside AppComponentImpl, not here.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The drawer menu manager is the only member specific to this activity and is set last.
      ContentSharedActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  /**
   * Creates ContentSharedActivity subcomponents by the same path as the other factories: a null
   * check, then a new Impl bound to the stored application component.
   */
  public static final class ContentSharedActivitySubcomponentFactory implements ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContentSharedActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContentSharedActivity$app_v4_25_4_1_civicreadyRelease.ContentSharedActivitySubcomponent create(
        ContentSharedActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContentSharedActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private ContentSharedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Produces ContentPageFragment subcomponents from the shared application component, one new Impl
   * per create call.
   */
  public static final class ContentPageFragmentSubcomponentFactory implements ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContentPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent create(
        ContentPageFragment instance) {
      // A null fragment throws here, before any subcomponent exists.
      Preconditions.checkNotNull(instance);
      return new ContentPageFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private ContentPageFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Fills a ContentPageFragment with the base-fragment members, then a network manager and a
   * translation helper.
   */
  public static final class ContentPageFragmentSubcomponentImpl implements ActivityModule_ContentPageFragment$app_v4_25_4_1_civicreadyRelease.ContentPageFragmentSubcomponent {
    private final ContentPageFragmentSubcomponentImpl contentPageFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ContentPageFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentPageFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContentPageFragment instance) {
      injectContentPageFragment(instance);
    }

    /**
     * Uses CoreFragment_MembersInjector rather than the activity injector because the target is a
     * fragment. The two screen-specific members follow the core ones.
     */
    private ContentPageFragment injectContentPageFragment(ContentPageFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // By the time inject returns, the fragment holds all four values: the Android injector, the
      // view-model factory, the network manager and the translation helper.
      ContentPageFragment_MembersInjector.injectNetworkManager(instance, appComponentImpl.networkManager());
      ContentPageFragment_MembersInjector.injectTranslationHelper(instance, appComponentImpl.translationHelper());
      return instance;
    }
  }

  /**
   * Produces ContentFolderFragment subcomponents, each a new Impl tied to the stored application
   * component.
   */
  public static final class ContentFolderFragmentSubcomponentFactory implements ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContentFolderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent create(
        ContentFolderFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ContentFolderFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private ContentFolderFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Wires a ContentFolderFragment the same way as the content page fragment, except that it
   * receives only a network manager and no translation helper.
   */
  public static final class ContentFolderFragmentSubcomponentImpl implements ActivityModule_ContentFolderFragment$app_v4_25_4_1_civicreadyRelease.ContentFolderFragmentSubcomponent {
    private final ContentFolderFragmentSubcomponentImpl contentFolderFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ContentFolderFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentFolderFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContentFolderFragment instance) {
      injectContentFolderFragment(instance);
    }

    /**
     * Core fragment members go first, then the one folder-specific dependency.
     */
    private ContentFolderFragment injectContentFolderFragment(ContentFolderFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      ContentFolderFragment_MembersInjector.injectNetworkManager(instance, appComponentImpl.networkManager());
      return instance;
    }
  }

  /**
   * Produces ContactDetailsActivity subcomponents after rejecting a null activity.
   */
  public static final class ContactDetailsActivitySubcomponentFactory implements ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public ContactDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent create(
        ContactDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContactDetailsActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private ContactDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a ContactDetailsActivity with the base-activity members plus the application
   * configuration.
   */
  public static final class ContactDetailsActivitySubcomponentImpl implements ActivityModule_ContactDetailsActivity$app_v4_25_4_1_civicreadyRelease.ContactDetailsActivitySubcomponent {
    private final ContactDetailsActivitySubcomponentImpl contactDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ContactDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactDetailsActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ContactDetailsActivity instance) {
      injectContactDetailsActivity(instance);
    }

    /**
     * Follows the shared order: Android injector, view-model factory, then the configuration
     * object.
     */
    private ContactDetailsActivity injectContactDetailsActivity(ContactDetailsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The value from appConfig() is the only extra member for this screen.
      ContactDetailsActivity_MembersInjector.injectConfig(instance, appComponentImpl.appConfig());
      return instance;
    }
  }

  /**
   * Injects a CmsPageActivity with only the two base-activity members; this screen gets no
   * dependencies of its own.
   */
  public static final class CmsPageActivitySubcomponentImpl implements ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent {
    private final CmsPageActivitySubcomponentImpl cmsPageActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CmsPageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CmsPageActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CmsPageActivity instance) {
      injectCmsPageActivity(instance);
    }

    /**
     * Both values come from the application component at injection time, not when the subcomponent
     * is built.
     */
    private CmsPageActivity injectCmsPageActivity(CmsPageActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class CmsPageActivitySubcomponentFactory implements ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public CmsPageActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }
  }

  /**
   * Creates subcomponents for DrawerMenuFragment, each bound to the stored application component.
   */
  public static final class DrawerMenuFragmentSubcomponentFactory implements ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ActivityModule_DrawerMenuFragment$app_v4_25_4_1_civicreadyRelease.DrawerMenuFragmentSubcomponent create(
        DrawerMenuFragment instance) {
      // Rejects a null fragment before any subcomponent is constructed.
      Preconditions.checkNotNull(instance);
      return new DrawerMenuFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    /**
     * Private, so it can only be reached from code inside DaggerAppComponent.
     */
    private DrawerMenuFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a CreatePollActivity with the base-activity members and an alert manager, the same
   * extra dependency that CreateAlertActivity receives.
   */
  public static final class CreatePollActivitySubcomponentImpl implements ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent {
    private final CreatePollActivitySubcomponentImpl createPollActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CreatePollActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreatePollActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreatePollActivity instance) {
      injectCreatePollActivity(instance);
    }

    /**
     * Core members go first, then the alert manager, so the activity has all three fields once
     * inject returns.
     */
    private CreatePollActivity injectCreatePollActivity(CreatePollActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The alert manager comes from the same accessor used for CreateAlertActivity, so both
      // screens get whatever alertManager() returns.
      CreatePollActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Produces CreatePollActivity subcomponents, one new Impl per create call.
   */
  public static final class CreatePollActivitySubcomponentFactory implements ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public CreatePollActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_CreatePollActivity$app_v4_25_4_1_civicreadyRelease.CreatePollActivitySubcomponent create(
        CreatePollActivity instance) {
      // A null activity throws here instead of yielding a subcomponent with no target.
      Preconditions.checkNotNull(instance);
      return new CreatePollActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private CreatePollActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a CreatePollResponsesActivity with only the two base-activity members. Unlike
   * CreatePollActivity, it receives no alert manager.
   */
  public static final class CreatePollResponsesActivitySubcomponentImpl implements ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent {
    private final CreatePollResponsesActivitySubcomponentImpl createPollResponsesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CreatePollResponsesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreatePollResponsesActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreatePollResponsesActivity instance) {
      injectCreatePollResponsesActivity(instance);
    }

    /**
     * Sets the Android injector and then the view-model factory, and returns the same object it
     * was given.
     */
    private CreatePollResponsesActivity injectCreatePollResponsesActivity(
        CreatePollResponsesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Produces CreatePollResponsesActivity subcomponents from the stored application component.
   */
  public static final class CreatePollResponsesActivitySubcomponentFactory implements ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public CreatePollResponsesActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_CreatePollResponsesActivity$app_v4_25_4_1_civicreadyRelease.CreatePollResponsesActivitySubcomponent create(
        CreatePollResponsesActivity instance) {
      // Fails with a NullPointerException on a null activity before building the Impl.
      Preconditions.checkNotNull(instance);
      return new CreatePollResponsesActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private CreatePollResponsesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent built by the CreateAlertActivity factory; it injects the base-activity members
   * plus an alert manager.
   */
  public static final class CreateAlertActivitySubcomponentImpl implements ActivityModule_CreateAlertActivity$app_v4_25_4_1_civicreadyRelease.CreateAlertActivitySubcomponent {
    private final CreateAlertActivitySubcomponentImpl createAlertActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public CreateAlertActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CreateAlertActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreateAlertActivity instance) {
      injectCreateAlertActivity(instance);
    }

    /**
     * Same order as every other activity injector: core members first, then the screen's own.
     */
    private CreateAlertActivity injectCreateAlertActivity(CreateAlertActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The alert manager is the only dependency specific to alert creation.
      CreateAlertActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Produces DisclaimerActivity subcomponents, rejecting a null activity before building one.
   */
  public static final class DisclaimerActivitySubcomponentFactory implements ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public DisclaimerActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent create(
        DisclaimerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DisclaimerActivitySubcomponentImpl(appComponentImpl, instance);
    }

    private DisclaimerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a DisclaimerActivity with only the two base-activity members.
   */
  public static final class DisclaimerActivitySubcomponentImpl implements ActivityModule_DisclaimerActivity$app_v4_25_4_1_civicreadyRelease.DisclaimerActivitySubcomponent {
    private final DisclaimerActivitySubcomponentImpl disclaimerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public DisclaimerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DisclaimerActivity instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DisclaimerActivity instance) {
      injectDisclaimerActivity(instance);
    }

    /**
     * The activity is changed in place and returned. The caller, inject, ignores the return value.
     */
    private DisclaimerActivity injectDisclaimerActivity(DisclaimerActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Produces DisclaimerFragment subcomponents, one new Impl per create call, all sharing the
   * stored application component.
   */
  public static final class DisclaimerFragmentSubcomponentFactory implements ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public DisclaimerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    @Override
    public ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent create(
        DisclaimerFragment instance) {
      // A null fragment stops here with a NullPointerException.
      Preconditions.checkNotNull(instance);
      return new DisclaimerFragmentSubcomponentImpl(appComponentImpl, instance);
    }

    private DisclaimerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Injects a DisclaimerFragment through the fragment injectors rather than the activity ones,
   * since its base type is a fragment.
   */
  public static final class DisclaimerFragmentSubcomponentImpl implements ActivityModule_DisclaimerFragment$app_v4_25_4_1_civicreadyRelease.DisclaimerFragmentSubcomponent {
    private final DisclaimerFragmentSubcomponentImpl disclaimerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public DisclaimerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DisclaimerFragment instance) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DisclaimerFragment instance) {
      injectDisclaimerFragment(instance);
    }

    /**
     * Only the base-fragment members are set; this fragment has no screen-specific dependencies.
     */
    private DisclaimerFragment injectDisclaimerFragment(DisclaimerFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }
}
