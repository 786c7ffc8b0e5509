package com.lornenex.communicator.domain.search

import com.lornenex.core.utility.getListSeparator
import com.lornenex.handweave.model.ComplexSearch
import com.lornenex.handweave.model.FilterType
import com.lornenex.handweave.model.Search
import com.lornenex.handweave.model.SearchFilter

/** Group search by parent group id */
fun Search.byParentGroupId(parentGroupId: String): Search {
    // Each extension adds one ComplexSearch to this Search and returns the same instance, so calls
    // can be chained.
    val filter = ComplexSearch()
    filter.addOneOfItem(
        SearchFilter()
            .field("parentId")
            .values(listOf(parentGroupId))
            .filterType(FilterType.TERMS)
    )
    this.addSearchesItem(filter)
    return this
}

/** Group search by name, optionally limited to a directory */
fun Search.byGroupName(query: String, directoryId: String?): Search {
    val filter = ComplexSearch()
    if (directoryId != null) {
        filter.addOneOfItem(
            SearchFilter()
                .field("directoryId")
                .value(directoryId)
                .filterType(FilterType.TERM)
        )
    }
    // The name is wrapped in wildcards to match anywhere in it, e.g. "ops" becomes "*ops*".
    filter.addOneOfItem(
        SearchFilter()
            .fields(listOf("name"))
            .value("*" + query + "*")
            .filterType(FilterType.QUERY_STRING)
    )
    this.addSearchesItem(filter)
    return this
}

/** Group search for root groups, i.e. groups that have no parent ID */
fun Search.forRootGroups(directoryId: String?): Search {
    val filter = ComplexSearch()
    // Root groups are those with no parentId field, so the EXIST filter goes in the notOneOf list.
    filter.addNotOneOfItem(
        SearchFilter()
            .field("parentId")
            .filterType(FilterType.EXIST)
    )
    if (directoryId != null) {
        filter.addOneOfItem(
            SearchFilter()
                .field("directoryId")
                .value(directoryId)
                .filterType(FilterType.TERM)
        )
    }
    this.addSearchesItem(filter)
    return this
}

/** Search for members of the given group */
fun Search.forGroupMembers(parentGroupId: String): Search {
    val filter = ComplexSearch()
    filter.addOneOfItem(
        SearchFilter()
            .field("membership.id")
            .value(parentGroupId)
            .filterType(FilterType.TERM)
    )
    this.addSearchesItem(filter)
    return this
}

/** User search by name, optionally limited to a directory */
fun Search.byUserName(query: String, directoryId: String?): Search {
    val filter = ComplexSearch()
    if (directoryId != null) {
        filter.addOneOfItem(
            SearchFilter()
                .field("directoryId")
                .value(directoryId)
                .filterType(FilterType.TERM)
        )
    }
    // Only a trailing wildcard: "smi" becomes "smi*", matching names in lastName or firstName that
    // start with the query.
    filter.addOneOfItem(
        SearchFilter()
            .fields(listOf("lastName", "firstName"))
            .value(query + "*")
            .filterType(FilterType.QUERY_STRING)
    )
    this.addSearchesItem(filter)
    return this
}

/** Check if the first search of this search has any oneOf or notOneOf filter */
fun Search.hasValidFilter(): Boolean {
    // Only the first ComplexSearch is checked; null or empty searches give false.
    return (searches?.firstOrNull()?.let { search ->
        !search.notOneOf.isNullOrEmpty() ||
                !search.oneOf.isNullOrEmpty()
    }) ?: false
}

/** Print the filter field, value and values that are available */
fun SearchFilter.toDisplayText(): String {
    return buildString {
        // The ": " follows the field only when a field is set; value and values are both appended
        // when present, e.g. "name: a" plus values joined by getListSeparator().
        this@toDisplayText.field?.let { field ->
            append(field)
            append(": ")
        }
        this@toDisplayText.value?.let { append(it) }
        this@toDisplayText.values?.let { append(it.joinToString(getListSeparator())) }
    }
}
