/*
 * Shows the paged list of recipients an alert was sent to, with a header count and channel icons
 * for each recipient. onViewCreated wires an Adapter whose boundary callback asks
 * AlertSentRecipientsViewModel for more pages, observes that view model's busy, retry, list and
 * total-count LiveData, and then requests page 1. A refresh event from
 * AlertDetailsRecipientsViewModel restarts fetching at page 1. The nested Adapter picks a data,
 * empty or loading row for each PagedListItem, and tapping a row's disclosure icon opens contact
 * details. configureMenu adds a menu whose legend item opens a bottom sheet built from the view
 * model's legend items.
 */
package com.lornenex.communicator.ui.alert.recipients

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.hasEmailChannel
import com.lornenex.communicator.domain.recipient.hasMobileChannel
import com.lornenex.communicator.domain.recipient.hasTeamsChannel
import com.lornenex.communicator.domain.recipient.hasTextChannel
import com.lornenex.communicator.domain.recipient.hasVoiceChannel
import com.lornenex.communicator.domain.recipient.isReceiptConfirmed
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.contacts.ContactDetailsActivity
import com.lornenex.communicator.ui.core.AlertIntent
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.Recipient
import com.google.android.material.bottomsheet.BottomSheetDialog

class AlertSentRecipientsFragment : BaseFragment() {

    /**
     * The ARG_ALERT_ID argument wins; without it the id falls back to
     * AlertIntent.getAlertId(activity). Being lazy, it is read on first use rather than at
     * construction, when neither arguments nor activity are set yet.
     */
    private val alertId by lazy { requireArgs.getInt(ARG_ALERT_ID, AlertIntent.getAlertId(activity)) }

    private lateinit var listView: RecyclerView
    private lateinit var headerView: View
    private lateinit var headerLeft: TextView
    private lateinit var headerRight: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var adapter: Adapter

    private lateinit var viewModel: AlertSentRecipientsViewModel
    private lateinit var detailsViewModel: AlertDetailsRecipientsViewModel


    /**
     * Both view models are obtained here, so they exist before onViewCreated registers observers
     * on them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(AlertSentRecipientsViewModel::class.java, false)
        detailsViewModel = getViewModel(AlertDetailsRecipientsViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_alert_sent_recipients, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = view.findViewById(R.id.recipients_list)
        headerView = view.findViewById(R.id.header)
        headerLeft = view.findViewById(R.id.header_message_left)
        headerRight = view.findViewById(R.id.header_message_right)
        progressBar = view.findViewById(R.id.progress_bar)

        //create the adapter
        val context = requireContext()
        adapter = Adapter(context).apply {
            listener = object : ItemClickListener {
                // On this screen every data row shows its disclosure icon.
                override fun showDisclosure() = true

                // Does nothing if the fragment has no activity or the row has no recipient;
                // otherwise the Recipient is converted through ContactRecipient.Builder before
                // opening details.
                override fun onDisclosureClick(item: Recipient?) {

                    val activity = activity ?: return
                    if (item == null) return

                    val recipient = ContactRecipient.Builder(item).build()
                    startActivity(ContactDetailsActivity.intentWithContact(activity, recipient))
                }
            }

            //load the next page when the end of the list is reached
            boundaryCallback = object : ListBoundaryCallback<PagedListItem<Recipient>>() {
                // The adapter calls this on every bind within the last PREFETCH rows, so fetchMore
                // can be called several times in a row for the same alert.
                override fun onItemAtEndLoaded(itemAtEnd: PagedListItem<Recipient>) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    viewModel.fetchMore(alertId)
                }
            }
        }

        //setup the list
        listView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        listView.adapter = adapter

        //get data
        viewModel.isBusyLive.observe(viewLifecycleOwner, ::onBusyChanged)
        // onFetchRetry ignores null, so an event whose ifNotHandled yields null triggers no retry.
        viewModel.retryLive.observe(viewLifecycleOwner, { event -> onFetchRetry(event.ifNotHandled) })
        viewModel.listItemsLive.observe(viewLifecycleOwner, ::onListItemsChanged)
        viewModel.totalItemCountLive.observe(viewLifecycleOwner, ::onTotalCountChanged)
        detailsViewModel.refreshLive.observe(viewLifecycleOwner, { event -> onRefreshChanged(event.ifNotHandled) })

        // Runs on every view creation, so a recreated view starts again from page 1.
        viewModel.fetchRecipients(alertId, 1)
    }


    /**
     * The provider is tied to viewLifecycleOwner, so it is removed when the view is destroyed; if
     * the activity is not a MenuHost, no menu is added. Returning false for other items lets the
     * host handle them.
     */
    fun configureMenu() {
        (activity as? MenuHost)?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.alert_sent_recipients_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
                R.id.view_icon_legend -> {
                    showIconLegendBottomSheet()
                    true
                }
                else -> false
            }
        }, viewLifecycleOwner)
    }


    /**
     * Like the other observer callbacks below, this ignores values arriving while the fragment is
     * detached or not added, and ignores null.
     */
    fun onBusyChanged(busy: Boolean?) {
        if (isDetached || !isAdded || busy == null) return
        progressBar.setVisible(busy)
    }

    /**
     * Any non-null value, true or false, reloads the list from page 1.
     */
    fun onRefreshChanged(refresh: Boolean?) {
        if (isDetached || !isAdded || refresh == null) return
        viewModel.fetchRecipients(alertId, 1)
    }

    fun onListItemsChanged(items: List<PagedListItem<Recipient>>?) {
        if (isDetached || !isAdded || items == null) return
        adapter.submitList(items)
    }

    /**
     * The header is only ever made visible here, on the first non-null count; it is not hidden
     * again by this fragment.
     */
    fun onTotalCountChanged(count: Int?) {
        if (isDetached || !isAdded || count == null) return
        headerView.visibility = View.VISIBLE
        headerRight.text = count.toString()
    }

    fun onFetchRetry(info: RetryInfo?) {
        if (isDetached || !isAdded || info == null) return
        retry(info)
    }


    /**
     * Inflating with a null parent is needed because the dialog supplies the parent through
     * setContentView; the lint warning is suppressed for that.
     */
    @SuppressLint("InflateParams")
    fun showIconLegendBottomSheet() {

        val context = context ?: return
        val dialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.widget_bottom_sheet_list, null)
        dialog.setContentView(view)

        val container = view.findViewById<LinearLayout>(R.id.legend_container)
        // Legend items with no entry in channelsMap are dropped; each remaining value is a pair of
        // icon drawable and description string resources.
        val channels = viewModel.buildLegendItems().mapNotNull { AlertSentRecipientsViewModel.channelsMap[it] }

        for (item in channels) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_icon_legend, container, false)
            itemView.findViewById<ImageView>(R.id.icon_image).setImageResource(item.first)
            itemView.findViewById<TextView>(R.id.icon_description).setText(item.second)
            container.addView(itemView)
        }

        view.findViewById<TextView>(R.id.sheet_title).setText(R.string.icon_legend)
        view.findViewById<View>(R.id.close_button).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }


    interface ItemClickListener {
        fun showDisclosure(): Boolean
        fun onDisclosureClick(item: Recipient?)
    }


    /**
     * Rows are diffed through PagedListItem.diffCallback, with two recipients treated as the same
     * item when their ids match; two null recipients also compare equal.
     */
    class Adapter(context: Context) : ListAdapter<PagedListItem<Recipient>, RecyclerView.ViewHolder>(diffCallback) {

        companion object {
            /**
             * Rows within this many positions of the end trigger loading; with 50 items, binding
             * positions 40 to 49 calls the boundary callback.
             */
            const val PREFETCH = 10

            val diffCallback = PagedListItem.diffCallback<Recipient> { old, new -> old?.id == new?.id }
        }


        /**
         * Holders format the name string through this application context.
         */
        private val appContext = context.applicationContext
        private val inflater = LayoutInflater.from(context)

        var listener: ItemClickListener? = null
        var boundaryCallback: ListBoundaryCallback<PagedListItem<Recipient>>? = null


        override fun getItemViewType(position: Int): Int {

            // A position with no item falls back to the LOADING type.
            val item = if (itemCount > position) getItem(position) else null
            val type = item?.itemType ?: ItemType.LOADING

            // View types are ItemType ordinals; onCreateViewHolder matches the same ordinals, and
            // any type other than DATA or EMPTY gets a loading row.
            return type.ordinal
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                ItemType.DATA.ordinal -> {
                    val view = inflater.inflate(R.layout.item_recipient, parent, false)
                    Holder(view, listener)
                }
                ItemType.EMPTY.ordinal -> {
                    val view = inflater.inflate(R.layout.item_empty, parent, false)
                    EmptyViewHolder(view)
                }
                else -> {
                    val view = inflater.inflate(R.layout.item_loading_recipients, parent, false)
                    LoadingViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            val item = if (itemCount > position) getItem(position) else null

            //bind the item
            when (holder) {
                is Holder -> holder.bind(item?.data, appContext)
                is EmptyViewHolder -> holder.bind(item?.empty)
                is LoadingViewHolder -> holder.bind(item?.loading)
            }

            //check if we need to request more
            val boundaryCallback = boundaryCallback
            // Worked case: itemCount 30, position 20 gives 20 >= 30 - 10, so more are requested;
            // position 19 does not. A missing item never triggers a request.
            if (boundaryCallback != null && item != null && position >= itemCount - PREFETCH) {
                boundaryCallback.onItemAtEndLoaded(item)
            }
        }


        /**
         * The listener is captured when the holder is created, so it must be assigned on the
         * adapter before rows are created, as the fragment does inside apply.
         */
        class Holder(view: View, val listener: ItemClickListener?) : RecyclerView.ViewHolder(view) {

            val name = view.findViewById<TextView>(R.id.recipient_name)
            val status = view.findViewById<TextView>(R.id.status_text)
            val subtitle = view.findViewById<TextView>(R.id.subtitle_text)

            val emailChannel = view.findViewById<View>(R.id.email_channel)
            val mobileChannel = view.findViewById<View>(R.id.mobile_channel)
            val textChannel = view.findViewById<View>(R.id.text_channel)
            val voiceChannel = view.findViewById<View>(R.id.voice_channel)
            val teamsChannel = view.findViewById<View>(R.id.teams_channel)
            val confirmedReceipt = view.findViewById<View>(R.id.acknowledged_receipt)
            val disclosure = view.findViewById<ImageView>(R.id.disclosure_icon)

            var recipient: Recipient? = null

            init {
                // The view's tag holds this holder, so code with only the view can reach it.
                view.setTag(this)
            }

            fun bind(item: Recipient?, appContext: Context) {
                // The recipient is stored before the null check, so binding null clears it even
                // though the views keep their previous text and icons.
                this.recipient = item
                if (item == null) return

                // The name format receives last name first, then first name.
                name.text = appContext.getString(R.string.full_format_name, item.lastName, item.firstName)
                subtitle.text = item.asset?.name

                disclosure.setImageResource(R.drawable.ic_info_outline_blue)
                disclosure.setVisible(listener?.showDisclosure() == true)
                // The listener captures this bind's item and is replaced on each rebind, so a
                // recycled row reports the recipient it currently shows.
                disclosure.setOnClickListener { listener?.onDisclosureClick(item) }

                //set data
                ViewUtil.setTextViewVisibility(status)
                ViewUtil.setTextViewVisibility(subtitle)
                // Each channel icon and the receipt mark are shown or hidden from the recipient's
                // own flags on every bind, so a recycled row loses icons that no longer apply.
                ViewUtil.setVisibility(emailChannel, item.hasEmailChannel())
                ViewUtil.setVisibility(mobileChannel, item.hasMobileChannel())
                ViewUtil.setVisibility(textChannel, item.hasTextChannel())
                ViewUtil.setVisibility(voiceChannel, item.hasVoiceChannel())
                ViewUtil.setVisibility(teamsChannel, item.hasTeamsChannel())
                ViewUtil.setVisibility(confirmedReceipt, item.isReceiptConfirmed())
            }
        }
    }


    companion object {

        private const val ARG_ALERT_ID = "ALERT_ID"

        /**
         * The id is stored under ARG_ALERT_ID, which alertId reads in preference to the activity's
         * intent.
         */
        fun newInstance(alertId: Int): AlertSentRecipientsFragment {

            val args = Bundle()
            args.putInt(ARG_ALERT_ID, alertId)

            return AlertSentRecipientsFragment().apply {
                arguments = args
            }
        }
    }
}
