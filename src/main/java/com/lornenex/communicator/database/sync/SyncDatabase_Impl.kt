/*
 * Implements SyncDatabase for Room. On open it creates or checks the job and result tables against
 * their expected columns and indexes, and it builds the SQLite helper from the factory on the Room
 * configuration. The DAO is made once per database instance on first use, and clearAllTables
 * empties both tables in one transaction, then compacts the file.
 */
package com.lornenex.communicator.database.sync

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class SyncDatabase_Impl : SyncDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to dao() share one
   * SyncDao_Impl.
   */
  private val _syncDao: Lazy<SyncDao> = lazy {
    SyncDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper runs this delegate for schema version 1 and checks the identity string stored
    // in room_master_table against the one passed after the delegate, so both places must carry
    // the same text.
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // reason is the only nullable column of job; every other column must be given on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `job` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `jobId` TEXT NOT NULL, `jobType` TEXT NOT NULL, `started` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `totalItems` INTEGER NOT NULL, `reason` TEXT)")
        // Both job indexes are non-unique: they speed lookups by jobId and jobType but let two
        // rows share a jobId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_job_jobId` ON `job` (`jobId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_job_jobType` ON `job` (`jobType`)")
        // result has no index, so its lookups by jobId or cacheId scan the table. retrySuccess is
        // NOT NULL, so SyncDao comparisons like retrySuccess != 1 never meet NULL, while retryId
        // and errorData may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `resultId` TEXT NOT NULL, `jobId` TEXT NOT NULL, `jobType` TEXT NOT NULL, `cacheId` TEXT NOT NULL, `cacheType` TEXT NOT NULL, `cacheData` BLOB NOT NULL, `errorData` BLOB, `started` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `success` INTEGER NOT NULL, `retryId` TEXT, `retrySuccess` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b32cb7f792d238b568ca88db37ca0b51')")
      }

      // Runs when Room recreates the schema from scratch; both tables go, then each callback hears
      // of the destructive migration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `job`")
        db.execSQL("DROP TABLE IF EXISTS `result`")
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
      // callbacks run, so callbacks already see a working database with tracked changes.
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

      // Compares the expected description of each table with the one read from the file; job is
      // checked first, and a job mismatch returns at once without reading result, which makes
      // RoomOpenHelper refuse the open.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsJob: HashMap<String, TableInfo.Column> = HashMap(7)
        // Arguments are name, SQL type, not-null flag and primary-key position: 1 for id, 0 for
        // the rest.
        _columnsJob.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJob.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJob.put("jobType", TableInfo.Column("jobType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJob.put("started", TableInfo.Column("started", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJob.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJob.put("totalItems", TableInfo.Column("totalItems", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsJob.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysJob: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesJob: HashSet<TableInfo.Index> = HashSet(2)
        // The false flag marks each index as non-unique; the file must hold exactly these two for
        // validation to pass.
        _indicesJob.add(TableInfo.Index("index_job_jobId", false, listOf("jobId"), listOf("ASC")))
        _indicesJob.add(TableInfo.Index("index_job_jobType", false, listOf("jobType"), listOf("ASC")))
        val _infoJob: TableInfo = TableInfo("job", _columnsJob, _foreignKeysJob, _indicesJob)
        val _existingJob: TableInfo = TableInfo.read(db, "job")
        if (!_infoJob.equals(_existingJob)) {
          return RoomOpenHelper.ValidationResult(false, """
              job(com.lornenex.communicator.database.sync.SyncJobEntity).
               Expected:
              ${_infoJob}
               Found:
              ${_existingJob}
              """.trimIndent())
        }
        val _columnsResult: HashMap<String, TableInfo.Column> = HashMap(13)
        _columnsResult.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("resultId", TableInfo.Column("resultId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("jobId", TableInfo.Column("jobId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("jobType", TableInfo.Column("jobType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("cacheId", TableInfo.Column("cacheId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("cacheType", TableInfo.Column("cacheType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("cacheData", TableInfo.Column("cacheData", "BLOB", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("errorData", TableInfo.Column("errorData", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("started", TableInfo.Column("started", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("completed", TableInfo.Column("completed", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("success", TableInfo.Column("success", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("retryId", TableInfo.Column("retryId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsResult.put("retrySuccess", TableInfo.Column("retrySuccess", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResult: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // result expects no indexes, so one added to the file without a matching entry here fails
        // validation.
        val _indicesResult: HashSet<TableInfo.Index> = HashSet(0)
        val _infoResult: TableInfo = TableInfo("result", _columnsResult, _foreignKeysResult,
            _indicesResult)
        val _existingResult: TableInfo = TableInfo.read(db, "result")
        if (!_infoResult.equals(_existingResult)) {
          return RoomOpenHelper.ValidationResult(false, """
              result(com.lornenex.communicator.database.sync.SyncResultEntity).
               Expected:
              ${_infoResult}
               Found:
              ${_existingResult}
              """.trimIndent())
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b32cb7f792d238b568ca88db37ca0b51", "b32cb7f792d238b568ca88db37ca0b51")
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
   * Tracks both tables, so a PagingSource or LiveData reading job, result or their join is
   * refreshed after writes to either.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "job", "result")
  }

  /**
   * Must run off the main thread, since assertNotMainThread throws there. Both deletes commit
   * together; afterwards a full WAL checkpoint writes them into the main file, and VACUUM shrinks
   * it only when no outer transaction is open, because SQLite rejects VACUUM inside one.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // No foreign keys join the tables, so the order of these two deletes does not matter.
      _db.execSQL("DELETE FROM `job`")
      _db.execSQL("DELETE FROM `result`")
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
   * Maps SyncDao to the converter classes its implementation requires.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(SyncDao::class.java, SyncDao_Impl.getRequiredConverters())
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

  override fun dao(): SyncDao = _syncDao.value
}
