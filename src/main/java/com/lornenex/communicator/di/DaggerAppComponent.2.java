/*
 * Fills the dependency fields of eight activity types and three fragment types from one shared
 * application-level component, appComponentImpl. Each screen type has two nested classes: a
 * factory that takes a non-null screen instance and builds a subcomponent, and that subcomponent,
 * whose inject method writes the screen's fields. Control runs one way: create(instance) returns a
 * subcomponent, then inject(instance) pulls dispatchingAndroidInjectorOfObject, viewModelFactory
 * and, for the task-list activation screen only, bundleResources from the shared component and
 * stores them through the matching members injector. The only state a subcomponent holds is its
 * reference to the shared component.
 */
package com.lornenex.communicator.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.lornenex.communicator.ui.splash.SplashActivity;
import com.lornenex.communicator.ui.survey.SurveyActivity;
import com.lornenex.communicator.ui.survey.SurveyResponsesActivity;
import com.lornenex.communicator.ui.sync.SyncHistoryActivity;
import com.lornenex.communicator.ui.sync.SyncHistoryFragment;
import com.lornenex.communicator.ui.sync.SyncResultsActivity;
import com.lornenex.communicator.ui.sync.SyncResultsFragment;
import com.lornenex.communicator.ui.tasklist.activation.TaskFormActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity_MembersInjector;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailActivity;
import com.lornenex.communicator.ui.tasklist.taskdetail.TaskDetailFragment;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

/**
 * Holds the factory and subcomponent pairs as public static nested classes, so each can be named
 * from outside without an instance of this outer class. Every pair has the same shape. The only
 * differences are the screen type, which members injector is used (activity or fragment), and
 * whether extra fields are injected.
 */
public final class DaggerAppComponent {

  /**
   * Builds the subcomponent for TasklistActivationActivity. It implements the Factory interface
   * nested in the matching
   * ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease type, so callers
   * only ever see that interface.
   */
  public static final class TasklistActivationActivitySubcomponentFactory implements ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent.Factory {
    /**
     * The shared component passed on to every subcomponent this factory makes. Each subcomponent
     * from this factory therefore reads its bindings from the same object.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code inside DaggerAppComponent can create the factory. This ties each
     * factory to the single component that is passed in here.
     */
    private TasklistActivationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent create(TasklistActivationActivity instanceArg) {
      // Rejects a null screen before any subcomponent exists. The check throws
      // NullPointerException, so a null never reaches the constructor or a later inject call.
      checkNotNull(instanceArg);
      // Builds a new subcomponent on every call. Calling create twice, even with the same
      // activity, gives two distinct subcomponents that share one appComponentImpl.
      return new TasklistActivationActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects one TasklistActivationActivity. Unlike the other screens here, it also supplies
   * bundleResources beyond the two core fields.
   */
  public static final class TasklistActivationActivitySubcomponentImpl implements ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease.TasklistActivationActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is accepted but not stored. inject receives the instance again, so the
     * subcomponent keeps no reference to the screen that created it.
     */
    public TasklistActivationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TasklistActivationActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TasklistActivationActivity activity) {
      // Discards the returned instance; the useful effect is the field writes done inside
      // injectTasklistActivationActivity.
      injectTasklistActivationActivity(activity);
    }

    /**
     * Writes three fields into the given activity and returns that same object. The core fields go
     * first, then the subclass-specific one.
     */
    private TasklistActivationActivity injectTasklistActivationActivity(TasklistActivationActivity instance) {
      // Asks the shared component for the dispatching injector on each injection instead of
      // caching it here, so this subcomponent never holds its own copy of any binding.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory is also read fresh from the shared component at injection time.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The only field in this file that comes from bundleResources. Every other screen gets just
      // the two core fields, so a new field for this activity goes next to this line.
      TasklistActivationActivity_MembersInjector.injectBundleResources(instance, appComponentImpl.bundleResources());
      // Returns the argument unchanged; it is the same object that was passed in.
      return instance;
    }

  }

  /**
   * Builds the TaskFormActivity subcomponent. It follows the same null check and per-call
   * construction as the task-list activation factory above.
   */
  public static final class TaskFormActivitySubcomponentFactory implements ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private constructor, so only the enclosing class can wire this factory to its shared
     * component.
     */
    private TaskFormActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent create(TaskFormActivity instanceArg) {
      // Throws NullPointerException for a null TaskFormActivity before a subcomponent is built.
      checkNotNull(instanceArg);
      // Each call yields a fresh subcomponent bound to the shared component.
      return new TaskFormActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects TaskFormActivity with the two core activity fields only.
   */
  public static final class TaskFormActivitySubcomponentImpl implements ActivityModule_TaskFormActivity$app_v4_25_4_1_civicreadyRelease.TaskFormActivitySubcomponent {
    private final TaskFormActivitySubcomponentImpl taskFormActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity parameter is not kept; the instance to fill arrives through inject.
     */
    public TaskFormActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TaskFormActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskFormActivity activity) {
      injectTaskFormActivity(activity);
    }

    /**
     * Sets the dispatching injector, then the view-model factory, through the activity-level
     * members injector.
     */
    private TaskFormActivity injectTaskFormActivity(TaskFormActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the subcomponent for TaskDetailFragment. This is the first fragment pair; fragments go
   * through the fragment-level injector rather than the activity one.
   */
  public static final class TaskDetailFragmentSubcomponentFactory implements ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent create(TaskDetailFragment instanceArg) {
      // Rejects a null fragment with NullPointerException before construction.
      checkNotNull(instanceArg);
      return new TaskDetailFragmentSubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects one TaskDetailFragment with the same two core bindings the activities receive.
   */
  public static final class TaskDetailFragmentSubcomponentImpl implements ActivityModule_TaskDetailFragment$app_v4_25_4_1_civicreadyRelease.TaskDetailFragmentSubcomponent {
    private final TaskDetailFragmentSubcomponentImpl taskDetailFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The fragment argument is ignored after construction; inject supplies the target again.
     */
    public TaskDetailFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, TaskDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskDetailFragment fragment) {
      injectTaskDetailFragment(fragment);
    }

    /**
     * Uses CoreFragment_MembersInjector, not CoreActivity_MembersInjector, because the target is a
     * fragment. The two values it writes are the same two the activities get.
     */
    private TaskDetailFragment injectTaskDetailFragment(TaskDetailFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the TaskDetailActivity subcomponent, the activity counterpart to the task-detail
   * fragment pair above.
   */
  public static final class TaskDetailActivitySubcomponentFactory implements ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent create(TaskDetailActivity instanceArg) {
      // Null activity is refused here, so inject never sees a null from this path.
      checkNotNull(instanceArg);
      return new TaskDetailActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects TaskDetailActivity with the dispatching injector and view-model factory.
   */
  public static final class TaskDetailActivitySubcomponentImpl implements ActivityModule_TaskDetailActivity$app_v4_25_4_1_civicreadyRelease.TaskDetailActivitySubcomponent {
    private final TaskDetailActivitySubcomponentImpl taskDetailActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TaskDetailActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TaskDetailActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskDetailActivity activity) {
      injectTaskDetailActivity(activity);
    }

    /**
     * Same two writes and order as the other plain activities; no screen-specific fields.
     */
    private TaskDetailActivity injectTaskDetailActivity(TaskDetailActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the subcomponent for SyncResultsFragment; it shares one appComponentImpl with every
   * other factory in this class.
   */
  public static final class SyncResultsFragmentSubcomponentFactory implements ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncResultsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent create(SyncResultsFragment instanceArg) {
      // Throws NullPointerException on a null fragment.
      checkNotNull(instanceArg);
      return new SyncResultsFragmentSubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncResultsFragment through the fragment-level members injector.
   */
  public static final class SyncResultsFragmentSubcomponentImpl implements ActivityModule_SyncResultsFragment$app_v4_25_4_1_civicreadyRelease.SyncResultsFragmentSubcomponent {
    private final SyncResultsFragmentSubcomponentImpl syncResultsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncResultsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SyncResultsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncResultsFragment fragment) {
      injectSyncResultsFragment(fragment);
    }

    /**
     * Writes the dispatching injector and the view-model factory into the fragment, then returns
     * it unchanged.
     */
    private SyncResultsFragment injectSyncResultsFragment(SyncResultsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the SyncResultsActivity subcomponent; its fragment counterpart is the
   * SyncResultsFragment pair above.
   */
  public static final class SyncResultsActivitySubcomponentFactory implements ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncResultsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent create(SyncResultsActivity instanceArg) {
      // A null SyncResultsActivity fails here with NullPointerException.
      checkNotNull(instanceArg);
      return new SyncResultsActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncResultsActivity with the two core activity fields.
   */
  public static final class SyncResultsActivitySubcomponentImpl implements ActivityModule_SyncResultsActivity$app_v4_25_4_1_civicreadyRelease.SyncResultsActivitySubcomponent {
    private final SyncResultsActivitySubcomponentImpl syncResultsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncResultsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SyncResultsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncResultsActivity activity) {
      injectSyncResultsActivity(activity);
    }

    /**
     * Activity-level members injector, the same two values as every plain activity here.
     */
    private SyncResultsActivity injectSyncResultsActivity(SyncResultsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the subcomponent for SyncHistoryFragment.
   */
  public static final class SyncHistoryFragmentSubcomponentFactory implements ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncHistoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent create(SyncHistoryFragment instanceArg) {
      // Throws NullPointerException on a null fragment, before any injection state exists.
      checkNotNull(instanceArg);
      return new SyncHistoryFragmentSubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncHistoryFragment; the constructor's fragment argument is not retained.
   */
  public static final class SyncHistoryFragmentSubcomponentImpl implements ActivityModule_SyncHistoryFragment$app_v4_25_4_1_civicreadyRelease.SyncHistoryFragmentSubcomponent {
    private final SyncHistoryFragmentSubcomponentImpl syncHistoryFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncHistoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, SyncHistoryFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncHistoryFragment fragment) {
      injectSyncHistoryFragment(fragment);
    }

    /**
     * The two core fragment fields, both read from the shared component at call time.
     */
    private SyncHistoryFragment injectSyncHistoryFragment(SyncHistoryFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the SyncHistoryActivity subcomponent.
   */
  public static final class SyncHistoryActivitySubcomponentFactory implements ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SyncHistoryActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent create(SyncHistoryActivity instanceArg) {
      // Null activity is rejected before the subcomponent is built.
      checkNotNull(instanceArg);
      return new SyncHistoryActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SyncHistoryActivity with the two core activity bindings.
   */
  public static final class SyncHistoryActivitySubcomponentImpl implements ActivityModule_SyncHistoryActivity$app_v4_25_4_1_civicreadyRelease.SyncHistoryActivitySubcomponent {
    private final SyncHistoryActivitySubcomponentImpl syncHistoryActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SyncHistoryActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SyncHistoryActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SyncHistoryActivity activity) {
      injectSyncHistoryActivity(activity);
    }

    /**
     * Writes the dispatching injector, then the view-model factory, and returns the same activity.
     */
    private SyncHistoryActivity injectSyncHistoryActivity(SyncHistoryActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the SurveyResponsesActivity subcomponent.
   */
  public static final class SurveyResponsesActivitySubcomponentFactory implements ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SurveyResponsesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent create(SurveyResponsesActivity instanceArg) {
      // Throws NullPointerException for a null activity.
      checkNotNull(instanceArg);
      return new SurveyResponsesActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SurveyResponsesActivity with only the two core activity fields.
   */
  public static final class SurveyResponsesActivitySubcomponentImpl implements ActivityModule_SurveyResponsesActivity$app_v4_25_4_1_civicreadyRelease.SurveyResponsesActivitySubcomponent {
    private final SurveyResponsesActivitySubcomponentImpl surveyResponsesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SurveyResponsesActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SurveyResponsesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SurveyResponsesActivity activity) {
      injectSurveyResponsesActivity(activity);
    }

    /**
     * The same two writes, in the same order, as the other plain activity subcomponents.
     */
    private SurveyResponsesActivity injectSurveyResponsesActivity(SurveyResponsesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the SurveyActivity subcomponent; a new instance is made on each create call.
   */
  public static final class SurveyActivitySubcomponentFactory implements ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SurveyActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent create(SurveyActivity instanceArg) {
      // A null SurveyActivity fails here and never reaches the constructor.
      checkNotNull(instanceArg);
      return new SurveyActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SurveyActivity with the two core activity bindings.
   */
  public static final class SurveyActivitySubcomponentImpl implements ActivityModule_SurveyActivity$app_v4_25_4_1_civicreadyRelease.SurveyActivitySubcomponent {
    private final SurveyActivitySubcomponentImpl surveyActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SurveyActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SurveyActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SurveyActivity activity) {
      injectSurveyActivity(activity);
    }

    /**
     * Reads both values from the shared component when inject runs, not when the subcomponent is
     * built.
     */
    private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }

  /**
   * Builds the SplashActivity subcomponent; it follows the same pattern as every other activity
   * factory in this class.
   */
  public static final class SplashActivitySubcomponentFactory implements ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent create(SplashActivity instanceArg) {
      // Throws NullPointerException on a null SplashActivity.
      checkNotNull(instanceArg);
      return new SplashActivitySubcomponentImpl(appComponentImpl, instanceArg);
    }
  }

  /**
   * Injects SplashActivity with the dispatching injector and the view-model factory.
   */
  public static final class SplashActivitySubcomponentImpl implements ActivityModule_SplashActivity$app_v4_25_4_1_civicreadyRelease.SplashActivitySubcomponent {
    private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the shared component; the activity argument is dropped.
     */
    public SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Writes the two core fields through the activity-level injector and returns the same
     * instance, which inject ignores.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

  }
}
