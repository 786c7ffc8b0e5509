/*
 * Possible sync outcomes; the test helpers use Success, Failed and Retried.
 */
package com.lornenex.communicator.database.sync

enum class SyncStatusEnum{ Success, Failed, Incomplete, InProgress, Retried, Unknown }
