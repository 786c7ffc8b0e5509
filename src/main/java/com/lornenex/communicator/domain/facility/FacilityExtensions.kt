/*
 * Holds the attribute keys used for facility data; WELL_KNOWN_FIELDS lists them in a fixed order.
 */
package com.lornenex.communicator.domain.facility

object FacilityExtensions {
  const val BRAND_GROUPS = "BrandGroups"
  const val BRAND = "Brand"
  const val FACILITY_NAME = "FacilityName"
  const val FACILITY_CITY = "FacilityCity"
  const val FACILITY_PROVINCE = "FacilityProvince"
  const val FACILITY_STATE = "FacilityState"
  const val FACILITY_ADDRESS_1 = "FacilityAddress1"
  const val FACILITY_ADDRESS_2 = "FacilityAddress2"
  const val FACILITY_POSTAL_CODE = "FacilityPostalCode"
  const val FACILITY_COUNTRY = "FacilityCountry"
  const val FACILITY_LOCATION = "FacilityLocation"
  const val LOCATION_TYPE = "LocationType"
  const val AREA = "Area"
  const val SUB_AREA = "SubArea"

  /**
   * FACILITY_LOCATION is the only key declared above that this list leaves out, so code iterating
   * the list never sees it.
   */
  val WELL_KNOWN_FIELDS: List<String> = listOf(
    FACILITY_NAME,
    LOCATION_TYPE,
    BRAND,
    BRAND_GROUPS,
    AREA,
    SUB_AREA,
    FACILITY_ADDRESS_1,
    FACILITY_ADDRESS_2,
    FACILITY_CITY,
    FACILITY_STATE,
    FACILITY_PROVINCE,
    FACILITY_POSTAL_CODE,
    FACILITY_COUNTRY,
  )
}
