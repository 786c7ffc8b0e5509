/*
 * Converts paged responses from two model families into PagedListResponse objects of recipient
 * types, copying paging metadata and turning each raw item into a ContactRecipient, GroupRecipient
 * or SearchRecipient. The tamarack-based overloads pass pageCount straight through and give the
 * raw items to an ItemBuilder callback that casts each one. The handweave-based overloads instead
 * compute pageCount from totalItemCount and pageSize, and map the typed items with Kotlin's map
 * before passing the list. The builder helpers return an unbuilt PagedListResponse.Builder, which
 * leaves the call to build to the caller.
 */
package com.lornenex.communicator.domain.paging

import com.lornenex.communicator.domain.recipient.ContactRecipient
import com.lornenex.communicator.domain.recipient.GroupRecipient
import com.lornenex.communicator.domain.recipient.SearchRecipient
import com.lornenex.core.utility.PagedListResponse
import com.lornenex.core.utility.PagedListResponse.ItemBuilder
import com.lornenex.handweave.model.GroupPagedApiResponse
import com.lornenex.handweave.model.SearchPagedApiResponse
import com.lornenex.handweave.model.UserPagedApiResponse
import com.lornenex.tamarack.model.Contact
import com.lornenex.tamarack.model.GroupSummary
import com.lornenex.tamarack.model.PagedApiResponse
import com.lornenex.tamarack.model.PagedContactResponse
import com.lornenex.tamarack.model.PagedContacts
import com.lornenex.tamarack.model.PagedGroups
import com.lornenex.tamarack.model.PagedPersonResponse
import com.lornenex.tamarack.model.PagedRecipientResponse
import com.lornenex.tamarack.model.Person

object Paged {

    fun from(response: PagedContactResponse): PagedListResponse<ContactRecipient> {
        val builder: PagedListResponse.Builder<ContactRecipient> =
            PagedListResponse.Builder(response.page, response.pageSize, response.pageCount, response.totalItemCount)
        // ItemBuilder receives each item as Any?, so the cast below throws if an element is null
        // or is not a Contact.
        builder.items(response.items, object : ItemBuilder<ContactRecipient> {
            override fun build(item: Any?): ContactRecipient {
                val contact = item as Contact
                return ContactRecipient.Builder(contact).build()
            }

        })
        return builder.build()
    }

    fun from(response: PagedGroups): PagedListResponse<GroupRecipient> {
        val builder: PagedListResponse.Builder<GroupRecipient> =
            PagedListResponse.Builder(response.page, response.pageSize, response.pageCount, response.totalItemCount)
        builder.items(response.items, object : ItemBuilder<GroupRecipient> {
            override fun build(item: Any?): GroupRecipient {
                // The same untyped-cast rule applies here: an element that is not a GroupSummary
                // makes the cast throw.
                return GroupRecipient.fromHkGroup(item as GroupSummary)
            }

        })
        return builder.build()
    }

    fun from(response: SearchPagedApiResponse): PagedListResponse<SearchRecipient> {
       // The page count is worked out by calcPageCount from totalItemCount and pageSize rather
       // than read from the response, and a null totalItemCount stays null through the safe call.
       return PagedListResponse.Builder<SearchRecipient>(response.page, response.pageSize,
            PagedListResponse.Builder.calcPageCount(response.totalItemCount?.toInt(), response.pageSize),
            response.totalItemCount?.toInt())
                .items(response.items?.map { it ->
                    SearchRecipient.fromModel(it!!)
                })
                .build()
    }

    fun from(response: UserPagedApiResponse): PagedListResponse<ContactRecipient> {
        return PagedListResponse.Builder<ContactRecipient>(response.page, response.pageSize,
                PagedListResponse.Builder.calcPageCount(response.totalItemCount?.toInt(), response.pageSize),
                response.totalItemCount?.toInt())
                .items(response.items?.map {
                    ContactRecipient(ContactRecipient.Builder(it!!))
                })
                .build()
    }

    fun from(response: GroupPagedApiResponse): PagedListResponse<GroupRecipient> {
        return PagedListResponse.Builder<GroupRecipient>(response.page, response.pageSize,
                PagedListResponse.Builder.calcPageCount(response.totalItemCount?.toInt(), response.pageSize),
                response.totalItemCount?.toInt())
                .items(response.items?.map { it ->
                    GroupRecipient.fromHwGroup(it!!)
                })
                .build()
    }

    fun from(response: PagedPersonResponse): PagedListResponse<ContactRecipient> {
        val builder: PagedListResponse.Builder<ContactRecipient> = PagedListResponse.Builder(
            response.page,
            response.pageSize,
            response.pageCount,
            response.totalItemCount
        )
        builder.items(response.items, object : ItemBuilder<ContactRecipient> {
            override fun build(item: Any?): ContactRecipient {
                return ContactRecipient.Builder(item as Person).build()
            }

        })
        return builder.build()
    }

    /**
     * items defaults to null, and no conversion is applied, so the list must already hold elements
     * of type T.
     */
    fun <T> builder(response: PagedApiResponse, items: List<T>? = null): PagedListResponse.Builder<T> {
        return PagedListResponse.Builder<T>(
            response.page, response.pageSize, response.pageCount, response.totalItemCount
        ).items(items)
    }

    /**
     * This is the generic form of the tamarack-style overloads above: metadata is copied as it is,
     * and itemBuilder converts each untyped element.
     */
    fun <T> builder(response: PagedApiResponse, items: List<*>?, itemBuilder: ItemBuilder<T>): PagedListResponse.Builder<T> {
        return PagedListResponse.Builder<T>(
            response.page, response.pageSize, response.pageCount, response.totalItemCount
        ).items(items, itemBuilder)
    }

    /**
     * Passing response where a PagedApiResponse is expected means PagedRecipientResponse is a
     * subtype of it, and this overload only supplies the response's own items to the
     * three-argument builder.
     */
    fun <T> builder(response: PagedRecipientResponse, itemBuilder: ItemBuilder<T>): PagedListResponse.Builder<T> {
        return builder(response, response.items, itemBuilder)
    }

    fun <T> builder(response: PagedContacts, itemBuilder: ItemBuilder<T>): PagedListResponse.Builder<T> {
        return builder(response, response.items, itemBuilder)
    }

    fun <T> builder(response: PagedGroups, itemBuilder: ItemBuilder<T>): PagedListResponse.Builder<T> {
        return builder(response, response.items, itemBuilder)
    }
}
