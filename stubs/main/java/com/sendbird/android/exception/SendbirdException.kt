// Stand-in for the Sendbird Chat SDK's exception types.
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(
    message: String?,
    val code: Int = 0,
    cause: Throwable? = null
) : Exception(message, cause) {
    constructor(cause: Throwable?, code: Int) : this(cause?.message, code, cause)

    override fun toString(): String = "SendbirdException{code=$code, message=$message}"
}

class SendbirdAckTimeoutException(message: String?) : SendbirdException(message, 800180)
class SendbirdConnectionCanceledException(message: String?) : SendbirdException(message, 800102)
class SendbirdConnectionClosedException(message: String?) : SendbirdException(message, 800200)
class SendbirdConnectionRequiredException(message: String?) : SendbirdException(message, 800101)
class SendbirdInvalidArgumentsException(message: String?) : SendbirdException(message, 800110)
class SendbirdMalformedDataException(message: String?) : SendbirdException(message, 800130)
class SendbirdNetworkException(message: String?, cause: Throwable?) : SendbirdException(message, 800120, cause)
class SendbirdPongTimedOutException(message: String?, code: Int, cause: Throwable?) : SendbirdException(message, code, cause)
class SendbirdQueryInProgressException : SendbirdException("Query in progress.", 800170)
class SendbirdSessionRevokedException(message: String?, code: Int, cause: Throwable?) : SendbirdException(message, code, cause)
