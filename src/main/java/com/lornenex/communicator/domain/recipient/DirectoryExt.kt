package com.lornenex.communicator.domain.recipient

import android.content.Context

import com.lornenex.communicator.R
import com.lornenex.handweave.model.Directory
import com.lornenex.tamarack.model.FindContactRequest

/**
 * Well-known directory GUIDs and pseudo directories.
 * This is used to interact with HK.
 */
class DirectoryExt : Directory() {

    companion object {

        /**
         * The well-known internal directory ID.
         */
        const val LEGACY_INTERNAL_ID: String = "00000000-0000-0000-0000-000000000000"

        /**
         * The well-known default public directory ID.
         */
        const val LEGACY_PUBLIC_ID: String =  "11111111-1111-1111-1111-111111111111"


        /**
         * Gets the classification string for the given directory ID.
         * We only really care about this for legacy/default directory IDs.
         */
        fun getClassification(directoryId: String?): String? {
            // Only the two well-known IDs map to a classification. Any other directory ID, or
            // null, gives null.
            return when(directoryId) {
                LEGACY_INTERNAL_ID -> "Internal"
                LEGACY_PUBLIC_ID -> "Public"
                else -> null
            }
        }

        /**
         * Gets the classification for the given directory ID as a [FindContactRequest.UserTypeEnum].
         * We only really care about this for legacy/default directory IDs.
         */
        fun getClassificationType(directoryId: String?): FindContactRequest.UserTypeEnum? {
            // Mirrors getClassification, so the string and enum forms must stay in step for the
            // same two IDs.
            return when(directoryId) {
                LEGACY_INTERNAL_ID -> FindContactRequest.UserTypeEnum.INTERNAL
                LEGACY_PUBLIC_ID -> FindContactRequest.UserTypeEnum.PUBLIC
                else -> null
            }
        }


        /**
         * Creates a pseudo single-Hickory directory.
         *
         * This is used when there is only a single default directory.
         */
        fun getSingleHickory(context: Context): Directory {
            // Reuses the internal ID, which is also the default directoryId that GroupRecipient
            // starts with.
            return Directory()
                .id(LEGACY_INTERNAL_ID)
                .name(context.getString(R.string.contacts_and_groups))
                .addClassificationItem("Internal")
                .source("pseudo-single")
        }


        /**
         * Creates two directories that kind of represent the split directory.
         * This is used to provide a directory selection option.
         */
        fun getSplitHickory(context: Context): List<Directory> {
            // Each classification item repeats the string that getClassification returns for that
            // directory's ID. Internal comes first, then public.
            return listOf(
                // Default Internal directory.
                Directory()
                    .id(LEGACY_INTERNAL_ID)
                    .name(context.getString(R.string.directory_internal))
                    .addClassificationItem("Internal")
                    .source("pseudo-split"),

                // Default Public directory.
                Directory()
                    .id(LEGACY_PUBLIC_ID)
                    .name(context.getString(R.string.directory_public))
                    .addClassificationItem("Public")
                    .source("pseudo-split")
            )
        }
    }
}
