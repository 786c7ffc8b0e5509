/*
 * Fragment for editing a search; on attach it obtains its SearchEditViewModel through
 * getViewModel.
 */
package com.lornenex.communicator.ui.contacts.selection

import android.content.Context
import android.os.Bundle
import com.lornenex.communicator.ui.base.BaseFragment

/**
 * Fragment for editing a Search
 */
class SearchEditFragment : BaseFragment() {
    private lateinit var viewModel: SearchEditViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel = getViewModel(SearchEditViewModel::class.java)
    }

    companion object {
        fun newInstance(id: String? = null): SearchEditFragment {
            return SearchEditFragment().apply {
                arguments = Bundle().apply {
                    // The literal key equals SearchEditActivity.ARGS_SEARCH_ID; a null id is
                    // stored as a null string.
                    putString("SEARCH_ID", id)
                }
            }
        }
    }
}
