/*
 * Wires dependencies into a fixed set of chat, content, banner and beacon screens. A caller first
 * gives the Builder an AppModule and calls build, which creates the AppComponentImpl root. Each
 * nested Factory keeps that root, rejects a null screen, and returns a new per-screen
 * subcomponent. Calling inject on that subcomponent fills the screen's fields from the root's
 * provider methods, starting with the two fields shared by all activities or all fragments and
 * then adding any fields specific to that screen. All state lives in the root; the factories and
 * subcomponents only hold a reference to it.
 */
package com.lornenex.communicator.di;

import com.lornenex.communicator.ui.banner.BannerFragment;
import com.lornenex.communicator.ui.beacon.BeaconPromptActivity;
import com.lornenex.communicator.ui.chat.ChatChannelsFragment;
import com.lornenex.communicator.ui.chat.ChatChannelsFragment_MembersInjector;
import com.lornenex.communicator.ui.chat.ChatCreateFragment;
import com.lornenex.communicator.ui.chat.ChatDetailsFragment;
import com.lornenex.communicator.ui.chat.ChatDetailsFragment_MembersInjector;
import com.lornenex.communicator.ui.chat.ChatMessagesFragment;
import com.lornenex.communicator.ui.chat.ChatMessagesFragment_MembersInjector;
import com.lornenex.communicator.ui.chat.ChatParticipantsFragment;
import com.lornenex.communicator.ui.chat.ChatSharedActivity;
import com.lornenex.communicator.ui.chat.ChatSharedActivity_MembersInjector;
import com.lornenex.communicator.ui.content.v2.CmsMenuActivity;
import com.lornenex.communicator.ui.content.v2.CmsPageActivity;
import com.lornenex.core.activity.CoreActivity_MembersInjector;
import com.lornenex.core.fragment.CoreFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only nested types. The Builder is the way into the graph, and every factory and
 * subcomponent below receives the same AppComponentImpl that the Builder produced.
 */
public final class DaggerAppComponent {
  public static final class CmsMenuActivitySubcomponentFactory implements ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent.Factory {
    /**
     * The root whose provider methods supply every value this factory's subcomponents inject. It
     * is set once and never replaced.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Private, so only code inside DaggerAppComponent can create this factory, and always with an
     * existing root.
     */
    private CmsMenuActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent create(CmsMenuActivity activity) {
      // Fails fast with an exception when the activity is null, before any subcomponent is
      // created. Later factories in this class use the same guard.
      Preconditions.checkNotNull(activity);
      // Nothing here caches the result, so each create call returns a new subcomponent that shares
      // the one root. Two calls for the same activity give two distinct objects.
      return new CmsMenuActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Same shape as the CmsMenuActivity factory. The subcomponent it returns also injects a drawer
   * manager after the shared activity fields.
   */
  public static final class ChatSharedActivitySubcomponentFactory implements ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatSharedActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent create(ChatSharedActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChatSharedActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fragment factory. Its subcomponent injects only the two fields shared by all fragments.
   */
  public static final class ChatParticipantsFragmentSubcomponentFactory implements ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatParticipantsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent create(ChatParticipantsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatParticipantsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory for the screen with the most injected fields. Its subcomponent sets six extra
   * fields after the shared fragment ones.
   */
  public static final class ChatMessagesFragmentSubcomponentFactory implements ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatMessagesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent create(ChatMessagesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatMessagesFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory whose subcomponent adds a single translation helper field.
   */
  public static final class ChatDetailsFragmentSubcomponentFactory implements ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatDetailsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent create(ChatDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatDetailsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory whose subcomponent adds nothing beyond the shared fragment fields.
   */
  public static final class ChatCreateFragmentSubcomponentFactory implements ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatCreateFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent create(ChatCreateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatCreateFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Fragment factory whose subcomponent adds a list-view translation helper and a chat provider.
   */
  public static final class ChatChannelsFragmentSubcomponentFactory implements ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ChatChannelsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent create(ChatChannelsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatChannelsFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Activity factory whose subcomponent injects only the shared activity fields.
   */
  public static final class CmsPageActivitySubcomponentFactory implements ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CmsPageActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_CmsPageActivity$app_v4_25_4_1_civicreadyRelease.CmsPageActivitySubcomponent create(CmsPageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CmsPageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Activity factory whose subcomponent injects only the shared activity fields.
   */
  public static final class BeaconPromptActivitySubcomponentFactory implements ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BeaconPromptActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent create(BeaconPromptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BeaconPromptActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Fragment factory whose subcomponent injects only the shared fragment fields.
   */
  public static final class BannerFragmentSubcomponentFactory implements ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent create(BannerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BannerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  public static final class AppFirebaseServiceSubcomponentImpl implements ActivityModule_ProvidesAppFirebaseService$app_v4_25_4_1_civicreadyRelease.AppFirebaseServiceSubcomponent {
    private final AppFirebaseServiceSubcomponentImpl appFirebaseServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;
  }

  /**
   * Collects the one module the caller must supply and turns it into the root component. Call
   * appModule before build.
   */
  public static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until appModule is called. build checks for that null.
     */
    private AppModule appModule;

    private Builder() {
    }

    @Override
    public Builder appModule(AppModule module) {
      // checkNotNull returns its argument, so a single step both rejects null and stores the
      // module. A second call replaces the first module.
      this.appModule = Preconditions.checkNotNull(module);
      // Returns the same builder so the calls can be chained, as in builder.appModule(m).build().
      return this;
    }

    @Override
    public AppComponent build() {
      // Reads the field once, so the null check and the constructor argument use the same value.
      AppModule appModule = this.appModule;
      if (appModule == null) {
        // The message is the module's canonical class name followed by " must be set". It is
        // thrown when build runs before appModule.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Only AppModule comes from the caller. The other five modules are built fresh on each call,
      // so calling build twice gives two separate roots that share only the AppModule instance.
      return new AppComponentImpl(appModule, new SecurityModule(), new DataModule(), new AuthModule(),
          new ChatModule(), new ContentModule());
    }
  }

  /**
   * Per-activity subcomponent. It holds only the root, and every value it injects is fetched from
   * the root when inject runs.
   */
  public static final class CmsMenuActivitySubcomponentImpl implements ActivityModule_CmsMenuActivity$app_v4_25_4_1_civicreadyRelease.CmsMenuActivitySubcomponent {
    private final CmsMenuActivitySubcomponentImpl cmsMenuActivitySubcomponentImpl = this;

    /**
     * Shared root reference, used by every injection step in this class.
     */
    private final AppComponentImpl appComponentImpl;

    public CmsMenuActivitySubcomponentImpl(AppComponentImpl appComponentImpl, CmsMenuActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CmsMenuActivity cmsMenuActivity) {
      // Delegates to the private helper and discards its return value. The activity is changed in
      // place.
      injectCmsMenuActivity(cmsMenuActivity);
    }

    private CmsMenuActivity injectCmsMenuActivity(CmsMenuActivity instance) {
      // Base-activity fields are set first, so fields declared in the activity's superclass are
      // filled before any subclass-specific field. The other subcomponents here follow the same
      // order.
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each field value comes from a separate call to the root at injection time. Whether that
      // call returns a shared or a new instance is up to the root.
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class ChatSharedActivitySubcomponentImpl implements ActivityModule_ChatSharedActivity$app_v4_25_4_1_civicreadyRelease.ChatSharedActivitySubcomponent {
    private final ChatSharedActivitySubcomponentImpl chatSharedActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatSharedActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ChatSharedActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatSharedActivity chatSharedActivity) {
      injectChatSharedActivity(chatSharedActivity);
    }

    /**
     * Sets the two base-activity fields, then the drawer manager. It is the only activity
     * subcomponent here that injects something beyond the base fields.
     */
    private ChatSharedActivity injectChatSharedActivity(ChatSharedActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // The drawer manager comes from the root's drawerMenuManager provider.
      ChatSharedActivity_MembersInjector.injectDrawerManager(instance, appComponentImpl.drawerMenuManager());
      return instance;
    }
  }

  public static final class ChatParticipantsFragmentSubcomponentImpl implements ActivityModule_ChatParticipantsFragment$app_v4_25_4_1_civicreadyRelease.ChatParticipantsFragmentSubcomponent {
    private final ChatParticipantsFragmentSubcomponentImpl chatParticipantsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatParticipantsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatParticipantsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatParticipantsFragment chatParticipantsFragment) {
      injectChatParticipantsFragment(chatParticipantsFragment);
    }

    /**
     * Uses the fragment injector rather than the activity injector, because this screen is a
     * fragment. Only the base fields are set.
     */
    private ChatParticipantsFragment injectChatParticipantsFragment(ChatParticipantsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class ChatMessagesFragmentSubcomponentImpl implements ActivityModule_ChatMessagesFragment$app_v4_25_4_1_civicreadyRelease.ChatMessagesFragmentSubcomponent {
    private final ChatMessagesFragmentSubcomponentImpl chatMessagesFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatMessagesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatMessagesFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatMessagesFragment chatMessagesFragment) {
      injectChatMessagesFragment(chatMessagesFragment);
    }

    /**
     * Sets the two base-fragment fields, then six chat-specific fields in a fixed order: list
     * translation helper, translation cache, location provider, service availability, chat
     * provider and map provider.
     */
    private ChatMessagesFragment injectChatMessagesFragment(ChatMessagesFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      // Uses the list-view translation helper, the same one the channels fragment gets, rather
      // than the plain translation helper used by the details fragment.
      ChatMessagesFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      ChatMessagesFragment_MembersInjector.injectTranslationCache(instance, appComponentImpl.translationCache());
      ChatMessagesFragment_MembersInjector.injectLocationProvider(instance, appComponentImpl.appLocationProvider());
      ChatMessagesFragment_MembersInjector.injectApiAvailability(instance, appComponentImpl.appServiceAvailability());
      // Comes from the same root provider as the chat provider injected into the channels
      // fragment.
      ChatMessagesFragment_MembersInjector.injectChatProvider(instance, appComponentImpl.sendbirdChatProvider());
      ChatMessagesFragment_MembersInjector.injectMapProvider(instance, appComponentImpl.appMapProvider());
      return instance;
    }
  }

  public static final class ChatDetailsFragmentSubcomponentImpl implements ActivityModule_ChatDetailsFragment$app_v4_25_4_1_civicreadyRelease.ChatDetailsFragmentSubcomponent {
    private final ChatDetailsFragmentSubcomponentImpl chatDetailsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatDetailsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatDetailsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatDetailsFragment chatDetailsFragment) {
      injectChatDetailsFragment(chatDetailsFragment);
    }

    /**
     * After the base-fragment fields, adds the root's plain translationHelper, not the list-view
     * variant.
     */
    private ChatDetailsFragment injectChatDetailsFragment(ChatDetailsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      ChatDetailsFragment_MembersInjector.injectTranslationHelper(instance, appComponentImpl.translationHelper());
      return instance;
    }
  }

  public static final class ChatCreateFragmentSubcomponentImpl implements ActivityModule_ChatCreateFragment$app_v4_25_4_1_civicreadyRelease.ChatCreateFragmentSubcomponent {
    private final ChatCreateFragmentSubcomponentImpl chatCreateFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatCreateFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatCreateFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatCreateFragment chatCreateFragment) {
      injectChatCreateFragment(chatCreateFragment);
    }

    /**
     * Sets only the two base-fragment fields. Any other value the create screen needs must come
     * through its view model factory or android injector.
     */
    private ChatCreateFragment injectChatCreateFragment(ChatCreateFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class ChatChannelsFragmentSubcomponentImpl implements ActivityModule_ChatChannelsFragment$app_v4_25_4_1_civicreadyRelease.ChatChannelsFragmentSubcomponent {
    private final ChatChannelsFragmentSubcomponentImpl chatChannelsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public ChatChannelsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, ChatChannelsFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ChatChannelsFragment chatChannelsFragment) {
      injectChatChannelsFragment(chatChannelsFragment);
    }

    /**
     * Sets the base-fragment fields, then two of the six extras the messages fragment receives:
     * the list translation helper and the chat provider.
     */
    private ChatChannelsFragment injectChatChannelsFragment(ChatChannelsFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      ChatChannelsFragment_MembersInjector.injectTranslateHelper(instance, appComponentImpl.listViewTranslationHelper());
      ChatChannelsFragment_MembersInjector.injectChatProvider(instance, appComponentImpl.sendbirdChatProvider());
      return instance;
    }
  }

  public static final class BeaconPromptActivitySubcomponentImpl implements ActivityModule_BeaconPromptActivity$app_v4_25_4_1_civicreadyRelease.BeaconPromptActivitySubcomponent {
    private final BeaconPromptActivitySubcomponentImpl beaconPromptActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public BeaconPromptActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BeaconPromptActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BeaconPromptActivity beaconPromptActivity) {
      injectBeaconPromptActivity(beaconPromptActivity);
    }

    /**
     * Uses the activity injector and sets only the two base-activity fields.
     */
    private BeaconPromptActivity injectBeaconPromptActivity(BeaconPromptActivity instance) {
      CoreActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }

  public static final class BannerFragmentSubcomponentImpl implements ActivityModule_BannerFragment$app_v4_25_4_1_civicreadyRelease.BannerFragmentSubcomponent {
    private final BannerFragmentSubcomponentImpl bannerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public BannerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, BannerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BannerFragment bannerFragment) {
      injectBannerFragment(bannerFragment);
    }

    /**
     * Uses the fragment injector and sets only the two base-fragment fields, the same as the
     * participants and create fragments.
     */
    private BannerFragment injectBannerFragment(BannerFragment instance) {
      CoreFragment_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      CoreFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }
  }
}
