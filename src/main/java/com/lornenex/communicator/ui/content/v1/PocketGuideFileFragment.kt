/*
 * Lists the files of one pocket guide folder, given by its path and title arguments. A tap opens
 * PocketGuidePageActivity with that file's path and title. The list is built once in onViewCreated
 * from PocketGuideFile.listFiles, and an empty result shows the empty view.
 */
package com.lornenex.communicator.ui.content.v1

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.ListFragment
import com.lornenex.communicator.R
import com.lornenex.communicator.databinding.FragmentPocketGuideBinding
import com.lornenex.communicator.databinding.ItemPocketGuideBinding
import com.lornenex.communicator.domain.content.PocketGuideFile
import com.lornenex.core.view.setVisible

/**
 * One pocket guide tab: the files listed in the folder's manifest; a tap opens the page.
 */
class PocketGuideFileFragment : ListFragment() {

    /**
     * Set in onCreateView and used only while the view exists.
     */
    private lateinit var binding: FragmentPocketGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPocketGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing path or title falls back to an empty string, but the arguments bundle itself
        // must exist, since requireArguments throws otherwise.
        val files = PocketGuideFile(args.getString(ARG_PATH) ?: "", args.getString(ARG_TITLE) ?: "").listFiles()
        // The layout id 0 is never inflated, because getView builds or rebinds each row itself.
        listAdapter = object : ArrayAdapter<PocketGuideFile>(requireContext(), 0, files) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled row is rebound instead of being inflated again.
                val item = convertView?.let { ItemPocketGuideBinding.bind(it) }
                    ?: ItemPocketGuideBinding.inflate(layoutInflater, parent, false)
                item.itemName.text = getItem(position)?.title
                return item.root
            }
        }
        binding.emptyMessage.setText(R.string.content_empty)
        binding.emptyImage.setImageResource(R.drawable.ic_empty_content)
        binding.emptyView.setVisible(files.isEmpty())
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // Ignores any item that is not a PocketGuideFile.
        val file = l.getItemAtPosition(position) as? PocketGuideFile ?: return
        startActivity(Intent(requireContext(), PocketGuidePageActivity::class.java)
            .putExtra(PocketGuidePageActivity.ARG_PATH, file.absolutePath)
            .putExtra(PocketGuidePageActivity.ARG_TITLE, file.title))
    }

    companion object {
        private const val ARG_PATH = "path"
        private const val ARG_TITLE = "title"

        /**
         * onViewCreated reads these same path and title keys back.
         */
        fun newFragment(file: PocketGuideFile) = PocketGuideFileFragment().apply {
            arguments = bundleOf(ARG_PATH to file.absolutePath, ARG_TITLE to file.title)
        }
    }
}
