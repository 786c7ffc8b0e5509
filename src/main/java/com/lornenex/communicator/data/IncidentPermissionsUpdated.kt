/*
 * An empty class with no state, so only its type carries meaning.
 */
package com.lornenex.communicator.data

class IncidentPermissionsUpdated
