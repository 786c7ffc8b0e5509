/*
 * Hosts the chat screens in a navigation graph whose start destination is chosen from the launch
 * extras, and keeps the toolbar in step with chat and network connection state. Args writes those
 * extras into an Intent and reads them back. onCreate builds the toolbar, connection view and
 * drawer, and sets the graph. It then wires LiveData observers, most of which funnel into
 * updateToolbarSubtitle. A chat status carrying an error triggers a retry only while the network
 * is up, and connecting is requested at creation and on every toolbar tap.
 */
package com.lornenex.communicator.ui.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.lornenex.communicator.R
import com.lornenex.communicator.service.chat.SendbirdConnection
import com.lornenex.communicator.service.drawer.DrawerMenuManager
import com.lornenex.communicator.ui.base.ActivityArgs
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.drawer.DrawerMenuFragment
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.core.connectivity.ConnectionFragment

@SuppressLint("ShowToast")
class ChatSharedActivity : BaseAuthenticatedActivity() {
    /**
     * With the defaults (createChat false, channelId null), setupNavigation opens the channel
     * list.
     */
    data class Args(
        val createChat: Boolean = false,
        val channelId: String? = null,
        val messageId: String? = null
    ) : ActivityArgs {
        companion object {
            private const val CREATE_CHAT = "CREATE_CHAT_KEY"
            private const val CHANNEL_ID = "CHANNEL_URL"
            private const val MESSAGE_ID = "MESSAGE_ID"

            /**
             * Reads the same keys that intent() writes, so any Args survives the round trip.
             * Missing extras come back as false or null.
             */
            fun deserializeFrom(intent: Intent) = Args(
                intent.getBooleanExtra(CREATE_CHAT, false),
                intent.getStringExtra(CHANNEL_ID),
                intent.getStringExtra(MESSAGE_ID)
            )
        }

        override fun intent(activity: Context) = Intent(activity, ChatSharedActivity::class.java)
            .putExtra(CREATE_CHAT, createChat)
            .putExtra(CHANNEL_ID, channelId)
            .putExtra(MESSAGE_ID, messageId)
    }

    companion object {
        val FRAGMENT_ID = R.id.fragment_container

        /**
         * Works only after setContentView has inflated the fragment container.
         */
        fun navController(activity: Activity): NavController = activity.findNavController(FRAGMENT_ID)
    }

    private val args by lazy { Args.deserializeFrom(intent) }

    lateinit var viewModel: ChatSharedViewModel
    lateinit var networkViewModel: ConnectionFragment.ConnectionViewModel
    lateinit var toolbar: Toolbar

    lateinit var drawerManager: DrawerMenuManager

    /**
     * Runs on each chatConnection emission. The subtitle is refreshed first, so the connecting
     * text appears while a retry is underway.
     */
    private fun onChatConnection(status: SendbirdConnection.Status?) {
        updateToolbarSubtitle()

        // Retry the chat connection after an error while the network is available
        if (status?.error != null && networkViewModel.isConnected()) {
            viewModel.chatConnection.retryConnect()
        }
    }

    private fun setupNavigation(drawer: DrawerMenuFragment)
    {
        val channelId = args.channelId

        val nav = navController(this)

        val inflater = nav.navInflater

        val graph = inflater.inflate(R.navigation.nav_chat)

        nav.addOnDestinationChangedListener { newNavController, newDestination, _ ->
            logger.d("onDestinationChanged: ${newDestination.label}")

            // The drawer is enabled only on the channel list and only while popInclusive is false.
            // On the messages screen, for example, it stays disabled.
            drawer.isEnabled = newNavController.currentDestination?.id == R.id.chatChannelsFragment && !viewModel.popInclusive
        }

        val createChat = args.createChat

        // createChat takes precedence: createChat=true with channelId "abc" still opens
        // chatCreateFragment. An empty channelId counts as absent.
        when {
            createChat -> graph.setStartDestination(R.id.chatCreateFragment)
            channelId.isNullOrEmpty() -> graph.setStartDestination(R.id.chatChannelsFragment)
            else -> graph.setStartDestination(R.id.chatMessagesFragment)
        }

        // This local shadows the args property. The whole extras bundle becomes the start
        // destination's arguments, so fragments can read the same channel and message keys.
        val args = intent.extras
        nav.setGraph(graph, args)
    }

    private fun updateToolbarSubtitle() {
        // "Connecting" shows only when the network is up but chat is not. With no network, the
        // view model's subtitle is shown instead.
        if (networkViewModel.isConnected() && !viewModel.isConnected()) {
            toolbar.subtitle = getString(R.string.connecting)
        } else {
            // A null subtitle value clears the subtitle.
            toolbar.subtitle = viewModel.subtitleLive.value as CharSequence?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_shared)

        viewModel = getViewModel()
        networkViewModel = getViewModel()

        toolbar = ToolbarBuilder()
            .title(R.string.chat_title)
            .build(this)

        ConnectionFragment.Builder(R.id.coordinator_layout).build(this)

        val drawer = DrawerMenuFragment.Builder().build(this)

        // The graph is set on every creation; on recreation the NavController restores its saved
        // back stack onto it instead of opening the start destination.
        setupNavigation(drawer)

        viewModel.titleLive.observe(this) {
            toolbar.title = (it ?: getString(R.string.chat_title)) as CharSequence
        }

        viewModel.subtitleLive.observe(this) { updateToolbarSubtitle() }

        viewModel.toastLive.observe(this) { toast(it!!) }

        viewModel.chatConnection.observe(this) { onChatConnection(it) }

        // Network changes also re-run the subtitle check, since its outcome depends on both
        // connections.
        networkViewModel.connectionLive.observe(this) { updateToolbarSubtitle() }

        toolbar.setOnClickListener {
            logger.d("toolbar clicked: connected=${viewModel.isConnected()}")

            viewModel.connectIfNeeded()
        }

        // Initial connect attempt. Toolbar taps repeat this call later.
        viewModel.connectIfNeeded()

        drawerManager.processIntent(this, intent)
    }

    override fun onDestroy() {
        // The view model is told before the base class finishes destroying the activity.
        viewModel.onActivityDestroy()
        super.onDestroy()
    }
}
