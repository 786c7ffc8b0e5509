/*
 * Defines the concrete Room database behind ContentDatabase. It creates four tables (root_node,
 * folder, node, file) with their indexes, checks an existing file's schema against that layout,
 * and hands out DAO objects bound to this database. createOpenHelper plugs a RoomOpenHelper
 * delegate into the configured SQLite open-helper factory, so table creation, drops, validation
 * and callbacks run when the file is opened, created or migrated. Every SQL statement goes through
 * SQLiteInstrumentation when the handle is a platform SQLiteDatabase, and through the
 * SupportSQLiteDatabase otherwise. onOpen stores the handle and starts the invalidation tracker,
 * whose table list comes from createInvalidationTracker.
 */
package com.lornenex.communicator.database.content

import android.database.sqlite.SQLiteDatabase

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Supplies the hooks Room calls on ContentDatabase: open-helper construction, invalidation
 * tracking, table clearing, converter and auto-migration metadata, and the two DAO accessors.
 */
@Instrumented
class ContentDatabase_Impl : ContentDatabase() {
  /**
   * The DAO is built on first access and then reused, so contentDao() returns the same
   * ContentDao_Impl for the life of this database object; it is given this database to run its
   * statements against.
   */
  private val _contentDao: Lazy<ContentDao> = lazy {
    ContentDao_Impl(this)
  }

  /**
   * Built lazily and cached in the same way as _contentDao, so testContentDao() always returns one
   * shared instance.
   */
  private val _testContentDao: Lazy<TestContentDao> = lazy {
    TestContentDao_Impl(this)
  }

  /**
   * RoomOpenHelper compares the version passed to the delegate (103) with the file's stored
   * version to decide whether to create, migrate or simply open, and calls back into the delegate
   * methods below.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(103) {
      // Runs on a database with no schema yet; each table is created before its indexes, and
      // room_master_table is written last. IF NOT EXISTS means objects that already exist are
      // skipped rather than causing an error.
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Statements go through New Relic's instrumentation when the database is a platform SQLiteDatabase
        if ((db as Any) is SQLiteDatabase) {
          // The check and the cast go through Any so they test the runtime object rather than its
          // declared SupportSQLiteDatabase type.
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE TABLE IF NOT EXISTS `root_node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bucketId` TEXT NOT NULL, `rootNodeId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `checksum` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `elements` TEXT, `bucketExternalId` TEXT)")
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `root_node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bucketId` TEXT NOT NULL, `rootNodeId` TEXT NOT NULL, `folderId` TEXT NOT NULL, `checksum` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `elements` TEXT, `bucketExternalId` TEXT)")
        }
        if ((db as Any) is SQLiteDatabase) {
          // The unique index allows at most one root_node row per bucketId, while the plain
          // folderId index below lets many root nodes share one folder.
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_root_node_bucketId` ON `root_node` (`bucketId`)")
        } else {
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_root_node_bucketId` ON `root_node` (`bucketId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE INDEX IF NOT EXISTS `index_root_node_folderId` ON `root_node` (`folderId`)")
        } else {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_root_node_folderId` ON `root_node` (`folderId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          // parentId is an ordinary TEXT column with no foreign key, so SQLite does not check that
          // the parent folder exists.
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL)")
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `name` TEXT NOT NULL, `level` INTEGER NOT NULL)")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_folder_folderId` ON `folder` (`folderId`)")
        } else {
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_folder_folderId` ON `folder` (`folderId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          // nodeId is unique across the whole table; bucketId is indexed but not unique, so one
          // bucket can hold many nodes.
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE TABLE IF NOT EXISTS `node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nodeId` TEXT NOT NULL, `bucketId` TEXT NOT NULL, `data` TEXT NOT NULL)")
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nodeId` TEXT NOT NULL, `bucketId` TEXT NOT NULL, `data` TEXT NOT NULL)")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_node_nodeId` ON `node` (`nodeId`)")
        } else {
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_node_nodeId` ON `node` (`nodeId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE INDEX IF NOT EXISTS `index_node_bucketId` ON `node` (`bucketId`)")
        } else {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_node_bucketId` ON `node` (`bucketId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          // fileId is unique; bucketId and hashId have non-unique indexes, so several file rows
          // may share a hashId or a bucket.
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE TABLE IF NOT EXISTS `file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` TEXT NOT NULL, `bucketId` TEXT NOT NULL, `hashId` TEXT NOT NULL, `data` TEXT NOT NULL)")
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` TEXT NOT NULL, `bucketId` TEXT NOT NULL, `hashId` TEXT NOT NULL, `data` TEXT NOT NULL)")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE UNIQUE INDEX IF NOT EXISTS `index_file_fileId` ON `file` (`fileId`)")
        } else {
          db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_file_fileId` ON `file` (`fileId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE INDEX IF NOT EXISTS `index_file_bucketId` ON `file` (`bucketId`)")
        } else {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_bucketId` ON `file` (`bucketId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE INDEX IF NOT EXISTS `index_file_hashId` ON `file` (`hashId`)")
        } else {
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_file_hashId` ON `file` (`hashId`)")
        }
        if ((db as Any) is SQLiteDatabase) {
          // room_master_table keeps one fixed row (id 42) holding the schema identity hash; INSERT
          // OR REPLACE overwrites that row rather than adding a second.
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        } else {
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        }
        if ((db as Any) is SQLiteDatabase) {
          // The stored hash equals the identity hash given to RoomOpenHelper below; on later opens
          // Room compares the two to detect a schema change made without a version change.
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase,
              "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3084b2863a2a55da1e29dd1f07008fee')")
        } else {
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3084b2863a2a55da1e29dd1f07008fee')")
        }
      }

      // Used for destructive migration: drops the four content tables but leaves
      // room_master_table, then tells each registered callback that data was discarded.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `root_node`")
        } else {
          db.execSQL("DROP TABLE IF EXISTS `root_node`")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `folder`")
        } else {
          db.execSQL("DROP TABLE IF EXISTS `folder`")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `node`")
        } else {
          db.execSQL("DROP TABLE IF EXISTS `node`")
        }
        if ((db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(db as Any as SQLiteDatabase, "DROP TABLE IF EXISTS `file`")
        } else {
          db.execSQL("DROP TABLE IF EXISTS `file`")
        }
        // mCallbacks is null when no callbacks were registered, so the loop is skipped instead of
        // failing.
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called after the tables exist; it only forwards the new database to each registered
      // callback.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase is assigned and the invalidation tracker set up on this connection before user
      // callbacks run, so those callbacks see a database whose change tracking is already active.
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

      // Removes full-text-search sync triggers before migrations run; this schema declares no
      // shadow tables, so there may be none to remove.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table in turn (root_node, folder, node, file), builds the expected TableInfo and
      // compares it with TableInfo.read from the file. The first mismatch returns an invalid
      // result whose message names the table and entity and shows Expected and Found; Room treats
      // that as a failed migration and stops the open.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Column arguments are name, type affinity, notNull, primary-key position and default
        // value. For example, id is INTEGER, not null, at key position 1, while title is TEXT,
        // nullable and not part of the key, matching the CREATE TABLE statement.
        val _columnsRootNode: HashMap<String, TableInfo.Column> = HashMap(10)
        _columnsRootNode.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("bucketId", TableInfo.Column("bucketId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("rootNodeId", TableInfo.Column("rootNodeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("folderId", TableInfo.Column("folderId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("checksum", TableInfo.Column("checksum", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("displayOrder", TableInfo.Column("displayOrder", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("content", TableInfo.Column("content", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("elements", TableInfo.Column("elements", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRootNode.put("bucketExternalId", TableInfo.Column("bucketExternalId", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected set is empty, so a file whose table has any foreign key fails validation.
        val _foreignKeysRootNode: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // Index entries must match name, uniqueness, column list and ordering; ASC matches the
        // default order of the CREATE INDEX statements above.
        val _indicesRootNode: HashSet<TableInfo.Index> = HashSet(2)
        _indicesRootNode.add(TableInfo.Index("index_root_node_bucketId", true,
            listOf("bucketId"), listOf("ASC")))
        _indicesRootNode.add(TableInfo.Index("index_root_node_folderId", false,
            listOf("folderId"), listOf("ASC")))
        val _infoRootNode: TableInfo = TableInfo("root_node", _columnsRootNode, _foreignKeysRootNode,
            _indicesRootNode)
        val _existingRootNode: TableInfo = TableInfo.read(db, "root_node")
        // If, for example, the file's root_node lacked bucketExternalId, the Found text would omit
        // that column, and validation stops here without checking the other three tables.
        if (!_infoRootNode.equals(_existingRootNode)) {
          return RoomOpenHelper.ValidationResult(false, """
              root_node(com.lornenex.communicator.database.content.RootNodeEntity).
               Expected:
              ${_infoRootNode}
               Found:
              ${_existingRootNode}
              """.trimIndent())
        }
        // Five expected folder columns, all not null, with id as the only key column.
        val _columnsFolder: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsFolder.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolder.put("folderId", TableInfo.Column("folderId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolder.put("parentId", TableInfo.Column("parentId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolder.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFolder.put("level", TableInfo.Column("level", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFolder: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFolder: HashSet<TableInfo.Index> = HashSet(1)
        _indicesFolder.add(TableInfo.Index("index_folder_folderId", true, listOf("folderId"),
            listOf("ASC")))
        val _infoFolder: TableInfo = TableInfo("folder", _columnsFolder, _foreignKeysFolder,
            _indicesFolder)
        val _existingFolder: TableInfo = TableInfo.read(db, "folder")
        if (!_infoFolder.equals(_existingFolder)) {
          return RoomOpenHelper.ValidationResult(false, """
              folder(com.lornenex.communicator.database.content.FolderEntity).
               Expected:
              ${_infoFolder}
               Found:
              ${_existingFolder}
              """.trimIndent())
        }
        // The node table is checked only after root_node and folder have matched.
        val _columnsNode: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsNode.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNode.put("nodeId", TableInfo.Column("nodeId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNode.put("bucketId", TableInfo.Column("bucketId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNode.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNode: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesNode: HashSet<TableInfo.Index> = HashSet(2)
        _indicesNode.add(TableInfo.Index("index_node_nodeId", true, listOf("nodeId"),
            listOf("ASC")))
        _indicesNode.add(TableInfo.Index("index_node_bucketId", false, listOf("bucketId"),
            listOf("ASC")))
        val _infoNode: TableInfo = TableInfo("node", _columnsNode, _foreignKeysNode, _indicesNode)
        val _existingNode: TableInfo = TableInfo.read(db, "node")
        if (!_infoNode.equals(_existingNode)) {
          return RoomOpenHelper.ValidationResult(false, """
              node(com.lornenex.communicator.database.content.NodeEntity).
               Expected:
              ${_infoNode}
               Found:
              ${_existingNode}
              """.trimIndent())
        }
        // file expects three indexes: one unique on fileId and two non-unique, on bucketId and
        // hashId.
        val _columnsFile: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsFile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("fileId", TableInfo.Column("fileId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("bucketId", TableInfo.Column("bucketId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("hashId", TableInfo.Column("hashId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFile.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFile: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesFile: HashSet<TableInfo.Index> = HashSet(3)
        _indicesFile.add(TableInfo.Index("index_file_fileId", true, listOf("fileId"),
            listOf("ASC")))
        _indicesFile.add(TableInfo.Index("index_file_bucketId", false, listOf("bucketId"),
            listOf("ASC")))
        _indicesFile.add(TableInfo.Index("index_file_hashId", false, listOf("hashId"),
            listOf("ASC")))
        val _infoFile: TableInfo = TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile)
        val _existingFile: TableInfo = TableInfo.read(db, "file")
        if (!_infoFile.equals(_existingFile)) {
          return RoomOpenHelper.ValidationResult(false, """
              file(com.lornenex.communicator.database.content.FileInfoEntity).
               Expected:
              ${_infoFile}
               Found:
              ${_existingFile}
              """.trimIndent())
        }
        // Reached only when all four tables match exactly.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "3084b2863a2a55da1e29dd1f07008fee", "4c97de627008a5694f1db9f2a344fc2e")
    // The name comes from the database configuration; the callback built above is what the helper
    // invokes on create, upgrade and open.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openHelperCallback).build()
    // The configured factory chooses the concrete SQLite implementation, which decides whether the
    // platform SQLiteDatabase branches above are taken.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Watches the four content tables for changes. There are no full-text shadow tables and no
   * views, so both maps stay empty.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "root_node", "folder", "node",
        "file")
  }

  /**
   * Deletes every row of the four tables in one transaction, so either all of them are emptied or,
   * on failure, none are. DELETE does not reset AUTOINCREMENT counters, so new ids continue past
   * the old highest value.
   */
  override fun clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      if ((_db as Any) is SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(_db as Any as SQLiteDatabase, "DELETE FROM `root_node`")
      } else {
        _db.execSQL("DELETE FROM `root_node`")
      }
      if ((_db as Any) is SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(_db as Any as SQLiteDatabase, "DELETE FROM `folder`")
      } else {
        _db.execSQL("DELETE FROM `folder`")
      }
      if ((_db as Any) is SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(_db as Any as SQLiteDatabase, "DELETE FROM `node`")
      } else {
        _db.execSQL("DELETE FROM `node`")
      }
      if ((_db as Any) is SQLiteDatabase) {
        SQLiteInstrumentation.execSQL(_db as Any as SQLiteDatabase, "DELETE FROM `file`")
      } else {
        _db.execSQL("DELETE FROM `file`")
      }
      // Without this call, endTransaction in the finally block rolls all four deletes back.
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in the finally block even after a failed delete; the checkpoint writes the
      // write-ahead log into the main file, and the result cursor is closed at once because only
      // the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction; if the caller already had one open, it is still
      // active after endTransaction and the file is not compacted.
      if (!_db.inTransaction()) {
        if ((_db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL(_db as Any as SQLiteDatabase, "VACUUM")
        } else {
          _db.execSQL("VACUUM")
        }
      }
    }
  }

  /**
   * Maps each DAO interface to the type-converter classes its implementation reports, so Room can
   * check those converters were supplied when the database was built.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(ContentDao::class.java, ContentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TestContentDao::class.java, TestContentDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set; this class declares no auto-migration specs.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so this class contributes no automatic migrations.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading value builds the DAO on first use and returns the cached instance afterwards.
   */
  override fun contentDao(): ContentDao = _contentDao.value

  override fun testContentDao(): TestContentDao = _testContentDao.value
}
