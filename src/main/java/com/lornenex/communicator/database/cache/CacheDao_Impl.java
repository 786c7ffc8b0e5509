/*
 * Stores and reads rows of the `cache` table through one RoomDatabase, mapping each row to a
 * CacheItemEntity. save inserts or replaces a whole row and returns its row id. markFailed and
 * delete change every row with a given cacheId. get returns at most one row by cacheId, and
 * getTagged returns all rows sharing a tag. Every database call first asserts it is not running
 * inside a suspending transaction; writes run in their own transaction, and reads close the cursor
 * and release the pooled query in a finally block.
 */
package com.lornenex.communicator.database.cache;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public final class CacheDao_Impl extends CacheDao {
  private final RoomDatabase __db;

  /**
   * Writes a whole entity per call; the INSERT OR REPLACE in its query replaces a row that clashes
   * on a key constraint instead of failing.
   */
  private final EntityInsertionAdapter<CacheItemEntity> __insertionAdapterOfCacheItemEntity;

  /**
   * Compiled once and shared; each call borrows it with acquire and must return it with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkFailed;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheItemEntity = new EntityInsertionAdapter<CacheItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks the id when the column is
        // an integer primary key; a nonzero id such as 5 targets that row and replaces it.
        return "INSERT OR REPLACE INTO `cache` (`id`,`cacheId`,`updated`,`type`,`tag`,`size`,`data`,`failed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheItemEntity value) {
        // Bind indexes 1 to 8 follow the column list in the query above, so the two must change
        // together.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getCacheId());
        stmt.bindLong(3, value.getUpdated());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getTag());
        stmt.bindLong(6, value.getSize());
        stmt.bindBlob(7, value.getData());
        // The boolean is stored as 1 or 0; get and getTagged read any nonzero value back as true.
        final int _tmp = value.getFailed() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__preparedStmtOfMarkFailed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches every row with this cacheId, not only the first one.
        final String _query = "UPDATE cache SET failed = 1 WHERE cacheId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cache WHERE cacheId = ?";
        return _query;
      }
    };
  }

  @Override
  public long save(final CacheItemEntity data) {
    // Throws if called from within a suspending transaction on this database, before any
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row; for an entity with id 0 this is the newly assigned
      // id.
      long _result = __insertionAdapterOfCacheItemEntity.insertAndReturnId(data);
      // Marking success before endTransaction commits the insert; if the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markFailed(final String cacheId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens; release in the outer finally returns the
    // statement even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkFailed.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, cacheId);
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so a cacheId with no rows is a silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkFailed.release(_stmt);
    }
  }

  @Override
  public void delete(final String cacheId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, cacheId);
    try {
      __db.beginTransaction();
      try {
        // Deletes all rows with this cacheId; the count is discarded, so an unknown cacheId is a
        // silent no-op.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public CacheItemEntity get(final String cacheId) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM cache WHERE cacheId = ? LIMIT 1";
    // Borrows a pooled query sized for one argument; _statement.release() in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, cacheId);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments run the query without copying the cursor and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, so the mapping does not depend on the column
      // order of SELECT *; a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "failed");
      final CacheItemEntity _result;
      // With LIMIT 1 only the first row is read, and a cacheId with no rows yields null rather
      // than an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCacheId;
        _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final byte[] _tmpData;
        _tmpData = _cursor.getBlob(_cursorIndexOfData);
        final boolean _tmpFailed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFailed);
        _tmpFailed = _tmp != 0;
        _result = new CacheItemEntity(_tmpId,_tmpCacheId,_tmpUpdated,_tmpType,_tmpTag,_tmpSize,_tmpData,_tmpFailed);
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
  public List<CacheItemEntity> getTagged(final String tag) {
    TreeMap queryPool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM cache WHERE tag = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tag);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "failed");
      // Presized to the cursor's row count; a tag with no rows gives an empty list, never null.
      final List<CacheItemEntity> _result = new ArrayList<CacheItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CacheItemEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCacheId;
        _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        final long _tmpUpdated;
        _tmpUpdated = _cursor.getLong(_cursorIndexOfUpdated);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final byte[] _tmpData;
        _tmpData = _cursor.getBlob(_cursorIndexOfData);
        final boolean _tmpFailed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFailed);
        _tmpFailed = _tmp != 0;
        _item = new CacheItemEntity(_tmpId,_tmpCacheId,_tmpUpdated,_tmpType,_tmpTag,_tmpSize,_tmpData,_tmpFailed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a long, int, String or byte[].
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
