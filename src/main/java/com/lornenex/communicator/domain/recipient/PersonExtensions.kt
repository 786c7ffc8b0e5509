/*
 * Builds display names from a Person's given and family names in two orders. Either part may be
 * missing, and the separator is added only when both are present. A Person with no name gives an
 * empty string.
 */
package com.lornenex.communicator.domain.recipient

import com.lornenex.tamarack.model.Person

val Person.firstNameLastName: String
    get() {
        val stringBuilder = StringBuilder()
        name?.givenName?.let { stringBuilder.append(it) }
        name?.familyName?.let {
            stringBuilder.append(
                if (stringBuilder.isEmpty()) {
                    it
                } else {
                    " $it"
                }
            )
        }
        return stringBuilder.toString()
    }

val Person.lastNameFirstName: String
    get() {
        val stringBuilder = StringBuilder()
        name?.familyName?.let { stringBuilder.append(it) }
        name?.givenName?.let {
            stringBuilder.append(
                if (stringBuilder.isEmpty()) {
                    it
                } else {
                    ", $it"
                }
            )
        }
        return stringBuilder.toString()
    }
