/*
 * Event that wraps a TasklistNotification, held in a var so receivers can replace it.
 */
package com.lornenex.communicator.otto.events

import com.lornenex.communicator.notification.TasklistNotification

class TasklistNotificationEvent(var notification: TasklistNotification)
