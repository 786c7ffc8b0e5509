/*
 * Wraps three search models (TaskListSearch, Search and SearchSummary) as one recipient type. The
 * original model is kept in source, along with a hashId for comparing models that lack an id. The
 * is* properties test the type of source, and the as* methods use them to return the source or
 * convert between Search and TaskListSearch. identifierEquals tries searchId first, then hashId.
 */
package com.lornenex.communicator.domain.recipient

import com.lornenex.communicator.domain.task.hashId
import com.lornenex.communicator.domain.task.toSearch
import com.lornenex.communicator.domain.task.toTasklistSearch
import com.lornenex.handweave.model.Search
import com.lornenex.tamarack.model.SearchSummary
import com.lornenex.tamarack.model.TaskListSearch

class SearchRecipient(
    override var hkId: Int? = null,
    var searchId: String? = null,
    /** The hash-ID derived from the source model. */
    var hashId: String? = null,
    override var name: String? = null,
    var source: Any? = null,
    var isEmpty: Boolean = false,
) : BaseRecipient {


    companion object {
        /**
         * searchId stays null here, so this recipient can only be matched through hashId.
         */
        fun fromModel(model: TaskListSearch) =
            SearchRecipient(
                name = model.name,
                source = model,
            ).apply {
                hashId = model.hashId
            }

        fun fromModel(model: Search) =
            SearchRecipient(
                searchId = model.id,
                name =  model.name,
                source = model,
            ).apply {
                // The model's hashCode serves as hashId, so two Search models with equal hashCodes
                // match when either one lacks a searchId.
                hashId = model.hashCode().toString()
            }

        fun fromModel(model: SearchSummary) =
            SearchRecipient(
                searchId = model.id,
                name =  model.name,
                source = model,
            ).apply {
                hashId = model.hashCode().toString()
            }


        /**
         * Both IDs take the same value, and source stays null, so every is* check is false for
         * this recipient.
         */
        fun fromId(id: String): SearchRecipient {
            return SearchRecipient(
                searchId = id,
                hashId = id,
            ).apply {
                isEmpty = true
            }
        }
    }

    /** Gets any ID for logging purposes. */
    val anyId: String get() = searchId ?: hashId ?: hkId?.toString() ?: "null"

    fun hasId() = !searchId.isNullOrEmpty()

    fun hasHashId() = !hashId.isNullOrEmpty()

    override val hwId: String? get() = searchId

    val isSearchSummary: Boolean get() = source is SearchSummary

    val isSearch: Boolean get() = source is Search

    val isTasklistSearch: Boolean get() = source is TaskListSearch

    fun asSearch(): Search? {
        return when {
            isSearch -> source as? Search
            isTasklistSearch -> asTasklistSearch()?.toSearch()
            else -> null
        }
    }

    /**
     * If both sides have a searchId, that alone decides the result. Otherwise a shared source
     * type, or hashIds on both sides, leads to a hashId comparison, and anything else is false.
     */
    fun identifierEquals(other: SearchRecipient): Boolean {
        return if (hasId() && other.hasId()) {
            searchId == other.searchId
        } else if (isSearch && other.isSearch) {
            hashId == other.hashId
        } else if (isSearchSummary && other.isSearchSummary) {
            hashId == other.hashId
        }else if (isTasklistSearch && other.isTasklistSearch) {
            hashId == other.hashId
        } else if (hasHashId() && other.hasHashId()) {
            hashId == other.hashId
        } else {
            false
        }
    }

    fun asSearchSummary(): SearchSummary? {
        return source as? SearchSummary
    }

    fun asTasklistSearch(): TaskListSearch? {
        return when {
            isTasklistSearch -> source as? TaskListSearch
            // With a Search source, asSearch returns that source directly, so the two methods
            // never call each other in a loop.
            isSearch -> asSearch()?.toTasklistSearch()
            else -> null
        }
    }

}
