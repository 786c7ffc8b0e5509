/*
 * Converts facility models between the Boxwood, Handweave and Tamarack types and builds display
 * text from them. Each model-to-model converter serializes the source with toGson and parses the
 * JSON into the target class, so values carry over by matching JSON field names. The toAsset
 * builders turn each non-null field into an Attribute keyed by a FacilityExtensions name. The text
 * helpers join the non-empty parts with ", " and return null when there are none. isLocationValid
 * applies range checks to the coordinates.
 */
package com.lornenex.communicator.domain.facility

import com.lornenex.boxwood.model.FacilitiesViewModel
import com.lornenex.communicator.domain.facility.FacilityExtensions.AREA
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_ADDRESS_1
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_ADDRESS_2
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_CITY
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_COUNTRY
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_LOCATION
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_NAME
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_POSTAL_CODE
import com.lornenex.communicator.domain.facility.FacilityExtensions.FACILITY_STATE
import com.lornenex.communicator.domain.facility.FacilityExtensions.LOCATION_TYPE
import com.lornenex.core.utility.GsonHelper
import com.lornenex.core.utility.toGson
import com.lornenex.handweave.model.Facility
import com.lornenex.handweave.model.FacilityConfig
import com.lornenex.tamarack.model.Asset
import com.lornenex.tamarack.model.AssetInformation
import com.lornenex.tamarack.model.Attribute
import com.lornenex.boxwood.model.Facility as BoxwoodFacility
import com.lornenex.tamarack.model.Facility as TamarackFacility

/**
 * Every JSON-based converter here passes true to toGson except Facility.toTamarack, which passes
 * false.
 */
fun BoxwoodFacility.toHandweave(): Facility =
  GsonHelper.parseJson(json = toGson(true), classOfT = Facility::class.java)

fun Facility.toTamarack(): TamarackFacility =
  GsonHelper.parseJson(json = toGson(false), classOfT = TamarackFacility::class.java)

/**
 * Adds attributes in this order: name, location type, both address lines, postal code, city,
 * state, country, area, then location. A null field adds nothing, so a facility with only an id
 * gets an Asset with no attributes.
 */
fun Facility.toAsset(): Asset =
  Asset()
    .externalId(id)
    .apply { name?.let { addAttributesItem(Attribute().name(FACILITY_NAME).value(it)) } }
    .apply { locationType?.let { addAttributesItem(Attribute().name(LOCATION_TYPE).value(it)) } }
    .apply { address1?.let { addAttributesItem(Attribute().name(FACILITY_ADDRESS_1).value(it)) } }
    .apply { address2?.let { addAttributesItem(Attribute().name(FACILITY_ADDRESS_2).value(it)) } }
    .apply { postalCode?.let { addAttributesItem(Attribute().name(FACILITY_POSTAL_CODE).value(it)) } }
    .apply { city?.let { addAttributesItem(Attribute().name(FACILITY_CITY).value(it)) } }
    .apply { state?.let { addAttributesItem(Attribute().name(FACILITY_STATE).value(it)) } }
    .apply { country?.let { addAttributesItem(Attribute().name(FACILITY_COUNTRY).value(it)) } }
    .apply { area?.let { addAttributesItem(Attribute().name(AREA).value(it)) } }
    .apply {
      // Location becomes one "latitude;longitude" attribute; for example 45.5 and -73.6 give
      // "45.5;-73.6". The second let adds it only when location is non-null.
      location
        ?.let {
          Attribute()
            .name(FACILITY_LOCATION)
            .value("${it.latitude};${it.longitude}")
        }
        ?.let { addAttributesItem(it) }
    }

/**
 * Carries over only id and name; AssetInformation.toFacility at the end maps back the same two
 * fields.
 */
fun Facility.toAssetInformation(): AssetInformation = AssetInformation().externalId(id).name(name)

fun FacilityConfig.toAssetInformation(): AssetInformation =
  AssetInformation().externalId(id).name(name)

/**
 * Builds the same attributes in the same order as Facility.toAsset, read from a FacilityConfig.
 */
fun FacilityConfig.toAsset(): Asset =
  Asset()
    .externalId(id)
    .apply { name?.let { addAttributesItem(Attribute().name(FACILITY_NAME).value(it)) } }
    .apply { locationType?.let { addAttributesItem(Attribute().name(LOCATION_TYPE).value(it)) } }
    .apply { address1?.let { addAttributesItem(Attribute().name(FACILITY_ADDRESS_1).value(it)) } }
    .apply { address2?.let { addAttributesItem(Attribute().name(FACILITY_ADDRESS_2).value(it)) } }
    .apply { postalCode?.let { addAttributesItem(Attribute().name(FACILITY_POSTAL_CODE).value(it)) } }
    .apply { city?.let { addAttributesItem(Attribute().name(FACILITY_CITY).value(it)) } }
    .apply { state?.let { addAttributesItem(Attribute().name(FACILITY_STATE).value(it)) } }
    .apply { country?.let { addAttributesItem(Attribute().name(FACILITY_COUNTRY).value(it)) } }
    .apply { area?.let { addAttributesItem(Attribute().name(AREA).value(it)) } }
    .apply {
      location
        ?.let {
          Attribute()
            .name(FACILITY_LOCATION)
            .value("${it.latitude};${it.longitude}")
        }
        ?.let { addAttributesItem(it) }
    }

fun FacilitiesViewModel.toHandweave(): Facility =
  GsonHelper.parseJson(json = toGson(true), classOfT = Facility::class.java)

fun FacilitiesViewModel.toTamarack(): TamarackFacility =
  GsonHelper.parseJson(json = toGson(true), classOfT = TamarackFacility::class.java)

fun TamarackFacility.toHandweave(): Facility =
  GsonHelper.parseJson(json = toGson(true), classOfT = Facility::class.java)

/**
 * Joins address1, address2, city, state, postalCode and country in that order, skipping null or
 * empty parts and putting ", " before every part except the first. For example, address1 "1 Main
 * St", city "Springfield" and country "US" give "1 Main St, Springfield, US". The result is null
 * when every part is missing.
 */
fun Facility.getAddressForDisplay(): String? {
  val builder = StringBuilder()

  if (address1 != null && address1!!.isNotEmpty()) {
    builder.append(address1)
  }

  if (address2 != null && address2!!.isNotEmpty()) {
    builder.append(
      if (builder.isEmpty()) {
        address2
      } else {
        ", $address2"
      },
    )
  }

  if (city != null && city!!.isNotEmpty()) {
    builder.append(
      if (builder.isEmpty()) {
        city
      } else {
        ", $city"
      },
    )
  }

  if (state != null && state!!.isNotEmpty()) {
    builder.append(
      if (builder.isEmpty()) {
        state
      } else {
        ", $state"
      },
    )
  }

  if (postalCode != null && postalCode!!.isNotEmpty()) {
    builder.append(
      if (builder.isEmpty()) {
        postalCode
      } else {
        ", $postalCode"
      },
    )
  }

  // The condition is the reverse of the earlier branches but has the same effect: the separator is
  // added only after earlier text.
  if (country != null && country!!.isNotEmpty()) {
    builder.append(
      if (builder.isNotEmpty()) {
        ", $country"
      } else {
        country
      },
    )
  }

  return if (builder.isEmpty()) null else builder.toString()
}

/**
 * Uses the same joining rule as getAddressForDisplay, but only for address1, city, state and
 * postalCode, leaving out address2 and country. For example, city "Springfield" and postalCode
 * "12345" alone give "Springfield, 12345".
 */
fun Facility.getDescription(): String? {
  val builder = StringBuilder()

  if (address1 != null && address1!!.isNotEmpty()) {
    builder.append(address1)
  }

  if (city != null && city!!.isNotEmpty()) {
    builder.append(
      if (builder.isEmpty()) {
        city
      } else {
        ", $city"
      },
    )
  }

  if (state != null && state!!.isNotEmpty()) {
    builder.append(
      if (builder.isEmpty()) {
        state
      } else {
        ", $state"
      },
    )
  }

  if (postalCode != null && postalCode!!.isNotEmpty()) {
    builder.append(
      if (builder.isNotEmpty()) {
        ", $postalCode"
      } else {
        postalCode
      },
    )
  }

  return if (builder.isEmpty()) null else builder.toString()
}

/**
 * True only when both coordinates are present, latitude is within -90..90 and longitude within
 * -180..180 (bounds included), and the point is not exactly 0,0. For example, latitude 91 gives
 * false, and so do both coordinates at zero. The null checks come first, so the !! reads after
 * them are reached only when location and both values were non-null.
 */
fun Facility.isLocationValid(): Boolean {
  // Use basic sanity checks on latitude and longitude
  return location?.latitude != null &&
    location?.longitude != null &&
    location!!.latitude!!.toDouble() in -90.0..90.0 &&
    location!!.longitude!!.toDouble() in -180.0..180.0 &&
    !(location!!.longitude == 0.0 && location!!.latitude == 0.0)
}

/**
 * Sets only id, from externalId, and name; every other Facility field keeps its default.
 */
fun AssetInformation.toFacility(): Facility =
  Facility().id(externalId).name(name)
