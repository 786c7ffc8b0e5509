/*
 * Declares a map fragment that adds no members to BaseFragment.
 */
package com.lornenex.communicator.ui.map

import com.lornenex.communicator.ui.base.BaseFragment

class EsriMapFragment : BaseFragment() {

}
