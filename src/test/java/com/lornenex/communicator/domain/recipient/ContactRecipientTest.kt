package com.lornenex.communicator.domain.recipient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A directory contact and the same person as a chat member. */
class ContactRecipientTest {

    @Test
    fun theDirectoryContactIsFoundByItsChatMemberInAHashSet() {
        val contact = ContactRecipient.Builder(1002).apply { credentialId = 202; firstName = "Sam"; lastName = "Ortiz" }.build()
        val member = ContactRecipient.fromMember(202, "Sam", "Ortiz")

        assertEquals(contact, member)
        assertTrue(member in hashSetOf(contact))
    }
}
