/*
 * Lets the user edit the social media posts (Twitter, Facebook, Nextdoor) of the alert being
 * created, with one shared image attachment. When the view is created, the nested ViewModel
 * fetches the accounts once. Its accountsLive feeds updateItems, which turns the working alert's
 * channels into tab items through buildItems and builds an Adapter of child fragments. Child tabs
 * call back into onSelectionsChanged, onItemTextChanged and onEditSelections, which keep the Save
 * item and the attach button in step. onSave writes each tab's selections and edited message back
 * to alertWorking.channels, then pops the back stack with a result under TAG.
 */
package com.lornenex.communicator.ui.alert.create

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lornenex.communicator.R
import com.lornenex.android.materialicons.R as IconR
import com.lornenex.communicator.databinding.FragmentAlertSocialMessageBinding
import com.lornenex.communicator.domain.alert.SocialChannel
import com.lornenex.communicator.domain.alert.nextdoorMessage
import com.lornenex.communicator.domain.alert.socialMediaMessage
import com.lornenex.communicator.domain.alert.toNextdoorAccount
import com.lornenex.communicator.domain.alert.twitterMessage
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.AppPopupMenu
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ImageUtil
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.getTabTextSize
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.FacebookChannel
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.NextdoorChannel
import com.lornenex.tamarack.model.SocialMediaAccountModel
import com.lornenex.tamarack.model.TwitterChannel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.newrelic.agent.android.instrumentation.Instrumented
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import android.text.Spanned
import com.lornenex.core.utility.HtmlHelper

@Instrumented
class AlertSocialMessageFragment : BaseFragment() {

	/**
	 * Every view helper reads the binding through a null check and returns early when there is no
	 * binding.
	 */
	private var binding: FragmentAlertSocialMessageBinding? = null
	private lateinit var viewModel: CreateAlertViewModel
	/**
	 * Screen-local state lives here: the accounts list, the attachment and the busy flag. The
	 * alert draft itself is held separately in viewModel.
	 */
	private lateinit var socialViewModel: ViewModel
	private lateinit var attachMenu: AppPopupMenu
	/**
	 * Resolved from the host activity on first access, then reused; it is null if there was no
	 * activity at that moment.
	 */
	private val toolbar: Toolbar? by lazy { activity?.findViewById(R.id.main_toolbar) }
	private var adapter: Adapter? = null
	/**
	 * Null until the first accounts list arrives and updateItems builds an Adapter.
	 */
	val items: List<SocialMediaTabItem>?
		get() = adapter?.items

	override fun onAttach(context: Context) {
		super.onAttach(context)

		viewModel = getViewModel(CreateAlertViewModel::class.java)
		socialViewModel = getViewModel(ViewModel::class.java)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding = FragmentAlertSocialMessageBinding.inflate(inflater).also { this.binding = it }
		val root = binding.root

		// set up tabs
		val tabs = binding.tabs.apply {
			tabGravity = TabLayout.GRAVITY_FILL
			tabMode = TabLayout.MODE_FIXED
		}
		theme.applyTo(tabs)

		// set up attachment area
		binding.attachmentLayout.setOnClickListener { onAttachmentView() }
		binding.attachButton.setOnClickListener { onAttachClick() }
		// The two menu ids added here are the only ones onAttachMenuItemClicked acts on.
		attachMenu = AppPopupMenu(binding.attachButton).apply {
			setForceShowIconsCompat(true)
			addItem(R.id.gallery, R.string.attachment_menu_photo_choice, IconR.drawable.mat_photo_library)
			addItem(R.id.photo_camera, R.string.attachment_menu_take_photo, IconR.drawable.mat_camera_alt)
			setOnMenuItemClickListener { onAttachMenuItemClicked(it) }
		}

		// set up toolbar
		toolbar?.apply {
			// Clears the toolbar's existing items so only the save/reset menu from the provider
			// below remains.
			menu?.clear()
			title = getString(R.string.channel_social_media)
		}

		// Bound to viewLifecycleOwner, so the Save and Reset items go away with this view; both
		// handlers always return true, which consumes the click.
		activity?.addMenuProvider(object : MenuProvider {
			override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
				menuInflater.inflate(R.menu.save_reset_menu, menu)
			}

			override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
				return when (menuItem.itemId) {
					R.id.save -> onSave()
					R.id.reset -> onReset()
					else -> false
				}
			}
		}, viewLifecycleOwner)

		// set up result listeners
		setupFragmentResultListeners()
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// fetch accounts when first loaded
		socialViewModel.fetchSocialMediaAccounts(viewModel)

		// observe accounts
		socialViewModel.accountsLive.observe(viewLifecycleOwner) { updateItems(it) }

		// Any attachment change, including the null set when the user deletes it, redraws the
		// attachment area without resetting it.
		socialViewModel.socialAttachmentLive.observe(viewLifecycleOwner) {
			setupAttachmentArea(false)
		}

		socialViewModel.isBusyLive.observe(viewLifecycleOwner) {
			binding?.loadingView?.apply {
				when (it) {
					true -> show()
					else -> hide()
				}
			}
		}

		// reset attachment only the first time
		val reset = socialViewModel.shouldResetAttachmentOnViewCreate.getAndSet(false)
		setupAttachmentArea(reset)
	}

	private fun setupFragmentResultListeners() {
		// The Nextdoor groups form answers here; the bundle is forwarded to the alert view model
		// first, and a missing or unparseable "channel" string skips only the adapter refresh.
		setFragmentResultListener("nextdoor-groups") { requestKey: String, bundle: Bundle ->
			// observe update from nextdoor groups fragment
			viewModel.onFragmentResult(requestKey, bundle)
			val nextdoor = GsonHelper.tryParseJson(bundle.getString("channel"), NextdoorChannel::class.java)
				?: return@setFragmentResultListener
			adapter?.onRefreshNextdoor(nextdoor)
		}
	}

	/**
	 * Replaces the tab items adapter with the updated set of [accounts]
	 */
	fun updateItems(accounts: List<SocialMediaAccountModel>?) {
		context ?: return
		val binding = binding ?: return

		// protect from accidental detach
		if (isDetached) {
			return
		}

		// accounts not loaded yet
		if (accounts == null) {
			return
		}

		// create new set of items
		val newItems = buildItems(viewModel, accounts, items)

		// removes tabs without matching items
		if (newItems.none { it.type == SocialMediaTabItem.Type.Nextdoor }) {
			binding.tabs.removeTabAt(2)
		}
		if (newItems.none { it.type == SocialMediaTabItem.Type.Facebook }) {
			binding.tabs.removeTabAt(1)
		}
		if (newItems.none { it.type == SocialMediaTabItem.Type.Twitter }) {
			binding.tabs.removeTabAt(0)
		}

		// set up adapter with new items
		val adapter = Adapter(this, newItems, binding.tabs).also { this.adapter = it }
		binding.pager.adapter = adapter

		// attach tabs to view pager
		binding.tabs.setTabIconTint(
			ColorStateList(
				arrayOf(intArrayOf()),
				intArrayOf(requireContext().getColor(R.color.colorDanger))
			)
		)
		// The tint above uses one empty state set, so tab icons are colored colorDanger in every
		// state; the mediator then sets each tab's text and icon from the adapter by position.
		TabLayoutMediator(binding.tabs, binding.pager) { tab: TabLayout.Tab, position: Int ->
			tab.text = adapter.getTabTitle(position)
			tab.icon = adapter.getTabIcon(position)
		}.attach()

		// The adapter is still attached before leaving, so an empty list shows the toast and pops
		// this screen.
		if (newItems.isEmpty()) {
			toast(R.string.channel_social_media_no_accounts_available)
			findNavController().popBackStack()
		}

		// update controls
		checkItemsAreValid()
	}

	/**
	 * Called when any of the selections have changed in any of the social media tabs.
	 */
	fun onSelectionsChanged(item: SocialMediaTabItem) {
		logger.d("item selections changed: ${item.getName(requireContext())}: ${item.accountIds.size}")
		// Revalidates first, then refreshes the tabs, because each tab's title and icon come from
		// the item's current state.
		checkItemsAreValid()
		refreshTabItems()
	}

	/**
	 * Called when the text has changed in any of the social media tabs.
	 */
	fun onItemTextChanged(item: SocialMediaTabItem) {
		logger.d("item text changed: ${item.getName(requireContext())}: ${item.currentMessage?.length}")
		checkItemsAreValid()
		refreshTabItems()
	}

	fun getItem(index: Int): SocialMediaTabItem? {
		val items = items ?: return null
		// An out-of-range index returns null rather than throwing.
		if (index < 0 || index > items.lastIndex) return null
		return items[index]
	}

	/**
	 * Updates tab titles and icons from the adapter.
	 */
	fun refreshTabItems() {
		val binding = binding ?: return
		val adapter = adapter ?: return

		// protect from accidental detach
		if (isDetached) {
			return
		}

		// Tab positions match adapter indices because the mediator created the tabs from the same
		// adapter.
		for (i in 0 until binding.tabs.tabCount) {
			binding.tabs.getTabAt(i)?.apply {
				text = adapter.getTabTitle(i)
				icon = adapter.getTabIcon(i)
			}
		}
	}

	fun checkItemsAreValid() {
		// Save is enabled only when every item is valid. The attach button stays enabled while an
		// image is attached, even if no item is completed, so that image can still be deleted.
		toolbar?.menu?.findItem(R.id.save)?.isEnabled = itemsAreValid()
		binding?.attachButton?.isEnabled = itemsAreCompleted() || hasImageAttachment()
	}

	fun itemsAreValid(): Boolean {
		// Null items and an empty list both count as valid, since all on an empty list is true.
		return items?.all { it.isValid } ?: true
	}

	fun itemsAreCompleted(): Boolean {
		return items?.any { it.isCompleted } ?: false
	}

	private fun setupAttachmentArea(reset: Boolean) {
		val binding = binding ?: return
		val context = context ?: return

		// reset from helper?
		if (reset) {
			// Copies the helper's stored attachment into the live data. The observer registered in
			// onViewCreated then redraws the area, so this branch returns without drawing.
			socialViewModel.socialAttachmentLive.value = viewModel.helper?.socialAttachment
			return
		}

		// set up image area
		val attachment = socialViewModel.socialAttachmentLive.value
		val attachmentUrl = attachment?.uri?.toString().orEmpty()
		binding.attachmentLayout.setVisible(attachmentUrl.isNotEmpty())
		// The content type stored on the attachment is used first; otherwise the type is derived
		// from the URL.
		val mimeType = attachment?.contentType ?: MediaUtil.getMimeType(context, attachmentUrl.toUri())
		// With an image attached, the button becomes a delete action labelled with the file name
		// and the thumbnail is loaded. Otherwise the button offers to attach, and any loaded image
		// is cleared.
		if (attachmentUrl.isNotEmpty() && MediaUtil.isImage(mimeType)) {
			binding.attachButton.setIconResource(IconR.drawable.mat_delete)
			binding.attachButton.text = attachment?.fileName ?: getString(R.string.attachment_image)
			binding.attachmentImage.apply {
				// Falls back to the raw URL when no cache-keyed URL can be made.
				val url = ImageUtil.getUrlWithCacheKey(attachmentUrl.toUri()) ?: attachmentUrl
				val options = RequestOptions().centerCrop()
					.placeholder(IconR.drawable.mat_image)
					.error(IconR.drawable.mat_broken_image)
				Glide.with(this@AlertSocialMessageFragment).load(url).apply(options).into(this)
			}
		} else {
			binding.attachButton.setIconResource(IconR.drawable.mat_image)
			binding.attachButton.text = getString(R.string.attach_image)
			Glide.with(this).clear(binding.attachmentImage)
		}
	}

	fun hasImageAttachment(): Boolean {
		// True for any attachment with a non-empty uri; unlike onAttachClick, it does not check
		// the MIME type.
		return socialViewModel.socialAttachmentLive.value?.uri?.toString().isNullOrEmpty().not()
	}

	fun onAttachClick() {
		val context = context ?: return
		val attachment = socialViewModel.socialAttachmentLive.value
		val attachmentUrl = attachment?.uri?.toString().orEmpty()
		val mimeType = attachment?.contentType ?: MediaUtil.getMimeType(context, attachmentUrl.toUri())
		// The same test as in setupAttachmentArea, so the button toggles: it deletes an attached
		// image or else opens the source menu.
		if (attachmentUrl.isNotEmpty() && MediaUtil.isImage(mimeType)) {
			socialViewModel.socialAttachmentLive.value = null
		} else {
			attachMenu.show()
		}
	}

	/**
	 * Shows a picked or captured image as the post's attachment.
	 */
	fun postSocialAttachment(file: FileDetails?) {
		// postValue may be called from any thread; the value reaches observers later on the main
		// thread.
		socialViewModel.socialAttachmentLive.postValue(file)
	}

	fun onAttachMenuItemClicked(item: MenuItem?): Boolean {
		when (item?.itemId) {
			R.id.gallery -> viewModel.helper?.selectImageFromGallery()
			R.id.photo_camera -> viewModel.helper?.captureImageFromCamera()
		}
		// Returns true for any item, including ids it does not handle.
		return true
	}

	fun onAttachmentView() {
		val activity = this.activity ?: return
		// With no attachment uri, the viewer is not opened.
		val attachmentUrl = socialViewModel.socialAttachmentLive.value?.uri?.toString() ?: return
		ImageViewerActivity.Args(attachmentUrl).launch(activity)
	}

	/**
	 * Saves changes to alert.
	 */
	fun onSave(): Boolean {
		// save image attachment
		viewModel.helper?.socialAttachment = socialViewModel.socialAttachmentLive.value

		// Only channels that have a tab are written, and a channel with no matching accounts is
		// left as it was; send is true only when something is selected, so a Twitter tab with an
		// empty accountIds list saves send = false.
		for (item in items.orEmpty()) {
			when (item.type) {
				SocialMediaTabItem.Type.Twitter -> viewModel.alertWorking.channels?.twitter?.apply {
					// save selections
					accountIds = item.channel.accountIds

					// save message if there's a difference between effective and edited
					message = when (item.currentMessage) {
						// An unedited message is saved as null. For example, when currentMessage
						// equals the Twitter-restricted alert text, null is stored and the post
						// keeps following the alert message.
						item.alertMessage -> null
						else -> item.currentMessage
					}
					send = accountIds?.isNotEmpty() == true
				}
				SocialMediaTabItem.Type.Facebook -> viewModel.alertWorking.channels?.facebook?.apply {
					// save selections
					pageIds = item.channel.pageIds

					// save message if there's a difference between effective and edited
					message = when (item.currentMessage) {
						item.alertMessage -> null
						else -> item.currentMessage
					}
					send = pageIds?.isNotEmpty() == true
				}
				SocialMediaTabItem.Type.Nextdoor -> viewModel.alertWorking.channels?.nextdoor?.apply {
					// save selections
					accounts = item.channel.accounts

					// save message if there's a difference between effective and edited
					message = when (item.currentMessage) {
						item.alertMessage -> null
						else -> item.currentMessage
					}
					send = accounts?.isNotEmpty() == true
				}
				else -> {}
			}
		}

		// notify with change
		viewModel.markDraftShouldSave()
		// Marks the draft, flags the channels field, then sends an empty result under TAG so the
		// caller knows editing finished before the pop.
		viewModel.notifyFieldChanged("channels")
		setFragmentResult(TAG, bundleOf())
		findNavController().popBackStack()
		return true
	}

	/**
	 * Resets the message of the current tab and the attachment.
	 */
	fun onReset(): Boolean {
		// Without a binding this falls back to tab 0; only the visible tab's message is reset,
		// while the attachment is restored from the helper.
		val currentItem = binding?.pager?.currentItem ?: 0
		adapter?.getChildFragment(currentItem)?.resetMessage()
		setupAttachmentArea(true)
		return true
	}

	fun onEditSelections(item: SocialMediaTabItem, account: SocialMediaAccountModel) {
		when (item.type) {
			// nextdoor accounts have groups that need to be chosen in a separate form
			SocialMediaTabItem.Type.Nextdoor -> {
				// Reuses the channel's saved entry for this account when there is one, so its
				// earlier group choices are kept. Both objects go to the groups form as JSON, and
				// the form answers through "nextdoor-groups".
				val selected = item.channel.accounts?.firstOrNull { it.id == account.id }
					?: account.toNextdoorAccount()
				val args = bundleOf(
					"account" to selected.toGson(),
					"channel" to item.channel.toGson()
				)
				findNavController().navigate(R.id.actionToNextdoorGroups, args)
			}
			else -> return
		}
	}

	/**
	 * Adapter for social media tabs.
	 *
	 * Assigns the [items] to its respective tab item [Fragment]
	 */
	class Adapter(
		fragment: Fragment,
		val items: List<SocialMediaTabItem>,
		tabLayout: TabLayout
	) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

		/**
		 * The application context lets titles and icons be built without holding the fragment.
		 */
		val appContext = fragment.requireContext().applicationContext
		val manager = fragment.childFragmentManager
		/**
		 * Passed to getIcon so tab icons are sized against the tab text.
		 */
		val tabTextSize = tabLayout.getTabTextSize()
		val lastIndex: Int
			get() = items.lastIndex

		override fun createFragment(index: Int): Fragment {
			// An index outside the items gives a blank Fragment.
			val item = items.getOrNull(index) ?: return Fragment()
			return AlertSocialMessageChildFragment(item)
		}

		/**
		 * Matches by item type among the child fragment manager's fragments rather than by
		 * position; it returns null when that page's fragment has not been created yet.
		 */
		fun getChildFragment(index: Int): AlertSocialMessageChildFragment? {
			val item = items.getOrNull(index) ?: return null
			val type = item.type ?: return null
			return manager.fragments
				.firstOrNull { (it as? AlertSocialMessageChildFragment)?.item?.type == type }
				as? AlertSocialMessageChildFragment
		}

		override fun getItemCount(): Int {
			return items.size
		}

		fun getTabTitle(index: Int): String? {
			return items.getOrNull(index)?.getName(appContext)
		}

		fun getTabIcon(index: Int): Drawable? {
			return items.getOrNull(index)?.getIcon(appContext, tabTextSize)
		}

		/**
		 * Updates both the item's channel, which onSave reads, and the live Nextdoor child
		 * fragment if one exists.
		 */
		fun onRefreshNextdoor(update: NextdoorChannel?) {
			val child = manager.fragments
				.firstOrNull { (it as? AlertSocialMessageChildFragment)?.item?.type == SocialMediaTabItem.Type.Nextdoor }
				as? AlertSocialMessageChildFragment
			val nextdoor = items.firstOrNull { it.type == SocialMediaTabItem.Type.Nextdoor }
			nextdoor?.channel?.accounts = update?.accounts
			child?.onRefreshNextdoor(update)
		}
	}

	class ViewModel(
		application: Application,
		scheduler: RxScheduler,
		analytics: AnalyticsManager
	) : AppViewModel(application, scheduler, analytics) {

		/**
		 * Disposed before each new fetch, so only the latest request can set accountsLive.
		 */
		private var lastFetch: Disposable? = null
		val socialAttachmentLive = MutableLiveData<FileDetails?>()
		val accountsLive = MutableLiveData<List<SocialMediaAccountModel>?>()
		val shouldResetAttachmentOnViewCreate = AtomicBoolean(true)

		/**
		 * Calls the service to fetch available social media accounts.
		 */
		fun fetchSocialMediaAccounts(viewModel: CreateAlertViewModel) {
			// don't fetch if already available
			if (accountsLive.value.isNullOrEmpty().not()) {
				return
			}
			lastFetch?.dispose()
			// The busy flag, shown as the loading view, is set on subscribe and cleared in
			// doFinally. Failures are only logged, leaving accountsLive as it was.
			lastFetch = viewModel.fetchSocialMediaAccountsRx()
				.compose(scheduler.singleIo()).doOnSubscribe { isBusyLive.value = true }
				.doFinally { isBusyLive.value = false }
				.subscribe({ accountsLive.value = it }, { logger.w("fetchSocialMediaAccounts failed", it) })
				.apply { disposables.add(this) }
		}

		companion object {

			private val logger = AppLogger[this]
		}
	}

	companion object {

		const val TAG = "social-media"

		/**
		 * Returns a complete set of channel tab items based on current alert
		 * and available social media accounts.
		 */
		fun buildItems(
			viewModel: CreateAlertViewModel,
			accounts: List<SocialMediaAccountModel>,
			existingItems: List<SocialMediaTabItem>?
		): List<SocialMediaTabItem> {
			val alert = viewModel.alertWorking
			// With no channels on the alert the list is empty, and updateItems then toasts and
			// leaves.
			val channels = alert.channels ?: return emptyList()

			// message with Twitter restrictions
			val twitterMessage = alert.message?.twitterMessage()

			// message with facebook restrictions
			val facebookMessage = alert.message?.socialMediaMessage()

			// message with nextdoor restrictions
			val nextdoorMessage = alert.message?.nextdoorMessage()

			// filter out various account types
			val twitterAccounts = accounts.filter { it.socialMediaAccountType == SocialMediaAccountModel.SocialMediaAccountTypeEnum.TWITTER }
			val facebookAccounts = accounts.filter { it.socialMediaAccountType == SocialMediaAccountModel.SocialMediaAccountTypeEnum.FACEBOOK }
			val nextdoorAccounts = accounts.filter { it.socialMediaAccountType == SocialMediaAccountModel.SocialMediaAccountTypeEnum.NEXTDOOR }

			// build items
			return mutableListOf<SocialMediaTabItem>().apply {
				// add twitter item if any twitter accounts are available
				if (twitterAccounts.isNotEmpty()) {
					channels.twitter?.apply {
						// The round trip through JSON gives the tab its own channel object, so tab
						// edits reach alertWorking only in onSave.
						val channel = GsonHelper.parseJson(toGson(), TwitterChannel::class.java)
						val item = SocialMediaTabItem(
							appContext = viewModel.app,
							channel = SocialChannel(channel),
							alertMessage = twitterMessage,
							accounts = twitterAccounts
						)
						// Keeps the previous Twitter selections when items are rebuilt; the
						// Facebook and Nextdoor blocks do the same for page ids and accounts.
						existingItems?.find { it.type == SocialMediaTabItem.Type.Twitter }?.let {
							item.channel.accountIds = it.channel.accountIds
						}
						add(item)
					}
				}
				if (facebookAccounts.isNotEmpty()) {
					channels.facebook?.apply {
						val channel = GsonHelper.parseJson(toGson(), FacebookChannel::class.java)
						val item = SocialMediaTabItem(
							appContext = viewModel.app,
							channel = SocialChannel(channel),
							alertMessage = facebookMessage,
							accounts = facebookAccounts
						)
						existingItems?.find { it.type == SocialMediaTabItem.Type.Facebook }?.let {
							item.channel.pageIds = it.channel.pageIds
						}
						add(item)
					}
				}
				if (nextdoorAccounts.isNotEmpty()) {
					channels.nextdoor?.apply {
						val channel = GsonHelper.parseJson(toGson(), NextdoorChannel::class.java)
						val item = SocialMediaTabItem(
							appContext = viewModel.app,
							channel = SocialChannel(channel),
							alertMessage = nextdoorMessage,
							accounts = nextdoorAccounts
						)
						existingItems?.find { it.type == SocialMediaTabItem.Type.Nextdoor }?.let {
							item.channel.accounts = it.channel.accounts
						}
						add(item)
					}
				}
			}
		}
	}
}

/**
 * Returns HTML-styled text for an account. Only an explicit false for isAccessTokenValid, not
 * null, wraps the name in grey markup and appends a red asterisk. The name is "@" plus accountName
 * for Twitter, secretName for Facebook and accountName for Nextdoor; other types return null.
 */
fun SocialMediaAccountModel.displayName(): Spanned? {
	val string = if (isAccessTokenValid == false) "<font color=\"#ff0000\"> *</font>" else ""
	val nameFormat = if (isAccessTokenValid == false)
		"<font color=\"#aaaaaa\">%s</font>"
	else
		"%s"
	val name = when (socialMediaAccountType) {
		SocialMediaAccountModel.SocialMediaAccountTypeEnum.TWITTER -> accountName?.let { "@$it" }
		SocialMediaAccountModel.SocialMediaAccountTypeEnum.FACEBOOK -> secretName
		SocialMediaAccountModel.SocialMediaAccountTypeEnum.NEXTDOOR -> accountName
		else -> return null
	}

	// The marker is appended after the name format, so for an invalid Twitter account "news" the
	// result is the grey "@news" followed by the red asterisk.
	return HtmlHelper.fromHtmlCompat(String.format(nameFormat + string, name))
}
