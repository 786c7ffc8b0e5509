package com.lornenex.communicator.ui.content

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.lornenex.communicator.database.content.RootNodeEntity

/** Maps a query term to the folder's paged data source; the function the term is switch-mapped by. */
class ContentFolderViewModelCallback(
	private val viewModel: ContentFolderViewModel
) : (String) -> LiveData<PagingData<RootNodeEntity>> {
	override fun invoke(term: String) = viewModel.createDataSourceLive(term)
}
