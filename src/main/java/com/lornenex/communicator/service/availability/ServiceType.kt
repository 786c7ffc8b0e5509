/*
 * Identifies which availability implementation is active, NONE or GMS.
 */
package com.lornenex.communicator.service.availability

enum class ServiceType {
    NONE,
    GMS
}
