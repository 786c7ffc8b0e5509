/*
 * Declares row queries for root nodes, folders and a bucket's elements on top of ContentDao; text
 * search passes the term and folder to buildQuery and runs that query through the abstract search.
 */
package com.lornenex.communicator.database.content

import androidx.sqlite.db.SupportSQLiteQuery

abstract class TestContentDao : ContentDao() {

    abstract fun list(folderId: String? = null): List<RootNodeEntity>

    abstract fun search(query: SupportSQLiteQuery): List<SearchResult>

    abstract fun allRootNodes(): List<RootNodeEntity>

    abstract fun listRootNodes(folderId: String? = null): List<RootNodeEntity>

    abstract fun getElements(bucketId: String): String?

    abstract fun listFolders(folderId: String? = null): List<RootNodeEntity>

    fun search(term: String, folderId: String? = null) =
        search(buildQuery(term, folderId))

    open fun countElements(bucketId: String) = listElements(bucketId).size

    /**
     * A null elements string gives an empty list, so countElements then returns zero.
     */
    open fun listElements(bucketId: String): List<String> = getElements(bucketId)?.split(" \u02f8 ") ?: emptyList()
}
