/*
 * Declares a map view model that holds no state or methods.
 */
package com.lornenex.communicator.ui.map

import androidx.lifecycle.ViewModel

class EsriMapViewModel : ViewModel()
{

}
