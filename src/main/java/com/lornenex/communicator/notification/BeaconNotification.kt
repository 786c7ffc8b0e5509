/*
 * Push model whose type is fixed to NotificationType.BEACON, built from the message Bundle.
 */
package com.lornenex.communicator.notification

import android.os.Bundle

class BeaconNotification(bundle: Bundle) : BaseNotification(
    notificationType = NotificationType.BEACON
)
