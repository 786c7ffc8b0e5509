/*
 * Holds one bucket id with its checksum, as listBuckets reads them.
 */
package com.lornenex.communicator.database.content

data class Bucket(val bucketId: String, val checksum: String)
