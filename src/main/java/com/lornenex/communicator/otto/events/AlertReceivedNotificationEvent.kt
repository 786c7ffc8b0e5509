/*
 * Event carrying the id of a received alert; alertId defaults to 0.
 */
package com.lornenex.communicator.otto.events

class AlertReceivedNotificationEvent (var alertId: Int = 0)
