/*
 * Stores and reads content records in a Room-managed SQLite database with four tables: root_node,
 * folder, node and file. Each insert, update and delete opens a transaction and marks it
 * successful only after its statement returns, so an exception rolls the write back. Inserts and
 * full-row updates go through adapters that bind entity getters to fixed parameter positions.
 * Deletes and the display-order change reuse shared compiled statements, which are acquired and
 * released around each call. Single-row lookups return null when nothing matches and list reads
 * return possibly empty lists, while listing, search and count methods return PagingSource or
 * LiveData objects that query again when the tables they observe change.
 */
package com.lornenex.communicator.database.content;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;
import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lornenex.walnut.model.ContentNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The constructor builds every adapter and shared statement once, and each method below only binds
 * its arguments and runs them against the same database handle.
 */
@SuppressWarnings("unchecked")
public final class ContentDao_Impl extends ContentDao {
  /**
   * Database handle used for every transaction and query, and passed to each adapter and shared
   * statement so they can compile their SQL against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a RootNodeEntity with INSERT OR ABORT, so a constraint conflict throws rather than
   * replacing or skipping the existing row.
   */
  private final EntityInsertionAdapter<RootNodeEntity> __insertionAdapterOfRootNodeEntity;

  /**
   * Same insert scheme for folder rows, with five columns.
   */
  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  /**
   * Same insert scheme for node rows, with four columns.
   */
  private final EntityInsertionAdapter<NodeEntity> __insertionAdapterOfNodeEntity;

  /**
   * Same insert scheme for file rows, with five columns.
   */
  private final EntityInsertionAdapter<FileInfoEntity> __insertionAdapterOfFileInfoEntity;

  /**
   * Rewrites every column of the root_node row whose id equals the entity's id;
   * updateRootNode(RootNodeEntity) runs it.
   */
  private final EntityDeletionOrUpdateAdapter<RootNodeEntity> __updateAdapterOfRootNodeEntity;

  /**
   * Same full-row update for folder rows, keyed by id; updateFolder(FolderEntity) runs it.
   */
  private final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  /**
   * One compiled statement that sets displayOrder for every root_node row of a bucketId, reused
   * between calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDisplayOrder;

  /**
   * Shared statement that removes every root_node row carrying a given bucketId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRootNode;

  /**
   * Shared statement that removes folder rows by folderId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolder;

  /**
   * Shared statement that removes node rows by nodeId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNode;

  /**
   * Shared statement that removes file rows by fileId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFileInfo;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRootNodeEntity = new EntityInsertionAdapter<RootNodeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an entity id of 0 into a NULL id value, while any other id is written
        // as given. The ten placeholders match bind positions 1 to 10 below one to one.
        return "INSERT OR ABORT INTO `root_node` (`id`,`bucketId`,`rootNodeId`,`folderId`,`checksum`,`displayOrder`,`title`,`content`,`elements`,`bucketExternalId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootNodeEntity value) {
        // Positions 1 to 6 are bound with no null check. Only title, content, elements and
        // bucketExternalId map a null getter result to SQL NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getBucketId());
        stmt.bindString(3, value.getRootNodeId());
        stmt.bindString(4, value.getFolderId());
        stmt.bindString(5, value.getChecksum());
        stmt.bindLong(6, value.getDisplayOrder());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getElements() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getElements());
        }
        if (value.getBucketExternalId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBucketExternalId());
        }
      }
    };
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for the folder id. All five values are bound directly, with no null
        // handling for any column.
        return "INSERT OR ABORT INTO `folder` (`id`,`folderId`,`parentId`,`name`,`level`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFolderId());
        stmt.bindString(3, value.getParentId());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getLevel());
      }
    };
    this.__insertionAdapterOfNodeEntity = new EntityInsertionAdapter<NodeEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for node ids. nodeId, bucketId and data are bound as strings with no
        // null check.
        return "INSERT OR ABORT INTO `node` (`id`,`nodeId`,`bucketId`,`data`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getNodeId());
        stmt.bindString(3, value.getBucketId());
        stmt.bindString(4, value.getData());
      }
    };
    this.__insertionAdapterOfFileInfoEntity = new EntityInsertionAdapter<FileInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for file ids. fileId, bucketId, hashId and data are bound as strings
        // with no null check.
        return "INSERT OR ABORT INTO `file` (`id`,`fileId`,`bucketId`,`hashId`,`data`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileInfoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFileId());
        stmt.bindString(3, value.getBucketId());
        stmt.bindString(4, value.getHashId());
        stmt.bindString(5, value.getData());
      }
    };
    this.__updateAdapterOfRootNodeEntity = new EntityDeletionOrUpdateAdapter<RootNodeEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id, bound from the same getter as the WHERE id, so the key itself
        // never changes. For example, an entity with id 7 updates only row 7 and writes 7 back
        // into its id.
        return "UPDATE OR ABORT `root_node` SET `id` = ?,`bucketId` = ?,`rootNodeId` = ?,`folderId` = ?,`checksum` = ?,`displayOrder` = ?,`title` = ?,`content` = ?,`elements` = ?,`bucketExternalId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootNodeEntity value) {
        // Positions 1 to 10 mirror the insert binding exactly, including null handling for the
        // last four columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getBucketId());
        stmt.bindString(3, value.getRootNodeId());
        stmt.bindString(4, value.getFolderId());
        stmt.bindString(5, value.getChecksum());
        stmt.bindLong(6, value.getDisplayOrder());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getElements() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getElements());
        }
        if (value.getBucketExternalId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBucketExternalId());
        }
        // The eleventh parameter feeds WHERE id = ?. Left unbound, it would compare id with NULL
        // and match no row.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 5 set the columns and position 6 selects the row by id. The id is
        // rewritten with its own value.
        return "UPDATE OR ABORT `folder` SET `id` = ?,`folderId` = ?,`parentId` = ?,`name` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFolderId());
        stmt.bindString(3, value.getParentId());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getLevel());
        // Without this sixth binding the WHERE clause would compare id with NULL and update
        // nothing.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDisplayOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on bucketId, so every root_node row of that bucket receives the same
        // displayOrder, not just one row.
        String _query = "UPDATE root_node SET displayOrder = ? WHERE bucketId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRootNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all root_node rows of the bucket. A bucketId with no rows removes nothing and
        // does not fail.
        String _query = "DELETE FROM root_node WHERE bucketId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every folder row whose folderId matches. Rows of other tables that refer to that
        // folder are not touched here.
        String _query = "DELETE FROM folder WHERE folderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes node rows by their nodeId column, not by the numeric id.
        String _query = "DELETE FROM node WHERE nodeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFileInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes file rows by their fileId column, not by the numeric id.
        String _query = "DELETE FROM file WHERE fileId = ?";
        return _query;
      }
    };
  }

  /**
   * Builds a RootNodeEntity from the cursor's current row without requiring any column to exist.
   * getColumnIndex returns -1 for an absent column, and each absent field then falls back to 0 for
   * id and displayOrder or to null for the strings. searchPaged relies on this because its
   * caller-built query may select any subset of columns. For example, a query returning only
   * bucketId and content yields id 0, displayOrder 0 and null for everything else. The cursor is
   * not moved here.
   */
  private RootNodeEntity __entityCursorConverter_comLornenexCommunicatorDatabaseContentRootNodeEntity(
      Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfBucketId = CursorUtil.getColumnIndex(cursor, "bucketId");
    final int _cursorIndexOfRootNodeId = CursorUtil.getColumnIndex(cursor, "rootNodeId");
    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(cursor, "folderId");
    final int _cursorIndexOfChecksum = CursorUtil.getColumnIndex(cursor, "checksum");
    final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndex(cursor, "displayOrder");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfElements = CursorUtil.getColumnIndex(cursor, "elements");
    final int _cursorIndexOfBucketExternalId = CursorUtil.getColumnIndex(cursor, "bucketExternalId");
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpBucketId;
    if (_cursorIndexOfBucketId == -1) {
      _tmpBucketId = null;
    } else {
      _tmpBucketId = cursor.getString(_cursorIndexOfBucketId);
    }
    final String _tmpRootNodeId;
    if (_cursorIndexOfRootNodeId == -1) {
      _tmpRootNodeId = null;
    } else {
      _tmpRootNodeId = cursor.getString(_cursorIndexOfRootNodeId);
    }
    final String _tmpFolderId;
    if (_cursorIndexOfFolderId == -1) {
      _tmpFolderId = null;
    } else {
      _tmpFolderId = cursor.getString(_cursorIndexOfFolderId);
    }
    final String _tmpChecksum;
    if (_cursorIndexOfChecksum == -1) {
      _tmpChecksum = null;
    } else {
      _tmpChecksum = cursor.getString(_cursorIndexOfChecksum);
    }
    final int _tmpDisplayOrder;
    if (_cursorIndexOfDisplayOrder == -1) {
      _tmpDisplayOrder = 0;
    } else {
      _tmpDisplayOrder = cursor.getInt(_cursorIndexOfDisplayOrder);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      // For the four nullable columns, a present column is also checked for SQL NULL. bucketId,
      // rootNodeId, folderId and checksum are read with getString directly.
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
    }
    final String _tmpElements;
    if (_cursorIndexOfElements == -1) {
      _tmpElements = null;
    } else {
      if (cursor.isNull(_cursorIndexOfElements)) {
        _tmpElements = null;
      } else {
        _tmpElements = cursor.getString(_cursorIndexOfElements);
      }
    }
    final String _tmpBucketExternalId;
    if (_cursorIndexOfBucketExternalId == -1) {
      _tmpBucketExternalId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfBucketExternalId)) {
        _tmpBucketExternalId = null;
      } else {
        _tmpBucketExternalId = cursor.getString(_cursorIndexOfBucketExternalId);
      }
    }
    final RootNodeEntity _entity = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
    return _entity;
  }

  /**
   * Returns an empty list, so no type converters are declared for this DAO; every column it reads
   * or writes is a long, int or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one root node and returns insertAndReturnId's result, the row id of the new row.
   * setTransactionSuccessful runs only after the insert returns, and endTransaction in the finally
   * block commits. If an exception is thrown, for example from an ABORT conflict, endTransaction
   * rolls the insert back.
   */
  @Override
  public long insertRootNode(final RootNodeEntity rootNodeEntity) {
    // Checks that this blocking call is not made from a coroutine context inherited from a
    // suspending Room transaction, before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRootNodeEntity.insertAndReturnId(rootNodeEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction-wrapped insert for a folder row; returns the new row id.
   */
  @Override
  public long insertFolder(final FolderEntity folderInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(folderInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction-wrapped insert for a node row; returns the new row id.
   */
  @Override
  public long insertNode(final NodeEntity nodeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNodeEntity.insertAndReturnId(nodeEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction-wrapped insert for a file row; returns the new row id.
   */
  @Override
  public long insertFileInfo(final FileInfoEntity fileInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFileInfoEntity.insertAndReturnId(fileInfoEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the root_node row matching the entity's id and returns handle's count of changed rows.
   * The count is 0 when no row has that id, and the call still commits.
   */
  @Override
  public int updateRootNode(final RootNodeEntity rootNodeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfRootNodeEntity.handle(rootNodeEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the folder row matching the entity's id and returns the changed-row count, 0 for an
   * unknown id.
   */
  @Override
  public int updateFolder(final FolderEntity folderEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfFolderEntity.handle(folderEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's updateFolder(String, String) inside one transaction. All statements it
   * issues commit together, or are rolled back together if it throws.
   */
  @Override
  public void updateFolder(final String folderId, final String value) {
    __db.beginTransaction();
    try {
      super.updateFolder(folderId, value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's three-argument updateRootNode inside one transaction, so its writes
   * succeed or fail as a unit.
   */
  @Override
  public void updateRootNode(final RootNodeEntity rootNodeEntity, final List<String> list, final String value) {
    __db.beginTransaction();
    try {
      super.updateRootNode(rootNodeEntity, list, value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the base class's persistNode inside one transaction, so every row it writes for the node
   * commits together or not at all.
   */
  @Override
  public void persistNode(final ContentNode node) {
    __db.beginTransaction();
    try {
      super.persistNode(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets displayOrder on all root_node rows of the bucketId. The shared statement is acquired and
   * bound before the transaction opens. The outer finally releases it, so the statement returns
   * for reuse even when execution throws.
   */
  @Override
  public void updateDisplayOrder(final String bucketId, final int displayOrder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDisplayOrder.acquire();
    _stmt.bindLong(1, displayOrder);
    _stmt.bindString(2, bucketId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDisplayOrder.release(_stmt);
    }
  }

  /**
   * Deletes the bucket's root_node rows with the same sequence as updateDisplayOrder: acquire,
   * bind, execute inside a transaction, then release.
   */
  @Override
  public void deleteRootNode(final String bucketId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRootNode.acquire();
    _stmt.bindString(1, bucketId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRootNode.release(_stmt);
    }
  }

  /**
   * Deletes folder rows by folderId using the shared-statement sequence; the release sits in the
   * outer finally so a failure does not keep the statement checked out.
   */
  @Override
  public void deleteFolder(final String folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolder.acquire();
    _stmt.bindString(1, folderId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFolder.release(_stmt);
    }
  }

  /**
   * Deletes node rows by nodeId using the same acquire, transaction and release sequence.
   */
  @Override
  public void deleteNode(final String nodeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNode.acquire();
    _stmt.bindString(1, nodeId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNode.release(_stmt);
    }
  }

  /**
   * Deletes file rows by fileId using the same acquire, transaction and release sequence.
   */
  @Override
  public void deleteFileInfo(final String fileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileInfo.acquire();
    _stmt.bindString(1, fileId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFileInfo.release(_stmt);
    }
  }

  /**
   * Returns the first root_node row with the given bucketId, or null when none matches. LIMIT 1
   * means only one row is read even if several rows share the bucketId.
   */
  @Override
  public RootNodeEntity getRootNode(final String bucketId) {
    final String _sql = "SELECT * FROM root_node WHERE bucketId = ? LIMIT 1";
    // acquire hands out a query object sized for one argument. The finally block closes the cursor
    // and then releases that object back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bucketId);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query is called with copying turned off and no cancellation signal, so the cursor
    // reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow makes a missing column fail here, unlike the lenient converter used
      // for search results.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
      final int _cursorIndexOfRootNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootNodeId");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfBucketExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketExternalId");
      final RootNodeEntity _result;
      // moveToFirst returns false on an empty result, and the method then returns null instead of
      // an entity.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBucketId;
        _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        final String _tmpRootNodeId;
        _tmpRootNodeId = _cursor.getString(_cursorIndexOfRootNodeId);
        final String _tmpFolderId;
        _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpElements;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmpElements = null;
        } else {
          _tmpElements = _cursor.getString(_cursorIndexOfElements);
        }
        final String _tmpBucketExternalId;
        if (_cursor.isNull(_cursorIndexOfBucketExternalId)) {
          _tmpBucketExternalId = null;
        } else {
          _tmpBucketExternalId = _cursor.getString(_cursorIndexOfBucketExternalId);
        }
        _result = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as getRootNode, but keyed by bucketExternalId; returns the first matching row or
   * null.
   */
  @Override
  public RootNodeEntity getRootNodeByBucketExternalId(final String bucketExternalId) {
    final String _sql = "SELECT * FROM root_node WHERE bucketExternalId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bucketExternalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
      final int _cursorIndexOfRootNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootNodeId");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(_cursor, "elements");
      final int _cursorIndexOfBucketExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketExternalId");
      final RootNodeEntity _result;
      // As in getRootNode, only the first row is converted and an empty result gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBucketId;
        _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        final String _tmpRootNodeId;
        _tmpRootNodeId = _cursor.getString(_cursorIndexOfRootNodeId);
        final String _tmpFolderId;
        _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        final int _tmpDisplayOrder;
        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpElements;
        if (_cursor.isNull(_cursorIndexOfElements)) {
          _tmpElements = null;
        } else {
          _tmpElements = _cursor.getString(_cursorIndexOfElements);
        }
        final String _tmpBucketExternalId;
        if (_cursor.isNull(_cursorIndexOfBucketExternalId)) {
          _tmpBucketExternalId = null;
        } else {
          _tmpBucketExternalId = _cursor.getString(_cursorIndexOfBucketExternalId);
        }
        _result = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through one folder's contents as RootNodeEntity items: its child folders shaped as
   * root-node rows, followed in the union by the root nodes filed in that folder. IFNULL(?, '')
   * treats a null folderIdToFill as the empty id. So null lists folders whose parentId is '' and
   * root nodes whose folderId is ''. The paging source observes both folder and root_node, so a
   * write to either table invalidates the loaded pages.
   */
  @Override
  public PagingSource<Integer, RootNodeEntity> listPaged(final String folderIdToFill) {
    // Folder rows carry id 0, displayOrder 0, empty bucketId, rootNodeId, checksum and title, and
    // the folder name as content. Both branches emit null for elements and bucketExternalId, so
    // listed items never carry those values. Folders with an empty folderId are excluded. Each
    // branch is sorted by content inside its own subquery.
    final String _sql = "\n"
            + "            -- list of folders in the given folder (displayed as nodes)\n"
            + "            SELECT * FROM (\n"
            + "            SELECT \n"
            + "                0 AS id,\n"
            + "                '' AS bucketId,\n"
            + "                '' AS rootNodeId,\n"
            + "                folderId,\n"
            + "                '' AS checksum,\n"
            + "                0 AS displayOrder,\n"
            + "                '' AS title,\n"
            + "                name AS content,\n"
            + "                null AS elements,\n"
            + "                null AS bucketExternalId\n"
            + "            FROM folder\n"
            + "            WHERE folder.parentId = IFNULL(?, '')\n"
            + "            AND folder.folderId != ''\n"
            + "            ORDER BY content ASC\n"
            + "            )\n"
            + "            -- combined with... \n"
            + "            UNION ALL\n"
            + "            -- list of nodes in the given folder\n"
            + "            SELECT * FROM (SELECT root_node.id, root_node.bucketId, root_node.rootNodeId, root_node.folderId, root_node.checksum, root_node.displayOrder, root_node.title, root_node.content, null AS elements, null AS bucketExternalId FROM root_node WHERE folderId = IFNULL(?, '') ORDER BY content ASC)\n"
            + "            ";
    // Two arguments are needed because the folder-id placeholder appears once in each branch of
    // the union.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (folderIdToFill == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderIdToFill);
    }
    // Both placeholders get the same value. If only the first were bound, folderIdToFill "a" would
    // list the child folders of "a" but the root nodes whose folderId is '', because the second
    // placeholder would stay NULL and IFNULL would turn it into ''.
    _argIndex = 2;
    if (folderIdToFill == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderIdToFill);
    }
    // LimitOffsetPagingSource wraps this statement with LIMIT and OFFSET for each page and hands
    // each page's cursor to convertRows.
    return new LimitOffsetPagingSource<RootNodeEntity>(_statement, __db, "folder", "root_node") {
      @Override
      public List<RootNodeEntity> convertRows(android.database.Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(cursor, "bucketId");
        final int _cursorIndexOfRootNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "rootNodeId");
        final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(cursor, "folderId");
        final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
        final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfElements = CursorUtil.getColumnIndexOrThrow(cursor, "elements");
        final int _cursorIndexOfBucketExternalId = CursorUtil.getColumnIndexOrThrow(cursor, "bucketExternalId");
        final List<RootNodeEntity> _result = new ArrayList<RootNodeEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final RootNodeEntity _item;
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpBucketId;
          _tmpBucketId = cursor.getString(_cursorIndexOfBucketId);
          final String _tmpRootNodeId;
          _tmpRootNodeId = cursor.getString(_cursorIndexOfRootNodeId);
          final String _tmpFolderId;
          _tmpFolderId = cursor.getString(_cursorIndexOfFolderId);
          final String _tmpChecksum;
          _tmpChecksum = cursor.getString(_cursorIndexOfChecksum);
          final int _tmpDisplayOrder;
          _tmpDisplayOrder = cursor.getInt(_cursorIndexOfDisplayOrder);
          final String _tmpTitle;
          if (cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpElements;
          if (cursor.isNull(_cursorIndexOfElements)) {
            _tmpElements = null;
          } else {
            _tmpElements = cursor.getString(_cursorIndexOfElements);
          }
          final String _tmpBucketExternalId;
          if (cursor.isNull(_cursorIndexOfBucketExternalId)) {
            _tmpBucketExternalId = null;
          } else {
            _tmpBucketExternalId = cursor.getString(_cursorIndexOfBucketExternalId);
          }
          _item = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Counts the rows listPaged would produce for the same folder id, as LiveData re-evaluated when
   * folder or root_node changes. COUNT(id) includes folder rows, because their id is 0 rather than
   * NULL. For example, two child folders and three root nodes give 5.
   */
  @Override
  public LiveData<Integer> countListItems(final String folderIdToFill) {
    final String _sql = "\n"
            + "            SELECT COUNT(id) FROM (\n"
            + "            -- list of folders in the given folder (displayed as nodes)\n"
            + "            SELECT * FROM (\n"
            + "            SELECT \n"
            + "                0 AS id,\n"
            + "                '' AS bucketId,\n"
            + "                '' AS rootNodeId,\n"
            + "                folderId,\n"
            + "                '' AS checksum,\n"
            + "                0 AS displayOrder,\n"
            + "                '' AS title,\n"
            + "                name AS content,\n"
            + "                null AS elements,\n"
            + "                null AS bucketExternalId\n"
            + "            FROM folder\n"
            + "            WHERE folder.parentId = IFNULL(?, '')\n"
            + "            AND folder.folderId != ''\n"
            + "            ORDER BY content ASC\n"
            + "            )\n"
            + "            -- combined with... \n"
            + "            UNION ALL\n"
            + "            -- list of nodes in the given folder\n"
            + "            SELECT * FROM (SELECT root_node.id, root_node.bucketId, root_node.rootNodeId, root_node.folderId, root_node.checksum, root_node.displayOrder, root_node.title, root_node.content, null AS elements, null AS bucketExternalId FROM root_node WHERE folderId = IFNULL(?, '') ORDER BY content ASC)\n"
            + "            )\n"
            + "            ";
    // Same two-placeholder binding as listPaged. Both placeholders must carry the folder id, or
    // the count covers a different folder's nodes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (folderIdToFill == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderIdToFill);
    }
    _argIndex = 2;
    if (folderIdToFill == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderIdToFill);
    }
    // The invalidation tracker re-runs this Callable whenever either named table is invalidated
    // while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"folder","root_node"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate query without GROUP BY returns one row, so the null results only come
          // from an empty result or a NULL count.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same bound statement serves every re-run, so it is released only when this Callable is
      // finalized rather than after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages through a caller-built query while observing only root_node, so writes to other tables
   * do not invalidate its pages. Rows go through the lenient converter. The query may therefore
   * select a subset of root_node columns, and missing fields read as 0 or null.
   */
  @Override
  public PagingSource<Integer, RootNodeEntity> searchPaged(final SupportSQLiteQuery query) {
    return new LimitOffsetPagingSource<RootNodeEntity>(query,__db,"root_node") {
      @Override
      public List<RootNodeEntity> convertRows(Cursor cursor) {
        final List<RootNodeEntity> _result = new ArrayList<RootNodeEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final RootNodeEntity _item;
          _item = __entityCursorConverter_comLornenexCommunicatorDatabaseContentRootNodeEntity(cursor);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Exposes the integer in column 0 of the first row of the caller's query as LiveData, refreshed
   * when root_node changes. The query must place its count first, and an empty result or a NULL
   * count yields a null value. The query object belongs to the caller and is not released here.
   */
  @Override
  public LiveData<Integer> countSearchItems(final SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"root_node"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the first node row with the given nodeId, or null. All four columns are required, and
   * none is checked for SQL NULL.
   */
  @Override
  public NodeEntity getNode(final String nodeId) {
    final String _sql = "SELECT * FROM node WHERE nodeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, nodeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeId");
      final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final NodeEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNodeId;
        _tmpNodeId = _cursor.getString(_cursorIndexOfNodeId);
        final String _tmpBucketId;
        _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result = new NodeEntity(_tmpId,_tmpNodeId,_tmpBucketId,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first folder row with the given folderId, or null; level is read as an int.
   */
  @Override
  public FolderEntity getFolder(final String folderId) {
    final String _sql = "SELECT * FROM folder WHERE folderId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final FolderEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFolderId;
        _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
        final String _tmpParentId;
        _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result = new FolderEntity(_tmpId,_tmpFolderId,_tmpParentId,_tmpName,_tmpLevel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first file row with the given fileId, or null. hashId and data are read as strings
   * with no NULL check.
   */
  @Override
  public FileInfoEntity getFileInfo(final String fileId) {
    final String _sql = "SELECT * FROM file WHERE fileId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, fileId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfBucketId = CursorUtil.getColumnIndexOrThrow(_cursor, "bucketId");
      final int _cursorIndexOfHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final FileInfoEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpFileId;
        _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        final String _tmpBucketId;
        _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        final String _tmpHashId;
        _tmpHashId = _cursor.getString(_cursorIndexOfHashId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result = new FileInfoEntity(_tmpId,_tmpFileId,_tmpBucketId,_tmpHashId,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each distinct hashId in the file table once. An empty table gives an empty list.
   */
  @Override
  public List<String> listFileInfoHashIds() {
    final String _sql = "SELECT DISTINCT hashId FROM file";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the cursor's row count, and each row contributes its single column
      // at index 0.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each distinct bucketId that appears in the file table.
   */
  @Override
  public List<String> listFileInfoBucketIds() {
    final String _sql = "SELECT DISTINCT bucketId FROM file";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists distinct folderId values taken from root_node, not from the folder table, so it reflects
   * only folders that some root node refers to.
   */
  @Override
  public List<String> listNodesFolderIds() {
    final String _sql = "SELECT DISTINCT folderId FROM root_node";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists each distinct bucketId present in the node table.
   */
  @Override
  public List<String> listNodeBucketIds() {
    final String _sql = "SELECT DISTINCT bucketId FROM node";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of root_node rows whose id is not NULL. The 0 fallback covers a cursor
   * without rows.
   */
  @Override
  public int countRootNodes() {
    final String _sql = "SELECT COUNT(id) FROM root_node";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of file rows for the bucketId, 0 when it has none.
   */
  @Override
  public int countFileInfos(final String bucketId) {
    final String _sql = "SELECT COUNT(id) FROM file WHERE bucketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, bucketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts node rows whose bucketId equals the argument. The argument is named folderId but is
   * matched against node.bucketId.
   */
  @Override
  public int countNodes(final String folderId) {
    final String _sql = "SELECT COUNT(id) FROM node WHERE bucketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns folderId from every folder row without DISTINCT, so any repeated value appears as many
   * times as it is stored.
   */
  @Override
  public List<String> listFoldersFolderIds() {
    final String _sql = "SELECT folderId FROM folder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one Bucket per root_node row, pairing its bucketId with its checksum. Without DISTINCT,
   * rows sharing a bucketId produce several Buckets.
   */
  @Override
  public List<Bucket> listBuckets() {
    final String _sql = "SELECT root_node.bucketId, root_node.checksum FROM root_node";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes 0 and 1 are fixed because the SELECT names exactly these two columns in this
      // order; reordering the SELECT would swap the fields.
      final int _cursorIndexOfBucketId = 0;
      final int _cursorIndexOfChecksum = 1;
      final List<Bucket> _result = new ArrayList<Bucket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bucket _item;
        final String _tmpBucketId;
        _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        _item = new Bucket(_tmpBucketId,_tmpChecksum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the bucketId of every root_node row, keeping duplicates, in the order the query yields
   * them.
   */
  @Override
  public List<String> listRootBucketIds() {
    final String _sql = "SELECT bucketId FROM root_node";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
