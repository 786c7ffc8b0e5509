/*
 * Stores and reads content in four tables (root_node, folder, node and file) by turning entity
 * objects into bound SQL statements and turning cursor rows back into entities, all on the one
 * RoomDatabase held in __db. Writes go through insertion or update adapters, or through shared
 * statements that take their parameters at call time, and each write runs inside its own
 * transaction. Most reads acquire a RoomSQLiteQuery, run it through DBUtil.query, map the rows,
 * and then close the cursor and release the query in a finally block. Folder rows are reshaped in
 * SQL into the RootNodeEntity column layout, so a folder's subfolders and its root nodes can be
 * merged into one list, one PagingSource or one count. The LiveData and PagingSource results name
 * the tables they read to the database's invalidation tracker and reload after writes to those
 * tables, while several methods only wrap a superclass implementation in a transaction so that its
 * work commits or rolls back as a whole.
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
 * Concrete TestContentDao tied to one database. Every adapter and shared statement is built once
 * in the constructor and reused by every later call on this instance.
 */
public final class TestContentDao_Impl extends TestContentDao {
  /**
   * The single database used by every statement, transaction, LiveData and PagingSource in this
   * class. Its invalidation tracker decides when the observable results reload.
   */
  private final RoomDatabase __db;

  /**
   * Each insertion adapter pairs an INSERT text with a bind routine. All four share one rule: an
   * entity id of 0 is sent to the database as NULL.
   */
  private final EntityInsertionAdapter<RootNodeEntity> __insertionAdapterOfRootNodeEntity;

  private final EntityInsertionAdapter<FolderEntity> __insertionAdapterOfFolderEntity;

  private final EntityInsertionAdapter<NodeEntity> __insertionAdapterOfNodeEntity;

  private final EntityInsertionAdapter<FileInfoEntity> __insertionAdapterOfFileInfoEntity;

  /**
   * The update adapters look up the target row by the entity's own id. If no row carries that id,
   * the update changes nothing.
   */
  private final EntityDeletionOrUpdateAdapter<RootNodeEntity> __updateAdapterOfRootNodeEntity;

  private final EntityDeletionOrUpdateAdapter<FolderEntity> __updateAdapterOfFolderEntity;

  /**
   * Each shared statement lends out one reusable compiled statement through acquire, and the
   * caller must hand it back through release after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDisplayOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRootNode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFileInfo;

  public TestContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for root_node. Its ten placeholders follow the column list in order.
    this.__insertionAdapterOfRootNodeEntity = new EntityInsertionAdapter<RootNodeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0 and leaves the key to the table definition; any
        // other id is written as given. OR ABORT turns a constraint clash into a failed statement
        // and an exception, rather than a replaced or skipped row.
        return "INSERT OR ABORT INTO `root_node` (`id`,`bucketId`,`rootNodeId`,`folderId`,`checksum`,`displayOrder`,`title`,`content`,`elements`,`bucketExternalId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootNodeEntity value) {
        // Positions follow the column list: 1 is id, 2 to 5 are the four identifier strings, 6 is
        // displayOrder and 7 to 10 are the text columns that may be null.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getBucketId());
        stmt.bindString(3, value.getRootNodeId());
        stmt.bindString(4, value.getFolderId());
        stmt.bindString(5, value.getChecksum());
        stmt.bindLong(6, value.getDisplayOrder());
        // Only title, content, elements and bucketExternalId are checked for null before binding.
        // The first six values are bound as the getters return them.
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
    // Insert adapter for folder. It uses the same id-0-to-NULL rule, binds five columns and checks
    // none of them for null.
    this.__insertionAdapterOfFolderEntity = new EntityInsertionAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        // The folder's name and its parentId are stored next to its folderId. The listing queries
        // later compare parentId against a requested folder.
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
    // Insert adapter for node. It binds the id, then nodeId, the owning bucketId and a data
    // string.
    this.__insertionAdapterOfNodeEntity = new EntityInsertionAdapter<NodeEntity>(__db) {
      @Override
      public String createQuery() {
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
    // Insert adapter for file. It binds the id, fileId, bucketId, hashId and data, in that order.
    this.__insertionAdapterOfFileInfoEntity = new EntityInsertionAdapter<FileInfoEntity>(__db) {
      @Override
      public String createQuery() {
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
    // Update adapter for root_node. It rewrites every column of the matched row.
    this.__updateAdapterOfRootNodeEntity = new EntityDeletionOrUpdateAdapter<RootNodeEntity>(__db) {
      @Override
      public String createQuery() {
        // The id column is also in the SET list, so the row keeps the same id only because that
        // same id is bound again in the WHERE clause.
        return "UPDATE OR ABORT `root_node` SET `id` = ?,`bucketId` = ?,`rootNodeId` = ?,`folderId` = ?,`checksum` = ?,`displayOrder` = ?,`title` = ?,`content` = ?,`elements` = ?,`bucketExternalId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RootNodeEntity value) {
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
        // The eleventh placeholder feeds WHERE `id` = ?. An unbound placeholder would be NULL, and
        // then no row would match.
        stmt.bindLong(11, value.getId());
      }
    };
    // Update adapter for folder. It follows the same pattern as the root_node update, with five
    // SET values followed by the key.
    this.__updateAdapterOfFolderEntity = new EntityDeletionOrUpdateAdapter<FolderEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `folder` SET `id` = ?,`folderId` = ?,`parentId` = ?,`name` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFolderId());
        stmt.bindString(3, value.getParentId());
        stmt.bindString(4, value.getName());
        stmt.bindLong(5, value.getLevel());
        // The sixth placeholder repeats the id for the WHERE clause.
        stmt.bindLong(6, value.getId());
      }
    };
    // Shared statement whose first parameter is the new displayOrder and whose second is matched
    // against bucketId.
    this.__preparedStmtOfUpdateDisplayOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every root_node row whose bucketId matches gets the new order, so several rows change
        // together if they share a bucketId.
        String _query = "UPDATE root_node SET displayOrder = ? WHERE bucketId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRootNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every root_node row with the bound bucketId.
        String _query = "DELETE FROM root_node WHERE bucketId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every folder row with the bound folderId. Rows in other tables that point to
        // that folderId are left unchanged.
        String _query = "DELETE FROM folder WHERE folderId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every node row with the bound nodeId.
        String _query = "DELETE FROM node WHERE nodeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFileInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every file row with the bound fileId.
        String _query = "DELETE FROM file WHERE fileId = ?";
        return _query;
      }
    };
  }

  // Maps a row of an arbitrary query; columns missing from the cursor fall back to defaults.
  private RootNodeEntity __entityCursorConverter_comLornenexCommunicatorDatabaseContentRootNodeEntity(
      final Cursor cursor) {
    // CursorUtil.getColumnIndex returns -1 for a column the cursor does not have instead of
    // throwing. That is what allows a caller-supplied query to leave columns out.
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
    // A missing id or displayOrder becomes 0, and any missing text column becomes null. For
    // example, a query that selects only id 7 and content 'x' yields an entity with id 7, content
    // 'x', displayOrder 0 and every other field null.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpBucketId;
    // bucketId, rootNodeId, folderId and checksum get no isNull check; when the column is present
    // it is read with getString directly.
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
    // For the four nullable text columns, a column that is present but holds SQL NULL also maps to
    // null.
    if (_cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1 || cursor.isNull(_cursorIndexOfContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final String _tmpElements;
    if (_cursorIndexOfElements == -1 || cursor.isNull(_cursorIndexOfElements)) {
      _tmpElements = null;
    } else {
      _tmpElements = cursor.getString(_cursorIndexOfElements);
    }
    final String _tmpBucketExternalId;
    if (_cursorIndexOfBucketExternalId == -1 || cursor.isNull(_cursorIndexOfBucketExternalId)) {
      _tmpBucketExternalId = null;
    } else {
      _tmpBucketExternalId = cursor.getString(_cursorIndexOfBucketExternalId);
    }
    // Arguments are passed positionally in the constructor's order. Adding a column means changing
    // both this call and every other RootNodeEntity construction in this class.
    final RootNodeEntity _entity = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
    return _entity;
  }

  /**
   * Room reads this list. It is empty because no column here needs a type converter; every value
   * is a long, an int or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Each insert follows the same order: assert, begin, insert, mark successful, return. If the
   * insert throws, endTransaction in finally runs without the success mark, so the work rolls
   * back.
   */
  @Override
  public long insertRootNode(final RootNodeEntity rootNode) {
    // Guards this blocking call against running inside a Room suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new row. A constraint clash throws here, so the method never
      // reaches setTransactionSuccessful.
      final long _result = __insertionAdapterOfRootNodeEntity.insertAndReturnId(rootNode);
      // The success mark must come before endTransaction. Without it, the finally block would roll
      // the insert back even though the returned id looked valid.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertFolder(final FolderEntity folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts a folder within its own transaction and returns the new row id.
      final long _result = __insertionAdapterOfFolderEntity.insertAndReturnId(folder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertNode(final NodeEntity node) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts a node within its own transaction and returns the new row id.
      final long _result = __insertionAdapterOfNodeEntity.insertAndReturnId(node);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertFileInfo(final FileInfoEntity fileInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts a file row within its own transaction and returns the new row id.
      final long _result = __insertionAdapterOfFileInfoEntity.insertAndReturnId(fileInfo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRootNode(final RootNodeEntity rootNode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows the UPDATE changed, which is 0 when no root_node row
      // carries the entity's id.
      final int _total = __updateAdapterOfRootNodeEntity.handle(rootNode);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateFolder(final FolderEntity folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of folder rows changed, which is 0 when the id is not found.
      final int _total = __updateAdapterOfFolderEntity.handle(folder);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDisplayOrder(final String rootNodeId, final int displayOrder) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the try block. The outer finally then returns it
    // to the shared holder even if execution or the commit throws, so later callers can acquire it
    // again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDisplayOrder.acquire();
    int _argIndex = 1;
    // displayOrder fills the SET placeholder and rootNodeId fills the second placeholder, which
    // the SQL compares against the bucketId column. Passing a value that is not a bucketId matches
    // nothing.
    _stmt.bindLong(_argIndex, displayOrder);
    _argIndex = 2;
    _stmt.bindString(_argIndex, rootNodeId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count from executeUpdateDelete is discarded, so the caller cannot tell
        // whether any row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDisplayOrder.release(_stmt);
    }
  }

  @Override
  public void deleteRootNode(final String rootNodeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRootNode.acquire();
    int _argIndex = 1;
    // The rootNodeId argument is compared against bucketId, as the statement text shows, and every
    // matching row is removed.
    _stmt.bindString(_argIndex, rootNodeId);
    try {
      __db.beginTransaction();
      try {
        // The delete runs inside the inner transaction, and the inner finally ends that
        // transaction before the outer finally releases the statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRootNode.release(_stmt);
    }
  }

  @Override
  public void deleteFolder(final String folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolder.acquire();
    int _argIndex = 1;
    // A folderId with no matching row deletes nothing and raises no error.
    _stmt.bindString(_argIndex, folderId);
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

  @Override
  public void deleteNode(final String nodeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNode.acquire();
    int _argIndex = 1;
    // Removes all node rows with this nodeId in one statement.
    _stmt.bindString(_argIndex, nodeId);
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

  @Override
  public void deleteFileInfo(final String fileId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFileInfo.acquire();
    int _argIndex = 1;
    // Removes all file rows with this fileId in one statement.
    _stmt.bindString(_argIndex, fileId);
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

  @Override
  public LiveData<Integer> countSearchItems(final SupportSQLiteQuery query) {
    // The LiveData reruns the callable whenever root_node is invalidated while it is observed.
    // Changes to any other table the caller's query reads do not trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[] {"root_node"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The caller owns the query object, so it is not released here; only the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          // Reads column 0 of the first row. An empty result or an SQL NULL gives null rather than
          // 0, so observers must handle null.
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

  @Override
  public List<RootNodeEntity> allRootNodes() {
    // elements and bucketExternalId are selected as literal NULL, so every returned entity has
    // them null even when they are stored. Rows are ordered by content ascending.
    final String _sql = "SELECT root_node.id, root_node.bucketId, root_node.rootNodeId, root_node.folderId, root_node.checksum, root_node.displayOrder, root_node.title, root_node.content, null AS elements, null AS bucketExternalId FROM root_node ORDER BY content ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions match the order of the select list. Reordering the SQL columns would
      // require updating these indices.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBucketId = 1;
      final int _cursorIndexOfRootNodeId = 2;
      final int _cursorIndexOfFolderId = 3;
      final int _cursorIndexOfChecksum = 4;
      final int _cursorIndexOfDisplayOrder = 5;
      final int _cursorIndexOfTitle = 6;
      final int _cursorIndexOfContent = 7;
      final int _cursorIndexOfElements = 8;
      final int _cursorIndexOfBucketExternalId = 9;
      // getCount presizes the list to the number of rows in the result.
      final List<RootNodeEntity> _result = new ArrayList<RootNodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RootNodeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpBucketId;
        // The non-nullable text columns are read without an isNull check. Only the last four
        // columns go through the null branches below.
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
        // Always null here, because the query selects NULL for elements.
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
        _item = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bucket> listBuckets() {
    // Produces one Bucket per root_node row, with no DISTINCT and no ordering, so duplicates
    // appear if bucketIds repeat.
    final String _sql = "SELECT root_node.bucketId, root_node.checksum FROM root_node";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBucketId = 0;
      final int _cursorIndexOfChecksum = 1;
      final List<Bucket> _result = new ArrayList<Bucket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bucket _item;
        final String _tmpBucketId;
        _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        final String _tmpChecksum;
        _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        // Each Bucket pairs a bucketId with that row's checksum.
        _item = new Bucket(_tmpBucketId,_tmpChecksum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> listRootBucketIds() {
    // No DISTINCT here, unlike the file and node bucket listings, so a bucketId is repeated once
    // for each root_node row that holds it.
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

  @Override
  public List<String> listFileInfoBucketIds() {
    // DISTINCT collapses the many file rows of one bucket into a single entry.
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

  @Override
  public List<String> listFileInfoHashIds() {
    // Distinct hashId values across all file rows; several fileIds can share one hashId.
    final String _sql = "SELECT DISTINCT hashId FROM file";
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

  @Override
  public List<String> listNodeBucketIds() {
    // Distinct bucketIds that own at least one node row.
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

  @Override
  public List<String> listNodesFolderIds() {
    // Reads folderId from root_node rather than from folder, giving the distinct folders that hold
    // at least one root node. This can include '' or ids that have no folder row.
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

  @Override
  public List<String> listFoldersFolderIds() {
    // Every folderId in the folder table, in no set order and without DISTINCT.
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

  @Override
  public List<RootNodeEntity> listFolders(final String folderId) {
    // Reshapes each child folder into the RootNodeEntity column layout: literal 0 or '' for the
    // node-only columns, the folder's own folderId, and its name in the content column. The result
    // can then be displayed alongside root nodes.
    final String _sql = "\n"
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
            + "            ";
    // One placeholder, the parent folder compared against parentId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folderId binds NULL, which IFNULL turns into '', so null and "" select the same
    // folders. For example, with folders A (parentId ''), B (parentId 'A') and a row whose
    // folderId is '', listFolders(null) returns only A: B has another parent and the '' row is
    // excluded by folderId != ''.
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBucketId = 1;
      final int _cursorIndexOfRootNodeId = 2;
      final int _cursorIndexOfFolderId = 3;
      final int _cursorIndexOfChecksum = 4;
      final int _cursorIndexOfDisplayOrder = 5;
      final int _cursorIndexOfTitle = 6;
      final int _cursorIndexOfContent = 7;
      final int _cursorIndexOfElements = 8;
      final int _cursorIndexOfBucketExternalId = 9;
      final List<RootNodeEntity> _result = new ArrayList<RootNodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RootNodeEntity _item;
        final long _tmpId;
        // For folder rows this is the literal 0, so an entry with id 0 and an empty bucketId comes
        // from the folder table rather than from root_node.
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
          // content carries the folder's name here, and it is also the sort key in the SQL.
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
        _item = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RootNodeEntity> listRootNodes(final String folderId) {
    // Lists the root nodes stored directly in the given folder. It uses the same IFNULL rule, so
    // null lists the nodes whose folderId is ''.
    final String _sql = "SELECT root_node.id, root_node.bucketId, root_node.rootNodeId, root_node.folderId, root_node.checksum, root_node.displayOrder, root_node.title, root_node.content, null AS elements, null AS bucketExternalId FROM root_node WHERE folderId = IFNULL(?, '') ORDER BY content ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfBucketId = 1;
      final int _cursorIndexOfRootNodeId = 2;
      final int _cursorIndexOfFolderId = 3;
      final int _cursorIndexOfChecksum = 4;
      final int _cursorIndexOfDisplayOrder = 5;
      final int _cursorIndexOfTitle = 6;
      final int _cursorIndexOfContent = 7;
      final int _cursorIndexOfElements = 8;
      final int _cursorIndexOfBucketExternalId = 9;
      final List<RootNodeEntity> _result = new ArrayList<RootNodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RootNodeEntity _item;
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
        _item = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RootNodeEntity> list(final String folderId) {
    // Joins the folder rows and the root-node rows with UNION ALL, so both halves keep every row
    // and nothing is de-duplicated. Each half carries its own ORDER BY content.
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
    // The two placeholders belong to the two halves of the union, and both receive folderId.
    // Adding a third placeholder would also need a larger acquire count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    // The second binding repeats the first, so both halves filter on the same folder.
    _argIndex = 2;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * over a union has no fixed column list, so positions are looked up by name.
      // getColumnIndexOrThrow fails at once if a name is missing from the union.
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
      // For example, a folder holding two subfolders and three root nodes yields five entities,
      // two of them with id 0.
      final List<RootNodeEntity> _result = new ArrayList<RootNodeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RootNodeEntity _item;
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
        _item = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PagingSource<Integer, RootNodeEntity> listPaged(final String folderId) {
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    _argIndex = 2;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    // The paging source runs the statement one page at a time and invalidates itself when folder
    // or root_node changes. It holds the acquired statement, so nothing is released here.
    return new LimitOffsetPagingSource<RootNodeEntity>(_statement, __db, new String[] {"folder", "root_node"}) {
      @Override
      protected List<RootNodeEntity> convertRows(Cursor cursor) {
        // convertRows receives one page's cursor and looks up the column positions on each call,
        // because every page comes from a fresh cursor.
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

  @Override
  public LiveData<Integer> countListItems(final String folderId) {
    // COUNT(id) counts non-NULL ids. Folder rows use the literal 0, which is not NULL, so each
    // subfolder counts. For example, two subfolders plus three root nodes give 5.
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
    // Built once and reused by every reload of the LiveData. This count must match the two
    // placeholders inside the wrapped union.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    _argIndex = 2;
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    // Watches both folder and root_node, because rows from either table change the count.
    return __db.getInvalidationTracker().createLiveData(new String[] {"folder","root_node"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each reload reruns the same bound statement. Only the cursor is closed after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always returns one row, but an empty cursor or a NULL value would still give
          // null.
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

      // The statement is released only when the callable is finalized. The LiveData may rerun the
      // query any number of times after this method returns, so releasing it earlier would leave
      // later reloads without it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RootNodeEntity getRootNode(final String id) {
    // The argument named id is matched against bucketId, not against the id column. LIMIT 1
    // returns the first match or nothing.
    final String _sql = "SELECT * FROM root_node WHERE bucketId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * means positions come from the table's own column order, so they are looked up by
      // name. A missing column throws.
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
      // No matching row gives null, so callers must check for it.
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

  @Override
  public String getElements(final String bucketId) {
    // No LIMIT clause, but only the first row is read. If several rows share the bucketId, the
    // rest are ignored.
    final String _sql = "SELECT elements FROM root_node WHERE bucketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bucketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Returns null both when no row matches and when the stored elements value is NULL, so the
      // caller cannot tell these two cases apart.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NodeEntity getNode(final String nodeId) {
    // Returns the first node row for the nodeId, or null if there is none.
    final String _sql = "SELECT * FROM node WHERE nodeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, nodeId);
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
        // data gets no isNull check, unlike the nullable root_node columns.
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

  @Override
  public RootNodeEntity getRootNodeByBucketExternalId(final String bucketExternalId) {
    // Looks up a root node by bucketExternalId; bindString requires a value, since this method has
    // no null branch.
    final String _sql = "SELECT * FROM root_node WHERE bucketExternalId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bucketExternalId);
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
        // The full stored row is mapped here, so elements and bucketExternalId come back as
        // stored, unlike the listing queries.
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

  @Override
  public int countNodes(final String bucketId) {
    // Counts the node rows that belong to one bucket.
    final String _sql = "SELECT COUNT(id) FROM node WHERE bucketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bucketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT yields one row even when nothing matches, so the normal result for an unknown
        // bucket is 0 from this line. The else branch only covers an empty cursor.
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

  @Override
  public int countElements(final String bucketId) {
    // Runs the superclass implementation inside one transaction, so every query it makes sees the
    // same database state. Unlike the other methods, it makes no assertNotSuspendingTransaction
    // call first.
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if super returns normally. An exception ends the
      // transaction without committing.
      final int _result = super.countElements(bucketId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FolderEntity getFolder(final String folderId) {
    // Returns the first folder row with this folderId, or null.
    final String _sql = "SELECT * FROM folder WHERE folderId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, folderId);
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
        // The level column is read as an int along with the folder's id, its parentId and its
        // name.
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

  @Override
  public FileInfoEntity getFileInfo(final String fileId) {
    // Returns the first file row with this fileId, or null.
    final String _sql = "SELECT * FROM file WHERE fileId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, fileId);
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

  @Override
  public int countFileInfos(final String bucketId) {
    // Counts the file rows that belong to one bucket; an unknown bucket gives 0.
    final String _sql = "SELECT COUNT(id) FROM file WHERE bucketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bucketId);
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

  @Override
  public List<String> listElements(final String bucketId) {
    // Wraps the superclass's list building in a transaction, so all its reads come from one
    // consistent state.
    __db.beginTransaction();
    try {
      final List<String> _result = super.listElements(bucketId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void persistNode(final ContentNode node) {
    // Everything the superclass writes for this node commits together. An exception rolls back
    // every write made so far in this call.
    __db.beginTransaction();
    try {
      super.persistNode(node);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countRootNodes() {
    // Total number of root_node rows; an empty table gives 0.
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

  @Override
  public void updateFolder(final String rootNodeId, final String newFolderId) {
    // This two-argument overload is separate from updateFolder(FolderEntity). It only runs the
    // superclass logic inside one transaction.
    __db.beginTransaction();
    try {
      super.updateFolder(rootNodeId,newFolderId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRootNode(final RootNodeEntity fromRootNode, final List<String> assets,
      final String newFolderID) {
    // The superclass's work across several tables commits as a single transaction, or not at all
    // if it throws.
    __db.beginTransaction();
    try {
      super.updateRootNode(fromRootNode,assets,newFolderID);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SearchResult> search(final SupportSQLiteQuery query) {
    // Runs a caller-built query whose columns may vary. The query is owned by the caller and is
    // not released here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Every position uses getColumnIndex rather than the OrThrow form, so a query may leave out
      // rank or any entity column.
      final int _cursorIndexOfRank = CursorUtil.getColumnIndex(_cursor, "rank");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfBucketId = CursorUtil.getColumnIndex(_cursor, "bucketId");
      final int _cursorIndexOfRootNodeId = CursorUtil.getColumnIndex(_cursor, "rootNodeId");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndex(_cursor, "folderId");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndex(_cursor, "checksum");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndex(_cursor, "displayOrder");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfElements = CursorUtil.getColumnIndex(_cursor, "elements");
      final int _cursorIndexOfBucketExternalId = CursorUtil.getColumnIndex(_cursor, "bucketExternalId");
      final List<SearchResult> _result = new ArrayList<SearchResult>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchResult _item;
        final RootNodeEntity _tmpRootNodeEntity;
        final double _tmpRank;
        // A missing rank column gives 0. When present, rank is read as a double.
        if (_cursorIndexOfRank == -1) {
          _tmpRank = 0;
        } else {
          _tmpRank = _cursor.getDouble(_cursorIndexOfRank);
        }
        final long _tmpId;
        // From here the fallbacks match the lenient converter: 0 for a missing id or displayOrder,
        // and null for missing text.
        if (_cursorIndexOfId == -1) {
          _tmpId = 0;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBucketId;
        if (_cursorIndexOfBucketId == -1) {
          _tmpBucketId = null;
        } else {
          _tmpBucketId = _cursor.getString(_cursorIndexOfBucketId);
        }
        final String _tmpRootNodeId;
        if (_cursorIndexOfRootNodeId == -1) {
          _tmpRootNodeId = null;
        } else {
          _tmpRootNodeId = _cursor.getString(_cursorIndexOfRootNodeId);
        }
        final String _tmpFolderId;
        if (_cursorIndexOfFolderId == -1) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
        }
        final String _tmpChecksum;
        if (_cursorIndexOfChecksum == -1) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        final int _tmpDisplayOrder;
        if (_cursorIndexOfDisplayOrder == -1) {
          _tmpDisplayOrder = 0;
        } else {
          _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
        }
        final String _tmpTitle;
        if (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursorIndexOfContent == -1 || _cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpElements;
        if (_cursorIndexOfElements == -1 || _cursor.isNull(_cursorIndexOfElements)) {
          _tmpElements = null;
        } else {
          _tmpElements = _cursor.getString(_cursorIndexOfElements);
        }
        final String _tmpBucketExternalId;
        if (_cursorIndexOfBucketExternalId == -1 || _cursor.isNull(_cursorIndexOfBucketExternalId)) {
          _tmpBucketExternalId = null;
        } else {
          _tmpBucketExternalId = _cursor.getString(_cursorIndexOfBucketExternalId);
        }
        _tmpRootNodeEntity = new RootNodeEntity(_tmpId,_tmpBucketId,_tmpRootNodeId,_tmpFolderId,_tmpChecksum,_tmpDisplayOrder,_tmpTitle,_tmpContent,_tmpElements,_tmpBucketExternalId);
        // For example, a row selecting rank 2.5, id 7 and content 'x' becomes a SearchResult with
        // rank 2.5 wrapping an entity with id 7, content 'x', displayOrder 0 and null text
        // elsewhere.
        _item = new SearchResult(_tmpRootNodeEntity,_tmpRank);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public PagingSource<Integer, RootNodeEntity> searchPaged(final SupportSQLiteQuery query) {
    // Pages through the caller's query and invalidates on root_node changes only. Unlike search,
    // it returns bare entities, so a rank column in the query is not reported.
    return new LimitOffsetPagingSource<RootNodeEntity>(query, __db, "root_node") {
      @Override
      protected List<RootNodeEntity> convertRows(Cursor cursor) {
        final List<RootNodeEntity> _result = new ArrayList<RootNodeEntity>(cursor.getCount());
        while(cursor.moveToNext()) {
          final RootNodeEntity _item;
          // Maps each row through the lenient converter, so a search query may omit columns and
          // the missing ones take their defaults.
          _item = __entityCursorConverter_comLornenexCommunicatorDatabaseContentRootNodeEntity(cursor);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
