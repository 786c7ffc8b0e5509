/*
 * Shows a read-only screen of the municipal areas chosen for an alert: the city and state names as
 * scrollable text above a RecyclerView of send-to layers, each with a count. The activity builds
 * its views, then observes two LiveData values on its nested ViewModel: selectionsLive drives
 * onUpdate and isBusyLive toggles the progress bar. The ViewModel seeds the selections from the
 * launching intent's CACHE_KEY and FETCH_COUNTS extras. fetchCounts replaces them with the data
 * source's result only when that flag is set. onActivityCreated must run before fetchCounts,
 * because it sets both the flag and the selections that fetchCounts reads.
 */
package com.lornenex.communicator.ui.alert

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.data.AlertsDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.tryParseExtra
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.FeatureLayerSettings
import com.lornenex.tamarack.model.MunicipalSettings
import java.util.concurrent.atomic.AtomicInteger

class AlertMunicipalsActivity : BaseAuthenticatedActivity() {

    override fun getCoordinator(): ViewGroup? {
        return findViewById(R.id.coordinator_layout)
    }

    private lateinit var handler: Handler

    private lateinit var viewModel: ViewModel

    private lateinit var adapter: Adapter

    private lateinit var progressBar: ProgressBar

    private lateinit var citiesView: TextView
    private lateinit var emptyView: ViewGroup

    private lateinit var listView: RecyclerView

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alert_municipals)

        // onActivityCreated returns the same ViewModel and sets selectionsLive at once. The
        // observer attached further down still receives that seeded value, because LiveData
        // delivers its current value to a new active observer.
        viewModel = getViewModel(ViewModel::class).onActivityCreated(intent)

        handler = Handler(Looper.getMainLooper())

        adapter = Adapter(this)

        ConnectionFragment.Builder().build(this)

        ToolbarBuilder()
            .title(R.string.municipal_areas)
            .build(this)

        citiesView = findViewById<TextView>(R.id.selected_cities).apply {
            movementMethod = ScrollingMovementMethod()
        }

        emptyView = findViewById(R.id.empty_view)

        progressBar = findViewById(R.id.progress_bar)

        listView = findViewById<RecyclerView>(R.id.list_view).apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // The labelled this is required here: inside apply, a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@AlertMunicipalsActivity.adapter
        }

        viewModel.selectionsLive.observe(this) { this.onUpdate(it) }

        // isBusy can be null before any value is posted, so it is compared with true instead of
        // being used directly.
        viewModel.isBusyLive.observe(this) { isBusy -> progressBar.setVisible(isBusy == true) }

        // Called only after the observers exist. It returns at once unless the intent asked for
        // counts.
        viewModel.fetchCounts()
    }

    /**
     * A null value means no selections were parsed, and the screen is left as laid out. Null
     * cities show the no-areas string, while an empty cities list joins to an empty label. For
     * example, Springfield/IL and Dover/DE give the two lines "Springfield, IL" and "Dover, DE". A
     * null or empty sendTo hides the list and shows the empty view, and that list is still
     * submitted so the old rows are cleared.
     */
    fun onUpdate(selections: MunicipalSettings?) {

        if (selections == null) return  // not ready

        val cities = selections.cities?.joinToString("\n") { "${it.cityName}, ${it.stateCode}" }
            ?: getString(R.string.no_municipal_areas)

        citiesView.text = cities

        val muniInfos = selections.sendTo
        val isEmpty = muniInfos.isNullOrEmpty()

        listView.setVisible(!isEmpty)
        emptyView.setVisible(isEmpty)

        adapter.submitList(muniInfos)
    }

    /**
     * Keeps the selections across configuration changes and runs the optional count request.
     * Requests in flight are counted so that the busy flag clears only when the last one ends.
     */
    class ViewModel(
        application: Application,
        scheduler: RxScheduler,
        analytics: AnalyticsManager,
        private val dataSource: AlertsDataSource
    ) : AppViewModel(application, scheduler, analytics) {

        companion object {
            private val logger = AppLogger.get(this)
        }

        val busyCounter = AtomicInteger(0)

        val selectionsLive = MutableLiveData<MunicipalSettings>()

        /**
         * Setting this property uses setValue, so it belongs on the main thread. Network results
         * instead go through postValue.
         */
        var selections: MunicipalSettings?
            get() = selectionsLive.value
            set(value) {
                selectionsLive.value = value
            }

        var fetchCounts: Boolean = false

        fun onActivityCreated(intent: Intent) = apply {
            // If the parsed value is null, selectionsLive holds null and onUpdate returns early.
            val selections = intent.tryParseExtra(CACHE_KEY, MunicipalSettings::class.java)
            fetchCounts = intent.getBooleanExtra(FETCH_COUNTS, false)
            this.selections = selections
        }

        /**
         * Posts false only when no request is still counted. For example, two overlapping requests
         * leave the counter at 1 after the first finishes, so the bar stays visible.
         */
        fun checkIsBusy() {
            if (busyCounter.get() != 0) return
            isBusyLive.postValue(false)
        }

        fun fetchCounts() {

            // No request is made when counts were not asked for or when nothing was parsed.
            if (!fetchCounts) return

            val municipals = selections ?: return

            disposables.add(
                dataSource.getMunicipalsCounts(municipals)
                    .compose(scheduler.singleIo())
                    .doOnSubscribe {
                        // The counter is raised before the flag is set. That way a finishing
                        // request's checkIsBusy cannot read zero while this one is running.
                        busyCounter.getAndIncrement()
                        isBusyLive.value = true
                    }
                    .doFinally {
                        // doFinally runs after success, error or disposal, so every increment is
                        // matched by exactly one decrement.
                        busyCounter.getAndDecrement()
                        checkIsBusy()
                    }
                    .subscribe(
                        { selections -> selectionsLive.postValue(selections) },
                        { error -> logger.w("fetchCounts failed", error) }
                    )
            )
        }
    }

    class Adapter(
        context: Context
    ) : ListAdapter<FeatureLayerSettings, RecyclerView.ViewHolder>(diffCallback) {

        companion object {
            private val diffCallback = object : DiffUtil.ItemCallback<FeatureLayerSettings>() {

                override fun areItemsTheSame(
                    oldItem: FeatureLayerSettings,
                    newItem: FeatureLayerSettings
                ): Boolean {
                    // Identity is decided by equals on the whole item, with no separate key.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: FeatureLayerSettings,
                    newItem: FeatureLayerSettings
                ): Boolean {
                    // items are always rebound
                    return false
                }
            }
        }

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.item_two_lines_wrap_text, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // onCreateViewHolder only creates ItemViewHolder, so this check passes for every row.
            if (holder is ItemViewHolder) {
                holder.bind(item)
            }
        }

        class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            var data: FeatureLayerSettings? = null

            val primaryView: TextView = view.findViewById(R.id.text_primary)
            val secondaryView: TextView = view.findViewById(R.id.text_secondary)

            fun bind(data: FeatureLayerSettings?) {
                this.data = data
                // A null item shows empty text. A missing name or count falls back to an empty
                // name or 0, so a layer named Parks with count 12 reads "Parks: 12" and one with
                // neither reads ": 0".
                primaryView.text = data?.let {"${it.name ?: ""}: ${it.count ?: 0}"}
                // Recycled holders can carry an old second line, so it is cleared on every bind
                // before its visibility is reset.
                secondaryView.text = ""
                ViewUtil.setTextViewVisibility(secondaryView)
            }
        }
    }

    companion object {
        /**
         * Intent extra keys read in ViewModel.onActivityCreated: CACHE_KEY carries the
         * MunicipalSettings and FETCH_COUNTS carries a boolean.
         */
        const val CACHE_KEY: String = "cache_key"
        const val FETCH_COUNTS: String = "fetch_counts"
    }
}
