/*
 * Shows one content page in a WebView and acts on taps inside it. The fragment reads its Args from
 * the arguments bundle and asks ContentPageViewModel to fetch the node. It then renders whatever
 * node, file info or clicked link the view model's live data emits. Node links and
 * bucket-external-id links open another instance of this page, carrying Args through
 * PageDirections. File links trigger a file-info fetch whose result opens in an image viewer or in
 * another app. Both view models are assigned in onAttach, and setupContentView and the observers
 * in onViewCreated depend on them.
 */
package com.lornenex.communicator.ui.content

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.IdRes
import androidx.core.content.FileProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.lornenex.communicator.config.AppConfig
import com.lornenex.communicator.domain.content.pageTitle
import com.lornenex.communicator.domain.translation.Translatable
import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.CustomSwipeRefreshLayout
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.ui.translation.TranslationHelper
import com.lornenex.communicator.ui.translation.TranslationViewHolder
import com.lornenex.communicator.util.ContentHelper
import com.lornenex.communicator.util.ContentLinkHelper
import com.lornenex.communicator.util.OpenHelper
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.connectivity.NetworkManager
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.walnut.model.ContentFileInfo
import com.lornenex.walnut.model.ContentNode
import java.io.File
import javax.inject.Inject

class ContentPageFragment : BaseFragment() {
  /**
   * Trail of pages leading here: it is seeded from args on the first updateCrumbs call, and the
   * current page is then appended once.
   */
  private val breadcrumbs = ArrayList<Breadcrumb>()

  /**
   * Rebuilt from the arguments on every read, so each access parses the breadcrumb JSON again; a
   * missing arguments bundle yields all-null values.
   */
  private val args: Args
    get() = Args(arguments ?: Bundle())

  private lateinit var emptyView: View
  private lateinit var helper: ContentSharedHelper

  @Inject lateinit var networkManager: NetworkManager
  lateinit var sharedViewModel: ContentSharedViewModel
  lateinit var viewModel: ContentPageViewModel
  @Inject lateinit var translationHelper: TranslationHelper
  private var webView: WebView? = null

  /**
   * Looked up through requireView on each call, so this throws when the fragment has no view.
   */
  private val attributionView get() = requireView().findViewById<View>(R.id.translation_attribution)
  private fun getTranslationViewHolder(model: Translatable) =
    TranslationViewHolder.from(attributionView, null, model)

  /**
   * Has no effect once onDestroyView has set webView to null.
   */
  private fun handleContentError() {
    val errorText = getString(R.string.content_error)
    webView?.loadDataWithBaseURL(null,
      ContentHelper.prepareContentEmptyHtml(errorText),
      "text/html; charset=utf-8", "UTF-8", null
    )
  }

  private fun launchExternalUri(uri: Uri, fileInfo: ContentFileInfo? = null) {
    OpenHelper.openUri(context, uri, fileInfo?.mimeType)
  }

  /**
   * Turns the stored file path into a content URI under the app's FileProvider authority, the
   * package id plus ".fileprovider". Image mime types open in ImageViewerActivity; any other type,
   * including a null one, goes to launchExternalUri. It returns silently when the fragment is
   * detached or when the info or its uri is null.
   */
  private fun onContentFileChanged(fileInfo: ContentFileInfo?) {
    val ctx = context ?: return
    if ((fileInfo != null) && (fileInfo.uri != null)) {
      val rawUri = Uri.parse(fileInfo.uri.toString())

      // Only the path of the stored URI is kept, and its scheme and authority are dropped.
      val file = File(rawUri.path!!)
      val uri = FileProvider.getUriForFile(ctx, AppConfig.getPackageId() + ".fileprovider", file)

      val mimeType = fileInfo.mimeType
      if (mimeType != null && mimeType.startsWith("image")) {
        ImageViewerActivity.Args(uri).launch(ctx)
      }
      else launchExternalUri(uri, fileInfo)
    }
  }

  /**
   * A null node shows the error page. A node without elements shows emptyView and returns before
   * the breadcrumbs or translation status are touched. Otherwise the generated HTML is loaded with
   * a null base URL.
   */
  private fun onContentNodeChanged(contentNode: ContentNode?) {
    if (contentNode == null) return handleContentError()

    // The title changes only when pageTitle returns non-null, so otherwise the previous title
    // stays.
    contentNode.pageTitle()?.let(::setTitle)

    val elements = contentNode.elements
    if (elements.isNullOrEmpty()) {
      ViewUtil.setVisibility(webView, false)
      ViewUtil.setVisibility(emptyView, true)
      return
    }

    updateCrumbs(node = contentNode)
    refreshTranslationStatus(contentNode, false)

    ViewUtil.setVisibility(webView, true)
    ViewUtil.setVisibility(emptyView, false)

    val html = ContentHelper.prepareContentNodeHtml(contentNode)
    logger.d("HTML:\n$html")
    webView?.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
  }

  /**
   * Link types are checked in this order: node id, file id, bucket external id, and anything else
   * is treated as an external URI. A link that matches a type but fails to parse is dropped
   * silently.
   */
  private fun onLinkClick(link: String?) {
    if (link == null) return

    logger.d("onLinkClick: $link")
    if (ContentLinkHelper.isNodeId(link)) {
      val nodeId = ContentLinkHelper.parseNodeId(link) ?: return
      val bucketId = ContentLinkHelper.parseBucketId(link)
      // The title is null, so the next page's crumb takes its title from the fetched node. No
      // breadcrumbs are passed, so the target page starts with an empty trail.
      findNavController().navigate(PageDirections(R.id.contentPageToPageFragment,
        Args(contentBucketId = bucketId, contentNodeId = nodeId, pageTitle = null)))
    }
    else if (ContentLinkHelper.isFileId(link)) {
      val fileId = ContentLinkHelper.parseFileId(link) ?: return
      // The result comes back through contentFileLive and is handled in onContentFileChanged.
      viewModel.fetchFileInfo(fileId)
    }
    else if (ContentLinkHelper.isBucketExternalId(link)) {
      val bucketExternalId = ContentLinkHelper.parseBucketExternalId(link) ?: return
      findNavController().navigate(PageDirections(R.id.contentPageToPageFragment,
        Args(null, null, null, contentBucketExternalId = bucketExternalId)))
    }
    else {
      val uri = Uri.parse(link)
      launchExternalUri(uri)
    }
  }

  /**
   * Both guards return silently; the attribution view is then bound to a Translatable built from
   * the node.
   */
  private fun refreshTranslationStatus(node: ContentNode?=null, animate: Boolean=false) {
    val ctx = context ?: return
    if (node == null) return
    getTranslationViewHolder(Translatable.from(node, ctx)).bindTranslatable(translationHelper, animate)
  }

  private fun setupContentView(rootView: View) {
    emptyView = rootView.findViewById(R.id.emptyView)
    webView = rootView.findViewById(R.id.contentView)
    // Overview mode combined with a wide viewport fits the loaded page to the screen width.
    webView?.settings?.loadWithOverviewMode = true
    webView?.settings?.useWideViewPort = true
    webView?.webViewClient = viewModel.webViewClient

    // listen for swipe down
    val refreshLayout: CustomSwipeRefreshLayout = rootView.findViewById(R.id.refreshContainer)
    refreshLayout.setOnRefreshListener {
      // The spinner is cleared at once; when offline the swipe does nothing else, and when online
      // the content is fetched again after the sync completes.
      refreshLayout.isRefreshing = false
      if (networkManager.isConnected) sharedViewModel.syncAndFetch(true) {
        viewModel.fetchContent()
      }
    }
    refreshLayout.childCallback = (object : CustomSwipeRefreshLayout.ChildCallback {
      // Pull-to-refresh starts only when the WebView is hidden or scrolled to the top; a null
      // webView returns false.
      override fun canScrollUp(): Boolean {
        val view = webView ?: return false
        return (view.visibility == View.VISIBLE) && (view.scrollY > 0)
      }
    })
  }

  /**
   * Pages opened by bucket external id have no node id and keep no crumbs. Example: args crumbs
   * [A, B] and this page C give [A, B, C]. A later call for C only updates C's bucket and title,
   * and if the args trail already ends with C, that crumb is reused.
   */
  private fun updateCrumbs(node: ContentNode?=null) {
    val contentNodeId = args.contentNodeId ?: return

    if (breadcrumbs.isEmpty()) breadcrumbs.addAll(args.breadcrumbs)
    val lastCrumb = breadcrumbs.lastOrNull()
    val newCrumb = if (lastCrumb?.nodeId == contentNodeId) lastCrumb else
      Breadcrumb(args.contentBucketId, contentNodeId, args.pageTitle)

    // Data class equality compares every field; a reused crumb is the same object, so it is not
    // added twice.
    if (lastCrumb != newCrumb)
      breadcrumbs.add(newCrumb)

    // The crumb is changed in place inside the list, so the last entry picks up the loaded node's
    // bucket and title.
    if (node?.id == contentNodeId) {
      newCrumb.bucketId = node.contentBucketId
      newCrumb.title = node.pageTitle()
    }
  }

  /**
   * Fields are var so updateCrumbs can fill them after loading; each crumb travels in the bundle
   * as a JSON string.
   */
  data class Breadcrumb(
    var bucketId: String?,
    var nodeId: String,
    var title: String?) {

    companion object {
      fun fromJson(json: String): Breadcrumb? = GsonHelper.tryParseJson(json, Breadcrumb::class.java)
      /**
       * Strings that fail to parse are skipped, not returned as nulls.
       */
      fun toCrumbs(jsonList: ArrayList<String>?): ArrayList<Breadcrumb>? {
        if (jsonList == null) return null
        return jsonList.mapNotNull(::fromJson) as ArrayList<Breadcrumb>
      }
      fun toStrings(crumbList: ArrayList<Breadcrumb>?): ArrayList<String>? =
        crumbList?.map { it.toGson() } as ArrayList<String>?
    }
  }

  /**
   * Missing ids are reported as "unknown", and the whole map is null without arguments.
   */
  override val breadcrumbAttributes: HashMap<String, Any>?
    get() {
    val bundle = arguments ?: return null
    return hashMapOf(
      Pair("bucket_id", bundle.getString(Args.KEY_CONTENT_BUCKET_ID) ?: "unknown"),
      Pair("node_id", bundle.getString(Args.KEY_CONTENT_NODE_ID) ?: "unknown"))
  }

  @SuppressLint("MissingSuperCall")
  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The shared view model is requested with shared = true and the page view model with shared =
    // false.
    sharedViewModel = getViewModel(ContentSharedViewModel::class.java, shared = true)
    viewModel = getViewModel(ContentPageViewModel::class.java, shared = false)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_content_page, container, false)

  @SuppressLint("MissingSuperCall")
  override fun onDestroyView() {
    // Later callbacks, such as the refresh check and the error page, null-check webView after this
    // point.
    webView?.destroy()
    webView = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()
    // helper is assigned in onViewCreated, which runs before onResume.
    helper.updateViewState()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This runs before the observers so that webView and emptyView exist when the first value
    // arrives.
    setupContentView(view)
    helper = ContentSharedHelper(this).onCreate(view)

    viewModel.contentNodeLive.observe(viewLifecycleOwner, {
      onContentNodeChanged(it)
    })
    viewModel.contentFileLive.observe(viewLifecycleOwner, {
      // Both handlers return early when ifNotHandled gives null.
      onContentFileChanged(it.ifNotHandled)
    })
    viewModel.linkClickedLive.observe(viewLifecycleOwner, {
      onLinkClick(it.ifNotHandled)
    })

    viewModel.fetchContentNode(args.contentBucketId, args.contentNodeId,
      args.contentBucketExternalId)
    // Adds this page's crumb using the args title before the node has loaded.
    updateCrumbs()
  }

  /**
   * The secondary constructor writes the bundle and the properties read it back, with the key
   * constants keeping the two sides in step.
   */
  class Args(val bundle: Bundle) {
    companion object {
      const val KEY_CONTENT_BUCKET_ID = "bucketId"
      const val KEY_CONTENT_NODE_ID = "nodeId"
      const val KEY_CONTENT_TITLE = "title"
      const val KEY_AUTO_NAVIGATE = "autoNavigate"
      const val KEY_BREADCRUMBS = "breadcrumbs"
      const val KEY_CONTENT_BUCKET_EXTERNAL_ID = "bucketExternalId"
    }

    /**
     * pageTitle defaults to an empty string, not null.
     */
    constructor(
      contentBucketId: String?,
      contentNodeId: String?,
      pageTitle: String? = "",
      autoNavigate: Boolean = false,
      breadcrumbs: ArrayList<Breadcrumb> = ArrayList(),
      contentBucketExternalId: String? = null
    ) : this(Bundle().apply {
      putString(KEY_CONTENT_BUCKET_ID, contentBucketId)
      putString(KEY_CONTENT_NODE_ID, contentNodeId)
      putString(KEY_CONTENT_TITLE, pageTitle)
      putBoolean(KEY_AUTO_NAVIGATE, autoNavigate)
      putStringArrayList(KEY_BREADCRUMBS, Breadcrumb.toStrings(breadcrumbs))
      putString(KEY_CONTENT_BUCKET_EXTERNAL_ID, contentBucketExternalId)
    })

    val contentBucketId: String? = bundle.getString(KEY_CONTENT_BUCKET_ID)
    val contentNodeId: String? = bundle.getString(KEY_CONTENT_NODE_ID)
    val pageTitle: String? = bundle.getString(KEY_CONTENT_TITLE)
    val autoNavigate: Boolean = bundle.getBoolean(KEY_AUTO_NAVIGATE, false)
    val breadcrumbs: ArrayList<Breadcrumb> = Breadcrumb.toCrumbs(
      bundle.getStringArrayList(KEY_BREADCRUMBS)
    ) ?: ArrayList()
    val contentBucketExternalId: String? = bundle.getString(KEY_CONTENT_BUCKET_EXTERNAL_ID)
  }

  /**
   * Passes an action id and the Args bundle to Navigation as the action's arguments.
   */
  class PageDirections(
    @IdRes private val navActionId: Int,
    private val args: Args
  ) : NavDirections {
    override val actionId: Int get() = navActionId
    override val arguments: Bundle get() = args.bundle
  }
}
