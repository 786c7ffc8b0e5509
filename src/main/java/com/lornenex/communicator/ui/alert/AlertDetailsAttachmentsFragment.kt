/*
 * Shows the files attached to an alert's message in a grid and opens a file when it is tapped.
 * onAttach fetches the AlertDetailsViewModel. onViewCreated then builds the FilesAdapter, sends
 * its clicks to onAttachmentClick, and subscribes to alertSettingsLive so that each new value
 * replaces the grid contents. A tapped file opens in an in-app viewer chosen from its MIME type,
 * or is handed to OpenHelper when no viewer matches.
 */
package com.lornenex.communicator.ui.alert

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lornenex.communicator.R
import com.lornenex.communicator.ui.base.BaseFragment
import com.lornenex.communicator.ui.core.ImageViewerActivity
import com.lornenex.communicator.ui.core.ItemOffsetDecoration
import com.lornenex.communicator.ui.core.MediaPlayerActivity
import com.lornenex.communicator.ui.files.FilesAdapter
import com.lornenex.communicator.util.MediaUtil
import com.lornenex.communicator.util.OpenHelper
import com.lornenex.tamarack.model.AlertSettings

class AlertDetailsAttachmentsFragment : BaseFragment() {
    
    private lateinit var viewModel: AlertDetailsViewModel
    private lateinit var adapter: FilesAdapter
    
    /**
     * The view model is obtained here, before onViewCreated runs, because the adapter needs its
     * Glide request manager and the observer needs its live data.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = getViewModel(AlertDetailsViewModel::class.java)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_alert_details_attachments, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridView = view.findViewById<RecyclerView>(R.id.grid_view)
        
        adapter = FilesAdapter(
            context = requireContext(),
            requestManager = viewModel.glideRequestManager
        ).also {
            it.clickListener = object : FilesAdapter.ItemClickListener {
                override fun onItemClick(item: FilesAdapter.Item?) {
                    onAttachmentClick(item)
                }
            }
        }
        gridView.setAdapter(adapter)
        gridView.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.margin_standard))
        
        // Observing with viewLifecycleOwner ties the subscription to the view, so it stops when
        // the view is destroyed and a recreated view subscribes afresh.
        viewModel.alertSettingsLive.observe(viewLifecycleOwner) { this.onAlertSettingsChanged(it) }
    }

    private fun onAlertSettingsChanged(alertSettings: AlertSettings?) {
        // Null settings are ignored, and the grid keeps showing whatever it already had.
        if (isAdded && !isDetached && alertSettings != null) {
            // An alert with no message or no file list clears the grid instead of leaving the
            // previous files in place.
            adapter.setData(alertSettings.message?.files ?: emptyList())
        }
    }
    
    private fun onAttachmentClick(item: FilesAdapter.Item?) {
        val context = context ?: return
        val uri = item?.uri ?: return
        val uriString = uri.toString()
        // The item's own content type takes priority. The type is worked out from the URI only
        // when that content type is null.
        val mimeType = item.contentType ?: MediaUtil.getMimeType(context, uri)
        
        // The checks run in order, so the first category that matches picks the viewer. A type
        // that matches none of them falls through to OpenHelper.
        when {
            MediaUtil.isImage(mimeType) -> ImageViewerActivity.Args(uriString).launch(context)
            MediaUtil.isVideo(mimeType) -> MediaPlayerActivity.Args(uriString, 0).launch(context)
            // Audio uses the same player as video, with an extra true argument.
            MediaUtil.isAudio(mimeType) -> MediaPlayerActivity.Args(uriString, 0, true).launch(context)
            else -> OpenHelper.openUri(context, uri, mimeType)
        }
    }
}
