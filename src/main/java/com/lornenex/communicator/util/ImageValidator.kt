package com.lornenex.communicator.util

import com.lornenex.tamarack.model.FileDetails
import java.util.regex.Pattern

/**
 * Validates images based on regex pattern
 */
class ImageValidator {
    companion object {
        /**
         * Regex to capture valid image file names.
         */
        private val IMAGE_PATTERN = Pattern.compile("([\\w]+.*(\\.(?i)(jpeg|jpg|png|gif|bmp|webp))$)")
    }

    /**
     * Validate file name for a valid image type.
     * @param fileName The file name.
     * @return True if the file name represents a valid image; False otherwise.
     */
    fun validate(fileName: String?): Boolean {
        return fileName != null && IMAGE_PATTERN.matcher(fileName).matches()
    }

    /**
     * Validate file details for a valid image type.
     * @param fileDetails The file details.
     * @return True if the file name represents or the content type is a valid image; False otherwise.
     */
    fun validate(fileDetails: FileDetails): Boolean {
        // A contentType starting with "image" is accepted even when the name has no listed
        // extension.
        return validate(fileDetails.fileName) || fileDetails.contentType?.startsWith("image") == true
    }
}
