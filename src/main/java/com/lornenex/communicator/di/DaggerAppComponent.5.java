/*
 * Provides per-screen injectors that fill the dependency fields of activities, fragments and a
 * receiver from one shared AppComponentImpl. Each screen type has a Factory and a
 * SubcomponentImpl. A caller gets the factory, calls create with the instance, and then calls
 * inject on the result. create rejects a null instance, and inject writes values taken from
 * AppComponentImpl into the instance's fields. Every factory and subcomponent keeps the same
 * AppComponentImpl reference, so all screens draw their dependencies from that one component. The
 * order is always base-class fields first, then screen-specific fields.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.config.AppUpdateManager;
import com.lornenex.communicator.ui.content.v1.PocketGuideActivity;
import com.lornenex.communicator.ui.content.v1.PocketGuideFileFragment;
import com.lornenex.communicator.ui.content.v1.PocketGuidePageActivity;
import com.lornenex.communicator.ui.core.QuickActionsFragment;
import com.lornenex.communicator.ui.core.QuickActionsFragment_MembersInjector;
import com.lornenex.communicator.ui.core.RecordAudioActivity;
import com.lornenex.communicator.ui.map.ResolveLocationSettingsActivity;
import com.lornenex.communicator.ui.poll.PollOptionDetailActivity;
import com.lornenex.communicator.ui.poll.PollOptionDetailFragment;
import com.lornenex.communicator.ui.poll.PollOptionDetailFragment_MembersInjector;
import com.lornenex.communicator.ui.poll.PollResponsesFragment;
import com.lornenex.communicator.ui.poll.PollResponsesFragment_MembersInjector;
import com.lornenex.communicator.ui.poll.PollResultResponsesFragment;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Serves only as a container: all the factories and subcomponent implementations are nested here,
 * and each holds a reference to the AppComponentImpl it serves.
 */
public final class DaggerAppComponent {
  /**
   * Produces the subcomponent for ResolveLocationSettingsActivity, and the subcomponent injects
   * that activity.
   */
  public static final class ResolveLocationSettingsActivitySubcomponentFactory implements ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent.Factory {
    /**
     * Parent component handed to every subcomponent this factory creates; the subcomponents call
     * it for each dependency they inject.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only code inside DaggerAppComponent can build this factory;
     * the same holds for every factory below.
     */
    private ResolveLocationSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ResolveLocationSettingsActivity$app_v4_25_4_1_civicreadyRelease.ResolveLocationSettingsActivitySubcomponent create(
        ResolveLocationSettingsActivity activity) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists, so
      // inject is never reached with a missing target.
      Preconditions.checkNotNull(activity);
      // A new subcomponent is built on every call; nothing is cached, so two create calls for the
      // same activity give two separate objects backed by one parent.
      return new ResolveLocationSettingsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects RecordAudioActivity, which receives only the two members declared by its CoreActivity
   * base class.
   */
  public static final class RecordAudioActivitySubcomponentImpl implements ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent {
    /**
     * Dependencies are read from this parent at inject time, not at construction time, so each
     * inject call asks the parent again.
     */
    private final AppComponentImpl appComponentImpl;

    private final RecordAudioActivitySubcomponentImpl recordAudioActivitySubcomponentImpl = this;

    /**
     * The activity is required by the factory's signature, but only the parent reference is
     * stored; the instance to fill is supplied again to inject.
     */
    public RecordAudioActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RecordAudioActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Delegates to the private helper and discards the instance it returns; the fields are set on
     * the caller's object as a side effect.
     */
    @Override
    public void inject(RecordAudioActivity activity) {
      injectRecordAudioActivity(activity);
    }

    /**
     * Fills the activity in place and returns the same reference, so the result is the argument
     * after its fields are set.
     */
    private RecordAudioActivity injectRecordAudioActivity(RecordAudioActivity instance) {
      // Sets the base-class injector first. The AppComponentImpl dispatcher comes from
      // dagger.android, which maps concrete classes to their injectors, and the base class keeps
      // it for objects it injects in turn.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Supplies the base-class view model factory, which the activity uses to obtain its view
      // models.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates RecordAudioActivity subcomponents in the same way as the factory above, sharing the
   * parent component.
   */
  public static final class RecordAudioActivitySubcomponentFactory implements ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RecordAudioActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_RecordAudioActivity$app_v4_25_4_1_civicreadyRelease.RecordAudioActivitySubcomponent create(
        RecordAudioActivity activity) {
      // Fails fast on null with the same check as every other factory.
      Preconditions.checkNotNull(activity);
      return new RecordAudioActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for AppUpdateManager.Receiver. It keeps the parent reference like the others, but
   * its inject does nothing to the receiver.
   */
  public static final class ReceiverSubcomponentImpl implements ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ReceiverSubcomponentImpl receiverSubcomponentImpl = this;

    /**
     * The receiver argument only satisfies the factory contract; the constructor stores the parent
     * and nothing else.
     */
    public ReceiverSubcomponentImpl(AppComponentImpl appComponentImpl,
        AppUpdateManager.Receiver receiver) {
      this.appComponentImpl = appComponentImpl;
    }

    // The receiver has no members to inject.
    @Override
    public void inject(AppUpdateManager.Receiver receiver) {
    }
  }

  /**
   * Creates receiver subcomponents. Even though inject is empty, create still demands a non-null
   * receiver.
   */
  public static final class ReceiverSubcomponentFactory implements ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReceiverSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ProvidesAppUpdateManagerReceiver$app_v4_25_4_1_civicreadyRelease.ReceiverSubcomponent create(
        AppUpdateManager.Receiver receiver) {
      // A null receiver throws here, even though the subcomponent would write nothing to it.
      Preconditions.checkNotNull(receiver);
      return new ReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  /**
   * Injects QuickActionsFragment: the two CoreFragment base members plus a policy manager and an
   * incidents data source.
   */
  public static final class QuickActionsFragmentSubcomponentImpl implements ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final QuickActionsFragmentSubcomponentImpl quickActionsFragmentSubcomponentImpl = this;

    public QuickActionsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        QuickActionsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(QuickActionsFragment fragment) {
      injectQuickActionsFragment(fragment);
    }

    /**
     * Sets four fields in a fixed order: the CoreFragment members come before the
     * QuickActionsFragment members, so base-class state is in place before the subclass fields.
     * All four values come from the same parent component.
     */
    private QuickActionsFragment injectQuickActionsFragment(QuickActionsFragment instance) {
      // The fragment variant uses CoreFragment_MembersInjector, not the activity one, because
      // CoreFragment declares its own base fields.
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Policy manager comes from the parent; only this fragment receives it in the shown code.
      QuickActionsFragment_MembersInjector.injectPolicyManager(instance, appComponentImpl.policyManager());
      // The incidents source is the AppComponentImpl incidentsV2DataSource binding, injected into
      // the fragment field that QuickActionsFragment_MembersInjector calls incidents data.
      QuickActionsFragment_MembersInjector.injectIncidentsData(instance, appComponentImpl.incidentsV2DataSource());
      return instance;
    }
  }

  /**
   * Creates QuickActionsFragment subcomponents; a null fragment is rejected before construction.
   */
  public static final class QuickActionsFragmentSubcomponentFactory implements ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private QuickActionsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_QuickActionsFragment$app_v4_25_4_1_civicreadyRelease.QuickActionsFragmentSubcomponent create(
        QuickActionsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new QuickActionsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollResultResponsesFragment with only the CoreFragment base members; the fragment gets
   * no poll-specific dependency here.
   */
  public static final class PollResultResponsesFragmentSubcomponentImpl implements ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollResultResponsesFragmentSubcomponentImpl pollResultResponsesFragmentSubcomponentImpl = this;

    public PollResultResponsesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PollResultResponsesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollResultResponsesFragment fragment) {
      injectPollResultResponsesFragment(fragment);
    }

    /**
     * Sets the dispatching injector, then the view model factory, and returns the same instance.
     */
    private PollResultResponsesFragment injectPollResultResponsesFragment(
        PollResultResponsesFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PollResultResponsesFragment subcomponents bound to the shared parent.
   */
  public static final class PollResultResponsesFragmentSubcomponentFactory implements ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollResultResponsesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollResultResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResultResponsesFragmentSubcomponent create(
        PollResultResponsesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PollResultResponsesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollResponsesFragment: the CoreFragment base members plus an alert manager.
   */
  public static final class PollResponsesFragmentSubcomponentImpl implements ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollResponsesFragmentSubcomponentImpl pollResponsesFragmentSubcomponentImpl = this;

    public PollResponsesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PollResponsesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollResponsesFragment fragment) {
      injectPollResponsesFragment(fragment);
    }

    /**
     * Sets three fields: the base injector, then the view model factory, then the alert manager.
     * Changing the order would not change the values, because each one is read from the parent
     * independently.
     */
    private PollResponsesFragment injectPollResponsesFragment(PollResponsesFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Alert manager from the parent; PollOptionDetailFragment receives the same binding through
      // its own members injector.
      PollResponsesFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Creates PollResponsesFragment subcomponents and checks the fragment is not null.
   */
  public static final class PollResponsesFragmentSubcomponentFactory implements ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollResponsesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollResponsesFragment$app_v4_25_4_1_civicreadyRelease.PollResponsesFragmentSubcomponent create(
        PollResponsesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PollResponsesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollOptionDetailFragment with the CoreFragment base members and an alert manager, the
   * same set as PollResponsesFragment.
   */
  public static final class PollOptionDetailFragmentSubcomponentImpl implements ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollOptionDetailFragmentSubcomponentImpl pollOptionDetailFragmentSubcomponentImpl = this;

    public PollOptionDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PollOptionDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollOptionDetailFragment fragment) {
      injectPollOptionDetailFragment(fragment);
    }

    private PollOptionDetailFragment injectPollOptionDetailFragment(
        PollOptionDetailFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Uses PollOptionDetailFragment_MembersInjector, because the alert manager field is declared
      // on this fragment class, not on a shared base.
      PollOptionDetailFragment_MembersInjector.injectAlertManager(instance, appComponentImpl.alertManager());
      return instance;
    }
  }

  /**
   * Creates PollOptionDetailFragment subcomponents tied to the shared parent.
   */
  public static final class PollOptionDetailFragmentSubcomponentFactory implements ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollOptionDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollOptionDetailFragment$app_v4_25_4_1_civicreadyRelease.PollOptionDetailFragmentSubcomponent create(
        PollOptionDetailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PollOptionDetailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PollOptionDetailActivity with only the CoreActivity base members.
   */
  public static final class PollOptionDetailActivitySubcomponentImpl implements ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PollOptionDetailActivitySubcomponentImpl pollOptionDetailActivitySubcomponentImpl = this;

    public PollOptionDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PollOptionDetailActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PollOptionDetailActivity activity) {
      injectPollOptionDetailActivity(activity);
    }

    /**
     * Same two-step base injection as RecordAudioActivity; the activity gets nothing beyond the
     * injector and the view model factory.
     */
    private PollOptionDetailActivity injectPollOptionDetailActivity(
        PollOptionDetailActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PollOptionDetailActivity subcomponents, rejecting a null activity.
   */
  public static final class PollOptionDetailActivitySubcomponentFactory implements ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PollOptionDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PollOptionDetailActivity$app_v4_25_4_1_civicreadyRelease.PollOptionDetailActivitySubcomponent create(
        PollOptionDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PollOptionDetailActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Injects PocketGuidePageActivity with the CoreActivity base members only.
   */
  public static final class PocketGuidePageActivitySubcomponentImpl implements ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PocketGuidePageActivitySubcomponentImpl pocketGuidePageActivitySubcomponentImpl = this;

    public PocketGuidePageActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PocketGuidePageActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PocketGuidePageActivity activity) {
      injectPocketGuidePageActivity(activity);
    }

    /**
     * Sets the dispatcher, then the view model factory, on the given activity and returns it.
     */
    private PocketGuidePageActivity injectPocketGuidePageActivity(
        PocketGuidePageActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PocketGuidePageActivity subcomponents from the shared parent.
   */
  public static final class PocketGuidePageActivitySubcomponentFactory implements ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PocketGuidePageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PocketGuidePageActivity$app_v4_25_4_1_civicreadyRelease.PocketGuidePageActivitySubcomponent create(
        PocketGuidePageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PocketGuidePageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Subcomponent for PocketGuideFileFragment. Unlike the other fragments, it writes no
   * CoreFragment members at all.
   */
  public static final class PocketGuideFileFragmentSubcomponentImpl implements ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PocketGuideFileFragmentSubcomponentImpl pocketGuideFileFragmentSubcomponentImpl = this;

    public PocketGuideFileFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PocketGuideFileFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    // The fragment has no members to inject.
    @Override
    public void inject(PocketGuideFileFragment fragment) {
    }
  }

  /**
   * Creates PocketGuideFileFragment subcomponents. The null check is kept even though inject
   * leaves the fragment untouched.
   */
  public static final class PocketGuideFileFragmentSubcomponentFactory implements ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PocketGuideFileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PocketGuideFileFragment$app_v4_25_4_1_civicreadyRelease.PocketGuideFileFragmentSubcomponent create(
        PocketGuideFileFragment fragment) {
      // Rejects a null fragment, as all factories do, regardless of the empty inject.
      Preconditions.checkNotNull(fragment);
      return new PocketGuideFileFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Injects PocketGuideActivity with the CoreActivity base members only.
   */
  public static final class PocketGuideActivitySubcomponentImpl implements ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PocketGuideActivitySubcomponentImpl pocketGuideActivitySubcomponentImpl = this;

    public PocketGuideActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PocketGuideActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PocketGuideActivity activity) {
      injectPocketGuideActivity(activity);
    }

    /**
     * Writes the base injector and the view model factory into the activity and returns the same
     * reference, which inject ignores.
     */
    private PocketGuideActivity injectPocketGuideActivity(PocketGuideActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  /**
   * Creates PocketGuideActivity subcomponents; like every factory here, it holds only the parent
   * component reference.
   */
  public static final class PocketGuideActivitySubcomponentFactory implements ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PocketGuideActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_PocketGuideActivity$app_v4_25_4_1_civicreadyRelease.PocketGuideActivitySubcomponent create(
        PocketGuideActivity activity) {
      // Null check before building the subcomponent; a NullPointerException here means the caller
      // passed no activity.
      Preconditions.checkNotNull(activity);
      return new PocketGuideActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }
}
