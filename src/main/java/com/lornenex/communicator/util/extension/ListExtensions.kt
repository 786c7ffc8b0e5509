package com.lornenex.communicator.util.extension

import com.lornenex.tamarack.CollectionFormats

/**
 * The list as an admin API query value, sent comma-joined.
 */
fun List<String>.toHkCsv(): CollectionFormats.CSVParams = CollectionFormats.CSVParams(this)
