package com.lornenex.communicator.util

/**
 * Enum for the standard types of dialogs.
 */
enum class DialogType {
  /**
   * Picks the buttons that create() adds. The positive button is OK, Retry or Yes.
   */
  OKOnly,
  OkCancel,
  RetryCancel,
  YesNo
}
