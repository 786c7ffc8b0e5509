/*
 * Test alert notification built from a bundle, with type TEST.
 */
package com.lornenex.communicator.notification

import android.os.Bundle

class TestNotification(bundle: Bundle) : AlertNotification(NotificationType.TEST, bundle)
