package com.lornenex.communicator.ui.alert.received

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.alert.getAssetName
import com.lornenex.communicator.domain.alert.getIncidentName
import com.lornenex.communicator.domain.alert.getPriority
import com.lornenex.communicator.domain.alert.getSubject
import com.lornenex.communicator.domain.alert.getTimeSentForDisplay
import com.lornenex.communicator.domain.alert.isPoll
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.ui.alert.AlertAttachmentIconView
import com.lornenex.communicator.ui.core.EmptyViewHolder
import com.lornenex.communicator.ui.core.HeaderViewHolder
import com.lornenex.communicator.ui.core.ItemType
import com.lornenex.communicator.ui.core.LoadingViewHolder
import com.lornenex.communicator.ui.core.PagedListItem
import com.lornenex.communicator.ui.translation.ListViewTranslationHelper
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.ui.widget.HeaderView
import com.lornenex.communicator.util.BundleResources
import com.lornenex.communicator.util.IconHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.adapter.SwipeListAdapter
import com.lornenex.core.view.ListBoundaryCallback
import com.lornenex.core.view.ViewHelper
import com.lornenex.tamarack.model.AlertSettings
import com.lornenex.tamarack.model.PriorityType
import com.lornenex.tamarack.model.ReceivedAlert
import com.daimajia.swipe.SwipeLayout

class AlertsReceivedAdapter(context: Context, private val translateHelper: ListViewTranslationHelper)
    : SwipeListAdapter<PagedListItem<ReceivedAlert>, SwipeListAdapter.ViewHolder>(diffCallback) {

    companion object {
        const val ALERT_ROW = "viewutil.alertrow"
        const val POLL_ROW = "viewutil.pollrow"
        const val PREFETCH = 10
        /**
         * Rows match by alert id. Header, empty and loading rows have null data, so any two of
         * them compare as the same.
         */
        val diffCallback = PagedListItem.diffCallback<ReceivedAlert> { oldItem, newItem ->
            oldItem?.id == newItem?.id
        }

        fun setEmergencyOperationalState(state: String, imageView: ImageView, isExpired: Boolean, isEmergency: Boolean) {

            // POLL_ROW and ALERT_ROW exclude each other, so at most one of the two flags is true.
            // Any other state passes both as false.
            imageView.setImageResource(IconHelper.getAlertIcon(isEmergency, isExpired, (state == POLL_ROW), (state == ALERT_ROW)))
        }


        /**
         * Read and unread differ only in weight. Both use font_size_large.
         */
        fun setReadUnreadState(context: Context, titleTextView: TextView, read: Boolean) {
            if (read) {
                titleTextView.setTypeface(null, Typeface.NORMAL)
                setTextViewSizeWithDimensionResource(context, titleTextView, com.lornenex.core.R.dimen.font_size_large)
            } else {
                titleTextView.setTypeface(null, Typeface.BOLD)
                setTextViewSizeWithDimensionResource(context, titleTextView, com.lornenex.core.R.dimen.font_size_large)
            }
        }

        fun setTextViewSizeWithDimensionResource(context: Context, textView: TextView, resourceId: Int) {
            val resource = context.resources
            // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resource.getDimension(resourceId))
        }
    }

    /**
     * Binding uses the application context so holders never hold the passed-in context.
     */
    private val appContext: Context = context.applicationContext
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val bundleResources = BundleResources.getInstance(context)

    var itemClickListener: ItemClickListener? = null
    var boundaryCallback: ListBoundaryCallback<PagedListItem<ReceivedAlert>>? = null
    var headerClickListener: HeaderViewHolder.Listener? = null

    override fun onBindViewHolder(holder: SwipeListAdapter.ViewHolder, position: Int) {
        val itemCount = itemCount
        // A position at or past itemCount yields a null item, which binds as loading.
        val item: PagedListItem<ReceivedAlert>? = if (itemCount > position) getItem(position) else null

        when (holder) {
            is ItemViewHolder -> {
                super.onBindViewHolder(holder, position)
                holder.bind(item?.data, appContext, translateHelper, bundleResources)
            }
            is HeaderViewHolder -> holder.bind(item?.header)
            is EmptyViewHolder -> holder.bind(item?.empty)
            is LoadingViewHolder -> holder.bind(item?.loading)
        }

        /* Determine if time to fetch another page before data is ready */
        boundaryCallback?.let { c ->
            item?.let {
                // Fires on every bind within the last PREFETCH rows, so it can repeat for the same
                // item. With 50 items and PREFETCH 10, positions 40 to 49 each call it. It also
                // fires for header, empty and loading rows, but never when the item is null.
                if (position >= itemCount - PREFETCH) c.onItemAtEndLoaded(it)
            }
        }
    }


    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun getItemViewType(position: Int): Int {
        val itemCount = itemCount
        val item: PagedListItem<*>? = if (itemCount > position) getItem(position) else null

        // A missing item maps to LOADING. View types are enum ordinals, so onCreateViewHolder must
        // switch on the same ItemType ordinals.
        return (item?.itemType ?: ItemType.LOADING).ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeListAdapter.ViewHolder {

        /* HeaderView is HeaderViewHolder view */
        return when (viewType) {
            ItemType.HEADER.ordinal -> {
                // The header is built in code rather than inflated from a layout.
                val headerView = HeaderView(inflater.context)

                HeaderViewHolder(headerView, headerClickListener, true)
            }
            ItemType.DATA.ordinal -> {
                val view = inflater.inflate(R.layout.item_alert_swipe, parent, false)

                ItemViewHolder(view, itemClickListener)
            }
            ItemType.EMPTY.ordinal -> {
                val view = inflater.inflate(R.layout.item_empty, parent, false)

                EmptyViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_loading, parent, false)

                LoadingViewHolder(view)
            }
        }

    }

    class ItemViewHolder(view: View, listener: ItemClickListener?) : SwipeListAdapter.ViewHolder(view), TranslationViewHolder {

        val subjectView by lazy { view.findViewById<TextView>(R.id.subjectView) }
        val senderView by lazy { view.findViewById<TextView>(R.id.senderView) }
        val facilityView by lazy { view.findViewById<TextView>(R.id.facilityView) }
        val dateView by lazy { view.findViewById<TextView>(R.id.dateView) }
        val incidentView by lazy { view.findViewById<TextView>(R.id.incidentView) }
        val iconView by lazy { view.findViewById<ImageView>(R.id.iconView) }
        val iconsView by lazy { view.findViewById<AlertAttachmentIconView>(R.id.attachmentIcons) }
        val swipeLayout by lazy { view.findViewById<SwipeLayout>(R.id.swipe) }
        val surfaceLayout by lazy { view.findViewById<View>(R.id.surface)}
        val hideButton by lazy { view.findViewById<View>(R.id.hide_button) }

        override val menuAnchor by lazy { view.findViewById<View>(R.id.textContentArea) }
        override val attributionView by lazy { view.findViewById<View>(R.id.translation_attribution) }
        override val progressView by lazy {
            view.findViewById<ProgressBar>(R.id.translation_progress_bar).also {
                // The lazy block applies the theme once, on first access.
                ThemeManager.get(it.context).applyTo(it)
            }
        }

        var alertSettings: AlertSettings = AlertSettings()
            set(value) {
                field = value
                // Rebuilds the translation model whenever the alert changes, so model never refers
                // to an earlier row.
                translatableModel = Translatable.from(value)
            }
        private var translatableModel: Translatable? = null

        /**
         * Before the first bind there is no model, so an empty Translatable stands in.
         */
        override val model get() = translatableModel ?: Translatable.empty()

        /**
         * Valid only after bind has assigned a ReceivedAlert. The default AlertSettings() would
         * fail this cast.
         */
        val receivedAlert get() = alertSettings as ReceivedAlert

        override fun isSwipeEnabled() = true

        override fun swipeLayout() = swipeLayout

        init {
            setupSwipeDenier()

            surfaceLayout.setOnLongClickListener {
                listener?.onLongClick(this)
                // Returning true consumes the long press, so no click follows it.
                true
            }

            hideButton.setOnClickListener {
                // Ignores a rapid second tap so hide is not requested twice.
                if (ViewHelper.isDoubleClick()) return@setOnClickListener
                listener?.onHideClick(this)
            }

            surfaceLayout.setOnClickListener {
                if (ViewHelper.isDoubleClick()) return@setOnClickListener

                // A tap on an open row only closes the swipe and does not open the alert.
                if (swipeLayout.openStatus == SwipeLayout.Status.Open) {
                    swipeLayout.close()
                } else {
                    listener?.onAlertClick(this)
                }
            }
        }

        private fun setRowViewsState(appContext: Context, alertSettings: AlertSettings) {
            val isEmergency = (PriorityType.EMERGENCY == alertSettings.getPriority())
            // A missing flag counts as false.
            val isExpired = receivedAlert.isExpired ?: false
            val isRead = receivedAlert.isRead ?: false
            val state = if (alertSettings.isPoll()) POLL_ROW else ALERT_ROW

            setEmergencyOperationalState(state, iconView, isExpired, isEmergency)
            setReadUnreadState(appContext, subjectView, isRead)

        }

        fun bind(item: ReceivedAlert?, appContext: Context, helper: ListViewTranslationHelper,
                 bundleResources: BundleResources) {
            // Null data is ignored and the views keep their current content.
            if (item == null) return
            alertSettings = item

            subjectView.text = alertSettings.getSubject() ?: ""
            dateView.text = alertSettings.getTimeSentForDisplay() ?: ""
            incidentView.text = bundleResources.getString(alertSettings.getIncidentName() ?: "")
            senderView.text = alertSettings.sender?.displayName ?: ""
            facilityView.text = alertSettings.getAssetName() ?: ""

            ViewUtil.setTextViewVisibility(incidentView)
            ViewUtil.setTextViewVisibility(senderView)
            ViewUtil.setTextViewVisibility(facilityView)

            iconsView.setAlert(item)

            /* Sets the text to the translation value (or default) and
            * then updates the translation views of this holder */
            bindTranslatable(helper, false)
            // Runs after bindTranslatable and reads receivedAlert, so alertSettings must already
            // be assigned.
            setRowViewsState(appContext, alertSettings)
        }

        override fun bindTranslatable(helper: TranslationHelper, animated: Boolean) {
            val key = model.buildTranslationKey()
            subjectView.text = helper.getTranslatableValue(key, alertSettings.getSubject())
            incidentView.text = helper.getTranslatableValue(key, alertSettings.getIncidentName())
            helper.updateViewHolder(this, animated)
        }
    }

    interface ItemClickListener {
        fun onAlertClick(holder: ItemViewHolder)
        fun onLongClick(holder: ItemViewHolder)
        fun onHideClick(holder: ItemViewHolder)
    }
}
