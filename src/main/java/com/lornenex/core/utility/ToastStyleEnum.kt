/*
 * Defines the visual styles for toasts, where System means the platform's default look.
 */
package com.lornenex.core.utility

enum class ToastStyleEnum {
    System, Dark, Light, Error
}
