/*
 * Shows a paged list of folders and plans, narrows it by search text, and decides whether to show
 * an empty state, start a sync or open a sole plan directly. onAttach creates the main-thread
 * handler and both view models, and onViewCreated then builds the list, search bar and LiveData
 * observers, so handler and adapter use depends on both having run. Paging data goes from the view
 * model's dataSourceLive into the adapter, and the adapter's append load state then drives
 * auto-navigation, the empty check and scroll-to-top. Delayed work is posted on the shared handler
 * and dropped in onDestroyView.
 */
package com.lornenex.communicator.ui.content

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lornenex.communicator.R
import com.lornenex.communicator.database.content.RootNodeEntity
import com.lornenex.communicator.domain.content.pageTitle
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.view.ScrollingLayoutManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ContentFolderFragment : BaseFragment() {

    /**
     * Returns null when there are no arguments or no folderId string; otherwise a single-entry map
     * keyed folder_id.
     */
    override val breadcrumbAttributes: HashMap<String, Any>?
        get() {
        val bundle = arguments ?: return null
        val folderId = bundle.getString("folderId") ?: return null
        return hashMapOf("folder_id" to folderId)
    }

    internal lateinit var handler: Handler

    /**
     * Posted with a delay, so it re-checks that the fragment is still attached before touching the
     * layout manager.
     */
    private val scrollToTopRunnable = Runnable {
        if (!isAdded || isDetached) return@Runnable
        logger.d("auto-scrolling to top of list")
        layoutManager.scrollToPositionWithOffset(0, 0)
    }
    /**
     * Checks run in order: a non-empty adapter ends the check; a running sync retries after
     * CHECK_EMPTY_REDUCE_THRASH_MS; one automatic sync may be started; otherwise the empty view is
     * shown.
     */
    private val checkIsEmptyRunnable = Runnable {
        if (!isAdded || isDetached) return@Runnable
        if (adapter.snapCount() > 0) return@Runnable
        if (sharedViewModel.syncInProgress) {
            // Empty, but a sync is in progress.
            // This can mean the new or changed data may appear soon.
            scheduleCheckIsEmpty()
            return@Runnable
        }
        // compareAndSet flips didSync, so this automatic sync fires only while the flag is still
        // false. An empty search result never triggers a sync.
        if (!viewModel.isSearching && networkManager.isConnected && sharedViewModel.didSync.compareAndSet(false, true)) {
            // The paging source is empty, so trigger a sync to check for new data
            sharedViewModel.syncAndFetch(true) {
                viewModel.queryContent()
            }
            return@Runnable
        }
        configureEmpty()
    }

    /**
     * Removing first keeps at most one pending check, and it also replaces a delayed check from
     * scheduleCheckIsEmpty with an immediate one.
     */
    internal fun checkIsEmpty() {
        handler.removeCallbacks(checkIsEmptyRunnable)
        handler.post(checkIsEmptyRunnable)
    }

    /**
     * Search and plain browsing get different empty texts and images, chosen by isSearching.
     */
    private fun configureEmpty() {
        emptyMessage.setText(if (viewModel.isSearching) R.string.search_results_empty else R.string.content_empty)
        emptyImage.setImageResource(if (viewModel.isSearching) R.drawable.ic_nosearch else R.drawable.ic_empty_content)
        ViewUtil.setVisibility(listView, false)
        ViewUtil.setVisibility(emptyView, true)
    }

    private val args: Args
        get() = Args(arguments ?: Bundle())

    internal lateinit var emptyView: View
    private lateinit var emptyImage: ImageView
    private lateinit var emptyMessage: TextView
    private lateinit var searchBar: SearchView

    internal lateinit var listView: RecyclerView
    internal lateinit var layoutManager: LinearLayoutManager
    private lateinit var helper: ContentSharedHelper

    private var folderId: String? = null
    private var folderName: String? = null
    /**
     * First item from the previous settled load, compared against the next one to decide whether
     * to scroll to the top.
     */
    internal var firstListItem: RootNodeEntity? = null

    /**
     * Set once when the sole plan is opened automatically; navigateTo also reads it to pop this
     * fragment off the back stack.
     */
    internal val didAutoNavigate = AtomicBoolean(false)

    /**
     * Only used to log the interval between data submissions.
     */
    private var lastListItemsUpdated = SystemClock.elapsedRealtime()

    lateinit var networkManager: NetworkManager
    internal lateinit var adapter: ContentFolderAdapter
    lateinit var sharedViewModel: ContentSharedViewModel
    lateinit var viewModel: ContentFolderViewModel

    /**
     * A node with a non-empty rootNodeId is treated as a plan and opens the page fragment;
     * otherwise it opens another folder fragment with no title. A null node is ignored.
     */
    internal fun navigateTo(node: RootNodeEntity?) {
        if (node == null) return

        ViewUtil.hideSoftKeyboard(this)

        if (node.rootNodeId.isNotEmpty()) {
            // Use the auto-navigation as a clue to pop the folder view from the stack
            val popTo = if (didAutoNavigate.get()) R.id.contentFolderFragment else -1
            val popToInclusive = popTo != -1
            val pageDirections = ContentPageFragment.PageDirections(
                R.id.contentFolderToPageFragment,
                ContentPageFragment.Args(node.bucketId, node.rootNodeId, node.pageTitle(), didAutoNavigate.get())
            )
            logger.d("navigateTo node: ${node.rootNodeId}")
            findNavController().navigate(
                pageDirections.actionId,
                pageDirections.arguments,
                NavOptions.Builder()
                    .setPopUpTo(popTo, popToInclusive)
                    .build()
            )
        } else {
            logger.d("navigateTo folder: ${node.folderId}")
            findNavController().navigate(
                FolderDirections(node.folderId, null)
            )
        }
    }

    /**
     * Title precedence: argument title, then the given name, then the stored folderName, then the
     * default string. With no argument title and name "Plans A", the title is "Plans A".
     */
    private fun onFolderName(name: String?) {
        setTitle(args.folderName ?: name ?: folderName ?: getString(R.string.nav_plans))
    }

    /**
     * The default argument reads the current LiveData value, so a refreshLive event re-submits the
     * same paging data. The busy flag is cleared before the submit.
     */
    private fun onListItemsUpdated(items: PagingData<RootNodeEntity>? = viewModel.dataSourceLive.value) {
        if (isDetached) return
        if (items == null) return

        logger.d("onListItemsUpdated: ${SystemClock.elapsedRealtime() - lastListItemsUpdated}ms since last update")
        lastListItemsUpdated = SystemClock.elapsedRealtime()

        viewModel.updateBusyLive(false)
        adapter.submitData(viewLifecycleOwner.lifecycle, items)
    }

    /**
     * Used while a sync runs, so the empty check repeats about once per second instead of on every
     * load.
     */
    private fun scheduleCheckIsEmpty() {
        handler.removeCallbacks(checkIsEmptyRunnable)
        handler.postDelayed(checkIsEmptyRunnable, CHECK_EMPTY_REDUCE_THRASH_MS)
    }

    internal fun scrollToTopDelayed() {
        handler.removeCallbacks(scrollToTopRunnable)
        handler.postDelayed(scrollToTopRunnable, 100)
    }

    /**
     * Reacts only when the append state changes and is NotLoading, which is when a page load has
     * settled. collectLatest cancels handling of an older state if a newer one arrives. The UI
     * work is switched to Main.
     */
    private fun setupAdapterStateListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.append }
                .filter { it.append is LoadState.NotLoading }
                .flowOn(Dispatchers.Default)
                .collectLatest {
                    withContext(Dispatchers.Main) {
                        // Check if we can automatically open the only plan, when not the task root
                        // and having one item
                        if (activity?.isTaskRoot != true && adapter.itemCount == 1 && !viewModel.isSearching && !sharedViewModel.syncInProgress) {
                            // Resolve if the folder is a plan vs a folder
                            val firstItem = adapter.firstOrNull
                            val isPlan = firstItem != null && firstItem.rootNodeId.isNotEmpty()
                            // compareAndSet lets this fragment auto-navigate only once, even if
                            // more load states arrive.
                            if (isPlan && didAutoNavigate.compareAndSet(false, true)) {
                                navigateTo(firstItem)
                                // Skip the rest of the update after navigating away
                                return@withContext
                            }
                        }

                        if (adapter.isEmpty) {
                            checkIsEmpty()
                        } else {
                            ViewUtil.setVisibility(listView, true)
                            ViewUtil.setVisibility(emptyView, false)
                            viewModel.getFolderName()
                        }

                        // Example: the previous first id was A and the new one is B. If the first
                        // visible position is 0 or 1, the list scrolls to the top after 100 ms. If
                        // the user is at position 5, the scroll position is kept.
                        val before = firstListItem
                        val after = adapter.firstOrNull
                        val firstMoved = before != null && after != null && before.rootNodeId != after.rootNodeId
                        val alreadyAtTop = layoutManager.findFirstVisibleItemPosition() <= 1
                        if (firstMoved && alreadyAtTop) {
                            scrollToTopDelayed()
                        }
                        firstListItem = after
                    }
                }
        }
    }

    private fun setupContentView(rootView: View) {
        val context = requireContext()

        emptyView = rootView.findViewById(R.id.emptyView)
        emptyImage = rootView.findViewById(R.id.emptyImage)
        emptyMessage = rootView.findViewById(R.id.emptyMessage)
        listView = rootView.findViewById(R.id.contentView)
        layoutManager = ScrollingLayoutManager(requireActivity(), false, 50f)
        rootView.findViewById<SwipeRefreshLayout>(R.id.refreshContainer).run {
            // The spinner is cleared at once. A sync and re-query happen only when connected;
            // offline the pull does nothing.
            setOnRefreshListener {
                isRefreshing = false
                if (networkManager.isConnected) {
                    sharedViewModel.syncAndFetch(true) {
                        viewModel.queryContent()
                    }
                }
            }
        }

        // Item clicks go through navigateTo, the same path as auto-navigation.
        adapter = ContentFolderAdapter(object : ContentFolderAdapter.OnItemClickListener {
            override fun onClick(node: RootNodeEntity?) {
                navigateTo(node)
            }
        })

        listView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        listView.layoutManager = layoutManager
        listView.adapter = adapter
        setupAdapterStateListener()
    }

    private fun setupSearchBar(rootView: View) {
        searchBar = rootView.findViewById(R.id.search_widget)

        // Each text change emits either the text with leading spaces trimmed or "", which clears
        // the search. " a" trims to length 1, so it emits "". "ab " emits "ab " with the trailing
        // space kept.
        val observable = Observable.create<String> { emitter ->
            searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Null or empty text also hides the keyboard after 100 ms.
                    if (newText?.isEmpty() != false) {
                        handler.postDelayed({
                            ViewUtil.hideSoftKeyboard(this@ContentFolderFragment)
                        }, 100)
                    }
                    // Only search once at least two non-blank characters are entered
                    if (!newText.isNullOrBlank() && newText.trim().length >= 2) {
                        emitter.onNext(newText.trimStart())
                    } else {
                        emitter.onNext("")
                    }
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    ViewUtil.hideSoftKeyboard(this@ContentFolderFragment)
                    return false
                }
            })
        }
        // Debouncing on the computation scheduler means queryContent runs on that scheduler, 100
        // ms after typing pauses. The subscription is held in disposables.
        val observer = observable
            .debounce(100, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribe(
                { searchText ->
                    viewModel.queryContent(searchText)
                },
                { err ->
                    logger.w("unable to search content", err)
                }
            )

        disposables.add(observer)
    }

    /**
     * The handler and view models are created here because the runnables, the search callback and
     * onViewCreated all use them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        handler = Handler(Looper.getMainLooper())
        sharedViewModel = getViewModel(ContentSharedViewModel::class.java, true)
        viewModel = getViewModel(ContentFolderViewModel::class.java, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_content_folder, container, false)
    }

    override fun onDestroyView() {
        // Clears every pending runnable and message so that none runs against views that are being
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // helper is assigned in onViewCreated, which runs before onResume.
        helper.updateViewState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers below deliver data, because
        // onListItemsUpdated submits to it.
        setupContentView(view)
        setupSearchBar(view)

        helper = ContentSharedHelper(this).onCreate(view)

        viewModel.folderNameLive.observe(viewLifecycleOwner) { onFolderName(it) }
        viewModel.dataSourceLive.observe(viewLifecycleOwner) { onListItemsUpdated(it) }
        viewModel.refreshLive.observe(viewLifecycleOwner) {
            onListItemsUpdated()
        }

        val args = args
        folderId = args.folderId
        folderName = args.folderName
        // The view model's folderId is assigned after the observers are registered.
        viewModel.folderId = folderId
        onFolderName(folderName)
    }

    /**
     * NavDirections for the folder-to-folder action. The secondary constructor always marks the
     * target as not root.
     */
    class FolderDirections(
        private val navActionId: Int,
        private val args: Args
    ) : NavDirections {
        constructor(folderId: String?, folderName: String?) : this(
            navActionId = R.id.contentFolderToFolderFragment,
            args = Args(folderId, folderName, false)
        )

        override val actionId: Int
            get() = navActionId

        override val arguments: Bundle
            get() = args.bundle
    }

    /**
     * Wraps a navigation bundle. The folder name is stored under the key "title", and missing
     * booleans read as false.
     */
    class Args(val bundle: Bundle) {
        constructor(folderId: String?, folderName: String?, isRoot: Boolean) : this(Bundle().apply {
            putString("folderId", folderId)
            putString("title", folderName)
            putBoolean("isRoot", isRoot)
        })

        val folderId: String? = bundle.getString("folderId")
        val folderName: String? = bundle.getString("title")
        val isRoot: Boolean = bundle.getBoolean("isRoot", false)
        val fromDrawer: Boolean = bundle.getBoolean("from_drawer", false)
    }

    companion object {
        /**
         * Delay between empty checks while a sync is in progress.
         */
        private const val CHECK_EMPTY_REDUCE_THRASH_MS = 1000L
    }
}
