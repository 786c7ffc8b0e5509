// Stand-in for the Sendbird auth module's client types.
package com.sendbird.android.auth.network.client

import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand

enum class OkHttpType(val value: String) { DEFAULT("default"), LONG("long"), BACK_SYNC("back_sync") }

internal typealias AckCallback = ResponseHandler<ReceiveSBCommand>
