/*
 * Turns installer entries from the mobile config into Intents that open a store or install page.
 * buildIntents ranks installers with sort, then fills each entry's storeUri template from the
 * config's variant properties through buildIntent. When nothing is produced, it falls back to a
 * market link for this app.
 */
package com.lornenex.communicator.config

import android.content.Intent
import androidx.annotation.Keep
import androidx.core.net.toUri

@Keep
data class MobileInstaller(
    val id: String,
    val name: String,
    val storeUri: String,
    val flavors: List<String>,
    val packageName: String? = null,
    val actionName: String? = null,
    val documentation: String? = null,
) {
    fun buildIntent(properties: Map<String, String?>?): Intent {
        // Each {{key}} placeholder is replaced by its property value, lazily matching up to the
        // first closing braces; a null map, missing key or null value keeps the placeholder text,
        // e.g. "x?id={{pkg}}" with pkg=a.b gives "x?id=a.b".
        val uri = "\\{\\{(.*?)\\}\\}".toRegex().replace(storeUri) { result -> properties?.get(result.groupValues[1]) ?: result.value }.toUri()
        return Intent(actionName ?: Intent.ACTION_VIEW).setDataAndNormalize(uri).setPackage(packageName)
    }

    companion object {
        // Installers for the install source come first, then those that name a package.
        fun sort(list: List<MobileInstaller>?, installerSource: String?): List<MobileInstaller>? =
            if (installerSource == null) list?.sortedBy { if (it.packageName.isNullOrEmpty()) 1 else 0 } else list?.sortedWith(
                compareBy<MobileInstaller> { if (it.packageName == installerSource) 0 else 1 }
                    .thenBy { if (it.packageName.isNullOrEmpty()) 1 else 0 })

        fun buildIntents(config: MobileConfigResponse?, installSource: String?): List<Intent> = mutableListOf<Intent>().apply {
            val variantProperties = config?.variantProperties
            sort(config?.variantInstallers, installSource)?.forEach { installer -> add(installer.buildIntent(variantProperties)) }

            // Reached when the config is null or lists no installers, so the result is never
            // empty.
            if (isEmpty()) {
                add(Intent(Intent.ACTION_VIEW, "market://details?id=${AppConfig.getPackageId()}".toUri()))
            }
        }
    }
}
