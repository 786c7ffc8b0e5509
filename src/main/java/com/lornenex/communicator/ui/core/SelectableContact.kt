/*
 * Reads a selectable item's tag as a contact recipient and, when that contact's source object is a
 * chat member, exposes that member, giving null whenever either cast fails.
 */
package com.lornenex.communicator.ui.core

import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.sendbird.android.user.Member

class SelectableContact : SelectableItem() {
    val contact: ContactRecipient?
        get() = tag as? ContactRecipient
    val member: Member?
        get() = contact?.sourceObject as? Member
}
