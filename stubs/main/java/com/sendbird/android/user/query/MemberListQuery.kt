// Stand-in for the Sendbird Chat SDK's member list query.
package com.sendbird.android.user.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.Role
import com.sendbird.android.handler.MembersHandler
import com.sendbird.android.internal.stub.Session
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member

enum class OperatorFilter { ALL, OPERATOR, NONOPERATOR }

enum class MutedMemberFilter { ALL, MUTED, UNMUTED }

class MemberListQuery internal constructor(private val channel: GroupChannel, private val params: MemberListQueryParams) {
    private var offset = 0

    var hasNext = true
        private set

    var isLoading = false
        private set

    /**
     * Unlike the Sendbird SDK, which answers a next() called while a page is still loading with a
     * query-in-progress error, this stub starts another load on every call.
     */
    fun next(handler: MembersHandler) {
        isLoading = true
        Session.run({
            channel.read(Session.channelJson(channel.url))
            val all = channel.members.filter { m ->
                when (params.operatorFilter) {
                    OperatorFilter.OPERATOR -> m.role == Role.OPERATOR
                    OperatorFilter.NONOPERATOR -> m.role != Role.OPERATOR
                    else -> true
                } && when (params.mutedMemberFilter) {
                    MutedMemberFilter.MUTED -> m.isMuted
                    MutedMemberFilter.UNMUTED -> !m.isMuted
                    else -> true
                } && m.nickname.startsWith(params.nicknameStartsWithFilter.orEmpty(), ignoreCase = true)
            }.sortedWith(
                if (params.order == Order.OPERATOR_THEN_MEMBER_ALPHABETICAL) {
                    compareBy<Member> { it.role != Role.OPERATOR }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.nickname }
                } else compareBy(String.CASE_INSENSITIVE_ORDER) { it.nickname }
            )
            all.drop(offset).take(params.limit).also {
                offset += it.size
                hasNext = offset < all.size
            }
        }) { page, e ->
            isLoading = false
            handler.onResult(page, e)
        }
    }

    enum class Order { MEMBER_NICKNAME_ALPHABETICAL, OPERATOR_THEN_MEMBER_ALPHABETICAL }
}
