package com.lornenex.communicator.domain.content

import com.lornenex.communicator.database.content.RootNodeEntity
import com.lornenex.core.utility.getIso2Letter
import com.lornenex.walnut.model.ContentBucket
import com.lornenex.walnut.model.ContentFileInfo
import com.lornenex.walnut.model.ContentNode
import com.lornenex.walnut.model.LanguageInfo
import java.util.Locale

/**
 * Resolve a page title.
 */
fun ContentNode.pageTitle(): String? {
    // An empty title falls back to the content, and null is returned when both are empty.
    return if (title.isNullOrEmpty().not()) { title } else { content.takeIf { it.isNullOrEmpty().not() } }
}

/**
 * Resolve a page title.
 */
fun RootNodeEntity.pageTitle(): String? {
    return if (title.isNullOrEmpty().not()) { title } else { content.takeIf { it.isNullOrEmpty().not() } }
}

/**
 * Create a unique identifier for a content file.
 */
fun ContentFileInfo.buildIdentifier(): String {
    // Construct the identifier.
    val fileSize = fileSize ?: 0L
    val filename = filename ?: "unknown"
    val mimeType = mimeType ?: "unknown"

    val fileToken = fileSize.toString() + "-" + filename + "-" + mimeType
    // Hex of the 32-bit String hashCode, so files with the same size, name and type share an
    // identifier. A hash of -1 gives "ffffffff".
    val hashCode = String.format("%x", fileToken.hashCode())

    // Build the identifier.
    return (hashCode + "-" + (filename)).replace(" ", "")
}

/**
 * Rendezvous with the Walnut file checksum table.
 */
fun ContentBucket.fileChecksumTable(): Map<String, String>? {
    // Only the "pub" version entry is read.
    return versionTable?.get("pub")?.fileChecksumTable
}

/**
 * Rendezvous with contained Walnut language information.
 */
fun ContentBucket.languageTable(): Map<String, LanguageInfo>? {
    return versionTable?.get("pub")?.languageTable
}

/**
 * Obtain a complete set of file identifiers.
 */
fun ContentBucket.getAllFileIds(): Set<String> {
    return fileChecksumTable()?.keys ?: setOf()
}

/**
 * Obtain a complete set of node identifiers from the given language.
 */
fun ContentBucket.getAllNodeIds(lang: String = preferredLang()): Set<String> {
    return nodeChecksumTable(lang)?.keys ?: setOf()
}

/**
 * Extract Walnut language information for the given language.
 */
fun ContentBucket.languageInfo(lang: String = preferredLang()): LanguageInfo? {
    return languageTable()?.get(lang)
}

/**
 * Extract the node checksum table from the given language.
 */
fun ContentBucket.nodeChecksumTable(lang: String = preferredLang()): Map<String, String>? {
    return languageInfo(lang)?.nodeChecksumTable
}

/**
 * Resolve the preferred language by way of the user's preferences.
 */
fun ContentBucket.preferredLang(): String {
    // The fallback order is the system language, then its ISO 2-letter code, then "en", then the
    // first table key. A missing table gives "en".
    val languageTable = languageTable() ?: return "en"
    // Find the first language code.
    val languageCode = languageTable.entries.firstOrNull()?.key ?: "en"
    // Mirror the preferred language.
    val systemLocale = Locale.getDefault()

    if (languageTable.containsKey(systemLocale.language)) {
        return systemLocale.language
    } else if (languageTable.containsKey(systemLocale.getIso2Letter())) {
        return systemLocale.getIso2Letter()
    } else if (languageTable.containsKey("en")) {
        return "en"
    }
    return languageCode
}

/**
 * Obtain the root checksum for the given language, or null when there is no root node.
 */
fun ContentBucket.rootChecksum(lang: String = preferredLang()): String? {
    // Returns null when the bucket has no root node, or when the language or its checksum table is
    // missing.
    val rootNodeId = rootNodeId ?: return null
    return languageInfo(lang)?.nodeChecksumTable?.get(rootNodeId)
}
