/*
 * Declares a map activity that adds no members to BaseAuthenticatedActivity.
 */
package com.lornenex.communicator.ui.map

import com.lornenex.communicator.ui.base.BaseAuthenticatedActivity

class EsriMapActivity :  BaseAuthenticatedActivity() {

}
