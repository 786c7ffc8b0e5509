/*
 * Copies the enabled flags of a MessagePayloadFilter into request parameters, and each one is
 * written as the string "true".
 */
package com.sendbird.android.params.common

import java.util.HashMap

/**
 * Keys are only ever added, never removed, so a false flag leaves any entry already in params
 * unchanged.
 */
internal fun put(params: HashMap<String, String>, messagePayloadFilter: MessagePayloadFilter) {
    if (messagePayloadFilter.includeMetaArray) {
        params["with_sorted_meta_array"] = "true"
    }
    if (messagePayloadFilter.includeReactions) {
        params["include_reactions_summary"] = "true"
    }
    if (messagePayloadFilter.includeThreadInfo) {
        params["include_thread_info"] = "true"
    }
    if (messagePayloadFilter.includeParentMessageInfo) {
        params["include_parent_message_info"] = "true"
    }
}
