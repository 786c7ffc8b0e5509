/*
 * Wraps callback-based Sendbird SDK calls and backend SendbirdApi calls as RxJava Single or
 * Completable streams, turning each resulting GroupChannel into a ChannelModel for the current
 * user. Channel creation is the longest path. Members are split into batches of 100 and the first
 * batch goes into the create call, made either through the backend incident endpoint or the SDK.
 * onNextMemberBatch then adds the remaining batches one by one through addParticipants, and the
 * channel's metadata is written last. Several methods call blockingGet inside their create block,
 * so subscribing blocks the subscribing thread until the nested calls finish.
 */
package com.lornenex.communicator.data

import com.lornenex.communicator.config.SharedPrefManager
import com.lornenex.communicator.domain.chat.ChannelModel
import com.lornenex.communicator.domain.chat.groupChannel
import com.lornenex.communicator.service.chat.SendbirdWrapper
import com.lornenex.communicator.service.chat.getSendbirdWrappedException
import com.lornenex.core.api.ApiClient
import com.lornenex.core.api.DataSource
import com.lornenex.core.logger.AppLogger
import com.lornenex.tamarack.api.SendbirdApi
import com.lornenex.tamarack.model.CreateIncidentEventGroupChannelRequest
import com.lornenex.tamarack.model.GetFilteredChannelsResponseAllOfItem
import com.lornenex.tamarack.model.RemoveChatUsersFromChannelRequest
import com.lornenex.tamarack.model.UpdateGroupChannelRequest
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.MemberStateFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelUpdateParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.MutedMemberFilter
import com.sendbird.android.user.query.OperatorFilter
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * Implements calls to the Sendbird SDK, except those for OpenChannel.
 */
class SendbirdDataSource(
    private val sendbird: SendbirdWrapper,
    private val prefs: SharedPrefManager,
    apiClient: ApiClient
) : DataSource<SendbirdApi>(SendbirdApi::class.java, apiClient) {

    companion object {
        /**
         * Shared by every instance for logging swallowed or diagnostic errors.
         */
        private val logger = AppLogger.get(this)
        /**
         * Error message used whenever a ChannelModel carries no groupChannel to act on.
         */
        private const val CHANNEL_REQUIRED = "GroupChannel is required"
    }

    /**
     * Emits only the access token from the backend authentication response.
     */
    fun authenticate() = api.sendBirdAuthenticate().map { it.accessToken }

    /**
     * Emits the channel as a ChannelModel, loading metadata first if the channel has none cached.
     */
    fun fetchChannel(channelId: String): Single<ChannelModel> = Single.create { emit ->
        sendbird.getChannel(channelId) { channel, ex ->
            if (channel != null) {
                // refresh the channel to get fresh metadata, if it is not yet loaded
                if (channel.cachedMetaData.isEmpty()) {
                    // Errors from refresh and getAllMetaData are ignored, and the model is emitted
                    // from whatever state the channel holds afterwards.
                    channel.refresh { _ ->
                        channel.getAllMetaData { _, _ ->
                            emit.onSuccess(
                                ChannelModel.from(channel, currentUserId = currentUserId())
                            )
                        }
                    }
                } else {
                    emit.onSuccess(
                        ChannelModel.from(channel, currentUserId = currentUserId())
                    )
                }
            } else {
                // The SDK may report no channel and no exception, so a generic SendbirdException
                // stands in to keep the Single from hanging.
                emit.onError(
                    ex ?: SendbirdException("failed to fetch channel")
                )
            }
        }
    }

    /**
     * Requests a page of up to 25 channels for the event; pass the paging token from a previous
     * response to continue, or null for the first page.
     */
    fun fetchChannelsForEventId(eventId: String, token: String? = null): Single<GetFilteredChannelsResponseAllOfItem> {
        return api
            .getFilteredChannels(25, eventId, token)
            .map { it.item }
    }

    /**
     * Mutable cursor over the member batches, shared by every recursive onNextMemberBatch call for
     * one channel creation.
     */
    data class MemberBatchData(
        var channel: GroupChannel,
        var memberIds: List<String>,
        var memberBatches: List<List<String>>,
        var batchIndex: Int
    ) {
        /**
         * Returns the batch at batchIndex and then advances it; with 3 batches and batchIndex 1 it
         * yields batch 1, then batch 2, then null.
         */
        fun nextBatch() = memberBatches.getOrNull(batchIndex++)?.toHashSet()
    }

    fun createChannel(
        name: String,
        ownerId: String,
        tenantId: String,
        memberIds: List<String>,
        isSuper: Boolean = false,
        metadata: MutableMap<String, String> = LinkedHashMap()
    ): Single<ChannelModel> {

        // split the members into batches of at most 100
        val memberBatches: MutableList<List<String>> = ArrayList()
        // The do-while always adds at least one batch, so an empty member list still yields one
        // empty batch for the create params.
        var i = 0
        do {
            memberBatches.add(
                memberIds.subList(
                    i * 100,
                    min(i * 100 + 100, memberIds.size)
                )
            )
            // With 250 members this yields the ranges 0–100, 100–200 and 200–250 and stops at i =
            // 3; exactly 200 members give two batches, because 200 < 200 is false.
            i++
        } while (i * 100 < memberIds.size)

        val singleCreate = Single.create<GroupChannel> { emit ->
            val p = GroupChannelCreateParams().apply {
                this.name = name
                operatorUserIds = listOf(ownerId)
                customType = tenantId
                // Only the first batch is sent with the create request; the rest are invited
                // afterwards, starting at index 1.
                userIds = memberBatches[0]
                this.isSuper = isSuper
            }

            // Non-super channels with an eventId in their metadata are created by the backend;
            // every other channel is created directly through the SDK.
            if (!isSuper && metadata.containsKey("eventId")) {
                // create the incident channel through the backend API
                val request = CreateIncidentEventGroupChannelRequest()
                    .title(p.name)
                    .operatorUserIds(p.operatorUserIds)
                    .participantUserIds(p.userIds)
                    .eventId(metadata["eventId"])

                try {
                    // Blocks on the backend call; a missing item or channelUrl throws here and
                    // ends up in the catch below like any API failure.
                    val channelUrl = api.createIncidentChannel(request).blockingGet().item!!.channelUrl!!
                    // The backend returns only a URL, so the channel object is loaded from the SDK
                    // before batching continues.
                    GroupChannel.getChannel(channelUrl) { channel, ex ->
                        channel?.let {
                            // batchIndex starts at 1 because batch 0 was already included at
                            // creation.
                            onNextMemberBatch(MemberBatchData(it, memberIds, memberBatches, batchIndex = 1), emit)
                        } ?: run {
                            emit.onError(ex ?: SendbirdException("failed to create channel"))
                        }
                    }
                } catch (e: Exception) {
                    // Errors are wrapped into the Sendbird exception type before they reach
                    // subscribers.
                    emit.onError(e.getSendbirdWrappedException())
                }
            } else {
                sendbird.createChannel(p) { channel, ex ->
                    channel?.let {
                        onNextMemberBatch(MemberBatchData(it, memberIds, memberBatches, batchIndex = 1), emit)
                    } ?: run {
                        emit.onError(ex ?: SendbirdException("failed to create channel"))
                    }
                }
            }
        }

        // The caller's metadata map is modified in place, gaining tenantId and ownerId before it
        // is written to the channel.
        return singleCreate.flatMap { channel ->
            metadata["tenantId"] = tenantId
            metadata["ownerId"] = ownerId
            updateChannelMetadata(channel, metadata)
        }
    }

    /**
     * Adds one batch per call and recurses until nextBatch returns null, so a 250-member creation
     * nests two levels, each blocking on addParticipants.
     */
    private fun onNextMemberBatch(
        data: MemberBatchData,
        emit: SingleEmitter<GroupChannel>
    ) {

        // remember the channel in case we need to delete it due to error
        val channel: GroupChannel = data.channel
        // The channel is captured before the batch is added so that the delete in the catch block
        // can use its URL.
        val nextBatch = data.nextBatch()
        if (nextBatch == null) {
            emit.onSuccess(channel)
            return
        }

        try {
            // add the batch to the channel
            val ch = addParticipants(
                ChannelModel.from(
                    channel,
                    currentUserId = currentUserId()
                ),
                nextBatch,
                data.memberIds.size
            ).blockingGet()
            // Later batches must be added to the re-fetched channel returned by addParticipants,
            // not to the earlier instance.
            data.channel = ch.groupChannel!!
            // recursively call again. note: onNextMemberBatch() checks whether we need to
            // handle the next batch or are finished.
            onNextMemberBatch(data, emit)

        } catch (e: Exception) {
            // A Completable's blockingGet returns the error or null, so a non-null value means the
            // half-built channel could not be removed.
            val ex = deleteChannel(channel.url).blockingGet()
            if (ex != null) {
                // fail silently: failed to delete incomplete channel!
                logger.w("failed to delete incomplete channel", ex.getSendbirdWrappedException())
            }
            // The subscriber receives the original batch error, not the deletion error.
            emit.onError(e.getSendbirdWrappedException())
        }
    }


    /**
     * Prefers the SDK's connected user and falls back to the id stored in preferences when no user
     * is connected.
     */
    fun currentUserId(): String? = sendbird.currentUser?.userId ?: prefs.chatUserId
    /**
     * Deletes through the backend rather than the SDK, keyed by channel URL.
     */
    fun deleteChannel(channelId: String) = api.deleteChatChannel(channelId)

    /**
     * The model is built before the error check but emitted only when adding the operator
     * succeeded.
     */
    fun addOperator(model: ChannelModel, toAdd: String): Single<ChannelModel> {
        return Single.create { emit ->
            model.groupChannel?.apply {
                addOperators(listOf(toAdd)) { ex ->
                    val newChannel = ChannelModel.from(this, currentUserId = currentUserId())
                    if (ex == null) {
                        emit.onSuccess(newChannel)
                    } else {
                        emit.onError(ex)
                    }
                }
            } ?: emit.onError(IllegalArgumentException(CHANNEL_REQUIRED))
        }
    }

    /**
     * Converts the channel to a super channel if needed, invites the given users, then re-fetches
     * the channel so the result carries fresh state and metadata.
     */
    fun addParticipants(
        model: ChannelModel,
        toAdd: HashSet<String>,
        totalMembers: Int
    ): Single<ChannelModel> {
        return Single.create<ChannelModel> { emit ->
            model.groupChannel?.apply {
                // Blocks until any conversion finishes; a failed conversion stops the invite.
                val ex = convertToSuperIfNecessary(model, totalMembers).blockingGet()
                if (ex != null) {
                    emit.onError(ex.getSendbirdWrappedException())
                    return@create
                }

                // Taking the ids from a HashSet means each user is invited only once per call.
                invite(toAdd.toList()) { ex2 ->
                    val newChannel = ChannelModel.from(this, currentUserId = currentUserId())
                    if (ex2 == null) {
                        emit.onSuccess(newChannel)
                    } else {
                        emit.onError(ex2)
                    }
                }
            } ?: emit.onError(IllegalArgumentException(CHANNEL_REQUIRED))
        }.flatMap {
            // A zero delay on the computation scheduler still moves the emission onto a
            // computation thread.
            fetchChannel(it.id).delay(0, TimeUnit.MILLISECONDS, Schedulers.computation())
        }
    }

    fun convertToSuperIfNecessary(model: ChannelModel, totalMembers: Int): Completable {
        // Converts only above 100 members: 150 triggers the backend update, while 100 completes at
        // once. A model without a groupChannel also counts as not super.
        return if (totalMembers > 100 && model.groupChannel?.isSuper != true) {
            api.updateGroupChannel(
                model.id,
                UpdateGroupChannelRequest().isSuper(true)
            )
        } else {
            Completable.complete()
        }
    }

    /**
     * Never fails once a channel is present: metadata errors are only logged, and the result falls
     * back to the inviter's id and then to an empty string.
     */
    fun getOwnerId(model: ChannelModel): Single<String> {
        return Single.create { emit ->
            model.groupChannel?.apply {
                // fall back to the inviter's user id if there is no owner metadata
                val ownerKey = "ownerId"
                getMetaData(listOf(ownerKey)) { map, ex ->
                    if (ex != null) {
                        logger.e("getOwnerId error", ex)
                    }
                    emit.onSuccess(map?.get(ownerKey) ?: inviter?.userId ?: "")
                }
            } ?: emit.onError(IllegalArgumentException(CHANNEL_REQUIRED))
        }
    }

    /**
     * Adapts the SDK hide callback so that a null exception completes the stream.
     */
    fun hideChannel(channel: GroupChannel): Completable {
        return Completable.create { emit ->
            channel.hide { ex ->
                if (ex == null) {
                    emit.onComplete()
                } else {
                    emit.onError(ex)
                }
            }
        }
    }

    /**
     * Same adaptation as hideChannel, applied to leaving the channel.
     */
    fun leaveChannel(channel: GroupChannel): Completable {
        return Completable.create { emit ->
            channel.leave { ex ->
                if (ex == null) {
                    emit.onComplete()
                } else {
                    emit.onError(ex)
                }
            }
        }
    }

    /**
     * Loads every member page by page, operators first and then alphabetically, with 100 members
     * per page.
     */
    fun listParticipants(model: ChannelModel): Single<List<Member>> {
        return Single.create { emit ->
            model.groupChannel?.apply {
                val list: MutableList<Member> = ArrayList()
                val queryParams = MemberListQueryParams(
                    MemberListQuery.Order.OPERATOR_THEN_MEMBER_ALPHABETICAL,
                    OperatorFilter.ALL,
                    MutedMemberFilter.ALL,
                    MemberStateFilter.ALL,
                    null, // nickname
                    100
                )
                val query: MemberListQuery = createMemberListQuery(queryParams)
                // Each call blocks until one page arrives; the loop ends when no page is left or a
                // page fails, so a failure can return a partial list.
                while (memberQueryNext(query, list)) {
                    logger.d("listParticipants - loaded members ${list.size} of $memberCount")
                }
                emit.onSuccess(list)
            } ?: emit.onError(IllegalArgumentException(CHANNEL_REQUIRED))
        }
    }

    /**
     * Appends one page to the list and tells the caller whether another page should be requested.
     */
    private fun memberQueryNext(query: MemberListQuery, list: MutableList<Member>): Boolean {
        return when {
            !query.hasNext -> false
            else -> try {
                val hasNext = Single.create<Boolean> { emit ->
                    query.next { members, ex ->
                        if (members != null) {
                            list.addAll(members)
                            emit.onSuccess(query.hasNext)
                        } else {
                            logger.e("memberQueryNext error", ex)
                            // A failed page is logged and treated as the end of the list instead
                            // of failing listParticipants.
                            emit.onSuccess(false)
                        }
                    }
                }.blockingGet()
                hasNext!!
            } catch (e: Exception) {
                logger.e("memberQueryNext error", e)
                false
            }
        }
    }

    /**
     * Reloads the channel from the server, and the model is emitted only when the refresh
     * succeeds.
     */
    fun refreshChannel(model: ChannelModel): Single<ChannelModel> {
        return Single.create { emit ->
            model.groupChannel?.apply {
                refresh { ex ->
                    val newChannel = ChannelModel.from(this, currentUserId = currentUserId())
                    if (ex == null) {
                        emit.onSuccess(newChannel)
                    } else {
                        emit.onError(ex)
                    }
                }
            } ?: emit.onError(IllegalArgumentException(CHANNEL_REQUIRED))
        }
    }

    /**
     * Mirrors addOperator: the model is emitted only when the SDK reports no error.
     */
    fun removeOperator(model: ChannelModel, toRemove: String): Single<ChannelModel> {
        return Single.create { emit ->
            model.groupChannel?.apply {
                removeOperators(listOf(toRemove)) { ex ->
                    val newChannel = ChannelModel.from(this, currentUserId = currentUserId())
                    if (ex == null) {
                        emit.onSuccess(newChannel)
                    } else {
                        emit.onError(ex)
                    }
                }
            } ?: emit.onError(IllegalArgumentException(CHANNEL_REQUIRED))
        }
    }

    /**
     * Removes members through the backend, then re-fetches the channel so that the emitted model
     * reflects the new member list.
     */
    fun removeParticipants(model: ChannelModel, toRemove: HashSet<String>): Single<ChannelModel> {
        val request = RemoveChatUsersFromChannelRequest().userIds(toRemove.toList())
        return Single.create<ChannelModel> { emit ->
            val ex = api.removeChatChannelMembers(model.id, request).blockingGet()
            if (ex == null) {
                emit.onSuccess(model)
            } else {
                emit.onError(ex.getSendbirdWrappedException())
            }
        }.flatMap {
            fetchChannel(model.id).delay(0, TimeUnit.MILLISECONDS, Schedulers.computation())
        }
    }

    /**
     * Changes only the channel name, and emits the updated channel the SDK returns.
     */
    fun updateChannel(channel: GroupChannel, name: String): Single<ChannelModel> {
        return Single.create { emit ->
            val p = GroupChannelUpdateParams()
            p.name = name
            channel.updateChannel(p) { updatedChannel, ex ->
                if (updatedChannel != null) {
                    emit.onSuccess(
                        ChannelModel.from(
                            updatedChannel,
                            currentUserId = currentUserId()
                        )
                    )
                } else {
                    emit.onError(ex ?: SendbirdException("failed to update channel"))
                }
            }
        }
    }

    /**
     * Writes the given keys to the channel metadata; the updated map is only logged, and the model
     * is built from the passed channel object.
     */
    fun updateChannelMetadata(channel: GroupChannel, map: Map<String, String>): Single<ChannelModel> {
        return Single.create { emit ->
            channel.updateMetaData(map) { updatedMap, ex ->
                if (ex == null) {
                    logger.d("updateChannelMetadata: $updatedMap")
                    emit.onSuccess(
                        ChannelModel.from(
                            channel,
                            currentUserId = currentUserId()
                        )
                    )
                } else {
                    emit.onError(ex)
                }
            }
        }
    }
}
