/*
 * Room data access for root nodes, nodes, folders and file info, plus the folder listing and
 * full-text search queries behind a paged list. Every insert here ignores conflicts, so root node,
 * node and file info writes delete the old row first and then insert. updateRootNode also rebuilds
 * the folder chain for the node's path, all inside one transaction. Reads take one of two shapes,
 * chosen by countDataItems and listDataSource. A null or blank term gives the folder listing,
 * which is sub-folders shown as pseudo root nodes unioned with the folder's own root nodes. Any
 * other term goes through buildQuery, which makes an FTS5 match limited to the folder and its
 * descendants; each count query wraps its list query, so both take the same arguments.
 */
package com.lornenex.communicator.database.content

import androidx.lifecycle.LiveData
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.lornenex.communicator.service.content.ContentException
import com.lornenex.core.logger.AppLogger
import com.lornenex.walnut.model.ContentFileInfo
import com.lornenex.walnut.model.ContentNode
import com.lornenex.communicator.service.sync.SyncException

@Dao
abstract class ContentDao {
    
    /**
     * Creates or renames each folder along a path, one level per segment. Both arguments must
     * split into the same number of segments, otherwise ContentException is thrown before anything
     * is written. Example: folderId "/a/b" with folderName "/A/B" gives folder "/a" (parent "",
     * name "A", level 1) and folder "/a/b" (parent "/a", name "B", level 2).
     */
    open fun updateFolder(folderId: String, folderName: String) {
        // folderId and folderName are '/'-separated paths with matching segments
        
        val folderIdParts = folderId.split('/')
        val folderNameParts = folderName.split('/')
        
        if (folderIdParts.size != folderNameParts.size) {
            throw ContentException("invalid folder/folderId combination", SyncException.INVALID_STORE)
        }
        
        folderNameParts.forEachIndexed { i, name ->
            val fullFolderId = let {
                val sb = StringBuilder()
                // Rebuilds the id prefix up to segment i, starting from segment 1; for i = 0 the
                // range is empty and the result is "".
                for (n in 1..i) {
                    sb.append('/').append(folderIdParts[n])
                }
                sb.toString()
            }
            
            // Works as a continue, so segment 0 never becomes a folder of its own.
            if (fullFolderId.isEmpty()) {
                return@forEachIndexed
            }
            
            // For "/a" this gives "", so first-level folders get the empty parent id that
            // FOLDERS_AS_NODES_SQL matches when folderId is null.
            val parentId = fullFolderId.substringBeforeLast('/')
            
            when (val folder = getFolder(fullFolderId)) {
                null -> {
                    // if folder doesn't exist, insert it
                    
                    insertFolder(FolderEntity(
                        id = 0,
                        folderId = fullFolderId, 
                        parentId = parentId, 
                        name = name,
                        level = i
                    ))
                }
                else -> {
                    // if folder exists, update the name
                    
                    if (folder.name != name) {
                        // Writes only when the name has changed; the parent and level of an
                        // existing row stay as stored.
                        folder.name = name
                        updateFolder(folder)
                    }
                }
            }
        }
    }
    
    @Query("SELECT * FROM $TABLE_ROOT_NODE WHERE bucketId = :bucketId")
    abstract fun getRootNode(bucketId: String): RootNodeEntity?
    
    @Query("SELECT * FROM $TABLE_ROOT_NODE WHERE bucketExternalId = :bucketExternalId")
    abstract fun getRootNodeByBucketExternalId(bucketExternalId: String): RootNodeEntity?
    
    @Query("SELECT * FROM $TABLE_FOLDER WHERE folderId = :folderId")
    abstract fun getFolder(folderId: String): FolderEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertNode(node: NodeEntity) : Long

    /**
     * With the IGNORE strategy, Room returns -1 instead of a row id when a conflicting row is
     * skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertFolder(folder: FolderEntity) : Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertRootNode(rootNode: RootNodeEntity) : Long

    /**
     * Returns the number of rows changed; the row is found by the entity's primary key.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateFolder(folder: FolderEntity): Int

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertFileInfo(info: FileInfoEntity): Long

    /**
     * Matches the id column; persistFileInfo passes ContentFileInfo.id here.
     */
    @Query("DELETE FROM $TABLE_FILE WHERE id = :fileId")
    abstract fun deleteFileInfo(fileId: String)

    @Query("SELECT * FROM $TABLE_FILE WHERE fileId = :fileId")
    abstract fun getFileInfo(fileId: String): FileInfoEntity?
    
    @Query("DELETE FROM $TABLE_NODE WHERE id = :nodeId")
    abstract fun deleteNode(nodeId: String)

    /**
     * Looks up by the id column, the same one deleteNode and persistNode use.
     */
    @Query("SELECT * FROM $TABLE_NODE WHERE id = :nodeId")
    abstract fun getNode(nodeId: String): NodeEntity?

    @Query("SELECT COUNT(nodeId) FROM $TABLE_NODE WHERE bucketId = :bucketId")
    abstract fun countNodes(bucketId: String): Int

    /**
     * Counts every root node row across all buckets.
     */
    @Query("SELECT COUNT(id) FROM $TABLE_ROOT_NODE")
    abstract fun countRootNodes(): Int

    @Query("SELECT COUNT(fileId) FROM $TABLE_FILE WHERE bucketId = :bucketId")
    abstract fun countFileInfos(bucketId: String): Int

    @Query("DELETE FROM $TABLE_ROOT_NODE WHERE bucketId = :bucketId")
    abstract fun deleteRootNode(bucketId: String)

    /**
     * Leaves out the folder row whose folderId is empty.
     */
    @Query("SELECT folderId FROM $TABLE_FOLDER WHERE folderId != ''")
    abstract fun listFoldersFolderIds(): List<String>  

    @Query("SELECT bucketId FROM $TABLE_ROOT_NODE")
    abstract fun listRootBucketIds(): List<String>

    @Query("SELECT bucketId FROM $TABLE_NODE")
    abstract fun listNodeBucketIds(): List<String>

    @Query("SELECT DISTINCT folderId FROM $TABLE_NODE WHERE bucketId = ''")
    abstract fun listNodesFolderIds(): List<String>

    @Query("SELECT bucketId FROM $TABLE_FILE")
    abstract fun listFileInfoBucketIds(): List<String>

    @Query("SELECT DISTINCT hashId FROM $TABLE_FILE WHERE fileId = ''")
    abstract fun listFileInfoHashIds(): List<String>

    @Query("DELETE FROM $TABLE_FOLDER WHERE folderId = :folderId")
    abstract fun deleteFolder(folderId: String)

    @Query("UPDATE $TABLE_ROOT_NODE SET displayOrder = :displayOrder WHERE bucketId = :bucketId")
    abstract fun updateDisplayOrder(bucketId: String, displayOrder: Int)

    /**
     * Room maps the two selected columns onto Bucket by name.
     */
    @Query("SELECT bucketId, checksum FROM $TABLE_ROOT_NODE")
    abstract fun listBuckets(): List<Bucket>

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateRootNode(rootNode: RootNodeEntity): Int

    /**
     * The LiveData re-emits when Room sees root_node change; the query comes from buildQuery with
     * countOnly = true.
     */
    @RawQuery(observedEntities = [RootNodeEntity::class])
    abstract fun countSearchItems(query: SupportSQLiteQuery): LiveData<Int>

    /**
     * Room invalidates the paging source when root_node changes, so the list reloads after writes.
     */
    @RawQuery(observedEntities = [RootNodeEntity::class])
    abstract fun searchPaged(query: SupportSQLiteQuery): PagingSource<Int, RootNodeEntity>
    
    @Query(
        """
        $COUNT_COMBINED_SQL
        """
    )
    /**
     * A null folderId lists the top level, because the SQL turns it into '' through IFNULL.
     */
    abstract fun countListItems(folderId: String? = null): LiveData<Int>

    /**
     * Each half of the union sits in its own sub-select so that it can carry an ORDER BY, which
     * SQLite does not accept directly on a member of a compound select.
     */
    @Query("""
        $LIST_COMBINED_SQL
        """
    )
    abstract fun listPaged(folderId: String? = null): PagingSource<Int, RootNodeEntity>
    
    companion object {

        const val TABLE_ROOT_NODE = "root_node"
        const val TABLE_NODE = "node"
        const val TABLE_FOLDER = "folder"
        const val TABLE_FILE = "file"
        const val TABLE_FTS = "root_node_fts"
        const val TABLE_STATUS = "status"
        
        // Table-qualified column names used in FOLDERS_AS_NODES_SQL.
        const val FOLDER_PARENT_ID = "folder.parentId"
        const val FOLDER_FOLDER_ID = "folder.folderId"
        
        // Passed to bm25 as the weight for the first two FTS columns, against 1 for the third, so
        // matches in those columns rank far ahead.
        const val TITLE_RANK = 100_000
        
        const val COLS_BASIC: String = "root_node.bucketId, root_node.checksum"
        
        // root node columns with elements and bucketExternalId left out
        const val COLS_WITHOUT_ELEMENTS: String = "root_node.id, root_node.bucketId, root_node.rootNodeId, root_node.folderId, root_node.checksum, root_node.displayOrder, root_node.title, root_node.content, null AS elements, null AS bucketExternalId"
        
        // Separator that updateRootNode uses to join elements into one column.
        const val ELEMENTS_DELIM: String = ""
        
        private val logger = AppLogger.get(ContentDao)

        // Loads pages of 50 rows and starts the next load once the reader is within 58 items of
        // the end of the loaded data.
        val PAGING_CONFIG = PagingConfig(
            pageSize = 50,
            prefetchDistance = 58
        )

        // sub-folders of the given folder shaped like root nodes
        const val FOLDERS_AS_NODES_SQL = """
            SELECT 
                0 AS id,
                '' AS bucketId,
                '' AS rootNodeId,
                folderId,
                '' AS checksum,
                0 AS displayOrder,
                '' AS title,
                name AS content,
                null AS elements,
                null AS bucketExternalId
            FROM $TABLE_FOLDER
            WHERE $FOLDER_PARENT_ID = IFNULL(:folderId, '')
            AND $FOLDER_FOLDER_ID != ''
            ORDER BY content ASC
            """
        
        // union of folders (as nodes) and actual root nodes for display in the folder list
        const val LIST_COMBINED_SQL: String = """
            -- list of folders in the given folder (displayed as nodes)
            SELECT * FROM ($FOLDERS_AS_NODES_SQL)
            -- combined with... 
            UNION ALL
            -- list of nodes in the given folder
            SELECT * FROM (SELECT $COLS_WITHOUT_ELEMENTS FROM $TABLE_ROOT_NODE WHERE folderId = IFNULL(:folderId, '') ORDER BY content ASC)
            """
        
        // Folder rows carry id 0, not null, so COUNT(id) counts them together with the root nodes.
        const val COUNT_COMBINED_SQL: String = """
            SELECT COUNT(id) FROM ($LIST_COMBINED_SQL)
            """

        // Builds the FTS5 search for term inside folderId and its sub-folders, or across all
        // folders when folderId is null or empty.
        fun buildQuery(term: String, folderId: String? = null, countOnly: Boolean = false): SimpleSQLiteQuery {
            
            // Removing quotes stops the term from closing the FTS5 phrase early; commas become
            // word breaks.
            val cleanTerm = term
                .replace("\"", "")
                .replace(',', ' ')
            
            // The whole term is first matched as a single prefix phrase.
            val fts5Term = StringBuilder("\"${cleanTerm}\"*")
            
            // add multiple terms to query if it appears there are multiple words
            cleanTerm.split(' ')
                .let { 
                    // Example: "red apple" becomes "red apple"* OR NEAR( "red" "apple"* ), so only
                    // the last word matches as a prefix; empty pieces from repeated spaces are
                    // dropped.
                    if (it.size > 1 && it.any { s -> s.trim().isNotEmpty() }) { 
                        fts5Term.append(" OR NEAR(")
                        it.forEach { s -> 
                            s.trim().takeIf { t -> t.isNotEmpty() }?.also { t -> 
                                fts5Term.append(" \"${t}\"")
                            }
                        }
                        fts5Term.append("* )")
                    }
                }
            
            val query = fts5Term.toString()
            
            logger.d("searching: $query")
            
            // LIKE pattern for descendants: "/a" gives "/a/%", and null gives "/%".
            val folderIdPrefix = "${folderId ?: ""}/%"
            
            // The count SQL wraps the search SQL, so both take the same four arguments in
            // placeholder order. These are the all-folders flag (bound as 1 or 0), the exact
            // folder id, the descendant pattern and the MATCH expression; bm25 ranks best matches
            // lowest, so ascending rank puts them first.
            val sql = if (countOnly) COUNT_SEARCH_SQL else SEARCH_SQL
            
            return SimpleSQLiteQuery(
                sql,
                arrayOf(
                    folderId.isNullOrEmpty(), // include all folders if none is specified 
                    folderId ?: "",
                    folderIdPrefix,
                    query
                )
            )
        }

        // uses fts5 and loads root_node(s) in the matches order
        const val SEARCH_SQL = """
            SELECT $COLS_WITHOUT_ELEMENTS, rank
            FROM $TABLE_ROOT_NODE
            JOIN $TABLE_FTS ON (root_node.id = $TABLE_FTS.rowid)
            WHERE (? OR root_node.folderId = ? OR root_node.folderId LIKE ?)
            AND $TABLE_FTS MATCH ?
            AND rank = 'bm25($TITLE_RANK, $TITLE_RANK, 1)'
            ORDER BY rank
            """

        // counts the rows matched by the search query
        const val COUNT_SEARCH_SQL = """
            SELECT COUNT(id) FROM ($SEARCH_SQL)
            """

    }
    
    /**
     * All three steps share one transaction, so a ContentException from mismatched folder paths
     * rolls back the delete.
     */
    @Transaction
    open fun updateRootNode(rootNode: RootNodeEntity, elements: List<String>, folderName: String) {
        // delete and re-insert the root node
        
        rootNode.elements = elements.joinToString(ELEMENTS_DELIM)
        
        // Clears the bucket's previous row first, because insertRootNode ignores conflicts instead
        // of replacing.
        deleteRootNode(rootNode.bucketId)
        // Makes sure every folder on the node's path exists with its current name before the node
        // is stored.
        updateFolder(rootNode.folderId, folderName)
        insertRootNode(rootNode)
    }
    
    /**
     * Deletes any row with the same id and then inserts; with a null id it only inserts.
     */
    open fun persistFileInfo(info: ContentFileInfo) {
        info.id?.let { deleteFileInfo(it) }
        insertFileInfo(FileInfoEntity.from(info))
    }
    
    /**
     * Uses the same delete-then-insert as persistFileInfo, for nodes.
     */
    open fun persistNode(node: ContentNode) {
        node.id?.let { deleteNode(it) }
        insertNode(NodeEntity.from(node))
    }
    
    /**
     * Uses the same null-or-blank test as listDataSource, so the count and the paged rows always
     * describe the same query.
     */
    open fun countDataItems(term: String?, folderId: String? = null): LiveData<Int> {
        return term?.takeIf { it.isNotBlank() }
            ?.let { countSearchItems(it, folderId) }
            ?: countListItems(folderId)
    }
    
    open fun listDataSource(term: String?, folderId: String? = null): PagingSource<Int, RootNodeEntity> { 
        return term?.takeIf { it.isNotBlank() }
            ?.let { searchPaged(it, folderId) }
            ?: listPaged(folderId)
    }

    /**
     * Resolves to the raw-query overload, passing the built count SQL.
     */
    fun countSearchItems(term: String, folderId: String? = null): LiveData<Int> =
        countSearchItems(
            buildQuery(
                term = term,
                folderId = folderId,
                countOnly = true
            )
        )
    
    /**
     * Resolves to the raw-query overload with the ranked search SQL for paging.
     */
    fun searchPaged(term: String, folderId: String? = null): PagingSource<Int, RootNodeEntity> =
        searchPaged(
            buildQuery(
                term = term,
                folderId = folderId
            )
        )
}
