/*
 * Implements CacheDatabase for Room. On open it creates or checks the cache table against the
 * expected columns and unique index, and it builds the SQLite helper from the factory on the Room
 * configuration. The DAO is made once per database instance on first use, and clearAllTables
 * empties the table and compacts the file.
 */
package com.lornenex.communicator.database.cache

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class CacheDatabase_Impl : CacheDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to dao() still share one
   * CacheDao_Impl.
   */
  private val _cacheDao: Lazy<CacheDao> = lazy {
    CacheDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper runs the delegate below for schema version 1 and checks the identity string
    // stored in room_master_table against the one passed after the delegate, so the text written
    // in createAllTables and those arguments must match.
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Every column except id is NOT NULL; AUTOINCREMENT keeps SQLite from reusing the ids of
        // deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cacheId` TEXT NOT NULL, `updated` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag` TEXT NOT NULL, `size` INTEGER NOT NULL, `data` BLOB NOT NULL, `failed` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cache_cacheId` ON `cache` (`cacheId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7bb2fe020183d031fdecf74c63f7945')")
      }

      // Runs when Room recreates the schema from scratch; after the table is dropped, each
      // registered callback hears about the destructive migration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `cache`")
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is set and the invalidation tracker bound to this connection before the
      // callbacks run, so a callback that queries already sees a working database with tracked
      // changes.
      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // No work is done before or after migrations.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected table description, reads the real one with TableInfo.read and compares
      // them; on a mismatch the result carries both descriptions and RoomOpenHelper refuses to
      // open the database.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCache: HashMap<String, TableInfo.Column> = HashMap(8)
        // Arguments are name, SQL type, not-null flag and primary-key position: 1 for id, 0 for
        // every other column.
        _columnsCache.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("cacheId", TableInfo.Column("cacheId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("updated", TableInfo.Column("updated", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("data", TableInfo.Column("data", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCache.put("failed", TableInfo.Column("failed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCache: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCache: HashSet<TableInfo.Index> = HashSet(1)
        // One unique ascending index on cacheId and no foreign keys; an index added to or dropped
        // from the file without changing this set fails validation.
        _indicesCache.add(TableInfo.Index("index_cache_cacheId", true, listOf("cacheId"),
            listOf("ASC")))
        val _infoCache: TableInfo = TableInfo("cache", _columnsCache, _foreignKeysCache,
            _indicesCache)
        val _existingCache: TableInfo = TableInfo.read(db, "cache")
        if (!_infoCache.equals(_existingCache)) {
          return RoomOpenHelper.ValidationResult(false, """
              cache(com.lornenex.communicator.database.cache.CacheItemEntity).
               Expected:
              ${_infoCache}
               Found:
              ${_existingCache}
              """.trimIndent())
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b7bb2fe020183d031fdecf74c63f7945", "b7bb2fe020183d031fdecf74c63f7945")
    // The name comes from the Room configuration; a null name gives an in-memory database in
    // SupportSQLiteOpenHelper.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openHelperCallback).build()
    // Whether the file is encrypted depends only on the factory set on the configuration.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Tracks only the cache table, so observers registered on it are told after writes to cache.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache")
  }

  /**
   * Must run off the main thread, since assertNotMainThread throws there. The delete runs in one
   * transaction; afterwards a full WAL checkpoint writes the change into the main file, and VACUUM
   * shrinks the file only when no outer transaction is open, because SQLite rejects VACUUM inside
   * one.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `cache`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps CacheDao to the converter classes its implementation requires.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(CacheDao::class.java, CacheDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * There are no automatic migrations, so this list and the spec set above are empty.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun dao(): CacheDao = _cacheDao.value
}
