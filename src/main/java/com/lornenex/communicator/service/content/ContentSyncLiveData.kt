/*
 * Live sync status for ContentManager, handled entirely by SyncLiveData.
 */
package com.lornenex.communicator.service.content

import com.lornenex.communicator.service.sync.SyncLiveData

class ContentSyncLiveData(manager: ContentManager) : SyncLiveData(manager)
