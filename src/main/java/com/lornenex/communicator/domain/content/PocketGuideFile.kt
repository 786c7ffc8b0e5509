/*
 * Represents a pocket guide page or folder on disk. Its relative path is resolved against the
 * folder whose manifest listed it. listFiles reads that folder's JSON manifest, links each listed
 * entry to the folder as its parent, keeps the entries that exist on disk and sorts them by title.
 * Equality and hashing use the stored path, while ordering and toString use the title.
 */
package com.lornenex.communicator.domain.content

import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.GsonHelper
import java.io.File

class PocketGuideFile(val path: String, val title: String = "") : Comparable<PocketGuideFile> {
  constructor(file: File) : this(file.absolutePath)

  // Directory whose manifest listed this file; the path is resolved against it
  private var parent: PocketGuideFile? = null

  /**
   * With no parent, File(null, path) uses the path as given, which is the absolute path passed to
   * the File constructor; otherwise the path is resolved under the parent's absolute path.
   */
  private val file: File
    get() = File(parent?.absolutePath, path)

  fun exists(): Boolean = path.isNotEmpty() && file.exists()

  val absolutePath: String
    get() = file.absolutePath

  fun isDirectory(): Boolean = path.isNotEmpty() && file.isDirectory

  /**
   * Returns an empty array if this is not an existing folder or has no manifest. A read or parse
   * failure is logged, and only the entries collected before it are returned.
   */
  fun listFiles(): Array<PocketGuideFile> {
    if (!exists()) {
      return emptyArray()
    }
    if (!isDirectory()) {
      return emptyArray()
    }
    val manifestFile = File(absolutePath, MANIFEST_FILE)
    if (!manifestFile.exists()) {
      return emptyArray()
    }

    val files = mutableListOf<PocketGuideFile>()

    try {
      manifestFile.bufferedReader().use { reader ->
        val pocketGuidePages = gson.fromJson(reader, PocketGuidePages::class.java)
        pocketGuidePages.pages.forEach { pocketGuideFile ->
          pocketGuideFile.parent = this
          if (pocketGuideFile.exists()) {
            files.add(pocketGuideFile)
          }
        }
      }
    } catch (ex: Exception) {
      logger.w("listFiles error", ex)
    }

    return files.sorted().toTypedArray()
  }

  override fun compareTo(other: PocketGuideFile): Int = title.compareTo(other.title)

  override fun equals(other: Any?): Boolean {

    if (other !is PocketGuideFile) {
      return false
    }

    if (other === this) {
      return true
    }

    // Compares the raw relative path, so entries with the same path under different parents are
    // equal.
    return path == other.path
  }

  override fun hashCode(): Int = path.hashCode()

  override fun toString() = title

  companion object {
    private const val MANIFEST_FILE = "webpages.json"
    private val logger = AppLogger.get(PocketGuideFile::class.java)
    private val gson = GsonHelper.buildGson(true)
  }

  data class PocketGuidePages(val pages: List<PocketGuideFile>)
}
