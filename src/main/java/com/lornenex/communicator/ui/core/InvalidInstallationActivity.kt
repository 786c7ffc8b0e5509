package com.lornenex.communicator.ui.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lornenex.communicator.config.MobileInstaller
import com.lornenex.communicator.databinding.ActivityInvalidInstallationBinding
import com.lornenex.core.utility.InstallationHelper

/**
 * Shown instead of the app when its resources are incomplete; the button opens the store the app
 * came from, to install it again.
 */
class InvalidInstallationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInvalidInstallationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.invalidButtonPlayStore.setOnClickListener {
            startActivity(MobileInstaller.buildIntents(null, InstallationHelper.installerSource(this)).first())
        }
    }
}
