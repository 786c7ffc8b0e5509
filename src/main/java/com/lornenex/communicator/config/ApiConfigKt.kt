package com.lornenex.communicator.config

import android.net.Uri

fun Uri.applyCnTransform(config: ApiConfig): Uri {
    if (!config.isCountryChina()) {
        return this
    }
    // Swaps the domain while keeping the subdomain and port, e.g. admin.notifyco.com.example
    // becomes admin.relayco.cn.example.
    val authorityCn = authority?.replace("(notifyco|relayco)\\.(io|com)\\.example".toRegex(), "relayco.cn.example")
    return buildUpon().authority(authorityCn).build()
}
