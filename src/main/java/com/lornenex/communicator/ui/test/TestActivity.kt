/*
 * Minimal activity that only logs its creation through the base activity's logger.
 */
package com.lornenex.communicator.ui.test

import android.os.Bundle
import com.lornenex.communicator.ui.base.BaseActivity

class TestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logger.d("onCreate")
    }
}
