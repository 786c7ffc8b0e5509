/*
 * Shows a list of the user's files loaded from FilesDataSource and lets the user search it,
 * preview or pick files, or upload an image taken from the gallery or the camera. onCreate reads
 * the intent extras, registers the result launchers, binds the views and observes the nested
 * ViewModel's LiveData before the first fetchFiles. The ViewModel keeps the full loaded list in
 * allFiles and publishes whatever should be shown to fileDataLive, which onFiles renders.
 * Debounced search text is filtered against allFiles. Picked files go back to the caller as a JSON
 * list, or as a single FileModel, and a finished upload triggers a reload.
 */
package com.lornenex.communicator.ui.files

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lornenex.communicator.R
import com.lornenex.communicator.data.FilesDataSource
import com.lornenex.communicator.service.analytics.AnalyticsManager
import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.ui.core.ItemOffsetDecoration
import com.lornenex.communicator.ui.core.MediaPlayerActivity
import com.lornenex.communicator.ui.widget.BottomSheetView
import com.lornenex.communicator.ui.widget.ToolbarBuilder
import com.lornenex.communicator.util.AppViewModel
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.communicator.util.OpenHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.ConnectionFragment
import com.lornenex.core.livedata.Event
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.RetryInfo
import com.lornenex.core.utility.RxScheduler
import com.lornenex.core.utility.copy
import com.lornenex.core.utility.toGson
import com.lornenex.core.view.ViewHelper
import com.lornenex.core.view.setVisible
import com.lornenex.tamarack.model.FileDetails
import com.lornenex.tamarack.model.FileModel
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * An activity that allows the user to browse, upload and select files.
 */
class FileBrowserActivity : BaseAuthenticatedActivity(), FilesAdapter.ItemClickListener, FilesSelectionHelper.FilesSelectionListener, FilesAdapter.ItemSelectionHelper {
    companion object {
        const val TYPE_EXTRA = "type"
        const val FILE_MODEL_EXTRA = "file_model"
        const val FILE_MODELS_EXTRA = "file_models"
        const val ALLOW_MULTIPLE_EXTRA = "allow_multiple"
        const val ALLOW_UPLOAD_EXTRA = "allow_upload"
        private const val REQUEST_GALLERY_IMAGE = 202
        private const val REQUEST_CAMERA_IMAGE = 201
        /**
         * Reads the JSON list stored under FILE_MODELS_EXTRA, the same format the done action
         * writes, so callers can decode this activity's result. A null intent, a missing extra, a
         * parse exception or a null parse result all give an empty mutable list, never null.
         */
        fun tryParseFileDetails(intent: Intent?): MutableList<FileDetails> {
            if (intent != null) {
                val jsonDocument = intent.getStringExtra(FILE_MODELS_EXTRA)
                if (jsonDocument != null) {
                    // A parameterized type is needed because a plain List class loses the
                    // FileDetails element type to erasure, and Gson would then not build
                    // FileDetails objects.
                    val type = TypeToken.getParameterized(MutableList::class.java, FileDetails::class.java)
                    val gson = GsonHelper.buildGson(true)
                    var list: MutableList<FileDetails>? = null
                    try {
                        // Gson's fromJson can return null as well as throw, so both cases fall
                        // through to the empty list.
                        list = gson.fromJson(jsonDocument, type.type)
                    } catch (e: Exception) {
                        // unable to parse
                    }
                    if (list != null) {
                        return list
                    }
                }
            }

            // return empty list
            return mutableListOf()
        }
    }

    /**
     * allFiles is the unfiltered list from the last successful load. fileDataLive carries the list
     * currently shown, which may be filtered. fileUploadLive receives each uploaded FileModel.
     */
    class ViewModel(application: Application, scheduler: RxScheduler, analytics: AnalyticsManager, private val dataSource: FilesDataSource) : AppViewModel(application, scheduler, analytics) {
        /**
         * Holds the running search so that the next query can cancel it before starting.
         */
        private var lastQuery: Disposable? = null
        var allFiles: List<FileModel> = emptyList()
        val fileDataLive = MutableLiveData<List<FileModel>>()
        val fileUploadLive = MutableLiveData<FileModel>()

        /**
         * Sets isBusyLive to true when a request is subscribed and back to false in doFinally,
         * which runs on success, error or disposal. postValue can be called from any thread, so
         * the flag is updated whichever thread these callbacks run on.
         */
        private fun <T> busyTransformer(): SingleTransformer<T, T> {
            return SingleTransformer { single ->
                single.doOnSubscribe {
                    isBusyLive.postValue(true)
                }.doFinally {
                    isBusyLive.postValue(false)
                }
            }
        }

        /**
         * Loads the files of the given type, with the busy flag on while the load runs. On failure
         * it posts a retry Event whose listener calls getFiles again with the same type.
         */
        fun getFiles(type: String?) {
            disposables.add(
                dataSource.getFiles(type)
                    .compose(scheduler.singleIo())
                    .compose(busyTransformer())
                    .subscribe({
                        // allFiles is what searchFiles filters later, so it has to be updated
                        // together with the shown list.
                        allFiles = it.copy()
                        fileDataLive.value = it
                    }, {
                        retryLive.value = Event(RetryInfo(R.string.error_files_load, null, true, listener = {
                            getFiles(type)
                        }))
                    })
            )
        }

        /**
         * True only when files were loaded but the shown list is empty, meaning a search matched
         * nothing. For example, 5 loaded and 0 shown gives true, while 0 loaded gives false, so
         * the plain no-files message is used. A null shown list counts as size 0.
         */
        fun isEmptySearch(): Boolean {
            return allFiles.size > 0 && fileDataLive.value?.size ?: 0 == 0
        }

        /**
         * Filters allFiles by a case-insensitive substring of fileName. A null or blank query
         * restores the whole list. Disposing the previous search first stops an older, slower
         * result from overwriting a newer one.
         */
        fun searchFiles(query: String?) {
            // stop last search if still running
            lastQuery?.dispose()

            // filter the files by name, or restore all of them for an empty query
            lastQuery = Single.create<List<FileModel>> {
                if (query == null || query.isBlank()) {
                    it.onSuccess(allFiles.copy())
                } else {
                    // A file whose fileName is null never matches. For example, "rep" matches
                    // "Report.pdf".
                    val matches = allFiles.filter { file -> file.fileName?.contains(query, true) == true }
                    it.onSuccess(matches)
                }
            }.compose(scheduler.singleIo()).subscribe({
                fileDataLive.value = it
            })

            // Adding the subscription to disposables ties it to the ViewModel's lifetime.
            lastQuery?.let {
                disposables.add(it)
            }
        }

        /**
         * A null file is ignored. On success the uploaded model goes to fileUploadLive, which the
         * activity observes to reload the list. On failure the retry listener uploads the same
         * file again.
         */
        fun uploadFile(file: FileDetails?) {
            if (file == null) {
                return
            }

            disposables.add(
                dataSource.uploadFile(file)
                    .compose(scheduler.singleIo())
                    .compose(busyTransformer())
                    .subscribe({
                        fileUploadLive.value = it
                    }, {
                        retryLive.value = Event(RetryInfo(R.string.error_file_upload, null, true, listener = {
                            uploadFile(file)
                        }))
                    })
            )
        }
    }

    private lateinit var searchBar: SearchView
    private lateinit var refreshView: SwipeRefreshLayout
    private lateinit var listView: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyView: ViewGroup
    private lateinit var emptyImage: ImageView
    private lateinit var emptyMessage: TextView
    private lateinit var adapter: FilesAdapter
    private lateinit var viewModel: ViewModel
    private lateinit var selectionHelper: FilesSelectionHelper

    // launchers for the gallery and camera results
    private lateinit var resultGallery: ActivityResultLauncher<Intent>
    private lateinit var resultCamera: ActivityResultLauncher<Intent>
    /**
     * Both flags default to true when the intent does not set them.
     */
    private var allowMultiple: Boolean = true
    private var allowUpload: Boolean = true
    /**
     * Files chosen in multiple-selection mode. Entries are matched by their uri string, not by
     * object identity.
     */
    private var selections: MutableList<FileDetails> = mutableListOf()

    /**
     * Main-thread handler used for the delayed keyboard hiding. Its pending callbacks are cleared
     * in onDestroy.
     */
    internal lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_browser)
        ToolbarBuilder().build(this)
        ConnectionFragment.Builder().build(this)

        handler = Handler(Looper.getMainLooper())
        refreshView = findViewById(R.id.refresh_layout)
        searchBar = findViewById(R.id.search_widget)
        listView = findViewById(R.id.list_view)
        emptyView = findViewById(R.id.empty_layout)
        emptyImage = findViewById(R.id.empty_image)
        emptyMessage = findViewById(R.id.empty_message)
        progressBar = findViewById(R.id.progress_bar)
        adapter = FilesAdapter(this, Glide.with(this))
        allowMultiple = intent.getBooleanExtra(ALLOW_MULTIPLE_EXTRA, allowMultiple)
        allowUpload = intent.getBooleanExtra(ALLOW_UPLOAD_EXTRA, allowUpload)
        // Preloads the caller's earlier selection so those items show as selected.
        selections = tryParseFileDetails(intent)
        selectionHelper = FilesSelectionHelper(this, this)

        // register result handlers for the gallery and the camera
        resultGallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> processResult(REQUEST_GALLERY_IMAGE, result) }
        // registerForActivityResult must be called before the activity is started, which is why
        // both launchers are created here in onCreate.
        resultCamera = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> processResult(REQUEST_CAMERA_IMAGE, result) }

        // setup ui elements
        setupViews()

        // live data observers
        viewModel = getViewModel(ViewModel::class.java)
        // viewModel is only read by the search subscriber when a debounced query arrives, not
        // while setupViews runs, so assigning it after setupViews works.
        viewModel.isBusyLive.observe(this) { progressBar.setVisible(it == true) }
        viewModel.retryLive.observe(this) { retry(it!!) }
        viewModel.fileDataLive.observe(this) { onFiles(it) }
        // Every completed upload reloads the list so that the new file appears in it.
        viewModel.fileUploadLive.observe(this) { fetchFiles() }

        fetchFiles()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.activity_file_browser_menu, menu)
        // In single-selection mode the done item is hidden, because a pick finishes the activity
        // straight from the bottom sheet.
        if (!allowUpload) {
            menu.findItem(R.id.upload)?.isVisible = false
        }
        if (!allowMultiple) {
            menu.findItem(R.id.done)?.isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        // Stops any pending keyboard-hide callback from running after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun setupViews() {
        // files refresh swipe layout
        refreshView.setOnRefreshListener {
            // The swipe indicator is cleared at once. The progress bar driven by isBusyLive shows
            // the loading state instead.
            refreshView.isRefreshing = false
            fetchFiles()
        }

        // files list recycler view
        listView.adapter = adapter
        listView.addItemDecoration(ItemOffsetDecoration(this, R.dimen.margin_standard))

        // search bar query listener
        val filterRx = Observable.create<String> { emit ->
            searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (newText != null && !newText.isBlank()) {
                        emit.onNext(newText.trimStart().toString())
                    } else {
                        // hide the keyboard once the query has been cleared
                        handler.postDelayed({ ViewUtil.hideSoftKeyboard(this@FileBrowserActivity) }, 100)
                        emit.onNext("")
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    ViewUtil.hideSoftKeyboard(this@FileBrowserActivity)
                    return false
                }
            })
        }

        // debounce the queries before searching
        disposables.add(
            filterRx.debounce(100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribe({
                    viewModel.searchFiles(it)
                }, {
                    logger.w("unable to search files", it)
                })
        )
    }

    /**
     * In multiple-selection mode a click toggles the item's membership in selections, and a null
     * item or an item that gives no FileDetails is ignored. notifyDataSetChanged redraws every
     * row, so the adapter asks isItemSelected again. In single mode a bottom sheet offers preview
     * or select.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(item: FilesAdapter.Item?) {
        if (allowMultiple) {
            val fileDetails = item?.toFileDetails() ?: return
            if (isItemSelected(item)) {
                // Removes every entry with the same uri string, including duplicates.
                selections = selections.filter { fileDetails.uri?.toString() != it.uri?.toString() }.toMutableList()
            } else {
                selections.add(fileDetails)
            }

            adapter.notifyDataSetChanged()
        } else {
            // allow the user to decide if they want to select or preview the file
            BottomSheetView.show(
                this,
                items = listOf(
                    BottomSheetView.Item(this, textId = R.string.file_preview) { previewItem(item) },
                    BottomSheetView.Item(this, textId = R.string.file_select) { selectItem(item) }
                )
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isValid = true
        // A rapid repeat tap is swallowed and reported as handled.
        if (ViewHelper.isDoubleClick()) {
            return true
        }

        when (item.itemId) {
            R.id.upload -> {
                // reset double click
                ViewHelper.resetDoubleClick()
                isValid = false
            }

            R.id.gallery -> {
                selectImageFromGallery()
            }

            R.id.photo_camera -> {
                captureImageFromCamera()
            }

            R.id.done -> {
                // The selection is returned as JSON, which tryParseFileDetails can decode.
                val resultIntent = Intent().putExtra(FILE_MODELS_EXTRA, selections.toGson())
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }

        return isValid
    }

    /**
     * Fetches the files of the type given in the intent.
     */
    fun fetchFiles() {
        viewModel.getFiles(intent.getStringExtra(TYPE_EXTRA))
    }

    /**
     * Handles the results of the camera and gallery requests.
     */
    private fun processResult(requestCode: Int, result: ActivityResult): Boolean {
        // Cancelled or failed results are ignored. The camera branch passes no data to the helper,
        // while the gallery branch passes the returned intent.
        if (result.resultCode != Activity.RESULT_OK) {
            return false
        }

        when (requestCode) {
            REQUEST_CAMERA_IMAGE -> selectionHelper.onCaptureImageFromCamera()
            REQUEST_GALLERY_IMAGE -> selectionHelper.onSelectImageFromGallery(result.data)
            else -> return false
        }

        return true
    }

    /**
     * Launches the camera to capture an image.
     */
    fun captureImageFromCamera() {
        // Nothing is launched when the helper returns no intent.
        resultCamera.launch(selectionHelper.captureImageFromCamera() ?: return)
    }

    /**
     * Launches a chooser to select an image from the gallery.
     */
    fun selectImageFromGallery() {
        val intent = selectionHelper.selectImageFromGallery() ?: return
        resultGallery.launch(Intent.createChooser(intent, getString(R.string.attach_select_image)))
    }

    /**
     * Callback from the selection helper once a gallery or camera image is ready. The file is
     * uploaded, and a null file is ignored by uploadFile.
     */
    override fun onFileSelected(file: FileDetails?) {
        logger.d("onFileSelected: $file")
        viewModel.uploadFile(file)
    }

    /**
     * Previews the item in viewer if available
     */
    fun previewItem(item: FilesAdapter.Item?) {
        val uri = item?.uri ?: return
        val uriStr = uri.toString()
        // The item's own content type is preferred. Only when it is null is the type looked up
        // from the uri.
        val mimeType = item.contentType ?: MediaUtil.getMimeType(this, uri)

        // display the uri in an image viewer, media player or open it externally
        when {
            MediaUtil.isImage(mimeType) -> ImageViewerActivity.Args(uriStr).launch(this)
            MediaUtil.isVideo(mimeType) -> MediaPlayerActivity.Args(uriStr, 0).launch(this)
            MediaUtil.isAudio(mimeType) -> MediaPlayerActivity.Args(uriStr, 0, true).launch(this)
            else -> {
                OpenHelper.openUri(this, uri, mimeType)
            }
        }
    }

    /**
     * Selects the item and finishes the activity
     */
    fun selectItem(item: FilesAdapter.Item?) {
        // If the item's source is not a FileModel, the activity still finishes with RESULT_OK, but
        // the extra is null.
        val fileModel = item?.source as? FileModel
        setResult(Activity.RESULT_OK, Intent().putExtra(FILE_MODEL_EXTRA, fileModel?.toGson()))
        finish()
    }

    /**
     * Called when the data changes
     */
    fun onFiles(files: List<FileModel>?) {
        // A null list is ignored. The empty view and the list are shown in turn, and isEmptySearch
        // decides between the no-search-results and the no-files icon and message.
        files ?: return
        adapter.setData(files)

        // determine if files are available
        val isEmpty = files.isEmpty()
        emptyView.setVisible(isEmpty)
        listView.setVisible(!isEmpty)

        // configure empty image and message
        emptyImage.setImageResource(if (viewModel.isEmptySearch()) R.drawable.ic_nosearch else R.drawable.ic_attachment_file)
        emptyMessage.setText(if (viewModel.isEmptySearch()) R.string.empty_search_results else R.string.files_no_files_available)
    }

    override fun isItemSelected(item: FilesAdapter.Item?): Boolean {
        // Compares uri strings, so two uris that are both null also count as a match.
        return selections.any { it.uri?.toString() == item?.uri?.toString() }
    }
}
