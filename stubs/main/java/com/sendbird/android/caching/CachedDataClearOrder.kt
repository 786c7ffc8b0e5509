// Stand-in for the Sendbird Chat SDK's local cache clear order.
package com.sendbird.android.caching

enum class CachedDataClearOrder { MESSAGE_COLLECTION_ACCESSED_AT }
