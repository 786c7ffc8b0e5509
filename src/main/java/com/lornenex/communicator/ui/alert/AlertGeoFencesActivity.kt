/*
 * Loads a map selection from a cache, using a key taken from the launching intent, into a view
 * model. It shows the selection's preview image and a checkable list of its source records, and
 * lets the user save the edited selection back to the cache or clear it. The view model keeps the
 * selection in LiveData, and the activity redraws the thumbnail and the list whenever it changes.
 * On start, two background fetches fill in a missing preview URL and recipient counts; a shared
 * counter drives the progress bar while either is running. Editing is possible only when an
 * AlertDefaults is found and its geoFencing field is not read-only.
 */
package com.lornenex.communicator.ui.alert

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.domain.alert.findField
import com.lornenex.communicator.service.alert.AlertManager
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.alert.create.helpers.AlertGeoFencesHelper
import com.lornenex.communicator.ui.alert.create.helpers.MapSelection
import com.lornenex.communicator.ui.alert.create.helpers.MapSelection.SourceRecord
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ImageUtil
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.AlertDefaults
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.concurrent.atomic.AtomicInteger

/**
 * Displays and updates the geofences or map selections of an alert, depending on the alert settings.
 */
class AlertGeoFencesActivity : BaseAuthenticatedActivity() {

    private lateinit var viewModel: ViewModel
    private lateinit var adapter: Adapter
    private lateinit var handler: Handler
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: ViewGroup
    private lateinit var thumbnailView: ImageView
    private lateinit var progressBar: ProgressBar

    override fun getCoordinator(): ViewGroup = findViewById(R.id.coordinator_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_geo_fences)
        // onActivityCreated returns the same view model and reads the intent only on its first
        // call, so a later call keeps the current selection and any unsaved checkbox changes
        // instead of reloading from the cache.
        viewModel = getViewModel(ViewModel::class).onActivityCreated(intent)
        handler = Handler(Looper.getMainLooper())
        adapter = Adapter(this, viewModel)

        ConnectionFragment.Builder()
            .build(this)

        ToolbarBuilder()
            .title(R.string.map_selections)
            .build(this)

        if (viewModel.isReadOnly) {
            setSubtitle(R.string.read_only)
        }

        thumbnailView = findViewById(R.id.thumbnail_view)
        emptyView = findViewById(R.id.empty_view)
        progressBar = findViewById(R.id.progress_bar)
        listView = findViewById<RecyclerView>(R.id.list_view).apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@AlertGeoFencesActivity.adapter
        }

        // onMapSelection ignores a null value unless it is forced, so clearing the selection
        // redraws only through the explicit forced call in onOptionsItemSelected.
        viewModel.mapSelectionLive.observe(this) { onMapSelection(it) }
        viewModel.isBusyLive.observe(this, { progressBar.setVisible(it == true) })

        viewModel.isViewOnly
        // Each fetch returns at once when it has nothing to do: no selection, no geoJson, a
        // preview URL already present, or counts not requested.
        viewModel.fetchThumbnailUrl()
        viewModel.fetchGeoRecipientsCount()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.activity_geofences_menu, menu)
        menu.findItem(R.id.save)?.apply {
            // Save and remove are hidden whenever editing is disabled, which uses the same test
            // the list rows use to enable their checkboxes.
            isVisible = !(viewModel.isReadOnly || viewModel.isViewOnly)
        }
        menu.findItem(R.id.remove_map_selections)?.apply {
            isVisible = !(viewModel.isReadOnly || viewModel.isViewOnly)
        }

        return true
    }

    /**
     * force lets a null selection through, so the list empties and the old thumbnail is removed
     * after a clear.
     */
    fun onMapSelection(mapSelection: MapSelection?, force: Boolean = false) {
        if (!force && mapSelection == null) {
            return
        }
        val placeHolderDrawableId: Int = com.lornenex.android.materialicons.R.drawable.mat_broken_image
        val url = mapSelection?.previewUrl
        // When getUrlWithCacheKey returns null, the raw URL string is loaded instead; a failed
        // load shows the broken-image placeholder.
        if (url != null) {
            Glide.with(this)
                .load(ImageUtil.getUrlWithCacheKey(Uri.parse(url)) ?: url)
                .apply(
                    RequestOptions()
                        .fitCenter()
                        .error(placeHolderDrawableId)
                )
                .into(thumbnailView)
        } else {
            // Without force, a selection with no preview URL leaves the image already in the view
            // untouched.
            if (force) {
                thumbnailView.setImageDrawable(null)
            }
        }

        // In view-only mode only selected records are listed; for example, three records with one
        // selected give a single row.
        val sourceList = mapSelection?.sourceRecords
            ?.filter { if (viewModel.isViewOnly) it.isSelected == true else true }
        // A null record list and an empty filtered list both count as empty, so the empty view
        // replaces the list.
        val isEmpty = sourceList.isNullOrEmpty()
        listView.setVisible(!isEmpty)
        emptyView.setVisible(isEmpty)
        adapter.submitList(sourceList)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            // A cleared selection removes the cache entry under the intent's key. Otherwise the
            // selection, including checkbox changes made in place on its records, is stored again
            // before the activity returns RESULT_OK with its own intent.
            if (viewModel.mapSelection == null) {
                AlertGeoFencesHelper.clearCached(intent.getStringExtra(CACHE_KEY))
            } else {
                AlertGeoFencesHelper.putCached(viewModel.mapSelection)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
            return true
        } else if (item.itemId == R.id.remove_map_selections) {
            viewModel.clearMapSelection()
            // Forced because the view model's null value is skipped by the normal observer path.
            onMapSelection(null, true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    class Adapter(
        context: Context,
        private val viewModel: ViewModel
    ) : ListAdapter<SourceRecord, RecyclerView.ViewHolder>(diffCallback) {

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.item_two_lines_selectable, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)

            if (holder is ItemViewHolder) {
                holder.bind(item, viewModel)
            }
        }

        class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val checkBox: CheckBox = view.findViewById(R.id.checkbox)
            val primaryView: TextView = view.findViewById(R.id.text_primary)
            val secondaryView: TextView = view.findViewById(R.id.text_secondary)
            /**
             * The checkbox listener reads data when it fires rather than capturing the item, so a
             * recycled holder reports the record it is bound to now.
             */
            var data: SourceRecord? = null

            fun bind(item: SourceRecord?, viewModel: ViewModel) {
                this.data = item
                // A missing label becomes empty and a missing count becomes 0; for example, label
                // "Roads" with a null count shows "Roads: 0".
                primaryView.text = item?.run { "${label.orEmpty()}: ${count ?: 0}" }
                secondaryView.text = item?.run {
                    // Channel text takes priority; filter text is used only when
                    // getAssociatedChannelText returns null.
                    getAssociatedChannelText(itemView.context) ?: getFiltersText(itemView.context)
                }
                ViewUtil.setTextViewVisibility(secondaryView)

                // On a recycled holder, the listener from the earlier bind is still attached at
                // this point. Because data was already updated above, any callback here reports
                // the new record with its own selection state.
                checkBox.isChecked = item?.isSelected == true

                checkBox.isEnabled = viewModel.isReadOnly.not() && viewModel.isViewOnly.not()

                if (viewModel.isReadOnly.not() && viewModel.isViewOnly.not()) {
                    checkBox.setOnCheckedChangeListener { _, checked ->
                        viewModel.onItemSelectionChanged(this.data, checked)
                    }
                    // Clicking the row toggles the checkbox, and the checkbox listener then
                    // forwards the change to the view model.
                    itemView.setOnClickListener {
                        if (viewModel.isViewOnly.not() && viewModel.isReadOnly.not()) {
                            checkBox.isChecked = checkBox.isChecked.not()
                        }
                    }
                }
            }
        }

        companion object {
            /**
             * Items are matched by equality. Contents are never reported as equal, so every
             * matched row is rebound on each submitList and picks up isSelected and count values
             * that were changed in place.
             */
            private val diffCallback = object : DiffUtil.ItemCallback<SourceRecord>() {

                override fun areItemsTheSame(
                    oldItem: SourceRecord,
                    newItem: SourceRecord
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: SourceRecord,
                    newItem: SourceRecord
                ): Boolean {
                    return false
                }
            }
        }
    }

    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val dataSource: AlertsDataSource,
        private val alertManager: AlertManager
    ) : AppViewModel(application, scheduler, analytics) {
        val mapSelectionLive = MutableLiveData<MapSelection?>()
        /**
         * Counts fetches in flight. Each subscription marks the screen busy, and busy is cleared
         * only when the count returns to zero. With both fetches running the count is 2; after the
         * first finishes it is 1 and the bar stays visible; after the second it is 0 and false is
         * posted.
         */
        val busyCounter = AtomicInteger(0)
        /**
         * Set from the FETCH_COUNTS intent extra, which defaults to false, so recipient counts are
         * fetched only when the caller asks for them.
         */
        var fetchCounts = false
        private var isInitialized = false

        fun onActivityCreated(intent: Intent): ViewModel {
            if (isInitialized) return this
            isInitialized = true
            val cacheKey = intent.getStringExtra(CACHE_KEY)
            val mapSelection = cacheKey?.let { AlertGeoFencesHelper.getCached(it) }
            fetchCounts = intent.getBooleanExtra(FETCH_COUNTS, false)
            // Record counts are updated before the selection is published, so the first observed
            // value already contains them.
            mapSelection?.updateSourceRecordCounts()
            this.mapSelection = mapSelection
            return this
        }

        fun clearMapSelection() {
            mapSelectionLive.value = null
        }

        /**
         * Backed directly by the LiveData, so every assignment notifies the observer; the setter
         * uses setValue and must run on the main thread.
         */
        var mapSelection: MapSelection?
            get() = mapSelectionLive.value
            set(value) {
                mapSelectionLive.value = value
            }

        /**
         * Looked up again on every access, so isViewOnly and isReadOnly reflect the alert
         * manager's current state.
         */
        val alert: AlertDefaults?
            get() = alertManager[-1] as? AlertDefaults

        val isViewOnly: Boolean
            get() = alert == null

        /**
         * True only when an alert exists, has a geoFencing field, and that field is marked
         * read-only; with no alert this is false and isViewOnly applies instead.
         */
        val isReadOnly: Boolean
            get() = alert?.fields?.findField("geoFencing")?.readonly == true

        fun onItemSelectionChanged(item: SourceRecord?, selected: Boolean) {
            // The record is changed in place and nothing is emitted. The list rows hold the same
            // record objects as the selection, so saving stores the change.
            item?.isSelected = selected
            logger.d("onItemSelectionChanged ${item?.label}: selected=${item?.isSelected}; total selected=${this.mapSelection?.selectedLayers?.size}")
        }

        /**
         * Fetches a preview image URL for the map selection when it doesn't have one yet.
         */
        fun fetchThumbnailUrl() {
            val mapSelection = mapSelection ?: return
            val geoJson = mapSelection.geoJson ?: return
            if (mapSelection.previewUrl.isNullOrEmpty().not()) {
                // Already has it.
                return
            }
            disposables.add(
                dataSource.getMapImagePreviewUrl(geoJson)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { busyCounter.getAndIncrement(); isBusyLive.value = true }
                    .doFinally { busyCounter.getAndDecrement(); checkIsBusy() }
                    .subscribe(
                        {
                            // The result is dropped if the selection was replaced or cleared while
                            // the request was running, which the identity check detects.
                            if (this.mapSelection !== mapSelection) return@subscribe
                            mapSelection.previewUrl = it
                            // The URL is cached so a later open of this selection skips the fetch;
                            // reassigning the selection emits it so the thumbnail loads.
                            AlertGeoFencesHelper.putCached(mapSelection)
                            this.mapSelection = mapSelection
                        },
                        { logger.w("fetchThumbnailUrl failed", it) }
                    )
            )
        }

        fun fetchGeoRecipientsCount() {
            if (fetchCounts.not()) {
                return
            }
            val mapSelection = mapSelection ?: return
            val geoJson = mapSelection.geoJson ?: return
            // All source records are sent, not only the selected ones, and the list is copied
            // before the request.
            val selectedLayers = mapSelection.sourceRecords?.toMutableList() ?: return

            disposables.add(
                dataSource.getGeoRecipientCounts(geoJson, selectedLayers, false)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe { busyCounter.getAndIncrement(); isBusyLive.value = true }
                    .doFinally { busyCounter.getAndDecrement(); checkIsBusy() }
                    .subscribe(
                        { layers ->
                            if (this.mapSelection !== mapSelection) return@subscribe
                            // The returned layers replace the record list. postValue is used
                            // because it may be called from any thread, and the cache is not
                            // updated here.
                            mapSelection.sourceRecords = layers
                            mapSelectionLive.postValue(mapSelection)
                        },
                        { logger.w("fetchGeoRecipientsCount failed", it) }
                    )
            )
        }

        /**
         * Uses postValue because doFinally may run off the main thread.
         */
        fun checkIsBusy() {
            if (busyCounter.get() == 0) {
                isBusyLive.postValue(false)
            }
        }

        companion object {
            private val logger = AppLogger.get(this)
        }
    }

    companion object {
        /**
         * Intent extra naming the cache entry that holds the map selection; save also uses it to
         * clear that entry.
         */
        const val CACHE_KEY = "cache_key"
        /**
         * Boolean intent extra that turns on the recipient-count fetch.
         */
        const val FETCH_COUNTS = "fetch_counts"
    }
}
