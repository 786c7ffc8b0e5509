package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap

internal class AckDispatcher(val context: SendbirdAuthContext) {
    private val handlers: MutableMap<String, RequestHolder> = ConcurrentHashMap()

    /**
     * Notifies the ack result to the specific waiting handler and removes it.
     * For batched acks, every waiting request with a lower numeric ID is notified as well.
     */
    fun ackReceived(command: ReceiveSBCommand): Boolean {
        Logger.dev(">> AckDispatcher::ackReceived(${command.requestId}), in payload: ${command.requestIdInPayload}")
        // An ack without its own request ID falls back to the payload ID, but only for
        // ack-required types with a non-empty payload ID; otherwise nothing is dispatched.
        val reqIdNotNull: String = command.requestId ?: let {
            if (command.commandType.isAckRequired && command.requestIdInPayload.isNotEmpty()) {
                command.requestIdInPayload // not null
            } else {
                return false
            }
        }
        // The exact match is dispatched and removed first, so the batched sweep below cannot
        // notify it a second time.
        val singleRequestDispatched = dispatch(reqIdNotNull, command)

        if (command.commandType.isBatchedAck) {
            Logger.dev(">> AckDispatcher::dispatchBatchedAck($reqIdNotNull), command: ${command.commandType}")
            this.handlers.keys
                .filter {
                    // Keys or IDs that don't parse as Long are skipped. Example: an ack for 105
                    // also completes waiting 101 and 103, while 107 keeps waiting.
                    val currReqId = command.requestId ?: command.requestIdInPayload
                    val currReqIdL = currReqId.toLongOrNull() ?: return@filter false
                    val prevReqIdL = it.toLongOrNull() ?: return@filter false
                    prevReqIdL < currReqIdL
                }
                .forEach { prevReqId ->
                    dispatch(prevReqId, command)
                }
        }
        // Reports only whether the exact ID matched; requests completed by the batched sweep do
        // not count.
        return singleRequestDispatched
    }

    /**
     * Caches the request as value with request ID as key and response handler.
     */
    fun add(command: SendSBCommand, lambda: ResponseHandler<ReceiveSBCommand>) {
        Logger.dev(">> AckDispatcher::add(${command.requestId})")
        handlers[command.requestId] = RequestHolder(command.requestId, lambda, command.payload, command.cancelOnSocketDisconnection)
    }

    /**
     * Clears the request queue. After that, sends fail for original waiters.
     */
    fun cancelAll() {
        Logger.dev(">> AckDispatcher::cancelAll")
        // The holders are copied and each one removed from the map before callbacks run, so a
        // request added from a callback survives.
        val requestHolders = handlers.values.toMutableList()
            .filter { handlers.remove(it.requestId, it) }
        for (holder in requestHolders) {
            with(holder) {
                cancelTimerAndOnResult(
                    Response.Failure(
                        SendbirdAckTimeoutException("Request[$rawRequest] was interrupted before receiving ack from the server. Maybe the connection was closed."),
                        false
                    ),
                    true
                )
            }
        }
    }

    fun dispatch(requestId: String, command: ReceiveSBCommand): Boolean {
        // Removal decides ownership: whichever of ack, error, timeout or cancel removes the holder
        // first delivers the only result.
        return handlers.remove(requestId)?.also { handler ->
            if (command.requestId.isNullOrEmpty()) {
                // The ack did not carry its own request ID.
                command.setMissingReqId()
            }
            handler.cancelTimerAndOnResult(Response.Success(command), true)
        } != null
    }

    /**
     * Notifies the exception to the handler found by the request ID and removes it.
     */
    fun error(e: SendbirdException, requestId: String) {
        Logger.dev(">> AckDispatcher::error($requestId)")
        handlers.remove(requestId)?.cancelTimerAndOnResult(Response.Failure(e, false), true)
    }

    /**
     * Notifies the exception to handlers that allow interruption by the closed socket connection.
     */
    fun socketDisconnected() {
        Logger.dev(">> AckDispatcher::socketDisconnected")
        handlers.values.toMutableList()
            .filter { it.cancelOnSocketDisconnection }
            .forEach { holder ->
                handlers.remove(holder.requestId)?.also {
                    it.cancelTimerAndOnResult(
                        Response.Failure(
                            SendbirdAckTimeoutException("Request[${it.rawRequest}] was interrupted before receiving ack from the server. Maybe the connection was closed."),
                            false
                        ),
                        true
                    )
                }
            }
    }

    inner class RequestHolder(
        val requestId: String,
        private val handler: ResponseHandler<ReceiveSBCommand>,
        val rawRequest: String,
        val cancelOnSocketDisconnection: Boolean,
    ) {
        /**
         * The timer starts when the holder is built, so the timeout counts from add(). Example: 10
         * seconds gives 10000 ms.
         */
        private val timeoutScheduler = run {
            val timeout = context.authOptions.wsResponseTimeoutSec
            val timeoutMillis = java.util.concurrent.TimeUnit.SECONDS.toMillis(timeout)
            TimeoutScheduler(
                "arm-rh",
                timeoutMillis,
                timeoutMillis,
                false
            ) {
                Logger.dev(">> AckDispatcher::onTimeout($requestId)")
                // If an ack already removed this holder, the timeout does nothing.
                handlers.remove(requestId)?.also {
                    it.cancelTimerAndOnResult(Response.Failure(
                        SendbirdAckTimeoutException("ack timeout[$rawRequest]"), false), false)
                }
            }.apply {
                once()
            }
        }

        fun cancelTimerAndOnResult(response: Response<ReceiveSBCommand>, stop: Boolean) {
            timeoutScheduler.stop(stop)
            handler.onResult(response)
        }
    }
}
