/*
 * Injects dependencies into the task-list, web-view and test screens. For each screen type there
 * is a factory: given a non-null activity or fragment, it builds a small subcomponent tied to the
 * shared AppComponentImpl, and that subcomponent's inject method fills the screen's fields. No
 * subcomponent keeps state of its own; every value comes from the parent component it was given.
 * The core activity or fragment members (Android injector, then view-model factory) are always set
 * first, and a few screens then get one extra value: bundle resources, a drawer manager or a
 * translation helper.
 */
package com.lornenex.communicator.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.lornenex.communicator.ui.core.WebViewActivity;
import com.lornenex.communicator.ui.core.WebViewFragment;
import com.lornenex.communicator.ui.tasklist.TasklistsActivity;
import com.lornenex.communicator.ui.tasklist.TasklistsActivity_MembersInjector;
import com.lornenex.communicator.ui.tasklist.TasklistsFragment;
import com.lornenex.communicator.ui.tasklist.TasklistsFragment_MembersInjector;
import com.lornenex.communicator.ui.tasklist.activation.TasklistActivationActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistFormActivity_MembersInjector;
import com.lornenex.communicator.ui.tasklist.activation.TasklistSelectUsersActivity;
import com.lornenex.communicator.ui.tasklist.activation.TasklistTemplatesActivity;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailActivity;
import com.lornenex.communicator.ui.tasklist.tasklistdetail.TasklistDetailFragment;
import com.lornenex.communicator.ui.test.TestActivity;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

public final class DaggerAppComponent {

  /**
   * The private constructor means nothing can create this class; it only holds the static nested
   * types and the builder entry point.
   */
  private DaggerAppComponent() {}

  /**
   * This is the entry point for building the application component. Each call returns a new
   * Builder instance.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This subcomponent serves TasklistActivationActivity. Like its siblings, it keeps only a
   * reference to the parent component.
   */
  public static final class TasklistActivationActivitySubcomponentImpl
      implements ActivityModule_TasklistActivationActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistActivationActivitySubcomponent {
    private final TasklistActivationActivitySubcomponentImpl
        tasklistActivationActivitySubcomponentImpl = this;

    /**
     * This is the parent component that supplies every dependency the activity receives.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument names the screen this subcomponent was made for, but only the parent
     * reference is kept.
     */
    public TasklistActivationActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistActivationActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The Android injection framework calls this on the activity, and it hands off to the per-type
     * member setup.
     */
    @Override
    public void inject(TasklistActivationActivity activity) {
      injectTasklistActivationActivity(activity);
    }
  }

  /**
   * This factory builds a TasklistDetailActivity subcomponent on demand. It holds only the parent,
   * so one factory can serve any number of activity instances over the app's life.
   */
  public static final class TasklistDetailActivitySubcomponentFactory
      implements ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so only DaggerAppComponent code can create this factory, always
     * passing the single parent component.
     */
    private TasklistDetailActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistDetailActivitySubcomponent
        create(TasklistDetailActivity activity) {
      // Dagger's checkNotNull throws NullPointerException for a null activity, so a subcomponent
      // is never built without a screen behind it.
      checkNotNull(activity);
      // Each call makes a new subcomponent. For example, opening the detail screen twice makes two
      // subcomponents, and both resolve through the same AppComponentImpl.
      return new TasklistDetailActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistDetailActivity with only the members every CoreActivity has.
   * It adds nothing specific to the detail screen.
   */
  public static final class TasklistDetailActivitySubcomponentImpl
      implements ActivityModule_TaskListDetailActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailActivitySubcomponent {
    private final TasklistDetailActivitySubcomponentImpl tasklistDetailActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public TasklistDetailActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistDetailActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Members are set in supertype order: the CoreActivity fields first, and for other screens any
     * subclass fields after them. The instance comes back unchanged so calls can be chained;
     * inject ignores the return value.
     */
    private TasklistDetailActivity injectTasklistDetailActivity(TasklistDetailActivity instance) {
      // The injector value is fetched from the parent on every injection rather than cached here.
      // A re-created activity therefore gets whatever the parent currently provides.
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The view-model factory is requested from the parent in the same way. CoreActivity needs
      // both values before it can build its view models.
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistDetailActivity activity) {
      injectTasklistDetailActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistDetailFragment. It has the same shape as the
   * activity factories, but its target is a fragment.
   */
  public static final class TasklistDetailFragmentSubcomponentFactory
      implements ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistDetailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease
            .TasklistDetailFragmentSubcomponent
        create(TasklistDetailFragment fragment) {
      // A null fragment fails here with NullPointerException before any subcomponent exists.
      checkNotNull(fragment);
      return new TasklistDetailFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * This subcomponent injects TasklistDetailFragment through the CoreFragment injector rather than
   * the CoreActivity one, because the target is a fragment.
   */
  public static final class TasklistDetailFragmentSubcomponentImpl
      implements ActivityModule_TasklistDetailFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistDetailFragmentSubcomponent {
    private final TasklistDetailFragmentSubcomponentImpl tasklistDetailFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public TasklistDetailFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistDetailFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The two core fragment members are set in a fixed order, and the same fragment is returned.
     * This fragment type gets no extra fields.
     */
    private TasklistDetailFragment injectTasklistDetailFragment(TasklistDetailFragment instance) {
      // The fragment gets the parent's Android injector, just as its hosting activities do, so
      // fragments and activities share one source.
      CoreFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistDetailFragment fragment) {
      injectTasklistDetailFragment(fragment);
    }
  }

  /**
   * This factory makes subcomponents for TasklistFormActivity, which is one of the screens that
   * receives an extra dependency.
   */
  public static final class TasklistFormActivitySubcomponentFactory
      implements ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistFormActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistFormActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistFormActivitySubcomponent
        create(TasklistFormActivity activity) {
      // The null check happens before construction, so a TasklistFormActivitySubcomponentImpl
      // always wraps a real activity.
      checkNotNull(activity);
      return new TasklistFormActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistFormActivity with the core members plus bundle resources.
   */
  public static final class TasklistFormActivitySubcomponentImpl
      implements ActivityModule_TasklistFormActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistFormActivitySubcomponent {
    private final TasklistFormActivitySubcomponentImpl tasklistFormActivitySubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    public TasklistFormActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistFormActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The core members come first and the form-specific bundle resources last. Moving the form
     * setter earlier would break that supertype-first order.
     */
    private TasklistFormActivity injectTasklistFormActivity(TasklistFormActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      // Bundle resources are only injected into TasklistFormActivity in this file. Other screens
      // that need them must have their own setter added.
      TasklistFormActivity_MembersInjector.injectBundleResources(
          instance, appComponentImpl.bundleResources());
      return instance;
    }

    @Override
    public void inject(TasklistFormActivity activity) {
      injectTasklistFormActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistSelectUsersActivity. Like every factory here, it
   * holds only the parent reference.
   */
  public static final class TasklistSelectUsersActivitySubcomponentFactory
      implements ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistSelectUsersActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistSelectUsersActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistSelectUsersActivitySubcomponent
        create(TasklistSelectUsersActivity activity) {
      // If the activity passed in is null, NullPointerException is thrown and no subcomponent is
      // created.
      checkNotNull(activity);
      return new TasklistSelectUsersActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistSelectUsersActivity. It sets only the two CoreActivity
   * members.
   */
  public static final class TasklistSelectUsersActivitySubcomponentImpl
      implements ActivityModule_TasklistSelectUsersActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistSelectUsersActivitySubcomponent {
    private final TasklistSelectUsersActivitySubcomponentImpl
        tasklistSelectUsersActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistSelectUsersActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistSelectUsersActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The instance receives the injector and view-model factory in that order and is returned
     * unchanged.
     */
    private TasklistSelectUsersActivity injectTasklistSelectUsersActivity(
        TasklistSelectUsersActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistSelectUsersActivity activity) {
      injectTasklistSelectUsersActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistTemplatesActivity, each bound to the shared
   * parent component.
   */
  public static final class TasklistTemplatesActivitySubcomponentFactory
      implements ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistTemplatesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistTemplatesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistTemplatesActivitySubcomponent
        create(TasklistTemplatesActivity activity) {
      // A null activity is rejected up front, which matches the other factories in this file.
      checkNotNull(activity);
      return new TasklistTemplatesActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistTemplatesActivity with the core members only.
   */
  public static final class TasklistTemplatesActivitySubcomponentImpl
      implements ActivityModule_TasklistTemplatesActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistTemplatesActivitySubcomponent {
    private final TasklistTemplatesActivitySubcomponentImpl
        tasklistTemplatesActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistTemplatesActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistTemplatesActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The setup matches the select-users and detail screens: the two parent-supplied core values
     * and nothing else.
     */
    private TasklistTemplatesActivity injectTasklistTemplatesActivity(
        TasklistTemplatesActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TasklistTemplatesActivity activity) {
      injectTasklistTemplatesActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistsActivity, the activity that receives a drawer
   * manager.
   */
  public static final class TasklistsActivitySubcomponentFactory
      implements ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease
            .TasklistsActivitySubcomponent
        create(TasklistsActivity activity) {
      // NullPointerException is thrown for a null activity before anything is built.
      checkNotNull(activity);
      return new TasklistsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TasklistsActivity with the core members plus a drawer manager.
   */
  public static final class TasklistsActivitySubcomponentImpl
      implements ActivityModule_TasklistActivity$app_v4_25_4_1_civicreadyRelease
          .TasklistsActivitySubcomponent {
    private final TasklistsActivitySubcomponentImpl tasklistsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The drawer manager is set after the core members. It is the last field filled before the
     * instance is returned.
     */
    private TasklistsActivity injectTasklistsActivity(TasklistsActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      // The parent method is named drawerMenuManager, and its value goes into the setter named
      // injectDrawerManager. Keep that pairing if either name changes.
      TasklistsActivity_MembersInjector.injectDrawerManager(
          instance, appComponentImpl.drawerMenuManager());
      return instance;
    }

    @Override
    public void inject(TasklistsActivity activity) {
      injectTasklistsActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for TasklistsFragment, the fragment that receives a
   * translation helper.
   */
  public static final class TasklistsFragmentSubcomponentFactory
      implements ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TasklistsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease
            .TasklistsFragmentSubcomponent
        create(TasklistsFragment fragment) {
      // A null fragment is rejected before any subcomponent is constructed.
      checkNotNull(fragment);
      return new TasklistsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * This subcomponent injects TasklistsFragment with the core fragment members plus a translation
   * helper.
   */
  public static final class TasklistsFragmentSubcomponentImpl
      implements ActivityModule_TasklistsFragment$app_v4_25_4_1_civicreadyRelease
          .TasklistsFragmentSubcomponent {
    private final TasklistsFragmentSubcomponentImpl tasklistsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TasklistsFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, TasklistsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The core fragment members are set first, then the list-specific helper. The same fragment is
     * returned.
     */
    private TasklistsFragment injectTasklistsFragment(TasklistsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      // The value comes from the parent's listViewTranslationHelper and goes into the setter named
      // injectTranslateHelper. These two names must stay paired.
      TasklistsFragment_MembersInjector.injectTranslateHelper(
          instance, appComponentImpl.listViewTranslationHelper());
      return instance;
    }

    @Override
    public void inject(TasklistsFragment fragment) {
      injectTasklistsFragment(fragment);
    }
  }

  /**
   * This factory makes subcomponents for TestActivity, following the same pattern as the
   * production screens.
   */
  public static final class TestActivitySubcomponentFactory
      implements ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease
          .TestActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TestActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease
            .TestActivitySubcomponent
        create(TestActivity activity) {
      // A null TestActivity fails here with NullPointerException.
      checkNotNull(activity);
      return new TestActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects TestActivity with the two CoreActivity members, so the test screen
   * is set up like any other core activity.
   */
  public static final class TestActivitySubcomponentImpl
      implements ActivityModule_TestActivity$app_v4_25_4_1_civicreadyRelease
          .TestActivitySubcomponent {
    private final TestActivitySubcomponentImpl testActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public TestActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TestActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * TestActivity gets exactly the injector and view-model factory, in the same order as the
     * other activities.
     */
    private TestActivity injectTestActivity(TestActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(TestActivity activity) {
      injectTestActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for WebViewActivity, tied to the shared parent component.
   */
  public static final class WebViewActivitySubcomponentFactory
      implements ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease
          .WebViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease
            .WebViewActivitySubcomponent
        create(WebViewActivity activity) {
      // The null check keeps a subcomponent from ever being created for a missing web-view
      // activity.
      checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * This subcomponent injects WebViewActivity with the core activity members only.
   */
  public static final class WebViewActivitySubcomponentImpl
      implements ActivityModule_WebViewActivity$app_v4_25_4_1_civicreadyRelease
          .WebViewActivitySubcomponent {
    private final WebViewActivitySubcomponentImpl webViewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public WebViewActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl, WebViewActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Setting the two core members is all this screen needs from the parent before the instance is
     * returned.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }
  }

  /**
   * This factory makes subcomponents for WebViewFragment, the fragment counterpart of the web-view
   * activity.
   */
  public static final class WebViewFragmentSubcomponentFactory
      implements ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease
          .WebViewFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private WebViewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease
            .WebViewFragmentSubcomponent
        create(WebViewFragment fragment) {
      // A null fragment throws NullPointerException here and never reaches the subcomponent
      // constructor.
      checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * This subcomponent injects WebViewFragment through the CoreFragment injector with the two core
   * members.
   */
  public static final class WebViewFragmentSubcomponentImpl
      implements ActivityModule_WebViewFragment$app_v4_25_4_1_civicreadyRelease
          .WebViewFragmentSubcomponent {
    private final WebViewFragmentSubcomponentImpl webViewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public WebViewFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, WebViewFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The Android injector is set, then the view-model factory, both taken from the parent. The
     * fragment gets no extra fields.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(
          instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(
          instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(WebViewFragment fragment) {
      injectWebViewFragment(fragment);
    }
  }
}
