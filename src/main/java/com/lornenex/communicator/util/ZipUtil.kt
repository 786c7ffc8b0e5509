/*
 * Extracts a zip archive into a directory and returns that directory. The URL overload buffers the
 * opened stream and hands it to the InputStream overload, which walks the entries in order. For
 * each entry it checks the entry's canonical path against the destination before writing anything,
 * creates any missing directories, and copies file contents through one reused buffer.
 */
package com.lornenex.communicator.util

import com.lornenex.communicator.R
import com.lornenex.core.logger.AppLogger
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.zip.ZipInputStream

object ZipUtil {
    /**
     * 10,240 bytes, used both for buffering the URL stream and for each read in the copy loop.
     */
    private const val BUFFER_SIZE = 10 * 1024
    private val logger = AppLogger.get(ZipUtil::class.java)

    @Throws(IOException::class)
    fun unzip(url: URL, destination: File): File {
        if (!destination.exists()) {
            destination.mkdirs()
        }

        logger.i("unzip: { file: '$url', destination: '$destination'}")

        // use closes the buffered stream, and with it the URL stream, even when extraction throws.
        return BufferedInputStream(
            url.openStream(),
            BUFFER_SIZE
        ).use { origin ->
            unzip(origin, destination)
        }
    }

    @Throws(IOException::class, SecurityException::class)
    fun unzip(stream: InputStream, destination: File): File {
        if (!destination.exists()) {
            destination.mkdirs()
        }

        // Checked after mkdirs, so an existing plain file at the destination fails here with
        // IllegalArgumentException.
        require(destination.isDirectory) { "Zip destination must be a directory" }

        ZipInputStream(stream).use { zis ->
            val data = ByteArray(BUFFER_SIZE)
            while (true) {
                val entry = zis.nextEntry ?: break
                val entryDestination = File(destination, entry.name)

                // Canonical paths resolve "..". With destination /d, the entry "../x" becomes /x
                // and is rejected, and the added separator keeps /d2/x from passing as inside /d.
                val entryDestCanonical = entryDestination.canonicalPath
                val destCanonical = destination.canonicalPath
                // Reject entries that resolve outside the destination directory
                if (entryDestCanonical != destCanonical &&
                    !entryDestCanonical.startsWith(destCanonical + File.separator)
                ) {
                    throw SecurityException(
                        "Invalid zip path: $entryDestCanonical"
                    )
                }

                // For a file entry the parent is created, since an archive need not list its
                // directories first.
                val dir = if (entry.isDirectory) entryDestination else entryDestination.parentFile
                if (!dir.isDirectory && !dir.mkdirs()) {
                    throw FileNotFoundException(
                        AppResources.getString(R.string.failed_dir_creation) + dir.absolutePath
                    )
                }
                if (entry.isDirectory) {
                    continue
                }
                FileOutputStream(entryDestination).use { out ->
                    while (true) {
                        // read returns -1 at the end of the current entry, not the whole archive.
                        val count = zis.read(data)
                        if (count == -1) {
                            break
                        }
                        out.write(data, 0, count)
                    }
                }
            }
        }
        logger.d("finished unzipping to: $destination")

        return destination
    }
}
