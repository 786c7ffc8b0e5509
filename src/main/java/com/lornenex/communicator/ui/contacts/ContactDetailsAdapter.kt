/*
 * Shows a contact's details as a vertical stack of rows built directly inside the supplied
 * LinearLayout, not through a list widget. Assigning contact calls notifyDataSetChanged, which
 * clears the container and builds one row per position. getItem maps each flat position to the
 * name row, then the phones, the emails and a facility row. getView inflates the row and lets
 * ViewHolder bind it. ViewHolder stores itself in the tags of the row and its message button, so
 * the caller's click listeners can recover the bound item through getItem(view).
 */
package com.lornenex.communicator.ui.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.lornenex.communicator.R
import com.lornenex.communicator.config.ThemeManager
import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.util.ViewUtil
import com.lornenex.core.logger.AppLogger
import com.lornenex.core.utility.DrawableHelper
import com.lornenex.core.utility.formattedPhoneNumber

/**
 * contactName supplies the name row's text when contact is null or has no firstNameLastName.
 */
class ContactDetailsAdapter(
    context: Context,
    val container: LinearLayout,
    private val contactName: String?
) {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Used for string lookups in getItem and for resources and the theme color in
     * ViewHolder.bindView.
     */
    val appContext: Context = context.applicationContext

    var contact: ContactRecipient? = null
        set(value) {
            field = value
            // Every assignment, null included, rebuilds the whole container at once.
            notifyDataSetChanged()
        }

    /**
     * Listeners are copied onto views when a row is bound, so they must be set before contact for
     * the rows built by that assignment to use them.
     */
    var onEmailClickListener: View.OnClickListener? = null
    var onFacilityClickListener: View.OnClickListener? = null
    var onMessageClickListener: View.OnClickListener? = null
    var onPhoneClickListener: View.OnClickListener? = null

    //region ListView.Adapter Methods

    fun getItem(view: View): ContactDataItem? {
        // Works for a row view or its message button, because ViewHolder tags both. A view with no
        // tag gives null.
        val viewHolder = view.tag as ViewHolder? ?: return null
        return viewHolder.item
    }

    /**
     * Positions are laid out flat. Example: with 2 phones, 1 email and a named asset, 0 is the
     * name, 1–2 are the phones, 3 is the email and 4 is the facility. index holds the first
     * position of the current group.
     */
    fun getItem(position: Int): ContactDataItem? {
        var index = 0
        var itemCount: Int
        var itemIndex: Int

        // Falls back to the given contact name when the contact has none
        val firstNameLastName = contact?.firstNameLastName ?: contactName ?: ""
        // Then Name
        if (position == index) {
            return ContactDataItem(
                contact?.title,
                firstNameLastName,
                ItemType.NAME,
                R.drawable.ic_contact_person_24dp
            )
        }

        // Without a contact, only position 0 exists and every later position gives null.
        val contact = this.contact ?: return null

        // Then Phones
        index++
        val phones = contact.phones ?: arrayListOf()
        itemCount = phones.size
        if (itemCount > 0) {
            // itemIndex is the position relative to this group's start. Once position is past the
            // group, index advances by its size so the next group's positions are measured from
            // its own start.
            itemIndex = position - index
            if (itemIndex < itemCount) {
                val phone = phones[itemIndex]
                val item = ContactDataItem(
                    getPhoneType(phone.phoneType?.value),
                    getFormattedNumber(phone.number),
                    ItemType.PHONE,
                    R.drawable.ic_contact_phone_24dp
                )
                // Only the first phone gets a divider and an icon, so the group reads as one block
                // under a single icon.
                item.showDivider = itemIndex == 0
                item.showIcon = item.showDivider
                return item
            }
            index += itemCount
        }

        // Then Emails
        val emails = contact.emails ?: arrayListOf()
        itemCount = emails.size
        if (itemCount > 0) {
            itemIndex = position - index
            if (itemIndex < itemCount) {
                val email = emails[itemIndex]
                val item = ContactDataItem(
                    getString(R.string.contact_details_email),
                    email.address,
                    ItemType.EMAIL,
                    R.drawable.ic_contact_email_24dp
                )
                // Likewise, only the first email gets the divider and icon.
                item.showDivider = (itemIndex == 0 && index > 0)
                item.showIcon = item.showDivider
                return item
            }
            index += itemCount
        }

        // Then Facility
        val asset = contact.asset
        // A facility row exists only when the asset has a non-empty name. getCount uses the same
        // test, so the two must change together.
        val hasAsset = !TextUtils.isEmpty(asset?.name)
        if (hasAsset) {
            if (position - index == 0) {
                val item = ContactDataItem(
                    getString(R.string.contact_details_facility),
                    asset?.name,
                    ItemType.ASSET,
                    R.drawable.ic_contact_facility_24dp,
                    asset
                )
                item.showDivider = (index > 0)
                // The disclosure mark shows only when the asset has a non-empty id. The asset is
                // passed as data so a listener can read it through getItem(view).
                item.showDisclosure = !asset?.id.isNullOrEmpty()
                return item
            }
        }

        // Positions past the last row, such as getCount() itself, give null.
        return null
    }

    private fun getFormattedNumber(number: String?): String {
        return number?.formattedPhoneNumber() ?: ""
    }

    private fun getPhoneType(type: String?): String {
        // Matching ignores case, so "cell" and "Cell" both give the mobile label. A null or
        // unrecognised type gives an empty title.
        return when (type?.lowercase()) {
            "CELL".lowercase() -> getString(R.string.contact_phone_mobile)
            "BUSINESS".lowercase() -> getString(R.string.contact_phone_office)
            "HOME".lowercase() -> getString(R.string.contact_phone_home)
            "GOVERNMENT".lowercase() -> getString(R.string.contact_phone_government)
            "FAX".lowercase() -> getString(R.string.contact_phone_fax)
            "PAGER".lowercase() -> getString(R.string.contact_phone_pager)
            "BLACKBERRY".lowercase() -> getString(R.string.contact_phone_blackberry)
            else -> ""
        }
    }

    private fun getString(resId: Int): String {
        return appContext.getString(resId)
    }

    fun getCount(): Int {
        // The name row is always counted. With 2 phones, 1 email and a named asset the count is 1
        // + 2 + 1 + 1 = 5.
        val contact = this.contact ?: return 1
        var count = 1

        count += (contact.phones ?: arrayListOf()).size
        count += (contact.emails ?: arrayListOf()).size

        val asset = contact.asset
        val hasAsset = !TextUtils.isEmpty(asset?.name)
        if (hasAsset) count++

        return count
    }

    @SuppressLint("InflateParams")
    fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // A position with no item returns convertView unchanged, which is null when called from
        // notifyDataSetChanged.
        val item = this.getItem(position) ?: return convertView

        // Inflated without a parent, hence the lint suppression. addView later gives it the
        // container's default layout params.
        val view = convertView ?: inflater.inflate(R.layout.item_contact_details, null)

        (view.tag as ViewHolder? ?: ViewHolder(view)).bindView(item, this)

        return view
    }

    /**
     * Only the name row, and positions with no item, are disabled.
     */
    fun isEnabled(position: Int): Boolean {
        val item = getItem(position) ?: return false
        return (item.type == ItemType.PHONE || item.type == ItemType.EMAIL || item.type == ItemType.ASSET)
    }

    fun notifyDataSetChanged() {
        container.removeAllViews()

        val count = getCount()

        // The range is inclusive, so the loop runs count + 1 times. The last position has no item,
        // getView returns null, and nothing is added for it.
        for (i in 0..count) {
            val child = getView(i, null, container)
            if (child != null) {
                container.addView(child)
            }
        }

        // A contact with no phones, no emails and no named asset gets an empty-state row below its
        // name. With no contact at all, this row is left out.
        if (getCount() == 1 && contact != null) {
            container.addView(
                inflater.inflate(
                    R.layout.item_contact_details_empty,
                    container,
                    false
                )
            )
        }

        // The footer is always the last child.
        val footer = inflater.inflate(R.layout.item_contact_details_footer, container, false)
        container.addView(footer)
    }

    //endregion
    //region Companion Objects

    companion object {

        private val logger = AppLogger[this]

    }

    data class ContactDataItem(
        val title: String?,
        val text: String?,
        val type: ItemType,
        val iconId: Int,
        val data: Any? = null
    ) {

        /**
         * Defaults are no disclosure, no divider and a visible icon. getItem overrides them per
         * row.
         */
        var showDisclosure: Boolean = false
        var showDivider: Boolean = false
        var showIcon = true
    }

    enum class ItemType {
        NAME,
        PHONE,
        EMAIL,
        ASSET
    }

    class ViewHolder(private val itemView: View) {

        /**
         * Set on every bind, so getItem(view) returns what the row currently shows.
         */
        var item: ContactDataItem? = null

        private val iconView = itemView.findViewById<ImageView>(R.id.contact_item_icon)
        private val titleView = itemView.findViewById<TextView>(R.id.contact_item_title)
        private val textView = itemView.findViewById<TextView>(R.id.contact_item_text)
        private val messageView = itemView.findViewById<ImageButton>(R.id.contact_item_message)
        private val dividerView = itemView.findViewById<View>(R.id.contact_item_divider)
        private val disclosureView = itemView.findViewById<View>(R.id.contact_item_disclosure)

        init {
            // Tagging both views lets getItem(view) resolve the item from either a row click or a
            // message-button click.
            itemView.tag = this
            messageView.tag = this
        }

        fun bindView(item: ContactDataItem, adapter: ContactDetailsAdapter) {
            this.item = item

            val context = adapter.appContext
            val resources = context.resources
            // Icons and the message button are tinted with the theme's primary color.
            @ColorInt val themeColor = ThemeManager[context].colorPrimary

            // Icon
            if ((item.iconId != 0) && (item.showIcon)) {
                val icon = ContextCompat.getDrawable(context, item.iconId)
                iconView.setImageDrawable(DrawableHelper.tintDrawable(icon, themeColor))
            } else {
                // Rows without an icon, such as every phone after the first, get a transparent
                // image instead.
                iconView.setImageResource(android.R.color.transparent)
            }

            // Text
            titleView.text = item.title ?: ""
            textView.text = item.text ?: ""

            // Divider
            ViewUtil.setVisibility(dividerView, item.showDivider)

            // Disclosure View
            ViewUtil.setVisibility(disclosureView, item.showDisclosure)

            when (item.type) {
                ItemType.NAME -> {
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.font_size_huge)
                    )
                    titleView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(com.lornenex.core.R.dimen.font_size_large)
                    )
                    // On the name row the title holds contact.title and is hidden when empty.
                    ViewUtil.setVisibility(titleView, !TextUtils.isEmpty(titleView.text))
                }
                ItemType.PHONE -> {
                    // Phone rows have two click targets, the row and its message button, each with
                    // its own listener. The name row gets no listener.
                    itemView.setOnClickListener(adapter.onPhoneClickListener)
                    messageView.setOnClickListener(adapter.onMessageClickListener)
                    messageView.setImageDrawable(DrawableHelper.tintDrawable(messageView.drawable, themeColor))
                    ViewUtil.setVisibility(messageView, true)
                }
                ItemType.EMAIL -> {
                    itemView.setOnClickListener(adapter.onEmailClickListener)
                }
                ItemType.ASSET -> {
                    itemView.setOnClickListener(adapter.onFacilityClickListener)
                }
            }
        }

    }

    //endregion
}
