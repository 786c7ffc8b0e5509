/*
 * Turns an Asset's attributes into display rows for a RecyclerView. Setting asset rebuilds the row
 * list through repopulateItems and then refreshes the view. Address attributes are merged into one
 * location row. Names matched in repopulateItems get resource titles, and other names get titles
 * built from the key. Rows for the location or a phone-like key get link colouring and the shared
 * onClickListener. A clicked view maps back to its row through the holder stored in its tag.
 */
package com.lornenex.communicator.ui.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.lornenex.communicator.R
import com.lornenex.communicator.domain.facility.FacilityExtensions
import com.lornenex.core.utility.formattedPhoneNumber
import com.lornenex.tamarack.model.Asset
import com.lornenex.tamarack.model.Attribute

class FacilityDetailsAdapter(context: Context) : RecyclerView.Adapter<FacilityDetailsAdapter.ViewHolder>() {
    /**
     * One display row, with its click flags derived from key once at construction.
     */
    data class AssetDataItem(val key: String, val title: String?, val text: String?, val type: ItemType) {
        companion object {
            const val LOCATION = "KxFacilityLocation"
            const val PHONE_NUMBER = "PhoneNumber"

            val SPECIAL_CHARS = setOf('.', '_', '-', ' ')
            /**
             * Removes each character in SPECIAL_CHARS, so "Office_Phone-Number" becomes
             * "OfficePhoneNumber". That ends with "PhoneNumber" ignoring case, so isPhoneNumber is
             * true.
             */
            fun normalizeKey(key: String) = key.replace(".", "").replace("_", "").replace(" ", "").replace("-", "")
        }

        val normalizedKey = normalizeKey(key)

        val isLocation = key == LOCATION
        val isPhoneNumber = normalizedKey.endsWith(PHONE_NUMBER, ignoreCase = true)
        val isClickable = isLocation || isPhoneNumber

        /**
         * Null for non-phone rows, so bindView falls back to text. A phone row whose text is null
         * yields "" rather than null.
         */
        val phoneNumber: String?
            get() = when (isPhoneNumber) {
                true -> getFormattedNumber(text)
                else -> null
            }

        private fun getFormattedNumber(number: String?): String = number?.formattedPhoneNumber() ?: ""
    }

    /**
     * Declaration order is the primary sort key in repopulateItems, so reordering these constants
     * reorders the list.
     */
    enum class ItemType {
        LocationType, Brand, BrandGroups, Location, Area, SubArea, Other
    }

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val titleView = itemView.findViewById<TextView>(R.id.facility_item_title)
        private val textView = itemView.findViewById<TextView>(R.id.facility_item_text)
        /**
         * Captured before any link colour is applied, so a recycled holder can restore its
         * original colours.
         */
        private val defaultTextColors = textView.textColors
        var item: AssetDataItem? = null

        init {
            // Lets getItem(view) recover the bound item from the view that the click listener
            // receives.
            view.tag = this
        }

        fun bindView(item: AssetDataItem?, clickListener: View.OnClickListener?) {
            this.item = item
            titleView.text = item?.title ?: ""
            textView.text = item?.phoneNumber ?: item?.text ?: ""

            // Both branches are needed because holders are recycled. Otherwise a plain row could
            // keep an earlier row's link colour and listener.
            when (item?.isClickable == true) {
                true -> {
                    textView.setTextColor(textView.linkTextColors)
                    itemView.setOnClickListener(clickListener)
                }

                else -> {
                    textView.setTextColor(defaultTextColors)
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

    var onClickListener: View.OnClickListener? = null

    /**
     * The items are rebuilt before notifyDataSetChanged, so the refresh reads the new list.
     * Setting null clears all rows.
     */
    var asset: Asset? = null
        set(value) {
            field = value
            repopulateItems()
            notifyDataSetChanged()
        }

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val appContext: Context = context.applicationContext

    val items = mutableListOf<AssetDataItem>()

    fun getItem(position: Int) = items.getOrNull(position)

    /**
     * Works only for views created by onCreateViewHolder, whose tag holds the ViewHolder.
     */
    fun getItem(view: View) = (view.tag as ViewHolder?)?.item

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position), onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_facility_details, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Takes the first attribute with this name and a non-blank value, so blank duplicates are
     * skipped.
     */
    private fun getAttributeValue(key: String, attributes: List<Attribute>?): String? {
        return attributes?.firstOrNull { it.name == key && it.value.isNullOrBlank() == false }
                ?.value
    }

    private fun getString(@StringRes resId: Int): String = appContext.getString(resId)

    fun assembleLocationItem(attributes: List<Attribute>?): AssetDataItem? {
        val locationLines = mutableListOf<String>()

        getAttributeValue("FacilityAddress1", attributes)?.let { locationLines.add(it) }
        getAttributeValue("FacilityAddress2", attributes)?.let { locationLines.add(it) }

        val address = mutableListOf<String>()
        getAttributeValue("FacilityCity", attributes)?.let { address.add(it) }
        getAttributeValue("FacilityState", attributes)?.let { address.add(it) }
        getAttributeValue("FacilityProvince", attributes)?.let { address.add(it) }

        // joinToString uses ", ". City "Austin", state "TX" and postal code "78701" give "Austin,
        // TX 78701". A postal code alone gives "78701".
        val cityStateZip = address.joinToString().let {
            val zipCode = getAttributeValue("FacilityPostalCode", attributes)
            when {
                zipCode != null -> it + if (it.isNotBlank()) " $zipCode" else zipCode
                else -> it
            }
        }

        if (cityStateZip.isNotBlank()) {
            locationLines.add(cityStateZip)
        }

        getAttributeValue("FacilityCountry", attributes)?.let { locationLines.add(it) }

        // Joins address lines, the city line and the country with newlines. Returns null when
        // every part is missing.
        val location = locationLines.joinToString("\n")
        return when {
            location.isNotBlank() -> AssetDataItem(
                key = AssetDataItem.LOCATION,
                title = getString(R.string.facility_location),
                text = location,
                type = ItemType.Location
            )
            else -> null
        }
    }

    @Suppress("NAME_SHADOWING")
    fun assembleOtherItem(attribute: Attribute): AssetDataItem? {
        val key = attribute.name ?: return null  // If we don't have a key, we can't render an item
        if (FacilityExtensions.WELL_KNOWN_FIELDS.contains(key)) return null // Well-known fields get no generic item

        // Try to turn keys into a friendlier title by adding spaces before each uppercase char ("CamelCase" becomes "Camel Case")
        var lastChar: Char? = null
        val titleBuilder = StringBuilder()
        key.forEach { char ->
            val appendedChar = when {
                // Only the first letter of an uppercase run gets a space. "PhoneURL" builds "
                // Phone URL", which is trimmed to "Phone URL".
                char.isUpperCase() && lastChar?.isUpperCase() != true -> " $char"
                // A separator such as '_' becomes a space. The next capital then adds another
                // space, which the regex below collapses.
                AssetDataItem.SPECIAL_CHARS.contains(char) -> " "
                else -> char
            }
            titleBuilder.append(appendedChar)
            lastChar = char
        }

        return AssetDataItem(
            key = key,
            title = titleBuilder.replace("\\s+".toRegex(), " ").trim().toString(),
            text = attribute.value,
            type = ItemType.Other
        )
    }

    fun repopulateItems() {
        // A local list shadows the field. It is filled and sorted before the field's contents are
        // replaced.
        val items = mutableListOf<AssetDataItem>()
        val attributes = asset?.attributes?.toMutableList()

        // The location row is added first, but the address attributes still pass through the loop
        // below.
        assembleLocationItem(attributes)?.let { items.add(it) }

        attributes?.forEach { attr ->
            val attributeItem: AssetDataItem? = when (val name = attr.name) {
                "LocationType" -> AssetDataItem(
                    key = name,
                    title = getString(R.string.facility_location_type),
                    text = attr.value,
                    type = ItemType.LocationType
                )
                "Brand" -> AssetDataItem(
                    key = name,
                    title = getString(R.string.facility_brand),
                    text = attr.value,
                    type = ItemType.Brand
                )
                "BrandGroups" -> AssetDataItem(
                    key = name,
                    title = getString(R.string.facility_brand_groups),
                    text = attr.value,
                    type = ItemType.BrandGroups
                )
                "Area" -> AssetDataItem(
                    key = name,
                    title = getString(R.string.facility_area),
                    text = attr.value,
                    type = ItemType.Area
                )
                "SubArea" -> AssetDataItem(
                    key = name,
                    title = getString(R.string.facility_sub_area),
                    text = attr.value,
                    type = ItemType.SubArea
                )
                else -> assembleOtherItem(attr)
            }
            // Rows whose attribute has no name, or whose name is in WELL_KNOWN_FIELDS, come back
            // null and are dropped.
            attributeItem?.let { items.add(it) }
        }

        // Rows are sorted by ItemType order, then by title within a type. A null title sorts
        // before non-null ones.
        items.sortWith(compareBy({ it.type.ordinal }, { it.title }))

        // The field list is cleared and refilled in place rather than reassigned.
        this.items.clear()
        this.items.addAll(items)
    }
}
