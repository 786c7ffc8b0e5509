/*
 * Holds the display state of one list row: identity, labels, presence time, selection flags,
 * drawable resource ids and an arbitrary tag. Getters that take a Context turn the stored numbers
 * into drawables or presence text on demand, and equality rests on id alone. Builder subclasses
 * map a domain object to an item, possibly null, and ListMode decodes a stored integer into list
 * behavior.
 */
package com.lornenex.communicator.ui.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.core.utility.DateHelper
import org.joda.time.DateTime
import java.util.Objects

open class SelectableItem {

    abstract class Builder<T> {
        abstract fun build(item: T): SelectableItem?
    }

    enum class ListMode constructor(val value: Int) {
        LOCKED(0),
        SELECTABLE(1),
        BROWSABLE(2);

        companion object {

            private val listModeMap = SparseArray<ListMode>()

            init {
                for (listMode in ListMode.values()) {
                    listModeMap.put(listMode.value, listMode)
                }
            }

            fun fromInt(i: Int): ListMode {
                // Unknown values fall back to SELECTABLE, so fromInt(7) returns SELECTABLE rather
                // than null.
                return listModeMap.get(i) ?: SELECTABLE
            }
        }

        val isLocked: Boolean
            get() = this == LOCKED

        val isSelectable: Boolean
            get() = this == SELECTABLE

        val isBrowsable: Boolean
            get() = this == BROWSABLE
    }

    var id: String? = null
    var name: String? = null
    var subtitle: String? = null
    /**
     * NEVER (-1) and NOW (0) are sentinels; getLastSeenText reads any other value as epoch
     * milliseconds.
     */
    var lastSeen: Long = NEVER
    var tag: Any? = null

    var isClickable = true
    var isSelected: Boolean = false

    var buttonDrawableId: Int = 0
    var isEnabled: Boolean = false
    var disclosureDrawableId: Int = 0

    val legacyId: Int?
        get() {
            // Tries the id as an integer first, then the hkId of a contact or group tag; id "42"
            // gives 42, while id "abc" with any other tag gives null.
            id?.toIntOrNull()?.let { return it }
            (tag as? ContactRecipient)?.hkId?.let { return it.toInt() }
            (tag as? GroupRecipient)?.hkId?.let { return it.toInt() }
            return null
        }

    fun getButtonDrawable(context: Context): Drawable? {
        // Zero means no drawable, so no resource lookup is attempted.
        return if (buttonDrawableId != 0) {
            context.getDrawable(buttonDrawableId)
        } else null
    }

    val isActive: Boolean
        get() = lastSeen == NOW

    fun getLastSeenText(context: Context): String? {
        return when {
            lastSeen == NEVER -> null
            lastSeen == NOW -> context.getString(R.string.online)
            else -> DateHelper.formatRelativeTime(DateTime(lastSeen), context)
        }
    }

    fun getDisclosureDrawable(context: Context): Drawable? {
        return if (disclosureDrawableId != 0) {
            context.getDrawable(disclosureDrawableId)
        } else null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectableItem) {
            return false
        }
        // Only id is compared, so two items with null ids are equal; hashCode hashes the same
        // field so the two stay consistent.
        return id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hashCode(id)
    }

    companion object {
        const val NEVER: Long = -1
        const val NOW: Long = 0
    }
}
