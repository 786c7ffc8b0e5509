/*
 * An alerts tab with no members beyond those inherited from IncidentDetailsTabFragment.
 */
package com.lornenex.communicator.ui.incident.events.details

class IncidentDetailsAlertsFragment : IncidentDetailsTabFragment()
