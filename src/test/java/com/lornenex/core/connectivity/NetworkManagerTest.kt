/*
 * Checks that NetworkManager's reachability follows whether a loopback port accepts connections:
 * true while a server socket listens on it, false once the socket is closed.
 */
package com.lornenex.core.connectivity

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkManagerTest {

    @Test
    fun reachabilityFollowsWhetherTheLocalAddressAcceptsConnections() {
        val network = NetworkManager.get(RuntimeEnvironment.getApplication())
        NetworkManager.reachableHost = "127.0.0.1"

        // Port 0 lets the system choose a free port, with a backlog of 1, bound to 127.0.0.1. That
        // port then becomes reachablePort.
        val server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        NetworkManager.reachablePort = server.localPort
        // use closes the socket when the block ends, so the check below probes a port that no
        // longer listens.
        server.use { assertTrue(network.isReachable()) }

        assertFalse(network.isReachable())
    }
}
