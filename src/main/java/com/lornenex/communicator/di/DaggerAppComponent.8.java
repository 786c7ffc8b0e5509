/*
 * Builds the injectors for the incident screens: each Factory takes the activity or fragment being
 * created, rejects null, and returns a SubcomponentImpl bound to the shared AppComponentImpl.
 * Calling inject on that subcomponent fills the fields the screen inherits from its core base
 * type. The CoreActivity or CoreFragment members injector sets them, passing in the dispatching
 * Android injector and view model factory that AppComponentImpl supplies. The component reference
 * is the only state any of these objects hold; the screen itself is handed over again at inject
 * time rather than kept from construction. The events activity additionally receives an alert
 * manager and a drawer menu manager after its core fields.
 */
package com.lornenex.communicator.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity;
import com.lornenex.communicator.ui.incident.events.IncidentEventsActivity_MembersInjector;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivitiesFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsActivity;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsAlertsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsChatsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsEventFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsPollsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasklistsFragment;
import com.lornenex.communicator.ui.incident.events.details.IncidentDetailsTasksFragment;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

/**
 * Every injector type is a static nested class, so each must carry its AppComponentImpl explicitly
 * rather than reaching it through an enclosing instance.
 */
public final class DaggerAppComponent {

  /**
   * Fragment subcomponent whose only working state is the shared AppComponentImpl; it calls the
   * component's accessors on every inject, so the fragment receives whatever those accessors
   * return at that moment.
   */
  public static final class IncidentDetailsActivitiesFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsActivitiesFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitiesFragmentSubcomponent {
    private final IncidentDetailsActivitiesFragmentSubcomponentImpl incidentDetailsActivitiesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is not stored; the subcomponent stays tied to the component, and the
     * concrete fragment arrives again through inject.
     */
    public IncidentDetailsActivitiesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsActivitiesFragment incidentDetailsActivitiesFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsActivitiesFragment fragment) {
      // Delegates to the private helper; the helper returns the instance, but inject is void so
      // that value is dropped here.
      injectIncidentDetailsActivitiesFragment(fragment);
    }

    private IncidentDetailsActivitiesFragment injectIncidentDetailsActivitiesFragment(
        IncidentDetailsActivitiesFragment instance) {
      // Hands the fragment the component's dispatching injector, the dagger.android type that
      // looks up the right subcomponent factory for a given class.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Supplies the view model factory from the same component, so every screen injected through
      // this class draws its factory from one AppComponentImpl.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Returns the very object it was given, now with both core fields set, which lets the helper
      // be chained even though inject ignores the result.
      return instance;
    }
  }

  /**
   * Factory for the details activity; each create call builds a new subcomponent, so two activity
   * instances never share one.
   */
  public static final class IncidentDetailsActivitySubcomponentFactory
      implements ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Public entry point that ignores its int argument and forwards to the private constructor,
     * leaving the component reference as the factory's only state.
     */
    public IncidentDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent create(
        IncidentDetailsActivity activity) {
      // Throws NullPointerException on a null activity before any subcomponent exists, so
      // create(null) fails here and nothing is constructed.
      checkNotNull(activity);
      // The activity is passed along, but the subcomponent's constructor keeps only the component.
      return new IncidentDetailsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Activity counterpart of the fragment subcomponents: the same two dependencies, but set through
   * CoreActivity's members injector, so they land on fields of the activity base type.
   */
  public static final class IncidentDetailsActivitySubcomponentImpl implements
      ActivityModule_IncidentDetailsActivity$app_v4_25_4_1_civicreadyRelease.IncidentDetailsActivitySubcomponent {
    private final IncidentDetailsActivitySubcomponentImpl incidentDetailsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Like the fragment constructors, it takes the activity only to match the factory call; the
     * activity itself is left unstored.
     */
    public IncidentDetailsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsActivity incidentDetailsActivity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsActivity activity) {
      injectIncidentDetailsActivity(activity);
    }

    private IncidentDetailsActivity injectIncidentDetailsActivity(IncidentDetailsActivity instance) {
      // Activity injection sets the dispatching injector first, the same order used for fragments.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view model factory comes from the same appComponentImpl accessor the fragments use, so
      // activities and fragments share one source for it.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Same object as passed in; no copy is made.
      return instance;
    }
  }

  /**
   * Alerts-tab factory; its shape matches the other factories, so changing how one creates
   * subcomponents means changing all of them alike.
   */
  public static final class IncidentDetailsAlertsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The int parameter plays no part; only the component is kept.
     */
    public IncidentDetailsAlertsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsAlertsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent create(
        IncidentDetailsAlertsFragment fragment) {
      // A null alerts fragment is refused here, before the subcomponent constructor runs.
      checkNotNull(fragment);
      return new IncidentDetailsAlertsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Holds nothing fragment-specific, so one instance could inject any
   * IncidentDetailsAlertsFragment handed to inject, not just the one given at creation.
   */
  public static final class IncidentDetailsAlertsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsAlertsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsAlertsFragmentSubcomponent {
    private final IncidentDetailsAlertsFragmentSubcomponentImpl incidentDetailsAlertsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsAlertsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsAlertsFragment incidentDetailsAlertsFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsAlertsFragment fragment) {
      injectIncidentDetailsAlertsFragment(fragment);
    }

    private IncidentDetailsAlertsFragment injectIncidentDetailsAlertsFragment(
        IncidentDetailsAlertsFragment instance) {
      // Sets the base fragment's injector field through CoreFragment_MembersInjector, since that
      // field belongs to the core base class.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Completes the two-field core injection; the alerts fragment gets nothing beyond these.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Chats-tab factory; create is the only way shown in this class to obtain a chats subcomponent
   * bound to appComponentImpl.
   */
  public static final class IncidentDetailsChatsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsChatsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsChatsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent create(
        IncidentDetailsChatsFragment fragment) {
      // Null check happens in the factory, so the subcomponent constructor itself never sees a
      // null from this path.
      checkNotNull(fragment);
      return new IncidentDetailsChatsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Chats subcomponent; the component reference set in its constructor is what every later inject
   * call reads.
   */
  public static final class IncidentDetailsChatsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsChatsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsChatsFragmentSubcomponent {
    private final IncidentDetailsChatsFragmentSubcomponentImpl incidentDetailsChatsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsChatsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsChatsFragment incidentDetailsChatsFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsChatsFragment fragment) {
      injectIncidentDetailsChatsFragment(fragment);
    }

    private IncidentDetailsChatsFragment injectIncidentDetailsChatsFragment(
        IncidentDetailsChatsFragment instance) {
      // The injector and factory are looked up on each call, not cached in this subcomponent.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Event-tab factory, built with the shared component and reused for every create call it
   * receives.
   */
  public static final class IncidentDetailsEventFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsEventFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsEventFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Worked path for an IncidentDetailsEventFragment f: create(f) checks f for null, then builds
     * an Impl holding appComponentImpl; a later inject(f) sets f's dispatching injector and then
     * its view model factory.
     */
    @Override
    public ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent create(
        IncidentDetailsEventFragment fragment) {
      checkNotNull(fragment);
      return new IncidentDetailsEventFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Event-tab subcomponent; its injection is exactly the two core fields, with no screen-specific
   * members.
   */
  public static final class IncidentDetailsEventFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsEventFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsEventFragmentSubcomponent {
    private final IncidentDetailsEventFragmentSubcomponentImpl incidentDetailsEventFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsEventFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsEventFragment incidentDetailsEventFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsEventFragment fragment) {
      injectIncidentDetailsEventFragment(fragment);
    }

    private IncidentDetailsEventFragment injectIncidentDetailsEventFragment(
        IncidentDetailsEventFragment instance) {
      // Fills the base-class injector field on the event fragment.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Then the view model factory; after this line the fragment's core fields are both set.
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for the top-level details fragment, as opposed to the per-tab fragments around it.
   */
  public static final class IncidentDetailsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent create(
        IncidentDetailsFragment fragment) {
      // Rejects null so that a missing fragment surfaces at creation time rather than later during
      // injection.
      checkNotNull(fragment);
      return new IncidentDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * The details fragment gets the same core injection as its tabs; anything it needs beyond that
   * is not supplied here.
   */
  public static final class IncidentDetailsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsFragmentSubcomponent {
    private final IncidentDetailsFragmentSubcomponentImpl incidentDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsFragment incidentDetailsFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsFragment fragment) {
      injectIncidentDetailsFragment(fragment);
    }

    private IncidentDetailsFragment injectIncidentDetailsFragment(IncidentDetailsFragment instance) {
      // Uses the fragment members injector, not the activity one, because this screen is a
      // fragment even though it hosts the detail tabs.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Polls-tab factory holding only the component reference it was built with.
   */
  public static final class IncidentDetailsPollsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsPollsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsPollsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent create(
        IncidentDetailsPollsFragment fragment) {
      // Null is refused before construction, matching every other factory here.
      checkNotNull(fragment);
      return new IncidentDetailsPollsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Polls subcomponent; as with its siblings, the fragment passed to the constructor is discarded.
   */
  public static final class IncidentDetailsPollsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsPollsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsPollsFragmentSubcomponent {
    private final IncidentDetailsPollsFragmentSubcomponentImpl incidentDetailsPollsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsPollsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsPollsFragment incidentDetailsPollsFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsPollsFragment fragment) {
      injectIncidentDetailsPollsFragment(fragment);
    }

    private IncidentDetailsPollsFragment injectIncidentDetailsPollsFragment(
        IncidentDetailsPollsFragment instance) {
      // The same dispatching injector accessor serves every screen in this class.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Task-lists factory; note the lower-case "lists" in the type name, which the interface name
   * repeats and must match.
   */
  public static final class IncidentDetailsTasklistsFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasklistsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsTasklistsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent create(
        IncidentDetailsTasklistsFragment fragment) {
      // Fails with NullPointerException on null input before any object is built.
      checkNotNull(fragment);
      return new IncidentDetailsTasklistsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Task-lists subcomponent whose inject path is the standard two-field core injection.
   */
  public static final class IncidentDetailsTasklistsFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsTasklistsFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasklistsFragmentSubcomponent {
    private final IncidentDetailsTasklistsFragmentSubcomponentImpl incidentDetailsTasklistsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasklistsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsTasklistsFragment incidentDetailsTasklistsFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsTasklistsFragment fragment) {
      injectIncidentDetailsTasklistsFragment(fragment);
    }

    private IncidentDetailsTasklistsFragment injectIncidentDetailsTasklistsFragment(
        IncidentDetailsTasklistsFragment instance) {
      // Sets the base injector field on the task-lists fragment.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Tasks-tab factory, distinct from the task-lists one though built the same way.
   */
  public static final class IncidentDetailsTasksFragmentSubcomponentFactory
      implements ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentDetailsTasksFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent create(
        IncidentDetailsTasksFragment fragment) {
      // Null guard at the factory boundary, as for the other tabs.
      checkNotNull(fragment);
      return new IncidentDetailsTasksFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Tasks subcomponent; the only thing changing between sibling fragment subcomponents is the
   * fragment type they accept.
   */
  public static final class IncidentDetailsTasksFragmentSubcomponentImpl implements
      ActivityModule_IncidentDetailsTasksFragment$app_v4_25_4_1_civicreadyRelease.IncidentDetailsTasksFragmentSubcomponent {
    private final IncidentDetailsTasksFragmentSubcomponentImpl incidentDetailsTasksFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public IncidentDetailsTasksFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        IncidentDetailsTasksFragment incidentDetailsTasksFragment) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(IncidentDetailsTasksFragment fragment) {
      injectIncidentDetailsTasksFragment(fragment);
    }

    private IncidentDetailsTasksFragment injectIncidentDetailsTasksFragment(
        IncidentDetailsTasksFragment instance) {
      // Core injection for the tasks fragment: injector first, then view model factory on the next
      // line.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Factory for the events activity, the one screen here whose injection goes past the core
   * fields.
   */
  public static final class IncidentEventsActivitySubcomponentFactory
      implements ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    public IncidentEventsActivitySubcomponentFactory(AppComponentImpl appComponentImpl, int unused) {
      this(appComponentImpl);
    }

    private IncidentEventsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent create(
        IncidentEventsActivity activity) {
      // A null events activity throws here, so the subcomponent never handles a missing screen.
      checkNotNull(activity);
      return new IncidentEventsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Events activity subcomponent; it adds two screen-specific managers on top of the core activity
   * injection.
   */
  public static final class IncidentEventsActivitySubcomponentImpl implements
      ActivityModule_IncidentEventsActivity$app_v4_25_4_1_civicreadyRelease.IncidentEventsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Injects in two stages: first the fields the activity inherits from its core base type, then
     * the fields declared on IncidentEventsActivity itself.
     */
    private IncidentEventsActivity injectIncidentEventsActivity(IncidentEventsActivity instance) {
      // Base-class injector field, set exactly as for the details activity.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Screen-specific fields follow the core ones; the alert manager comes from the component's
      // alertManager accessor.
      IncidentEventsActivity_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      // The value comes from drawerMenuManager while the setter is named injectDrawerManager; keep
      // the pair matched if either side is renamed.
      IncidentEventsActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      // Returns the activity with all four fields set.
      return instance;
    }
  }
}
