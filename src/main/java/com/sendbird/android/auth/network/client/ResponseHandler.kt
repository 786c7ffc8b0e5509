/*
 * Single-method callback that receives a Response wrapping a result of type T.
 */
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.internal.utils.Response

internal fun interface ResponseHandler<T> {
    fun onResult(response: Response<T>)
}
