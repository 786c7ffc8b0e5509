/*
 * Builds Dagger subcomponents for the contact, group and search selection screens and the
 * location-settings screen, then uses them to set each screen's core dependencies. Each screen
 * type has a factory that holds the shared AppComponentImpl. Its create method rejects a null
 * screen and returns a subcomponent tied to that same parent. The subcomponent's inject method
 * passes the screen to a private helper, which sets the Android injector and the view-model
 * factory through the core activity or fragment members injector. Both values come from the
 * parent. create must run before inject, and inject must run before the screen reads either field.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.contacts.selection.SearchDetailsActivity;
import com.lornenex.communicator.ui.contacts.selection.SearchDetailsFragment;
import com.lornenex.communicator.ui.contacts.selection.SearchEditActivity;
import com.lornenex.communicator.ui.contacts.selection.SearchEditFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectContactsFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectGroupsFragment;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesActivity;
import com.lornenex.communicator.ui.contacts.selection.SelectSearchesFragment;
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Only holds static nested classes and has no fields or methods of its own. Every factory and
 * subcomponent here needs an AppComponentImpl passed in from outside, and all of its work is done
 * through that object.
 */
public final class DaggerAppComponent {

  /**
   * Makes one SelectSearchesFragment subcomponent per call. The factory keeps only the parent
   * component, so one factory can serve any number of fragment instances.
   */
  public static final class SelectSearchesFragmentSubcomponentFactory implements ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent.Factory {
    /**
     * The parent component that every subcomponent from this factory receives. It is final and set
     * once, so all of those subcomponents share the same AppComponentImpl.
     */
    private final AppComponentImpl appComponentImpl;

    public SelectSearchesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        int i) {
      // Passes construction on to the private constructor, which stores the parent and nothing
      // else.
      this(appComponentImpl);
    }

    private SelectSearchesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent create(
        SelectSearchesFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A missing
      // fragment therefore fails here at create time instead of later inside inject.
      Preconditions.checkNotNull(fragment);
      // Builds a new subcomponent on every call and caches nothing. Two create calls for the same
      // fragment return two distinct objects that share one parent.
      return new SelectSearchesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The subcomponent for one SelectSearchesFragment. It holds no bindings of its own and asks the
   * parent for each value, so injecting through it gives what the parent currently supplies.
   */
  public static final class SelectSearchesFragmentSubcomponentImpl implements ActivityModule_SelectSearchesFragment$app_v4_25_4_1_civicreadyRelease.SelectSearchesFragmentSubcomponent {
    private final SelectSearchesFragmentSubcomponentImpl selectSearchesFragmentSubcomponentImpl =
        this;

    /**
     * The source of both injected values. It is read on each inject call, not when the
     * subcomponent is built.
     */
    private final AppComponentImpl appComponentImpl;

    public SelectSearchesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSearchesFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectSearchesFragment fragment) {
      // The helper's return value is discarded. Its only effect is the fields it sets on the
      // fragment that was passed in.
      injectSelectSearchesFragment(fragment);
    }

    /**
     * Sets the two members declared on the core fragment base type: first the Android injector,
     * then the view-model factory. It returns the same instance, not a copy.
     */
    private SelectSearchesFragment injectSelectSearchesFragment(SelectSearchesFragment instance) {
      // Fetches the dispatching injector from the parent on every call. Whether the parent returns
      // a shared or a new object is decided there.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory also comes from the parent. After this line, the fragment can build
      // its view models through it.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * The activity counterpart of the fragment factory above. It keeps only the parent, so every
   * SelectSearchesActivity subcomponent it returns draws on the same AppComponentImpl.
   */
  public static final class SelectSearchesActivitySubcomponentFactory implements ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectSearchesActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectSearchesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent create(
        SelectSearchesActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent object is
      // allocated.
      Preconditions.checkNotNull(activity);
      // Returns a new subcomponent each time, bound to this factory's parent.
      return new SelectSearchesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects a SelectSearchesActivity through the core activity members injector instead of the
   * fragment one, because activities and fragments share no base type in this code.
   */
  public static final class SelectSearchesActivitySubcomponentImpl implements ActivityModule_SelectSearchesActivity$app_v4_25_4_1_civicreadyRelease.SelectSearchesActivitySubcomponent {
    private final SelectSearchesActivitySubcomponentImpl selectSearchesActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SelectSearchesActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSearchesActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * The public injection entry point. The target's fields stay unset by this code until it runs.
     */
    @Override
    public void inject(SelectSearchesActivity activity) {
      injectSelectSearchesActivity(activity);
    }

    /**
     * Assigns the Android injector and then the view-model factory, both fetched from the parent
     * at this moment, and returns the same activity.
     */
    private SelectSearchesActivity injectSelectSearchesActivity(SelectSearchesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectGroupsFragment subcomponents. Like the others, it rejects null and gives
   * each new subcomponent the stored parent.
   */
  public static final class SelectGroupsFragmentSubcomponentFactory implements ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectGroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectGroupsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent create(
        SelectGroupsFragment fragment) {
      // A null fragment throws NullPointerException here, so inject never receives a subcomponent
      // built without a target.
      Preconditions.checkNotNull(fragment);
      return new SelectGroupsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Per-fragment subcomponent for group selection. It sets the same two core fragment members as
   * every other fragment in this file.
   */
  public static final class SelectGroupsFragmentSubcomponentImpl implements ActivityModule_SelectGroupsFragment$app_v4_25_4_1_civicreadyRelease.SelectGroupsFragmentSubcomponent {
    private final SelectGroupsFragmentSubcomponentImpl selectGroupsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectGroupsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectGroupsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectGroupsFragment fragment) {
      injectSelectGroupsFragment(fragment);
    }

    /**
     * The core fragment members injector writes both fields directly on the instance. It has no
     * return value to check, and failures surface as exceptions from the parent's getters.
     */
    private SelectGroupsFragment injectSelectGroupsFragment(SelectGroupsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectGroupsActivity subcomponents. It keeps only the parent passed in at
   * construction.
   */
  public static final class SelectGroupsActivitySubcomponentFactory implements ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectGroupsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectGroupsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent create(
        SelectGroupsActivity activity) {
      // Fails fast on a null activity, matching every other create method here.
      Preconditions.checkNotNull(activity);
      return new SelectGroupsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for one group-selection activity. It relies entirely on the parent for the values
   * it injects.
   */
  public static final class SelectGroupsActivitySubcomponentImpl implements ActivityModule_SelectGroupsActivity$app_v4_25_4_1_civicreadyRelease.SelectGroupsActivitySubcomponent {
    private final SelectGroupsActivitySubcomponentImpl selectGroupsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectGroupsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectGroupsActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectGroupsActivity activity) {
      injectSelectGroupsActivity(activity);
    }

    /**
     * Same two steps as the other activity helpers: the injector first, then the view-model
     * factory, with each call reaching the parent anew.
     */
    private SelectGroupsActivity injectSelectGroupsActivity(SelectGroupsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectContactsFragment subcomponents. Each create call yields an independent
   * subcomponent.
   */
  public static final class SelectContactsFragmentSubcomponentFactory implements ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectContactsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent create(
        SelectContactsFragment fragment) {
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new SelectContactsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Contact-selection fragment subcomponent. Because it holds only the parent reference, creating
   * one is cheap, and discarding it leaves the parent unchanged.
   */
  public static final class SelectContactsFragmentSubcomponentImpl implements ActivityModule_SelectContactsFragment$app_v4_25_4_1_civicreadyRelease.SelectContactsFragmentSubcomponent {
    private final SelectContactsFragmentSubcomponentImpl selectContactsFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SelectContactsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectContactsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectContactsFragment fragment) {
      injectSelectContactsFragment(fragment);
    }

    /**
     * Fills the fragment's core members from the parent and returns the fragment so the caller
     * could chain further setup.
     */
    private SelectContactsFragment injectSelectContactsFragment(SelectContactsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SelectContactsActivity subcomponents, tied to one AppComponentImpl for its whole
   * life.
   */
  public static final class SelectContactsActivitySubcomponentFactory implements ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SelectContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SelectContactsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent create(
        SelectContactsActivity activity) {
      // Null check before construction. A null activity never reaches the subcomponent.
      Preconditions.checkNotNull(activity);
      return new SelectContactsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Contact-selection activity subcomponent. It injects only the members declared on the core
   * activity base type.
   */
  public static final class SelectContactsActivitySubcomponentImpl implements ActivityModule_SelectContactsActivity$app_v4_25_4_1_civicreadyRelease.SelectContactsActivitySubcomponent {
    private final SelectContactsActivitySubcomponentImpl selectContactsActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SelectContactsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectContactsActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectContactsActivity activity) {
      injectSelectContactsActivity(activity);
    }

    /**
     * Sets the Android injector, then the view-model factory, on the passed activity.
     */
    private SelectContactsActivity injectSelectContactsActivity(SelectContactsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchEditFragment subcomponents. It follows the same store-parent, check-null,
   * build-new pattern as the other factories.
   */
  public static final class SearchEditFragmentSubcomponentFactory implements ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchEditFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent create(
        SearchEditFragment fragment) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(fragment);
      return new SearchEditFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Search-edit fragment subcomponent. Every value it injects is looked up on the parent at inject
   * time.
   */
  public static final class SearchEditFragmentSubcomponentImpl implements ActivityModule_SearchEditFragment$app_v4_25_4_1_civicreadyRelease.SearchEditFragmentSubcomponent {
    private final SearchEditFragmentSubcomponentImpl searchEditFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SearchEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchEditFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SearchEditFragment fragment) {
      injectSearchEditFragment(fragment);
    }

    /**
     * Writes both core fragment members. If the parent's getter throws, the second member is never
     * set.
     */
    private SearchEditFragment injectSearchEditFragment(SearchEditFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchEditActivity subcomponents, holding only the parent component.
   */
  public static final class SearchEditActivitySubcomponentFactory implements ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent create(
        SearchEditActivity activity) {
      // A null activity is rejected here, before a subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new SearchEditActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Search-edit activity subcomponent. It uses the core activity members injector.
   */
  public static final class SearchEditActivitySubcomponentImpl implements ActivityModule_SearchEditActivity$app_v4_25_4_1_civicreadyRelease.SearchEditActivitySubcomponent {
    private final SearchEditActivitySubcomponentImpl searchEditActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SearchEditActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchEditActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SearchEditActivity activity) {
      injectSearchEditActivity(activity);
    }

    /**
     * Assigns the injector and the view-model factory in that order and returns the same activity.
     */
    private SearchEditActivity injectSearchEditActivity(SearchEditActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchDetailsFragment subcomponents. Each one it makes shares this factory's
   * parent.
   */
  public static final class SearchDetailsFragmentSubcomponentFactory implements ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent create(
        SearchDetailsFragment fragment) {
      // NullPointerException on a null fragment, raised before construction.
      Preconditions.checkNotNull(fragment);
      return new SearchDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Search-details fragment subcomponent, with no per-fragment bindings.
   */
  public static final class SearchDetailsFragmentSubcomponentImpl implements ActivityModule_SearchDetailsFragment$app_v4_25_4_1_civicreadyRelease.SearchDetailsFragmentSubcomponent {
    private final SearchDetailsFragmentSubcomponentImpl searchDetailsFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SearchDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SearchDetailsFragment fragment) {
      injectSearchDetailsFragment(fragment);
    }

    /**
     * Sets the two core fragment members from the parent and returns the instance unchanged in
     * identity.
     */
    private SearchDetailsFragment injectSearchDetailsFragment(SearchDetailsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for SearchDetailsActivity subcomponents.
   */
  public static final class SearchDetailsActivitySubcomponentFactory implements ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public SearchDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int i) {
      this(appComponentImpl);
    }

    private SearchDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent create(
        SearchDetailsActivity activity) {
      // Rejects a null activity up front.
      Preconditions.checkNotNull(activity);
      return new SearchDetailsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Search-details activity subcomponent, injecting through the core activity members injector.
   */
  public static final class SearchDetailsActivitySubcomponentImpl implements ActivityModule_SearchDetailsActivity$app_v4_25_4_1_civicreadyRelease.SearchDetailsActivitySubcomponent {
    private final SearchDetailsActivitySubcomponentImpl searchDetailsActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public SearchDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchDetailsActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SearchDetailsActivity activity) {
      injectSearchDetailsActivity(activity);
    }

    /**
     * Sets the Android injector, then the view-model factory. Until this runs, this code sets
     * neither field.
     */
    private SearchDetailsActivity injectSearchDetailsActivity(SearchDetailsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for ResolveLocationSettingsActivity. Whoever constructs it must supply the
   * parent, since this class has no factory of its own here. It injects the same two core activity
   * members as the other activity screens.
   */
  public static final class ResolveLocationSettingsActivitySubcomponentImpl implements ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent {
    private final ResolveLocationSettingsActivitySubcomponentImpl resolveLocationSettingsActivitySubcomponentImpl =
        this;

    /**
     * The parent that supplies the injector and the view-model factory for the location-settings
     * activity.
     */
    private final AppComponentImpl appComponentImpl;

    public ResolveLocationSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ResolveLocationSettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ResolveLocationSettingsActivity activity) {
      // Passes the activity to the helper and discards its return value.
      injectResolveLocationSettingsActivity(activity);
    }

    /**
     * Fetches both values from the parent on each call and assigns them in order: the injector
     * first, then the view-model factory.
     */
    private ResolveLocationSettingsActivity injectResolveLocationSettingsActivity(
        ResolveLocationSettingsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }
}
